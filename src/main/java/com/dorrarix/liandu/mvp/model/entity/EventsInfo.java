/*
 * One share or comment record on an event, with user id, event id, counts, display fields and a
 * timestamp. Its field set matches EventsShare.ListBean exactly, but the two types are separate,
 * so changing one leaves the other unchanged.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

public class EventsInfo  implements Serializable {


    private int id;
    private int uid;
    private int eid;
    private int share;
    /**
     * An int amount kept beside the coinType string; the two are stored independently.
     */
    private int token;
    private String coinType;
    /**
     * Typed as Object, so whatever value is assigned is kept as-is, and readers must check its
     * type before casting.
     */
    private Object device;
    private String comment;
    private String nickname;
    private String headImage;
    private String selfIntro;
    /**
     * A raw long, stored without conversion, and 0 when never set.
     */
    private long createdAt;

    /**
     * All accessors are direct field reads and writes.
     */
    public String getCoinType() {
        return coinType;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Object getDevice() {
        return device;
    }

    public int getEid() {
        return eid;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSelfIntro() {
        return selfIntro;
    }

    public int getShare() {
        return share;
    }

    public int getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDevice(Object device) {
        this.device = device;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelfIntro(String selfIntro) {
        this.selfIntro = selfIntro;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
