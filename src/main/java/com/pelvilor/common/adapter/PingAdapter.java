/*
 * Lists PingBean entries showing the name, a spinner while a ping runs and the average time in ms,
 * and highlights one chosen row. The chosen row is a single index, lastCheckedPosition. It is set
 * either by a tap on a row background or by setCheckedPosition, and both redraw all rows so the
 * old highlight clears. Exceptions during binding and click handling are caught and passed to L.e
 * rather than thrown.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.PingBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;

import java.util.ArrayList;
import java.util.List;

public class PingAdapter extends RecyclerView.Adapter<PingAdapter.Vh> {

    private List<PingBean> mList;

    private OnItemClickListener<PingBean> mOnItemClickListener;

    private final LayoutInflater mInflater;
    /**
     * -1 highlights no row. The value is not range-checked, so any index outside the list also
     * highlights none.
     */
    private int lastCheckedPosition = -1;

    public PingAdapter(Context context, List<PingBean> list) {
        super();
        if (mList == null) {
            mList = new ArrayList<>();

        }
        // The items are copied into mList, so later changes to the caller's list do not show here.
        updateData(list);
        mInflater = LayoutInflater.from(context);
    }


    private void updateData(List<PingBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener<PingBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_ping, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        try {
            // Only the row whose position equals lastCheckedPosition is drawn highlighted.
            holder.setData(mList.get(position), position == lastCheckedPosition);
        } catch (Exception e) {
            L.e(e.getMessage());
        }

    }

    public void setCheckedPosition(int checkedPosition) {
        lastCheckedPosition = checkedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        View mBackground;
        TextView mTitle;
        TextView mContent;
        ProgressBar mLoading;


        public Vh(View itemView) {
            super(itemView);
            mBackground = itemView.findViewById(R.id.background);
            mTitle = itemView.findViewById(R.id.title);
            mLoading = itemView.findViewById(R.id.loading);
            mContent = itemView.findViewById(R.id.content);
            mBackground.setOnClickListener(v -> {
                try {
                    // With no listener set, taps do not change the highlight at all.
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition can return NO_POSITION (-1) during layout changes.
                        // mList.get then throws, and the catch drops the tap.
                        lastCheckedPosition = getAdapterPosition();
                        mOnItemClickListener.onItemClick(mList.get(lastCheckedPosition), lastCheckedPosition);
                        // A full redraw clears the previous highlight and draws the new one.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            });

        }

        public void setChecked(boolean checked) {
            // Unchecked rows get a null background, which removes any drawable rather than
            // restoring one from the layout.
            Drawable background = null;
            if (checked) {
                background = ContextCompat.getDrawable(CommonAppContext.getInstance(), R.drawable.bg_btn_cancel);
            }
            mBackground.setBackground(background);
        }

        void setData(PingBean item, boolean checked) {
            try {
                // The tag holds the bean's index, not the adapter position; the click handler uses
                // getAdapterPosition instead.
                itemView.setTag(item.getIndex());
                mTitle.setText(item.getName());
                if (item.getPing()) {
                    mLoading.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the spinner's space reserved in the row.
                    mLoading.setVisibility(View.INVISIBLE);

                }
                // Example: an average time of "42" shows "42ms". Null or empty clears the text, so
                // a reused row shows no stale time.
                if (item.getAvgTime() != null && !item.getAvgTime().isEmpty()) {
                    mContent.setText(item.getAvgTime() + "ms");
                } else {
                    mContent.setText("");
                }

                setChecked(checked);
            } catch (Exception e) {
                L.e(e.getMessage());
            }

        }

    }
}
