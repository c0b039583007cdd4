/*
 * Holds a page of subscription entries as Account.UserBean objects plus info; like MyFans, it only
 * stores and returns the two references.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class MySubscribe {

    private BaseInfo info;
    private List<Account.UserBean> list;

    public BaseInfo getInfo() {
        return info;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public List<Account.UserBean> getList() {
        return list;
    }

    public void setList(List<Account.UserBean> list) {
        this.list = list;
    }
}
