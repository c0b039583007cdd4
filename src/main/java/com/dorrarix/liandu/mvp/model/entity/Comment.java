/*
 * One page of comment entries plus BaseInfo paging data. Each entry extends BaseOperation, so
 * every comment also carries the inherited softdel flag next to its own fields. The list and info
 * are only stored, never checked or filled in here, so either can be null if never set.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class Comment {


    private BaseInfo info;
    private List<ListBean> list;

    public BaseInfo getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Inherits softdel and its accessors from BaseOperation, so isSoftdel and setSoftdel work on
     * each entry without being declared here.
     */
    public static class ListBean extends BaseOperation {

        /**
         * Three separate int identifiers; zero means unset, since no default is assigned.
         */
        private int aid;
        private String articleTitle;
        private int commentId;
        private String content;
        /**
         * Kept as a raw long exactly as received; nothing here converts or formats it.
         */
        private long createdAt;
        private String headImage;
        private int mediaId;
        private String nickname;
        private String articleImage;

        public int getAid() {
            return aid;
        }

        public String getArticleImage() {
            return articleImage;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getMediaId() {
            return mediaId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setArticleImage(String articleImage) {
            this.articleImage = articleImage;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setMediaId(int mediaId) {
            this.mediaId = mediaId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
