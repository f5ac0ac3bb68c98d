/*
 * Lists third-party transfer records, one row each with a name, the amount formatted as currency
 * and a time, using the mList that RefreshAdapter holds. refreshData replaces the rows wholesale
 * and redraws, and onCreateViewHolder always builds a Vh, which onBindViewHolder casts back.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.ThirdPartyTransferRecordBean;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;

import java.util.Date;
import java.util.List;

public class ThirdPartyTransferAdapter extends RefreshAdapter<ThirdPartyTransferRecordBean> {

    private final LayoutInflater mInflater;

    public ThirdPartyTransferAdapter( Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void refreshData(List<ThirdPartyTransferRecordBean> list) {
        // Replaces the rows rather than appending to them; null input leaves the list empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_third_party_transfer_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mName;
        TextView mAmount;
        TextView mTime;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mAmount = itemView.findViewById(R.id.amount);
            mTime = itemView.findViewById(R.id.time);
        }

        void setData(ThirdPartyTransferRecordBean bean, int position) {

            // Any exception while binding is logged and swallowed. A bad record then leaves the
            // row partly filled, with whatever was set before the failure plus leftovers from a
            // recycled row, instead of crashing the list.
            try {
                itemView.setTag(position);
                mName.setText(bean.getName());
                mAmount.setText(StringUtil.currencyString( bean.getAmount()));
                // getAddTime is in seconds, and the long literal keeps the multiplication in long
                // arithmetic, so 86400 seconds becomes 86,400,000 ms with no int overflow on large
                // values.
                Date date = new Date(bean.getAddTime() * 1000L);
                mTime.setText(DateFormatUtil.getDateTimeString(date));
            }catch (Exception e) {
                L.e(e.getMessage());
            }

        }
    }
}
