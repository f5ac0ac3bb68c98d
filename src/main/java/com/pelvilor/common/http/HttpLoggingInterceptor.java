/*
 * Logs each OkHttp call under a tag. intercept reads the level anew on every call, so
 * setPrintLevel takes effect from the next request on. At NONE the request passes straight
 * through; at BASIC one line is written before the call proceeds and one after it returns.
 */
package com.pelvilor.common.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call under a tag: NONE nothing, BASIC the request line and the reply's status and time.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC
    }

    private final String mTag;
    private Level mPrintLevel = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        mTag = tag;
    }

    public void setPrintLevel(Level level) {
        mPrintLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mPrintLevel == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(mTag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The nanoTime difference is divided down to whole milliseconds, e.g. 2,345,678,901 ns is
        // logged as 2345ms.
        Log.d(mTag, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
