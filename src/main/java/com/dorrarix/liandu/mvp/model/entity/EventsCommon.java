/*
 * Carries a single integer id with a getter and no setter; unset, it reads 0.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

/**
 * The running poster campaign.
 */
public class EventsCommon implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
