/*
 * Binds a list of mount items to rows that all use one layout. Items whose end time is still ahead
 * show enable or disable controls, a renewal line, days remaining and an expiry date. Other items
 * show a get button and an original-price tip. Get and renew clicks go through a shared listener
 * that reads the bound item from the row's tag. Enable and disable clicks go to the separate use
 * listener. The play button opens an SVGA preview dialog for the item's URL.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.R;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.MountItemBean;
import com.pelvilor.common.dialog.SVGADialog;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.WordUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MountAdapter extends RefreshAdapter<MountItemBean> {
    /**
     * Last preview dialog shown, kept so showSVGA can skip opening another while this one is still
     * among the activity's fragments.
     */
    private SVGADialog mDialog;
    /**
     * Receives enable and disable clicks with the item and its adapter position; the bound lambdas
     * call it without a null check, so it must be set before those buttons are tapped.
     */
    protected OnItemClickListener<MountItemBean> mUseClickListener;
    // Forwards clicks to the item listener with the item bound to the view's tag
    protected final View.OnClickListener mOnClickListener = v -> {
        Object tag = v.getTag();
        if (mOnItemClickListener != null) {
            if (tag == null) {
                // Position is always passed as 0, so listeners must rely on the item rather than
                // the index; a row that was never bound has no tag and yields a null item.
                mOnItemClickListener.onItemClick(null, 0);
            } else {
                mOnItemClickListener.onItemClick((MountItemBean) tag, 0);
            }
        }
    };

    public MountAdapter(Context context) {
        super(context);
    }

    public void setUseClickListener(OnItemClickListener<MountItemBean> mUseClickListener) {
        this.mUseClickListener = mUseClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_mount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Vh) {
            ((Vh) holder).setData(mList.get(position), position);
        }
    }

    /**
     * Requires the adapter's context to be an AbsActivity. If the previous dialog is still
     * attached nothing happens, so repeated taps do not stack dialogs; the URL reaches the dialog
     * through its arguments under the key url.
     */
    protected void showSVGA(String url) {
        FragmentManager fm = ((AbsActivity) mContext).getSupportFragmentManager();
        if (mDialog != null && fm.getFragments().contains(mDialog)) {
            return;
        }
        mDialog = new SVGADialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        mDialog.setArguments(bundle);
        mDialog.show(fm, "SVGADialog");
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets view type -1 and every other row 0, but onCreateViewHolder ignores
        // the type, so all rows use the same layout and holder.
        return position == 0 ? -1 : 0;
    }


    class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mRenew;
        TextView mExpireDate;
        TextView mTip;
        Button mGetBtn;
        Button mEnableBtn;
        Button mDisableBtn;
        Button mPlayBtn;
        MountItemBean item;

        LinearLayout mHaveItem;
        LinearLayout mHaveTip;
        TextView mRenewBtn;
        TextView mRemaining;


        public Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mPlayBtn = itemView.findViewById(R.id.play_btn);
            mTip = itemView.findViewById(R.id.tip);
            mName = itemView.findViewById(R.id.name);
            mGetBtn = itemView.findViewById(R.id.get_btn);

            mHaveItem = itemView.findViewById(R.id.have);
            mRenewBtn = itemView.findViewById(R.id.renew_btn);
            mEnableBtn = itemView.findViewById(R.id.enable_btn);
            mDisableBtn = itemView.findViewById(R.id.disable_btn);
            mHaveTip = itemView.findViewById(R.id.have_tip);
            mRemaining = itemView.findViewById(R.id.remaining);
            mRenew = itemView.findViewById(R.id.renew);
            mExpireDate = itemView.findViewById(R.id.expire_date);

            // Both buttons pass the row view rather than the button, because setData stores the
            // bound item on itemView's tag.
            mGetBtn.setOnClickListener(v -> mOnClickListener.onClick(itemView));
            mRenewBtn.setOnClickListener(v -> mOnClickListener.onClick(itemView));
            // Uses the item field set by setData, so a holder that was never bound does nothing on
            // tap.
            mPlayBtn.setOnClickListener(v -> {
                if (item != null) {
                    showSVGA(item.getURL());
                }
            });
        }


        void setData(MountItemBean bean, int position) {
            item = bean;
            itemView.setTag(bean);

            //判断是否有坐骑
            if (bean.getEndTime() > System.currentTimeMillis() / 1000) {
                mHaveItem.setVisibility(View.VISIBLE);
                mHaveTip.setVisibility(View.VISIBLE);
                mGetBtn.setVisibility(View.GONE);
                mTip.setVisibility(View.GONE);

                // A positive status shows the disable button and hides enable; zero or a negative
                // status does the reverse.
                if (bean.getStatus() > 0) {
                    mEnableBtn.setVisibility(View.GONE);
                    mDisableBtn.setVisibility(View.VISIBLE);
                } else {
                    mEnableBtn.setVisibility(View.VISIBLE);
                    mDisableBtn.setVisibility(View.GONE);
                }
            } else {
                mHaveTip.setVisibility(View.GONE);
                mHaveItem.setVisibility(View.GONE);
                mTip.setVisibility(View.VISIBLE);
                mGetBtn.setVisibility(View.VISIBLE);

            }
            // Reassigned on every bind so the lambdas capture this bean and position, not those
            // from an earlier binding of this recycled holder.
            mEnableBtn.setOnClickListener(v -> {
                mUseClickListener.onItemClick(bean, position);
            });
            mDisableBtn.setOnClickListener(v -> mUseClickListener.onItemClick(bean, position));

            String thumb = bean.getThumb();
            String mPackageName = CommonAppContext.getInstance().getPackageName();
            if (thumb != null && !thumb.isEmpty()) {
                // A thumb containing :// is loaded as a remote image; anything else is taken as a
                // drawable name in this app's package, and getIdentifier returns 0 when nothing
                // matches, leaving the icon unchanged.
                if (thumb.contains("://")) {
                    ImgLoader.display(mContext, bean.getThumb(), mIcon);
                } else {
                    int resourceId = CommonAppContext.getInstance().getResources().getIdentifier(bean.getThumb(), "drawable", mPackageName);
                    if (resourceId > 0) {
                        mIcon.setImageResource(resourceId);
                    }
                }
            }
            if (bean.getName() != null && !bean.getName().isEmpty()) {
                mName.setText(bean.getName());
            }

            mRenew.setText(String.format(WordUtil.getString(com.pelvilor.main.R.string.renew), bean.getRenew(), bean.getDay()));


            // Absolute difference, so a past end time also gives a non-negative count; toDays
            // truncates, e.g. an end time 2.9 days ahead shows 2. The 1000L factor keeps the
            // seconds-to-milliseconds product in long arithmetic.
            long diff = TimeUnit.MILLISECONDS.toDays(Math.abs(bean.getEndTime() * 1000L - System.currentTimeMillis()));

            mRemaining.setText(String.format(WordUtil.getString(com.pelvilor.main.R.string.remaining_format), diff));

            // Shows only the calendar date, formatted with the device's default locale and time
            // zone.
            SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(bean.getEndTime() * 1000L);
            mExpireDate.setText(sFormat.format(date));

            mTip.setText(String.format(WordUtil.getString(com.pelvilor.main.R.string.original_price_tip), bean.getOriginalPrice(), CommonAppConfig.getInstance().getCoinName()));
        }

    }
}
