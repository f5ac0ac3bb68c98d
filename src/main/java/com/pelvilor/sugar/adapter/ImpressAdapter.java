/*
 * Shows a list of ImpressBean items, each in a MyTextView cell with 5dp margins on every side.
 * Clicks on a cell are forwarded to an optional listener that can be set or replaced at any time
 * through setClickListener.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.ImpressBean;
import com.pelvilor.sugar.custom.MyTextView;

public class ImpressAdapter extends RefreshAdapter<ImpressBean> {

    /**
     * Stays null until setClickListener is called, in which case clicks are ignored.
     */
    private View.OnClickListener mOnClickListener;

    public ImpressAdapter(Context context) {
        super(context);
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImpressViewHolder(mInflater.inflate(R.layout.item_impress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImpressViewHolder vh = (ImpressViewHolder) holder;
        vh.setData(mList.get(position));
    }

    class ImpressViewHolder extends RecyclerView.ViewHolder {

        private final MyTextView textView;

        public ImpressViewHolder(View itemView) {
            super(itemView);
            textView = (MyTextView) itemView.findViewById(R.id.item);
            // The wrapper reads mOnClickListener at click time, so a listener set after the
            // holders exist still receives clicks.
            textView.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            });

            // The inflated item is cast to MarginLayoutParams, so it needs to be inflated with a
            // parent that produces margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int dp = DpUtil.dp2px(5);
            params.setMargins(dp, dp, dp, dp);
        }

        void setData(ImpressBean bean) {
            textView.setBean(bean);
        }
    }
}
