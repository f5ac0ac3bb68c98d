/*
 * Lists per-platform betting summaries: icon and name, bet count, amount spent and amount won,
 * each shown with the gold coin sign. The constructor creates one click listener, and every holder
 * attaches it to its row base. That listener turns the row's position tag back into a bean for the
 * item click listener. setData falls back to the app's own logo and name when a platform has no
 * name. It divides the first row's amounts by 100 before currency conversion. Any exception during
 * a bind is logged, and the row may be left partly filled.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.PlatformBetInfo;

/**
 * Describe:游戏记录-游戏平台适配器
 */

public class GameRecordAdapter extends RefreshAdapter<PlatformBetInfo> {

    private OnItemClickListener<PlatformBetInfo> mOnItemClickListener;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;

    public GameRecordAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The listener is built in the constructor, before any holder exists, because each holder
        // attaches it when it is created.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means the row has not been bound yet, so the click is ignored. A
                // missing listener is also skipped.
                Object tag =  v.getTag();
                if (null != tag){
                    int position = (int) tag;
                    PlatformBetInfo bean = mList.get(position);
                    if (null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                }
            }
        };
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<PlatformBetInfo> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PlatformBetInfo getItem(int position){
        return mList.get(position);
    }



    @NonNull
    @Override
    public GameRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameRecordViewHolder(mInflater.inflate(R.layout.item_game_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GameRecordViewHolder)holder).setData(getItem(position), position);

    }

    class GameRecordViewHolder extends RecyclerView.ViewHolder{
        LinearLayout mBase;
        ImageView mPlatformIcon;
        TextView mPlatformName;
        TextView mMoreBtn;
        TextView mBetCount;
        TextView mCost;
        TextView mEarn;
        public GameRecordViewHolder(View view){
            super(view);
            mBase = view.findViewById(R.id.record_base);
            mPlatformIcon = view.findViewById(R.id.platform_icon);
            mPlatformName = view.findViewById(R.id.platform_name);
            mMoreBtn = view.findViewById(R.id.more_btn);
            mBetCount = view.findViewById(R.id.bet_count);
            mCost = view.findViewById(R.id.cost_amount);
            mEarn = view.findViewById(R.id.earn_amount);

            mBase.setOnClickListener(mOnClickListener);

            // The coin sign is the same for every row, so it is set once per holder rather than on
            // each bind.
            String coinSign = CurrencyUtil.getInstance().getGoldCoinSign();
            TextView tv1 = view.findViewById(R.id.gold_coin_sign1);
            TextView tv2 = view.findViewById(R.id.gold_coin_sign2);
            tv1.setText(coinSign);
            tv2.setText(coinSign);
        }

        public void setData(PlatformBetInfo bean, int position){
            try {
                // The position tag is what the shared click listener reads.
                itemView.setTag(position);

                //平台名称与icon
                if (bean.getName() == null || bean.getName().isEmpty()){
                    // A platform with a null or empty name is shown with the app's logo and app
                    // name instead.
                    mPlatformIcon.setImageResource(CommonAppConfig.getInstance().getLogoIconRes(mContext));
                    mPlatformName.setText(CommonAppConfig.getInstance().getAppName());
                } else {
                    // If the image URL is null or empty, the icon view keeps whatever it was
                    // showing before.
                    if (bean.getImg() != null && !bean.getImg().isEmpty()){
                        ImgLoader.display(mContext, bean.getImg(), mPlatformIcon);
                    }
                    mPlatformName.setText(bean.getName());
                }


                mMoreBtn.setText(WordUtil.getString(R.string.more) + ">");
                mBetCount.setText(StringUtil.currencyString(bean.getCount()));

                double cost = bean.getAmount();
                double earn = bean.getWin();
                // Only the first row has its amounts divided by 100 before handleGold. For
                // example, an amount of 12345 becomes 123.45.
                if (position == 0){
                    cost /= 100;
                    earn /= 100;
                }
                mCost.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(cost)));
                mEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(earn)));
                // The colour is chosen from the raw win value. A win above 0 is pink. A win of 0
                // or less is green.
                if (bean.getWin() > 0){
                    mEarn.setTextColor(ContextCompat.getColor(mContext, R.color.pink1));
                }else{
                    mEarn.setTextColor(Color.parseColor("#6BC34D"));
                }
            } catch (Exception e){
                L.e(e.getMessage());
            }
        }
    }

    public static class PlatformDisplay {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }


}
