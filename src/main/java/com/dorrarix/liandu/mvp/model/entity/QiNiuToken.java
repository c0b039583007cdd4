package com.dorrarix.liandu.mvp.model.entity;

/**
 * Upload credentials for the Qiniu cloud: the upload token, the key to store the file under and
 * the domain the stored file is served from.
 */
public class QiNiuToken {
    private String token;
    private String key;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    public String getDomain() {
        return domain;
    }
}
