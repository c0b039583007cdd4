/*
 * Combines a user, that user's subscription flag as an int, and a PbBean page that pairs a
 * BaseInfo with a list of Media. Every member is a plain accessor. pb, user and the nested list
 * start null and the flag starts at 0 until set.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class UserDetails {

    private PbBean pb;
    private Account.UserBean user;
    private int isSubscribe;

    public PbBean getPb() {
        return pb;
    }

    public Account.UserBean getUser() {
        return user;
    }

    public int isSubscribe() {
        return isSubscribe;
    }

    public void setPb(PbBean pb) {
        this.pb = pb;
    }

    public void setSubscribe(int subscribe) {
        isSubscribe = subscribe;
    }

    public void setUser(Account.UserBean user) {
        this.user = user;
    }

    /**
     * Nested page of BaseInfo plus Media items. Both fields are null until their setters run.
     */
    public static class PbBean {

        private BaseInfo info;
        private List<Media> list;

        public BaseInfo getInfo() {
            return info;
        }

        public List<Media> getList() {
            return list;
        }

        public void setInfo(BaseInfo info) {
            this.info = info;
        }

        public void setList(List<Media> list) {
            this.list = list;
        }

    }
}
