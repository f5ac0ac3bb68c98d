/*
 * Lists CurrencyBean names with exactly one row checked whenever the list is non-empty; the
 * checked row shows the image and the highlight colour. setList copies the beans in and picks the
 * row whose id equals mDefaultId, falling back to row 0. A row tap reads the position that setData
 * stored as the view's tag, makes that row checked and redraws all rows. getSelectedBean hands the
 * checked bean to the caller.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.bean.CurrencyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice of a fiat currency. The currency whose id is the default starts checked, else
 * the first one.
 */
public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.Vh> {

    /**
     * The adapter's own list, filled by copying in setList, so replacing or changing the caller's
     * list object afterwards does not affect the rows shown.
     */
    private final List<CurrencyBean> mList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final String mDefaultId;
    private final int mCheckedColor;
    private final int mUnCheckedColor;
    /**
     * One listener shared by all rows; it finds the tapped row through the tag that setData
     * writes.
     */
    private final View.OnClickListener mOnClickListener;
    private int mCheckedPosition = -1;

    public CurrencyAdapter(Context context, String defaultId) {
        mDefaultId = defaultId;
        mInflater = LayoutInflater.from(context);
        mCheckedColor = ContextCompat.getColor(context, R.color.global);
        mUnCheckedColor = ContextCompat.getColor(context, R.color.textColor);
        mOnClickListener = v -> {
            Object tag = v.getTag();
            // A row that was never bound has no tag yet, so its tap is ignored instead of failing
            // on the int cast.
            if (tag != null) {
                mCheckedPosition = (int) tag;
                notifyDataSetChanged();
            }
        };
    }

    public void setList(List<CurrencyBean> list) {
        mList.clear();
        mList.addAll(list);
        // Example: for ids a, b, c with mDefaultId b, the position starts at 0 and the loop moves
        // it to 1. With no match or a null mDefaultId it stays at 0, and an empty list gives -1.
        mCheckedPosition = mList.isEmpty() ? -1 : 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mDefaultId != null && mDefaultId.equals(mList.get(i).getId())) {
                mCheckedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Null while the list is empty.
     */
    public CurrencyBean getSelectedBean() {
        // The bounds check also covers -1, which is the state before setList is ever called.
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            return mList.get(mCheckedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mTextView;
        ImageView mImageView;

        Vh(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.title);
            mImageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(CurrencyBean bean, int position) {
            // Rewritten on each bind because holders are reused for other positions, and the
            // shared click listener depends on it.
            itemView.setTag(position);
            mTextView.setText(bean.getName());
            boolean checked = position == mCheckedPosition;
            // Both branches set the image and the colour, so a recycled row that was checked
            // before is reset when it shows an unchecked currency.
            mImageView.setVisibility(checked ? View.VISIBLE : View.GONE);
            mTextView.setTextColor(checked ? mCheckedColor : mUnCheckedColor);
        }
    }
}
