/*
 * Casts the clicked item to CoinExchangeBean and passes it with its position to
 * CoinExchangeActivity.lambdaItemClick; an item of another type fails the cast with
 * ClassCastException.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.CoinExchangeBean;

/**
 * 描述: 列表的点击事件
 */
public final class CoinExchangeItemClickListener implements OnItemClickListener {

    private final CoinExchangeActivity activity;

    public CoinExchangeItemClickListener(CoinExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object bean, int position) {
        CoinExchangeActivity.lambdaItemClick(activity, (CoinExchangeBean) bean, position);
    }
}
