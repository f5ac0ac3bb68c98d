/*
 * Shows a row of channel radio buttons, each with a name, a 40dp top icon and an optional bonus
 * badge, and keeps one of them checked. The checked index lives in mLastCheckedPosition: callers
 * seed it through the constructor or updateData, and a tap overwrites it, reports the tapped bean
 * to the listener, then rebinds every row so setData checks only the row whose position matches.
 * Icons come from a drawable resource, or from a URL loaded asynchronously through ImgLoader when
 * the bean's resource id is 0.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.main.bean.ChannelBtnBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelButtonAdapter extends RecyclerView.Adapter<ChannelButtonAdapter.Vh> {
    private final Context mContext;
    private List<ChannelBtnBean> mList;
    private OnItemClickListener<ChannelBtnBean> mOnItemClickListener;
    /**
     * Index of the row drawn as checked; it is compared against each bound position, so a value
     * outside the list leaves every button unchecked.
     */
    private int mLastCheckedPosition;
    private final LayoutInflater mInflater;

    public ChannelButtonAdapter(Context context, List<ChannelBtnBean> list, int lastChecked) {
        mContext = context;
        // The list must exist before updateData runs, because updateData clears it before copying
        // the caller's items.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        updateData(list, lastChecked);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's, so later
     * edits to the passed list do not show until the next call; a null list leaves the adapter
     * empty.
     */
    public void updateData(List<ChannelBtnBean> list, int lastChecked) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mLastCheckedPosition = lastChecked;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ChannelBtnBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_radio_channel_button, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // Any failure while binding is logged, and the row keeps whatever it showed before.
        try {
            holder.setData(mList.get(position), position);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        RadioButton mRadioButton;
        String mIconUrl;
        TextView mBonus;

        public Vh(View itemView) {
            super(itemView);
            mRadioButton = itemView.findViewById(R.id.item);
            mBonus = itemView.findViewById(R.id.percent);
            // The checked index and the rebind only change when a listener is set; without one,
            // the tap toggles this RadioButton itself but no other row is rebound.
            mRadioButton.setOnClickListener(view -> {
                try {
                    if (mOnItemClickListener != null) {
                        mLastCheckedPosition = getAdapterPosition();
                        mOnItemClickListener.onItemClick(mList.get(mLastCheckedPosition), mLastCheckedPosition);
                        // Rebinding all rows is what unchecks the previously checked button, since
                        // each row only checks itself in setData.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            });
        }

        void setData(ChannelBtnBean bean, int position) {
            try {
                // Clears the previous icon first, so a recycled holder does not keep it.
                mRadioButton.setCompoundDrawables(null, null, null, null);
                mRadioButton.setText(bean.getName());
                final String iconUrl = bean.getIconURL();
                // Remembers which URL this holder is now waiting for; it is null when the icon
                // comes from a resource, so no pending load can match.
                mIconUrl = bean.getIcon() == 0 ? iconUrl : null;
                if (bean.getIcon() == 0) {
                    // transparent placeholder keeps the button layout until the remote icon arrives
                    Drawable drawable = new ShapeDrawable();
                    drawable.setAlpha(0);
                    // setCompoundDrawables draws a drawable only within its bounds, so every
                    // drawable set here gets 40dp square bounds.
                    drawable.setBounds(0, 0, DpUtil.dp2px(40), DpUtil.dp2px(40));
                    mRadioButton.setCompoundDrawables(null, drawable, null, null);
                    if (bean.getIconURL() != null && !bean.getIconURL().isEmpty()) {
                        ImgLoader.displayDrawable(mContext, bean.getIconURL(), new ImgLoader.DrawableCallback() {
                            @Override
                            public void onLoadSuccess(Drawable drawable) {
                                // A load that finishes after the holder was rebound to another
                                // bean finds a different mIconUrl and is dropped, so a late icon
                                // does not land on the wrong row.
                                if (!iconUrl.equals(mIconUrl)) {
                                    return;
                                }
                                drawable.setBounds(0, 0, DpUtil.dp2px(40), DpUtil.dp2px(40));
                                mRadioButton.setCompoundDrawables(null, drawable, null, null);
                            }

                            @Override
                            public void onLoadFailed() {
                            }
                        });
                    }
                } else {
                    Drawable drawable = mContext.getDrawable(bean.getIcon());
                    drawable.setBounds(0, 0, DpUtil.dp2px(40), DpUtil.dp2px(40));
                    mRadioButton.setCompoundDrawables(null, drawable, null, null);
                }
                mRadioButton.setChecked(position == mLastCheckedPosition);
                // A bonus of 5 shows "+5%"; zero or a negative value hides the badge and the space
                // it takes.
                if (bean.getBonus() > 0) {
                    mBonus.setText("+" + bean.getBonus() + "%");
                    mBonus.setVisibility(View.VISIBLE);
                } else {
                    mBonus.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
