/*
 * Wraps one boolean; getter and setter are isCollect and setCollect.
 */
package com.dorrarix.liandu.mvp.model.entity;

public class CollectResult {


    private boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
