/*
 * A single softdel flag, false until set, that Comment.ListBean inherits.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

public class BaseOperation implements Serializable {

    private boolean softdel;

    public boolean isSoftdel() {
        return softdel;
    }

    public void setSoftdel(boolean softdel) {
        this.softdel = softdel;
    }
}
