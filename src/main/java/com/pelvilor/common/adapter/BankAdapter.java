/*
 * Lists banks with icon and name. Each row stores its bound position in the row view's tag. One
 * shared click listener, built with this adapter, is set on every row. onItemClick reads the tag
 * and reports the bean at that position to the item listener. setList replaces the data and
 * redraws everything.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.bean.BankBean;
import com.pelvilor.common.glide.ImgLoader;

import java.util.List;

/**
 * The banks to pick from: icon and name per row; a tap reports the bank.
 */
public class BankAdapter extends RefreshAdapter<BankBean> {

    /**
     * A single listener instance serves every row; it learns which row was tapped through the view
     * tag.
     */
    private final View.OnClickListener mOnClickListener;

    public BankAdapter(Context context) {
        super(context);
        mOnClickListener = new BankAdapterItemClickListener(this);
    }

    /**
     * Does nothing when the tag is unset or no item listener is registered; the position is the
     * one stored at the last bind.
     */
    static void onItemClick(BankAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag != null && adapter.mOnItemClickListener != null) {
            int position = (int) tag;
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    @Override
    public void setList(List<BankBean> list) {
        super.setList(list);
        // Full redraw, since the new list can differ from the old one in any row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(BankBean bean, int position) {
            // Re-tagged on every bind, so a recycled row reports its current position.
            itemView.setTag(position);
            mName.setText(bean.getName());
            ImgLoader.display(mContext, bean.getIcon(), mIcon);
        }
    }
}
