package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;

/**
 * The envelope of every answer of the app's server:
 * {"code": int, "msg": String, "data": T, "sysTime": long}.
 * Code 200 is success; code 400 means the server rejected the submitted text.
 */
public class BaseJson<T> implements Serializable {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_ERROR = 400;

    private int code;
    private String msg;
    private T data;
    private long sysTime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getSysTime() {
        return sysTime;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isError() {
        return code == CODE_ERROR;
    }
}
