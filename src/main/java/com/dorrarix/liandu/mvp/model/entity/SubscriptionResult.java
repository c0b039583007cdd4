/*
 * Carries one int subscription flag; its getter isSubscribe returns that int, not a boolean.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

public class SubscriptionResult implements Serializable {
    private int isSubscribe;

    public int isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(int subscribe) {
        isSubscribe = subscribe;
    }
}
