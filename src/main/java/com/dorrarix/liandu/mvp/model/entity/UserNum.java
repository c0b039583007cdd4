/*
 * Serializable holder for one int fan count, which reads 0 until setFansNum is called.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

public class UserNum implements Serializable {
    private int fansNum;


    public int getFansNum() { return fansNum; }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }
}
