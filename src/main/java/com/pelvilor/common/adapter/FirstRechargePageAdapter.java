/*
 * Shows one tab per first-recharge tier, titled by its 1-based tier number, with the current tab
 * selected. Each row stores its position as the view tag.
 * FirstRechargePageAdapterItemClickListener passes a tap to onItemClick, which makes that position
 * current, redraws all rows and reports the tier to the OnItemClickListener from RefreshAdapter.
 * getPosition exposes the current position.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.bean.FirstRechargeBean;
import com.pelvilor.common.utils.WordUtil;

import java.util.List;

/**
 * The tier tabs of the first-recharge event, one per tier in a row; the tapped tier becomes the
 * current one (getPosition, from 0) and is reported.
 */
public class FirstRechargePageAdapter extends RefreshAdapter<FirstRechargeBean> {

    private final View.OnClickListener mOnClickListener;
    /**
     * Starts at 0, so the first tier is shown as selected before any tap.
     */
    private int mPosition;

    public FirstRechargePageAdapter(Context context) {
        super(context);
        mOnClickListener = new FirstRechargePageAdapterItemClickListener(this);
    }

    static void onItemClick(FirstRechargePageAdapter adapter, View v) {
        Object tag = v.getTag();
        // A row without a tag was never bound, so there is no position to read.
        if (tag == null) {
            return;
        }
        int position = (int) tag;
        adapter.mPosition = position;
        // Redraws every row so the previously current tab loses its selected state.
        adapter.notifyDataSetChanged();
        // mPosition is already updated here, so a listener that calls getPosition gets the tapped
        // tier.
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setList(List<FirstRechargeBean> list) {
        // RefreshAdapter.setList only swaps the reference, so the redraw is added here; mPosition
        // is kept and is not reset to 0.
        super.setList(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_first_recharge_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(position);
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mTitle;

        Vh(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(int position) {
            itemView.setTag(position);
            // Example: position 0 is formatted into first_recharge_tier with the number 1.
            mTitle.setText(String.format(WordUtil.getString(R.string.first_recharge_tier), position + 1));
            itemView.setSelected(position == mPosition);
        }
    }
}
