/*
 * Holds a page of one user's grade comments: info plus ListBean rows that add project name,
 * English name, image and id to the comment, score and commenter fields. Unlike GradeComments,
 * only averScore is rounded on read; every other score getter returns the raw double. Both the
 * page and its rows implement Serializable.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class MyGradeComments implements Serializable {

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

    public static class ListBean implements Serializable {

        /**
         * averScore is a float here while the other scores are doubles; its setter also takes a
         * float, so a caller holding a double must narrow it first.
         */
        private float averScore;
        private double busScore;
        private String comment;
        /**
         * commentTime is a raw long returned unchanged.
         */
        private long commentTime;
        private double groupScore;
        private String headImage;
        private double mediaScore;
        private String nickname;
        private double powerScore;
        /**
         * The pro* fields and projectId are extra to GradeComments rows and are stored and
         * returned as given, with no check that they agree.
         */
        private String proEnglishName;
        private String proImageUrl;
        private String proName;
        private int projectId;
        private double techScore;
        private int userId;
        private double wpScore;

        public float getAverScore() {
            // The float is widened to double before formatting: 4.3f becomes 4.300000190734863,
            // which ".#" rounds to "4.3", and that parses back to 4.3f. Locale.US symbols keep '.'
            // as the separator so Float.valueOf can parse it. NaN or infinity yields a string that
            // Float.valueOf rejects with NumberFormatException.
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(averScore));
        }

        public void setAverScore(float averScore) {
            this.averScore = averScore;
        }

        /**
         * Returned unrounded, unlike GradeComments.ListBean.getBusScore, so callers that display
         * it must format it themselves.
         */
        public double getBusScore() {
            return busScore;
        }

        public void setBusScore(double busScore) {
            this.busScore = busScore;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public double getGroupScore() {
            return groupScore;
        }

        public void setGroupScore(double groupScore) {
            this.groupScore = groupScore;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public double getMediaScore() {
            return mediaScore;
        }

        public void setMediaScore(double mediaScore) {
            this.mediaScore = mediaScore;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public double getPowerScore() {
            return powerScore;
        }

        public void setPowerScore(double powerScore) {
            this.powerScore = powerScore;
        }

        public String getProEnglishName() {
            return proEnglishName;
        }

        public void setProEnglishName(String proEnglishName) {
            this.proEnglishName = proEnglishName;
        }

        public String getProImageUrl() {
            return proImageUrl;
        }

        public void setProImageUrl(String proImageUrl) {
            this.proImageUrl = proImageUrl;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public double getTechScore() {
            return techScore;
        }

        public void setTechScore(double techScore) {
            this.techScore = techScore;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public double getWpScore() {
            return wpScore;
        }

        public void setWpScore(double wpScore) {
            this.wpScore = wpScore;
        }
    }
}
