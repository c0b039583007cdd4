/*
 * Holds one search response: paging info in a BaseInfo, the matched items as ListBean entries and
 * the recommended items as RecommedListBean entries, with the two lists kept apart. The classes
 * only store and return values. No field except ItemViewType has an initializer, so a new object
 * has null references and zero numbers until its setters run.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

/**
 * 搜索
 */
public class Search {

    /**
     * Stays null until setInfo is called, because nothing here creates a default BaseInfo.
     */
    private BaseInfo info;
    /**
     * This can be null rather than empty, so callers should check it before iterating.
     */
    private List<ListBean> list;
    private List<RecommedListBean> recommedList;

    public BaseInfo getInfo() {
        return info;
    }

    /**
     * Returns the stored reference itself, so changes to the returned list also change this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<RecommedListBean> getRecommedList() {
        return recommedList;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    /**
     * Keeps the caller's list without copying it, so later edits by the caller show up here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommedList(List<RecommedListBean> recommedList) {
        this.recommedList = recommedList;
    }

    /**
     * One matched item. Every field is a String or a primitive, so unset text reads null and unset
     * numbers read 0.
     */
    public static class ListBean {

        private String articleContent;
        private String articleTitle;
        /**
         * Declared long, unlike the int fields, so values beyond the int range fit. This class
         * does not fix the unit.
         */
        private long createdAt;
        private String editor;
        private int id;
        private String imageUrl;
        /**
         * isHot and isStick are ints, not booleans, and nothing here limits them to particular
         * values.
         */
        private int isHot;
        private int isStick;
        private String linkUrl;
        /**
         * Only ListBean has mediaId; RecommedListBean has no such field.
         */
        private int mediaId;
        private int originalType;
        private String title;
        private int type;
        private int viewNum;

        public String getArticleContent() {
            return articleContent;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getEditor() {
            return editor;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsStick() {
            return isStick;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getMediaId() {
            return mediaId;
        }

        public int getOriginalType() {
            return originalType;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsStick(int isStick) {
            this.isStick = isStick;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMediaId(int mediaId) {
            this.mediaId = mediaId;
        }

        public void setOriginalType(int originalType) {
            this.originalType = originalType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }

    /**
     * One recommended item. It repeats the ListBean fields except mediaId and adds summary,
     * author, comment count, source, tags and a view type.
     */
    public static class RecommedListBean {

        private String articleContent;
        private String articleSummary;
        private String articleTitle;
        /**
         * author, commentNum and tags are typed Object, so any value can be stored and readers
         * must check the runtime type before using it.
         */
        private Object author;
        private Object commentNum;
        private long createdAt;
        private String editor;
        private int id;
        private String imageUrl;
        private int isHot;
        private int isStick;
        private String linkUrl;
        private int originalType;
        private String sourceName;
        private String sourceUrl;
        private Object tags;
        private String title;
        private int type;
        private int viewNum;

        /**
         * This is the only field with an initializer, so every new RecommedListBean starts at 1
         * while all its other numbers start at 0.
         */
        private int ItemViewType = 1;

        public String getArticleContent() {
            return articleContent;
        }

        public String getArticleSummary() {
            return articleSummary;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public Object getAuthor() {
            return author;
        }

        public Object getCommentNum() {
            return commentNum;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getEditor() {
            return editor;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsStick() {
            return isStick;
        }

        /**
         * Returns 1 unless setItemViewType has changed it.
         */
        public int getItemViewType() {
            return ItemViewType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getOriginalType() {
            return originalType;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public Object getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setArticleSummary(String articleSummary) {
            this.articleSummary = articleSummary;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public void setCommentNum(Object commentNum) {
            this.commentNum = commentNum;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsStick(int isStick) {
            this.isStick = isStick;
        }

        public void setItemViewType(int itemViewType) {
            // Assigns without this., which works only because the parameter itemViewType differs
            // from the field ItemViewType in letter case. Giving both the same name would make the
            // line assign the parameter to itself.
            ItemViewType = itemViewType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setOriginalType(int originalType) {
            this.originalType = originalType;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }
}
