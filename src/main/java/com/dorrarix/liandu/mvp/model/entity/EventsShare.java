/*
 * Aggregate share data for an event, in four parts. pb is one page of per-user records with
 * BaseInfo paging, and two ints hold totals. carousels is a list of image entries. Every part is
 * only stored here and can be null or 0 until set, so readers should not assume any of them is
 * filled.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class EventsShare implements Serializable {


    /**
     * A nested page object rather than a flat list, so records are reached through
     * getPb().getList().
     */
    private PbBean pb;
    /**
     * Held separately from the page, so it need not equal the size of pb's list, which may cover
     * only one page.
     */
    private int totalPerson;
    /**
     * An independent int total; nothing here computes it from the records' token values.
     */
    private int tokens;
    /**
     * A list that may be null when never set; no empty default is supplied.
     */
    private List<CarouselsBean> carousels;

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public PbBean getPb() {
        return pb;
    }

    public int getTokens() {
        return tokens;
    }

    public int getTotalPerson() {
        return totalPerson;
    }

    public void setCarousels(List<CarouselsBean> carousels) {
        this.carousels = carousels;
    }

    public void setPb(PbBean pb) {
        this.pb = pb;
    }

    public void setTokens(int tokens) {
        this.tokens = tokens;
    }

    public void setTotalPerson(int totalPerson) {
        this.totalPerson = totalPerson;
    }

    /**
     * Same info plus list shape as the other page types, typed to this file's own ListBean.
     */
    public static class PbBean implements Serializable {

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

    }

    /**
     * Has the same fields as EventsInfo but is a distinct type, so one cannot be passed where the
     * other is expected without copying each field.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int uid;
        private int eid;
        private int share;
        private int token;
        private String coinType;
        /**
         * Object-typed like EventsInfo.device; check the runtime type before casting.
         */
        private Object device;
        private String comment;
        private String nickname;
        private String headImage;
        private String selfIntro;
        private long createdAt;

        public String getCoinType() {
            return coinType;
        }

        public String getComment() {
            return comment;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public Object getDevice() {
            return device;
        }

        public int getEid() {
            return eid;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSelfIntro() {
            return selfIntro;
        }

        public int getShare() {
            return share;
        }

        public int getToken() {
            return token;
        }

        public int getUid() {
            return uid;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDevice(Object device) {
            this.device = device;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSelfIntro(String selfIntro) {
            this.selfIntro = selfIntro;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public void setToken(int token) {
            this.token = token;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * One image entry made of an id and an image URL string, with no ordering field.
     */
    public static class CarouselsBean implements Serializable {

        private String imageUrl;
        private int id;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
