/*
 * Casts each clicked item to LiveBean and passes it with its position and the activity to
 * SearchActivity.lambdaLiveItemClick; other types fail the cast.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class SearchLiveClickListener implements OnItemClickListener {

    private final SearchActivity activity;

    public SearchLiveClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object bean, int position) {
        SearchActivity.lambdaLiveItemClick(activity, (LiveBean) bean, position);
    }
}
