/*
 * Casts the clicked item to FissionTaskBean and passes it with its position and the captured
 * activity to FissionEventActivity.lambdaInit; other types fail with ClassCastException.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.FissionTaskBean;

/**
 * 描述: item列表点击事件
 */
public final class FissionTaskClickListener implements OnItemClickListener {
    private final FissionEventActivity activity;

    public FissionTaskClickListener(FissionEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object bean, int position) {
        FissionEventActivity.lambdaInit(activity, (FissionTaskBean) bean, position);
    }
}
