/*
 * Supplies the spenders' ranking to the shared list page. Requests go to getConsumeList with the
 * type and page number, totals are labelled with the coin name, and release cancels the
 * consumeList request by tag.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * The users' ranking: what they spent.
 */
public class MainListContributeViewHolder extends AbsMainListChildViewHolder {

    public MainListContributeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected void requestList(String type, int p, HttpCallback callback) {
        MainHttpUtil.getConsumeList(type, p, callback);
    }

    @Override
    protected String getTotalName() {
        return CommonAppConfig.getInstance().getCoinName();
    }

    @Override
    public void release() {
        MainHttpUtil.cancel("consumeList");
    }
}
