/*
 * Holds one article record: text content and titles, an author of type Account.UserBean, counters,
 * a timestamp, links and several int flags. Each getter returns its field as stored and each
 * setter replaces it, with no validation or conversion.
 */
package com.dorrarix.liandu.mvp.model.entity;

public class Media {

    private String articleContent;
    private String articleTitle;
    /**
     * author is held by reference; getAuthor returns that same object, so changes made through it
     * show up in this Media.
     */
    private Account.UserBean author;
    private int commentNum;
    /**
     * createdAt is a raw long; no unit or time zone is applied here.
     */
    private long createdAt;
    private String editor;
    private int id;
    private String imageUrl;
    /**
     * isHot and isStick are plain ints, not booleans, so any int the setter receives is kept as
     * is.
     */
    private int isHot;
    private int isStick;
    private String linkUrl;
    /**
     * mediaId is kept apart from id; this class does not relate the two.
     */
    private int mediaId;
    private int originalType;
    private String title;
    private int type;
    private int viewNum;

    public String getArticleContent() {
        return articleContent;
    }

    /**
     * The return type is Object although the field and its setter use String, so callers need a
     * cast or toString to use the title as text; it returns null when unset.
     */
    public Object getArticleTitle() {
        return articleTitle;
    }

    public Account.UserBean getAuthor() {
        return author;
    }

    public int getCommentNum() {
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

    public void setAuthor(Account.UserBean author) {
        this.author = author;
    }

    public void setCommentNum(int commentNum) {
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
