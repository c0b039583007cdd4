/*
 * Turns a failed request's Throwable into a short Chinese message and shows it as a snackbar.
 * GlobalConfiguration registers it as the framework's response error listener. handleResponseError
 * logs the error, picks the message by exception type and, for HTTP status errors, asks
 * getHttpErrorMessage for a status-specific text.
 */
package com.dorrarix.liandu.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * ================================================
 * 处理 Http 请求错误的回调
 * <p>
 * ================================================
 */
public class HttpErrorListener implements ResponseErrorListener {

    /**
     * Maps 500, 404, 403 and 307 to fixed texts; any other status, for example 401, falls back to
     * the reason phrase from exception.message().
     */
    private String getHttpErrorMessage(HttpException exception) {
        String message = "None";
        if (exception.code() == 500) {
            message = "服务器发生错误";
        } else if (exception.code() == 404) {
            message = "请求地址不存在";
        } else if (exception.code() == 403) {
            message = "请求被服务器拒绝";
        } else if (exception.code() == 307) {
            message = "请求被重定向到其他页面";
        } else {
            message = exception.message();
        }
        return message;
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        //这里不光是只能打印错误,还可以根据不同的错误作出不同的逻辑处理
        String msg = "未知错误";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = getHttpErrorMessage(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        com.jess.arms.utils.ArmsUtils.snackbarText(msg);
    }

}
