/*
 * Lists third-party fund accounts with a name and balance on each row, keeping its own copy of the
 * items. The three buttons on each row do not act directly. They emit named events through
 * EventUtil with the row's adapter position, and whoever handles the events can map that position
 * back with getItem.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.bean.ThirdPartyBean;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyFundAdapter extends RecyclerView.Adapter<ThirdPartyFundAdapter.Vh> {

    private final LayoutInflater mInflater;
    private List<ThirdPartyBean> mList;

    public ThirdPartyFundAdapter(Context context, List<ThirdPartyBean> list) {
        // The list must exist before updateData runs, since updateData clears and fills it in
        // place; the caller's elements are copied in, and the caller's list itself is not kept.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        updateData(list);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 刷新视图
     */
    public void updateData(List<ThirdPartyBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position at or past the end, for example position 3 in a three-item list,
     * instead of throwing.
     */
    public ThirdPartyBean getItem(int position) {
        if (position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    @NonNull
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_third_party_fund, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        try {
            vh.setData(mList.get(position), position);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class Vh extends RecyclerView.ViewHolder {

        private final TextView mName;
        private final TextView mBalance;

        public Vh(View view) {
            super(view);
            mName = view.findViewById(R.id.name);
            mBalance = view.findViewById(R.id.balance);

            // getAdapterPosition is read at click time, so each event carries the row's current
            // position. RecyclerView reports this as NO_POSITION (-1) while the holder is not
            // bound to one.
            view.findViewById(R.id.btn_refresh_balance).setOnClickListener(v -> {
                EventUtil.getInstance().emit("third_party_refresh_balance", getAdapterPosition());
            });

            view.findViewById(R.id.btn_transfer_money).setOnClickListener(v -> {
                EventUtil.getInstance().emit("third_party_deposit", getAdapterPosition());
            });

            view.findViewById(R.id.btn_recycle).setOnClickListener(v -> {
                EventUtil.getInstance().emit("third_party_withdraw", getAdapterPosition());
            });

        }

        void setData(ThirdPartyBean bean, int position) {
            try {
                mName.setText(bean.getName());
                // Balance text comes from StringUtil.currencyString; a failure here is only
                // logged.
                mBalance.setText(StringUtil.currencyString(bean.getBalance()));
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
