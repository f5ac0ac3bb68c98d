/*
 * Sets up one OkHttpClient from a host, a timeout and an optional logging interceptor, then makes
 * OkGo GET and POST requests bound to it. The setters return this for chaining and must run before
 * build, which reads the fields only once. build keeps the client in mOkHttpClient, which
 * getRequest and postRequest attach to each request, so a request made before build gets null.
 * setParams runs after the referer and logging interceptors are added, so any interceptor a
 * subclass adds comes after them.
 */
package com.pelvilor.common.http;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds one OkHttpClient and the requests that run on it. Subclasses add their own settings in
 * setParams.
 */
public abstract class OkHttpBuilder {

    private String mHost;
    /**
     * In milliseconds, and used for the connect, read and write timeouts alike; OkHttp treats 0 as
     * no timeout.
     */
    private long mTimeout;
    private Interceptor mLoggingInterceptor;
    private OkHttpClient mOkHttpClient;

    public OkHttpBuilder setHost(String host) {
        mHost = host;
        return this;
    }

    public OkHttpBuilder setTimeout(long timeout) {
        mTimeout = timeout;
        return this;
    }

    public OkHttpBuilder setLoggingInterceptor(Interceptor interceptor) {
        mLoggingInterceptor = interceptor;
        return this;
    }

    /**
     * Every request carries the host as its referer.
     */
    public OkHttpClient build(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        if (mHost != null) {
            // Each request is rebuilt with a referer header set to mHost; header() replaces any
            // referer the request already had.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("referer", mHost).build()));
        }
        if (mLoggingInterceptor != null) {
            builder.addInterceptor(mLoggingInterceptor);
        }
        setParams(builder);
        mOkHttpClient = builder.build();
        return mOkHttpClient;
    }

    public abstract void setParams(OkHttpClient.Builder builder);

    public <T> GetRequest<T> getRequest(String url, String tag, Class<T> clazz) {
        // The tag is what cancel later matches against to find this request's calls.
        return new GetRequest<T>(url).tag(tag).client(mOkHttpClient);
    }

    public <T> PostRequest<T> postRequest(String url, String tag, Class<T> clazz) {
        return new PostRequest<T>(url).tag(tag).client(mOkHttpClient);
    }

    /**
     * Cancels the queued and running calls of client that carry tag.
     */
    public void cancel(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        // Queued calls are scanned first, then running ones; tags match by equals, so a different
        // object with an equal value also cancels.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
