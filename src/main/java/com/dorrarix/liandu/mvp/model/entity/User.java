/*
 * Read-only user record with an id, login and avatar URL.
 */
package com.dorrarix.liandu.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user of the demo user list.
 */
public class User implements Serializable {
    private int id;
    private String login;
    /**
     * Gson maps the JSON key avatar_url onto this field.
     */
    @SerializedName("avatar_url")
    private String avatarUrl;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
