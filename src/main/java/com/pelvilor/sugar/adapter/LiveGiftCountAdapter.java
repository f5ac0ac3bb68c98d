/*
 * Offers a fixed set of counts, from 1 to 1314, as rows whose root view is a TextView holding the
 * count. One listener serves every row; onCountClick reads the tapped view's text back and hands
 * it as a string to the action listener.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.live.R;

/**
 * How many of a gift to give at once; a tap chooses that many.
 */
public class LiveGiftCountAdapter extends RecyclerView.Adapter<LiveGiftCountAdapter.Vh> {

    /**
     * Kept as strings because they are shown and reported as text; the row count is this array's
     * length, 7.
     */
    private static final String[] COUNTS = {"1", "10", "66", "99", "188", "520", "1314"};

    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;

    public LiveGiftCountAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new LiveGiftCountAdapterClickListener(this);
    }

    /** A tapped count: the count is the item's text. */
    static void onCountClick(LiveGiftCountAdapter adapter, View v) {
        if (adapter.mActionListener != null) {
            // Casts the tapped view to TextView, as onBindViewHolder does, so the item layout's
            // root must be one.
            adapter.mActionListener.onItemClick(((TextView) v).getText().toString());
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_live_gift_count, parent, false);
        // Set once when the row is created; the count travels in the view's text, not a tag.
        v.setOnClickListener(mOnClickListener);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        ((TextView) vh.itemView).setText(COUNTS[position]);
    }

    @Override
    public int getItemCount() {
        // Always 7 rows, one per entry of COUNTS.
        return COUNTS.length;
    }

    static class Vh extends RecyclerView.ViewHolder {
        Vh(View itemView) {
            super(itemView);
        }
    }

    public interface ActionListener {
        void onItemClick(String count);
    }
}
