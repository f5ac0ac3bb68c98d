/*
 * Shows a wallet detail list, one row per DiamondDetailBean, on top of RefreshAdapter, which
 * supplies the shared mList and mContext. refreshData swaps in the whole list. Each bind fills a
 * row's contributor, transaction type, signed amount and time from the bean inside one try block.
 * Any exception there is logged and swallowed, which leaves a partly filled row.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.DiamondDetailBean;

import java.util.Date;
import java.util.List;

public class DiamondDetailAdapter extends RefreshAdapter<DiamondDetailBean> {
    private LayoutInflater mInflater;

    public DiamondDetailAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Replaces rather than appends; a null list leaves the adapter empty, and the view is always
     * told to refresh.
     */
    @Override
    public void refreshData(List<DiamondDetailBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_my_details_diamond_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, final int position) {
        DiamondDetailBean bean = mList.get(position);
        ((Vh) vh).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView mContributorTitle;
        TextView mContributor;
        TextView mType;
        TextView mDiamond;
        TextView mTime;
        TextView mCoinTitle;

        public Vh(View itemView) {
            super(itemView);

            mContributorTitle = (TextView) itemView.findViewById(R.id.contributor_title);
            mContributor = (TextView) itemView.findViewById(R.id.contributor);
            mType = (TextView) itemView.findViewById(R.id.type);
            mDiamond = (TextView) itemView.findViewById(R.id.diamond);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mCoinTitle = (TextView) itemView.findViewById(R.id.coin_title);
            // The amount column title is fixed in the holder's constructor, so it is set once per
            // inflated row rather than on every bind.
            mCoinTitle.setText(R.string.amount);
        }

        void setData(DiamondDetailBean bean, int position) {
            try {
                itemView.setTag(position);
                // Only type 1 entries carry a contributor, shown as the nickname followed by the
                // uid in brackets; other types hide both the value and its title.
                if (bean.getType() == 1) {
                    mContributorTitle.setVisibility(View.VISIBLE);
                    mContributor.setVisibility(View.VISIBLE);
                    mContributor.setText(String.format("%1$s (%2$s)", bean.getUserNiceName(), bean.getUid()));
                } else {
                    mContributorTitle.setVisibility(View.GONE);
                    mContributor.setVisibility(View.GONE);
                }
                // 类型
                int action = bean.getAction();
                Context context = CommonAppContext.getInstance();
                // The label is looked up by a resource name built from the action code, for
                // example action 3 resolves the string named expenses_type_3, so each action code
                // the data can hold needs a matching string resource.
                int idAction = context.getResources().getIdentifier("expenses_type_" + action, "string", context.getPackageName());

                // 赠送的时候 有礼物名
                if (action == 1 && bean.getGiftName() != null) {
                    // Gift entries read as the action label, a dash, then the gift name.
                    mType.setText(String.format("%1$s - %2$s", WordUtil.getString(idAction), bean.getGiftName()));
                } else {
                    mType.setText(WordUtil.getString(idAction));
                }


                // 钻石数量
                if (bean.getCoin() >= 0) {
                    // Zero and positive amounts are shown in pink with an explicit plus sign;
                    // negative amounts turn green and keep the minus sign that comes from the
                    // number itself.
                    mDiamond.setTextColor(ContextCompat.getColor(mContext, R.color.pink1));
                    mDiamond.setText(String.format("+%s", StringUtil.toThousands(bean.getCoin())));
                } else {
                    mDiamond.setTextColor(Color.parseColor("#6BC34D"));
                    mDiamond.setText(String.format("%s", StringUtil.toThousands(bean.getCoin())));
                }

                // 时间
                Date date = new Date(bean.getAddTime() * 1000L);
                // addTime is in seconds and is multiplied by 1000L above because Date takes
                // milliseconds; the long literal makes that product use long arithmetic.
                mTime.setText(DateFormatUtil.getDateTimeString(date));
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }


}
