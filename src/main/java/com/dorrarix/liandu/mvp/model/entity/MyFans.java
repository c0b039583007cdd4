/*
 * Holds a page of fan entries: info plus a list of Account.UserBean objects, both stored and
 * returned by reference through plain getters and setters.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class MyFans {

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
