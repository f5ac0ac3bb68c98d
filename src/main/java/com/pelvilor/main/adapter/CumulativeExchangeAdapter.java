/*
 * Shows cumulative-recharge exchange tiers. Each row lists up to three rewards, the amount to
 * spend in the activity's medium (diamonds or gold coin) and a receive button styled by the tier's
 * status. The medium is resolved once in the constructor and fixes both the row's currency icon
 * and how spend amounts are formatted. RecyclerView binds through the payload overload, and a row
 * is redrawn only when no payload is passed. Pressing the receive button sends the row's bean and
 * position, read from the item view's tag, to the listener set with setOnItemClickListener.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CumulativeExchangeBean;
import com.pelvilor.main.bean.CumulativeExchangeRewardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 累充兑换
 */

public class CumulativeExchangeAdapter extends RecyclerView.Adapter {

    protected Context mContext;
    private final LayoutInflater mInflater;
    private final List<CumulativeExchangeBean> mList;
    private final int mColor0;
    /**
     * Resolved from the int given to the constructor. Only DIAMONDS and GOLD_COIN change the sign
     * icon and the spend text; other values leave both as they are.
     */
    private final Constants.ActivityMedium mMedium;
    private OnItemClickListener<CumulativeExchangeBean> mOnItemClickListener;
    private final View.OnClickListener mOnClickListener;

