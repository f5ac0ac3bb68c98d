/*
 * Shows backpack items with an icon, a name, a count, and either a use button or a tip explaining
 * why the item cannot be used. Each bind stores the bean as the row's tag. Tapping the use button
 * hands the row view to one shared listener, which reads the tag and reports the bean to the item
 * click listener inherited from RefreshAdapter.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.BackpackItemBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.L;
import com.pelvilor.main.R;

public class BackpackAdapter extends RefreshAdapter<BackpackItemBean> {

    public BackpackAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_backpack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Vh) {
            ((Vh) holder).setData(mList.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets its own view type, so RecyclerView pools its holder apart from the
        // others, though onCreateViewHolder builds the same layout for both types.
        if (position == 0) {
            return -1;
        } else {
            return 0;
        }
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mName;
        TextView mCount;
        Button mUseBtn;
        TextView mTip;

        public Vh(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
            mCount = (TextView) itemView.findViewById(R.id.count);
            mUseBtn = (Button) itemView.findViewById(R.id.use_btn);
            mTip = (TextView) itemView.findViewById(R.id.tip);
            mUseBtn.setOnClickListener(v -> {
                mOnClickListener.onClick(itemView);
            });
        }

        void setData(BackpackItemBean bean) {
            itemView.setTag(bean);
            // Any exception during binding is logged, and the fields not yet set keep their
            // earlier contents.
            try {

                if(bean.getThumb() != null && !bean.getThumb().isEmpty()){
                    // A thumb containing "://" is loaded as a URL; otherwise it is taken as a
                    // drawable name in the app package.
                    if(bean.getThumb().contains("://")) {
                        ImgLoader.display(mContext, bean.getThumb(), mIcon);
                    } else {
                        mIcon.setImageResource(mContext.getResources().getIdentifier(bean.getThumb(),"drawable",mContext.getPackageName()));
                    }
                } else {
                    mIcon.setImageResource(R.mipmap.icon_bonus_2);//默认图
                }

                String packName = CommonAppContext.getInstance().getPackageName();
                String name = bean.getName();
                if (name != null && !name.isEmpty()) {
                    mName.setText(name);
                } else {
                    mName.setText(R.string.none);
                }
                // A count of 3 is shown as "x3".
                mCount.setText(String.format("x%d", bean.getCount()));
                if (bean.getCanUse()) {
                    mUseBtn.setVisibility(View.VISIBLE);
                    mTip.setVisibility(View.GONE);
                } else {
                    mUseBtn.setVisibility(View.GONE);
                    mTip.setVisibility(View.VISIBLE);
                    // The tip is the string resource named item_tip followed by the item type, so
                    // type 2 looks up item_tip2. getIdentifier returns 0 when no such resource
                    // exists, which falls back to the none string.
                    int resId = CommonAppContext.getInstance().getResources().getIdentifier("item_tip"+bean.getItemType(),"string",packName);
                    if(resId > 0) {
                        mTip.setText(resId);
                    } else {
                        mTip.setText(R.string.none);
                    }
                }

            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }

    }

    private View.OnClickListener mOnClickListener = v -> {
        Object obj = v.getTag();
        if (mOnItemClickListener != null) {
            // The position argument is always 0. The bean comes from the tag, or is null when the
            // row was never bound.
            if (obj == null) {
                mOnItemClickListener.onItemClick(null, 0);
            } else {
                mOnItemClickListener.onItemClick((BackpackItemBean) obj, 0);
            }
        }
    };
}
