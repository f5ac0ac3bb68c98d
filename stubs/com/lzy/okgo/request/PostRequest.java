/*
 * Stand-in for OkGo's com.lzy.okgo.request.PostRequest: the parameters go into a form body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Always a form body here; OkGo's PostRequest can also send JSON, text or multipart
        // bodies.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).post(body.build()).build();
    }
}
