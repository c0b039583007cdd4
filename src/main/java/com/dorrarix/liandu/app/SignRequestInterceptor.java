/*
 * Rewrites each outgoing request. It first adds a basicinfo JSON header. For GET and form POST
 * requests whose URL starts with GlobalConfiguration.BASE_URL, it then adds a millisecond
 * timestamp and an MD5 sign over all parameters. Last, it adds a Bearer Authorization header when
 * AppNavigator holds a token. AppInitializer fills those AppNavigator values at start, and the
 * response hook returns responses unchanged.
 */
package com.dorrarix.liandu.app;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.util.AppNavigator;
import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加 basicinfo 头、时间戳和签名参数, 以及 Authorization 头
 */
public class SignRequestInterceptor implements GlobalHttpHandler {
    /**
     * Used only for the AppNavigator lookups made on every request.
     */
    private Context context;

    public SignRequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String url, Interceptor.Chain chain, Response response) {
        if (response.request().url().toString().indexOf(GlobalConfiguration.BASE_URL) == -1) {
            return response;
        }

        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // header() replaces any basicinfo header already on the request; nothing is added when no
        // BasicInfo is stored.
        if (AppNavigator.getBasicInfo(context) != null) {
            request =
                    request.newBuilder().header("basicinfo", new Gson().toJson(AppNavigator.getBasicInfo(context))).build();
        }

        // Sorting by name in String order makes the sign string independent of parameter order; a
        // repeated name keeps only its last value.
        Map<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                return s.compareTo(t1);
            }
        });
        // indexOf == 0 means the URL starts with BASE_URL; requests to other hosts get only the
        // headers.
        if (request.url().url().toString().indexOf(GlobalConfiguration.BASE_URL) == 0) {
            if (request.method().equals("GET")) {
                HttpUrl.Builder authorizedUrlBuilder = request.url().newBuilder();
                String currentTiem = System.currentTimeMillis() + "";
                // The timestamp goes into the URL first so that it is read back below and signed
                // with the other query parameters.
                authorizedUrlBuilder.addQueryParameter("timestamp", currentTiem);
                request = request.newBuilder().url(authorizedUrlBuilder.build()).build();
                if (request.url().queryParameterNames().size() > 0) {
                    for (String queryParameterName : request.url().queryParameterNames()) {
                        // For a repeated name, queryParameter gives the first value.
                        String queryParameterValue = request.url().queryParameter(queryParameterName);
                        map.put(queryParameterName, queryParameterValue);
                    }
                    String sign = "";
                    for (Object o : map.entrySet()) {
                        Map.Entry obj = (Map.Entry) o;
                        sign += obj.getKey() + "=" + obj.getValue() + "&";
                    }
                    // Drops the trailing "&". Example: query b=2&a=1 plus timestamp=5 signs
                    // "a=1&b=2&timestamp=5", and sign is the lowercase hex MD5 of that string.
                    sign = sign.substring(0, sign.length() - 1);
                    HttpUrl.Builder authorizedUrlBuilder3 = request.url()
                            .newBuilder();
                    // sign is appended after the string is built, so it is never part of what gets
                    // signed.
                    authorizedUrlBuilder3.addQueryParameter("sign", EncryptUtils.encryptMD5ToString(sign).toLowerCase());
                    request = request.newBuilder().url(authorizedUrlBuilder3.build()).build();
                    LogUtils.i("requesturl=>" + request.url().url());
                }
            } else if ("POST".equals(request.method())) {
                // Only form-encoded POST bodies are signed; other bodies go out unchanged apart
                // from the headers.
                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    String phd = "";
                    //把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
                    String currentTiem = System.currentTimeMillis() + "";
                    // The timestamp is put in before the form fields, so a form field named
                    // timestamp overwrites it.
                    map.put("timestamp", currentTiem);
                    for (int i = 0; i < formBody.size(); i++) {
                        map.put(formBody.name(i), formBody.value(i));
                    }
                    for (Object o : map.entrySet()) {
                        Map.Entry obj = (Map.Entry) o;
                        phd += obj.getKey() + "=" + obj.getValue() + "&";
                        // The body is rebuilt from the sorted map, so fields go out in name order
                        // and repeated names collapse to one; add() encodes values, while the hex
                        // sign is added already encoded.
                        bodyBuilder.add((String) obj.getKey(), (String) obj.getValue());
                    }
                    LogUtils.i("sign=>" + map.keySet());
                    // Same trim as for GET: fields name=x and age=3 with timestamp 5 sign
                    // "age=3&name=x&timestamp=5".
                    phd = phd.substring(0, phd.length() - 1);
                    formBody = bodyBuilder.addEncoded("sign",
                            EncryptUtils.encryptMD5ToString(phd).toLowerCase()
                    ).build();
                    // Swaps in the new body; the method and headers stay.
                    request = request.newBuilder().post(formBody).build();
                }

            }

        }
        // Applies to every request, whatever its host; header() replaces any Authorization already
        // set.
        Token token = AppNavigator.getToken(context);
        if (token != null) {
            return request.newBuilder().header("Authorization", "Bearer " + token.getAccess_token()).build();
        }
        return request;
    }

}
