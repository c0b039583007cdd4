/*
 * Holds a login token and a user profile, with author details nested inside the profile. UserBean
 * stores itself as JSON in the default SPUtils store under one of two keys: "acc_user" for the
 * current user, or "acc_user_" plus the id for a per-id history copy. Its static methods read each
 * key back or test whether it is present. clearLocality deletes only the current-user key, so
 * history copies outlive it.
 */
package com.dorrarix.liandu.mvp.model.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;

public class Account implements Serializable {


    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Profile record whose instance save methods and static load methods share the same two key
     * patterns, so a key renamed in one place must change in the other too.
     */
    public static class UserBean implements Serializable {

        private int id;
        private String uuid;
        private String nickname;
        private String headImage;
        private String selfIntro;
        private int sex;
        private String inviteCode;
        private int todayPoints;
        private int totalPoints;
        private AuthorBean author;

        /**
         * Removes only "acc_user"; any "acc_user_<id>" history entry stays, and getHistoryLocality
         * can still return it afterwards.
         */
        public static void clearLocality() {
            SPUtils.getInstance().remove("acc_user");
        }

        /**
         * Builds the key from the id, so id 42 reads "acc_user_42". Returns null when nothing
         * non-empty is stored under that key, so callers must null-check before using the result.
         */
        public static UserBean getHistoryLocality(int id) {
            String data = SPUtils.getInstance().getString("acc_user_" + id);
            if (!TextUtils.isEmpty(data)) {
                // A new Gson fills the fields by name from the stored JSON; a malformed string
                // makes fromJson throw JsonSyntaxException instead of returning null.
                return new Gson().fromJson(data, UserBean.class);
            }
            return null;
        }

        /**
         * Same lookup as getHistoryLocality but on the fixed current-user key; returns null when
         * absent or empty.
         */
        public static UserBean getLocality() {
            String data = SPUtils.getInstance().getString("acc_user");
            if (!TextUtils.isEmpty(data)) {
                return new Gson().fromJson(data, UserBean.class);
            }
            return null;
        }

        /**
         * Only checks that a non-empty string is stored under "acc_user_" plus the id; it does not
         * parse it, so true does not guarantee that getHistoryLocality will parse cleanly.
         */
        public static boolean isHistoryLocality(int id) {
            return !TextUtils.isEmpty(SPUtils.getInstance().getString("acc_user_" + id));
        }

        public static boolean isLocality() {
            return !TextUtils.isEmpty(SPUtils.getInstance().getString("acc_user"));
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSelfIntro() {
            return selfIntro;
        }

        public int getSex() {
            return sex;
        }

        public int getTodayPoints() {
            return todayPoints;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * The key takes id at call time, so set id first; an object still holding the default id 0
         * writes to "acc_user_0".
         */
        public void saveHistoryLocality() {
            SPUtils.getInstance().put("acc_user_" + id, new Gson().toJson(this));
        }

        /**
         * Overwrites any earlier current user and serializes the whole object, nested author
         * included.
         */
        public void saveLocality() {
            SPUtils.getInstance().put("acc_user", new Gson().toJson(this));
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSelfIntro(String selfIntro) {
            this.selfIntro = selfIntro;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTodayPoints(int todayPoints) {
            this.todayPoints = todayPoints;
        }

        public void setTotalPoints(int totalPoints) {
            this.totalPoints = totalPoints;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Author fields travel inside UserBean and are saved and restored with it through the same
     * JSON string.
     */
    public static class AuthorBean implements Serializable {

        private int authenticStatus;
        private int rank;
        private int type;
        private String cardUrlFrontal;
        private String cardUrlback;
        private String cardName;
        private String cardNumber;
        private String company;
        private int fansNum;
        private int readNum;
        private int articleNum;

        public int getArticleNum() {
            return articleNum;
        }

        public int getAuthenticStatus() {
            return authenticStatus;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardUrlFrontal() {
            return cardUrlFrontal;
        }

        public String getCardUrlback() {
            return cardUrlback;
        }

        public String getCompany() {
            return company;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getRank() {
            return rank;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getType() {
            return type;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public void setAuthenticStatus(int authenticStatus) {
            this.authenticStatus = authenticStatus;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCardUrlFrontal(String cardUrlFrontal) {
            this.cardUrlFrontal = cardUrlFrontal;
        }

        public void setCardUrlback(String cardUrlback) {
            this.cardUrlback = cardUrlback;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
