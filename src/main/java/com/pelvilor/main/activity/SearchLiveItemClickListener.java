/*
 * Same cast and arguments as the other live-item click listener, but it routes to
 * SearchActivity.lambdaLiveItemClickAlt instead of lambdaLiveItemClick.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

/**
 * 描述: item 的点击
 */
public final class SearchLiveItemClickListener implements OnItemClickListener {

    private final SearchActivity activity;

    public SearchLiveItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object bean, int position) {
        SearchActivity.lambdaLiveItemClickAlt(activity, (LiveBean) bean, position);
    }
}
