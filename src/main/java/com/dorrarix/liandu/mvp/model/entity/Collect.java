/*
 * One page of Media items together with its BaseInfo paging data. Unlike several sibling entities,
 * it does not implement Serializable.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class Collect {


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
