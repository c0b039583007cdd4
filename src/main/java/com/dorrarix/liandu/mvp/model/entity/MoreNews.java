/*
 * Holds a page of news items: info plus a list of ListBean entries, each with a title, editor,
 * image and outgoing URL, media id, view count and creation time. Both MoreNews and ListBean
 * implement Serializable so the whole page can be serialized, which also needs info's type and the
 * list implementation to be serializable.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class MoreNews implements Serializable {

    private BaseInfo info;
    private List<ListBean> list;

    public BaseInfo getInfo() {
        return info;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        private long createdAt;
        private String editor;
        private String imageUrl;
        private int mediaId;
        /**
         * The field name starts with a capital letter; getOriginalType and setOriginalType are its
         * accessors.
         */
        private int OriginalType;
        private String outUrl;
        private String title;
        private int viewNum;

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getMediaId() {
            return mediaId;
        }

        public void setMediaId(int mediaId) {
            this.mediaId = mediaId;
        }

        public int getOriginalType() {
            return OriginalType;
        }

        public void setOriginalType(int originalType) {
            // No this. prefix is needed: Java names are case-sensitive, so the parameter
            // originalType does not shadow the field OriginalType.
            OriginalType = originalType;
        }

        public String getOutUrl() {
            return outUrl;
        }

        public void setOutUrl(String outUrl) {
            this.outUrl = outUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }
}
