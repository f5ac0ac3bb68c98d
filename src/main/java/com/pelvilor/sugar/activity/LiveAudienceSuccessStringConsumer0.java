/*
 * Consumer that fixes a LiveAudienceActivity$7 owner and a fastjson JSONObject at construction. It
 * casts each accepted value to String and passes all three to
 * LiveAudienceActivity$7._lambda$onSuccess$0.
 */
package com.pelvilor.sugar.activity;

import com.alibaba.fastjson.JSONObject;

import java.util.function.Consumer;

public final class LiveAudienceSuccessStringConsumer0 implements Consumer {

    private final LiveAudienceActivity$7 owner;
    private final JSONObject json;

    public LiveAudienceSuccessStringConsumer0(LiveAudienceActivity$7 owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void accept(Object o) {
        LiveAudienceActivity$7._lambda$onSuccess$0(owner, json, (String) o);
    }
}
