// Stand-in for MVPArms (com.jess.arms) 2.3.5: the app's hook into every HTTP request and response
// (called by RequestInterceptor).
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    /**
     * Sees each response first. httpResult is the body as text when it is text (JSON, XML, HTML,
     * plain, form), else null; the returned response goes on to Retrofit.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /** Sees each request before it is sent; the returned request is the one sent. */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
