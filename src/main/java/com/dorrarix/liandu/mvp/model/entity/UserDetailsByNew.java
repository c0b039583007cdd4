/*
 * Same user and int subscription flag as UserDetails, but without the PbBean page; both stay null
 * or 0 until set.
 */
package com.dorrarix.liandu.mvp.model.entity;

public class UserDetailsByNew {

    private Account.UserBean user;
    private int isSubscribe;

    public Account.UserBean getUser() {
        return user;
    }

    public int isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(int subscribe) {
        isSubscribe = subscribe;
    }

    public void setUser(Account.UserBean user) {
        this.user = user;
    }

}
