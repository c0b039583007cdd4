// Stand-in for MVPArms (com.jess.arms) 2.3.5: the OkHttp interceptor that runs the
// GlobalHttpHandler around each call and logs requests and responses at the configured Level.
package com.jess.arms.http;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {
    private static final String LOG_TAG = "RequestInterceptor";
    /** Text bodies larger than this are not handed to the handler as a String. */
    private static final long MAX_TEXT_BODY = 4L * 1024 * 1024;

    public enum Level {
        /** Nothing is logged. */
        NONE,
        /** The request line is logged. */
        REQUEST,
        /** The response line is logged. */
        RESPONSE,
        /** Both are logged. */
        ALL
    }

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level mPrintLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.mPrintLevel = printLevel == null ? Level.ALL : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        boolean logRequest = mPrintLevel == Level.ALL || mPrintLevel == Level.REQUEST;
        boolean logResponse = mPrintLevel == Level.ALL || mPrintLevel == Level.RESPONSE;
        if (logRequest) {
            Log.d(LOG_TAG, "--> " + request.method() + " " + request.url());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (logResponse) {
                Log.w(LOG_TAG, "<-- HTTP FAILED: " + request.url() + ": " + e);
            }
            throw e;
        }
        if (logResponse) {
            Log.d(LOG_TAG, "<-- " + response.code() + " " + response.request().url() + " ("
                    + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(textOf(response), chain, response);
        }
        return response;
    }

    /** The body as text, read without consuming it, if it is a text type. */
    @Nullable
    private static String textOf(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null || !isText(body.contentType())) {
            return null;
        }
        return response.peekBody(MAX_TEXT_BODY).string();
    }

    private static boolean isText(@Nullable MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
