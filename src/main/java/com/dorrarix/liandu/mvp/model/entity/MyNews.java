/*
 * Holds a page of Media records with its info; the getters return the stored list and info as they
 * were set, with no copying.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class MyNews {

    private BaseInfo info;
    private List<Media> list;

    public BaseInfo getInfo() {
        return info;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public List<Media> getList() {
        return list;
    }

    public void setList(List<Media> list) {
        this.list = list;
    }
}
