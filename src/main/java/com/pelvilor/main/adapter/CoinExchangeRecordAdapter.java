/*
 * Lists past coin exchanges as rows of time, gold spent and coins received, on top of
 * RefreshAdapter, which supplies the inflater and the item list. Each row stores its position as a
 * tag, though no click handling is attached here.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CoinExchangeRecordBean;

import java.util.Date;
import java.util.List;

public class CoinExchangeRecordAdapter extends RefreshAdapter<CoinExchangeRecordBean> {

    public CoinExchangeRecordAdapter(Context context) {
        super(context);
    }

    public CoinExchangeRecordAdapter(Context context, List<CoinExchangeRecordBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_coin_exchange_record, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }


    class Vh extends RecyclerView.ViewHolder {

        TextView mTextDate;
        TextView mCost;
        TextView mGet;

        public Vh(View itemView) {
            super(itemView);
            mTextDate = (TextView) itemView.findViewById(R.id.text_date);
            mCost = (TextView) itemView.findViewById(R.id.text_cost);
            mGet = (TextView) itemView.findViewById(R.id.text_get);
        }

        void setData(CoinExchangeRecordBean bean, int position) {
            itemView.setTag(position);
            // A parse failure is logged; the fields after the failing one keep the text of
            // whatever record this recycled row showed before.
            try {
                // addTime is in seconds and is multiplied by 1000 to give the milliseconds Date
                // expects; the 1000L makes the multiplication use long arithmetic.
                mTextDate.setText(DateFormatUtil.getDateTimeString(new Date(bean.getAddTime() * 1000L)));
                mCost.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(Double.parseDouble(bean.getGold())));
                // Coins received are the paid and free amounts added, e.g. "100" and "20" give 120
                // before formatting.
                mGet.setText(StringUtil.currencyString(Double.parseDouble(bean.getCoin()) + Double.parseDouble(bean.getFreeCoin())));
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
    }


}
