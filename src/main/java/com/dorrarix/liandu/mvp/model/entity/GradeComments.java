/*
 * Holds a page of graded comments: info plus a list of ListBean rows, each with a commenter's
 * text, time, identity and seven double scores. Every score getter rounds the stored double to one
 * decimal place and returns it as a float, so full precision never leaves through the getters.
 * Setters store values unchanged. The rounding runs again on each getter call, and each call
 * builds a fresh DecimalFormat.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class GradeComments {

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

    /**
     * Serializable, so a single row can be serialized on its own even though GradeComments itself
     * is not.
     */
    public static class ListBean implements Serializable{

        private double averScore;
        private double busScore;
        private String comment;
        /**
         * commentTime is stored as a long and returned unchanged; this class applies no unit to
         * it.
         */
        private long commentTime;
        private double groupScore;
        private String headImage;
        private double mediaScore;
        private String nickname;
        private double powerScore;
        private double techScore;
        private int userId;
        private double wpScore;

        public float getAverScore() {
            // Locale.US symbols keep the decimal separator as '.', which Float.valueOf needs;
            // under a locale that uses ',' the parse would fail. The pattern ".#" keeps at most
            // one fraction digit with half-even rounding, so 4.26 gives "4.3" and then 4.3f. A NaN
            // or infinite score formats to a symbol that Float.valueOf cannot parse, so it throws
            // NumberFormatException.
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(averScore));
        }

        public float getBusScore() {
            // Same round-then-parse steps as getAverScore, applied to busScore; the stored double
            // is left as it was.
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(busScore));
        }

        public String getComment() {
            return comment;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public float getGroupScore() {
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(groupScore));
        }

        public String getHeadImage() {
            return headImage;
        }

        public float getMediaScore() {
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(mediaScore));
        }

        public String getNickname() {
            return nickname;
        }

        public float getPowerScore() {
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(powerScore));
        }

        public float getTechScore() {
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(techScore));
        }

        public int getUserId() {
            return userId;
        }

        public float getWpScore() {
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(wpScore));
        }

        /**
         * Setters keep the raw double, so the rounding happens only when a value is read.
         */
        public void setAverScore(double averScore) {
            this.averScore = averScore;
        }

        public void setBusScore(double busScore) {
            this.busScore = busScore;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public void setGroupScore(double groupScore) {
            this.groupScore = groupScore;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setMediaScore(double mediaScore) {
            this.mediaScore = mediaScore;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPowerScore(double powerScore) {
            this.powerScore = powerScore;
        }

        public void setTechScore(double techScore) {
            this.techScore = techScore;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWpScore(double wpScore) {
            this.wpScore = wpScore;
        }
    }
}
