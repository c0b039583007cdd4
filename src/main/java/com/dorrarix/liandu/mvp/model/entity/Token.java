/*
 * Holds an access token together with its refresh token, type, expiry and creation numbers. It
 * persists itself through SPUtils under the key "acc_token" as Gson JSON. saveLocality writes the
 * current object and getLocality parses it back into a new Token. isLocality only tests that a
 * stored string exists, and clearLocality removes the entry.
 */
package com.dorrarix.liandu.mvp.model.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;

public class Token implements Serializable {
    private String access_token;
    private String refresh_token;
    private String token_type;
    private int expires_in;
    private int created_at;

    public Token(String access_token) {
        this.access_token = access_token;
    }

    public static void clearLocality() {
        SPUtils.getInstance().remove("acc_token");
    }

    public static Token getLocality() {
        String sp = SPUtils.getInstance().getString("acc_token");
        // A missing or empty entry returns null without calling Gson. A stored string that is not
        // valid JSON makes fromJson throw instead.
        return TextUtils.isEmpty(sp) ? null : new Gson().fromJson(sp, Token.class);
    }

    public static boolean isLocality() {
        // This checks only that the string is non-empty, not that it parses, so it can return true
        // while getLocality throws.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("acc_token"));
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void saveLocality() {
        // Serializes every field, including refresh_token, and overwrites any earlier value under
        // the same key.
        SPUtils.getInstance().put("acc_token", new Gson().toJson(this));
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    @Override
    public String toString() {
        // Produces the same JSON text that saveLocality stores.
        return new Gson().toJson(this);
    }
}