    public CumulativeExchangeAdapter(Context context,int medium) {
        mContext = context;
        mMedium = Constants.ActivityMedium.getTypeByValue(medium);
        mInflater = LayoutInflater.from(context);
        mColor0 = ContextCompat.getColor(context, R.color.yellow9);
        mList = new ArrayList<>();
        mOnClickListener = (view) -> {
            Object o = view.getTag();
            // The tag is set only in a full bind, so a tap on a row that was never bound without a
            // payload is ignored.
            if (o != null) {
                int position = (int) o;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener<CumulativeExchangeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null or empty list is ignored and the current rows stay on screen. Otherwise every row is
     * replaced and the whole list is redrawn.
     */
    public void setList(List<CumulativeExchangeBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public CumulativeExchangeAdapter.CumulativeExchangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CumulativeExchangeAdapter.CumulativeExchangeViewHolder(mInflater.inflate(R.layout.item_cumulative_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast selects the typed two-argument overload below, whose body is empty. Drawing
        // happens in the payload overload, which RecyclerView calls when it binds.
        onBindViewHolder((CumulativeExchangeAdapter.CumulativeExchangeViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolder((CumulativeExchangeAdapter.CumulativeExchangeViewHolder)holder, position, payloads);
    }

    public void onBindViewHolder(CumulativeExchangeAdapter.CumulativeExchangeViewHolder vh, int position, List payloads) {
        // Only the first payload is checked; an empty payload list means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        vh.setData(mList.get(position), position, payload);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void onBindViewHolder(@NonNull CumulativeExchangeAdapter.CumulativeExchangeViewHolder vh, int position) {

    }

    class CumulativeExchangeViewHolder extends RecyclerView.ViewHolder {

        /**
         * These three fixed reward slots are indexed together: index i holds the name, count and
         * image views for reward i.
         */
        private final TextView[] mArrayItemText1;
        private final TextView[] mArrayItemText2;
        private final ImageView[] mArrayItemImg;
        TextView mTextSpend;
        TextView mBtnReceive;
        View mBtnBg;

        public CumulativeExchangeViewHolder(View itemView) {
            super(itemView);
            mArrayItemText1 = new TextView[3];
            mArrayItemText2 = new TextView[3];
            mArrayItemImg = new ImageView[3];
            mArrayItemImg[0] = itemView.findViewById(R.id.img1);
            mArrayItemText1[0] = itemView.findViewById(R.id.text1_1);
            mArrayItemText2[0] = itemView.findViewById(R.id.text1_2);
            mArrayItemImg[1] = itemView.findViewById(R.id.img2);
            mArrayItemText1[1] = itemView.findViewById(R.id.text2_1);
            mArrayItemText2[1] = itemView.findViewById(R.id.text2_2);
            mArrayItemImg[2] = itemView.findViewById(R.id.img3);
            mArrayItemText1[2] = itemView.findViewById(R.id.text3_1);
            mArrayItemText2[2] = itemView.findViewById(R.id.text3_2);
            mTextSpend = itemView.findViewById(R.id.text_spend);
            mBtnReceive = itemView.findViewById(R.id.btn_receive);
            // The button forwards to the shared listener with the item view, because the position
            // tag is stored on the item view and not on the button.
            mBtnReceive.setOnClickListener(v -> mOnClickListener.onClick(itemView));
            ImageView iconSign = itemView.findViewById(R.id.icon_sign);
            switch (mMedium){
                case DIAMONDS:
                    iconSign.setImageResource(R.drawable.icon_diamond);
                    break;
                case GOLD_COIN:
                    iconSign.setImageResource(R.drawable.wordword_capital);
                    break;
            }
            mBtnBg = itemView.findViewById(R.id.btn_bg);
        }

        void setData(CumulativeExchangeBean bean, int position, Object payload) {
            // Only a full bind (no payload) refreshes the item
            if (payload == null) {
                itemView.setTag(position);
                List<CumulativeExchangeRewardBean> rewardList = bean.getRewardsList();
                CumulativeExchangeRewardBean rewardBean;
                TextView textView2;
                ImageView imageView;
                TextView textView1;
                // Reward i fills slot i, and the holder has three slots.
                for (int i = 0, size = rewardList.size(); i < size; i++) {
                    rewardBean = rewardList.get(i);
                    textView2 = mArrayItemText2[i];
                    imageView = mArrayItemImg[i];
                    textView1 = mArrayItemText1[i];
                    // A positive count is shown after an x using StringUtil.toThousands; a count
                    // of zero or less leaves the quantity blank.
                    if (rewardBean.getNum() > 0) {
                        textView2.setText(String.format("x%s", StringUtil.toThousands(rewardBean.getNum())));
                    } else {
                        textView2.setText("");
                    }
                    Constants.RewardType rewardType = Constants.RewardType.getTypeByValue(rewardBean.getType());
                    // The image is made visible again because a recycled holder may have hidden it
                    // in an earlier bind.
                    imageView.setVisibility(View.VISIBLE);
                    switch (rewardType) {
                        case DIAMOND:
                            textView1.setText(CommonAppConfig.getInstance().getCoinName());
                            ImgLoader.display(mContext, com.pelvilor.live.R.drawable.middle_diamond, imageView);
                            break;
                        case GOLD_COIN:
                            textView1.setText(R.string.gold_coin);
                            ImgLoader.display(mContext, com.pelvilor.live.R.drawable.coin, imageView);
                            if (rewardBean.getNum() > 0) {
                                // For gold coins the count is first passed through
                                // CurrencyUtil.handleGold, and the result replaces the quantity
                                // text set above.
                                textView2.setText(String.format("x%s", StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(rewardBean.getNum()))));
                            }
                            break;
                        default:
                            textView1.setText(rewardBean.getName());
                            // With no icon the image is made INVISIBLE rather than GONE, so the
                            // slot keeps its size in the layout.
                            if (TextUtils.isEmpty(rewardBean.getIcon())) {
                                imageView.setVisibility(View.INVISIBLE);
                            } else {
                                ImgLoader.display(mContext, rewardBean.getIcon(), imageView);
                            }
                            break;

                    }
                }
                // Blanks the slots past the reward count, which a recycled holder may still show
                // from another row. With two rewards, only slot 2 is cleared.
                for (int i = rewardList.size(); i < mArrayItemImg.length; i++) {
                    mArrayItemText1[i].setText("");
                    mArrayItemText2[i].setText("");
                    mArrayItemImg[i].setVisibility(View.INVISIBLE);
                }
                double diamond = bean.getDiamond();
                // In gold, the spend amount goes through the same handleGold step as gold rewards.
                // For any other medium the text keeps whatever it held before.
                switch (mMedium){
                    case DIAMONDS:
                        mTextSpend.setText(StringUtil.toThousands(diamond));
                        break;
                    case GOLD_COIN:
                        mTextSpend.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(diamond)));
                        break;
                }
                Constants.ActivityRewardStatus status = Constants.ActivityRewardStatus.getTypeByValue(bean.getStatus());
                boolean enable = false;
                // RECEIVED is the only disabled state; any other status shows the layout's
                // not-reached look.
                switch (status) {
                    // Only AVAILABLE uses the mColor0 text and the btn_s23 background; the other
                    // states share white text on btn_s25.
                    case AVAILABLE:
                        mBtnReceive.setText(WordUtil.getString(R.string.cumulative_consumption_receive));
                        mBtnReceive.setTextColor(mColor0);
                        mBtnBg.setBackgroundResource(R.drawable.btn_s23);
                        enable = true;
                        break;
                    case RECEIVED:
                        mBtnReceive.setText(WordUtil.getString(R.string.cumulative_consumption_has_receive));
                        mBtnReceive.setTextColor(Color.WHITE);
                        mBtnBg.setBackgroundResource(R.drawable.btn_s25);
                        break;
                    default:
                        mBtnReceive.setText(WordUtil.getString(R.string.wl_not_reached));
                        mBtnReceive.setTextColor(Color.WHITE);
                        mBtnBg.setBackgroundResource(R.drawable.btn_s25);
                        enable = true;
                        break;
                }
                // The enabled state is applied on every full bind, so a recycled holder does not
                // keep the previous row's state.
                mBtnReceive.setEnabled(enable);
            }
        }
    }
}
