/*
 * Supplies the anchors' ranking to the shared list page. Requests go to getProfitList with the
 * type and page number, totals are labelled with the votes name, and release cancels the
 * profitList request by tag.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * The anchors' ranking: what they received.
 */
public class MainListProfitViewHolder extends AbsMainListChildViewHolder {

    public MainListProfitViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected void requestList(String type, int p, HttpCallback callback) {
        MainHttpUtil.getProfitList(type, p, callback);
    }

    @Override
    protected String getTotalName() {
        return CommonAppConfig.getInstance().getVotesName();
    }

    @Override
    public void release() {
        MainHttpUtil.cancel("profitList");
    }
}
