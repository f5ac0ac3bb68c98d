/*
 * Consumer built with a LiveAudienceActivity$7 owner and a fastjson JSONObject. Each accepted
 * value is cast to String and sent, with both held objects, to
 * LiveAudienceActivity$7._lambda$onSuccess$1.
 */
package com.pelvilor.sugar.activity;

import com.alibaba.fastjson.JSONObject;

import java.util.function.Consumer;

public final class LiveAudienceSuccessStringConsumer1 implements Consumer {

    private final LiveAudienceActivity$7 owner;
    private final JSONObject json;

    public LiveAudienceSuccessStringConsumer1(LiveAudienceActivity$7 owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void accept(Object o) {
        LiveAudienceActivity$7._lambda$onSuccess$1(owner, json, (String) o);
    }
}
