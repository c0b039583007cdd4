/*
 * One page of event listings with BaseInfo paging data. Each entry gathers title, status,
 * location, time range, fee, sponsor, signup, intro, image and comment-count fields. These are
 * plain fields with getters and setters. Nothing here validates, derives or formats a value, so
 * every check and conversion happens wherever the entries are read.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class Events implements Serializable {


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
     * Serializable like its outer class, so a whole Events page, list included, can be serialized
     * as one object.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String nation;
        private String title;
        /**
         * Stored as an int code; this class assigns it no meaning and performs no check on its
         * range.
         */
        private int status;
        /**
         * Province, city and detailAddress are separate strings; any combined address must be
         * built by the reader.
         */
        private String province;
        private String city;
        private String detailAddress;
        /**
         * Both bounds are raw longs; nothing here requires startTime to be at most endTime.
         */
        private long startTime;
        private long endTime;
        private String sponsor;
        private String signup;
        /**
         * feeType and feeUnit are int codes kept beside the amount; this class does not relate
         * them.
         */
        private int feeType;
        /**
         * A double, so amounts such as 0.1 may not be stored exactly; round before display if
         * exact decimals matter.
         */
        private double feeNum;
        private int feeUnit;
        /**
         * An int code held separately from the nation string; the two are not kept in sync here.
         */
        private int nationType;
        private String intro;
        private String imageUrl;
        /**
         * A count held as int and defaulting to 0, separate from any list of comments.
         */
        private int comments;

        /**
         * Accessors return and store fields directly, with no defensive copies or null
         * substitutions.
         */
        public String getCity() {
            return city;
        }

        public int getComments() {
            return comments;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public long getEndTime() {
            return endTime;
        }

        public double getFeeNum() {
            return feeNum;
        }

        public int getFeeType() {
            return feeType;
        }

        public int getFeeUnit() {
            return feeUnit;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIntro() {
            return intro;
        }

        public String getNation() {
            return nation;
        }

        public int getNationType() {
            return nationType;
        }

        public String getProvince() {
            return province;
        }

        public String getSignup() {
            return signup;
        }

        public String getSponsor() {
            return sponsor;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFeeNum(double feeNum) {
            this.feeNum = feeNum;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public void setFeeUnit(int feeUnit) {
            this.feeUnit = feeUnit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setNationType(int nationType) {
            this.nationType = nationType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSignup(String signup) {
            this.signup = signup;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
