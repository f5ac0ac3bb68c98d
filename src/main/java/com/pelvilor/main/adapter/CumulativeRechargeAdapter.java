/*
 * Binds a list of cumulative recharge tiers into rows, each showing up to three reward slots, the
 * amount needed to reach the tier and a receive button. The currency medium is fixed at
 * construction. It decides the tier icon and whether amounts pass through the gold conversion. All
 * binding runs in the payload overload of onBindViewHolder, which also stores the row's position
 * as the item view's tag. The receive button passes the item view to a shared click listener,
 * which reads that tag back and reports the bean and position to the registered
 * OnItemClickListener.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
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
import com.pelvilor.main.bean.CumulativeRechargeBean;
import com.pelvilor.main.bean.CumulativeRechargeRewardBean;

import java.util.ArrayList;
import java.util.List;

public class CumulativeRechargeAdapter extends RecyclerView.Adapter {

    protected Context mContext;
    private final LayoutInflater mInflater;
    private final List<CumulativeRechargeBean> mList;
    private OnItemClickListener<CumulativeRechargeBean> mOnItemClickListener;
    /**
     * One listener shared by every row; it expects the clicked view's tag to hold the adapter
     * position set in setData, and does nothing when the tag is absent or no item listener has
     * been set.
     */
    private final View.OnClickListener mOnClickListener;
    /**
     * Text colour for the receive button while a tier's reward is AVAILABLE.
     */
    private final int mColor0;
    /**
     * Resolved once from the constructor's int; every row uses it to pick the tier icon and to
     * decide how the spend amount is formatted.
     */
    private final Constants.ActivityMedium mMedium;

    public CumulativeRechargeAdapter(Context context,int activityMedium) {
        mContext = context;
        mMedium = Constants.ActivityMedium.getTypeByValue(activityMedium);
        mInflater = LayoutInflater.from(context);
        mColor0 = ContextCompat.getColor(context, R.color.yellow9);
        mList = new ArrayList<>();
        mOnClickListener=v->{
            Object tag=v.getTag();
            if(tag!=null)
            {
                int position=(int)tag;
                if(mOnItemClickListener!=null)
                {
                    mOnItemClickListener.onItemClick(mList.get(position),position);
                }
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener<CumulativeRechargeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the contents only when the new list has entries; a null or empty list keeps the
     * current rows, so this cannot be used to clear the adapter.
     */
    public void setList(List<CumulativeRechargeBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_cumulative_recharge, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, and that overload
     * does not call this one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, final int position, @NonNull List payloads) {
        // Only the first payload is looked at; a full bind passes an empty list, which becomes
        // null here and makes setData redraw the whole row.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        if (vh instanceof Vh) {
            ((Vh) vh).setData(mList.get(position), position, payload);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the three reward slots as parallel arrays, so slot i's icon and its two labels share
     * the same index.
     */
    class Vh extends RecyclerView.ViewHolder {

        ImageView[] mArrayItemImg;
        TextView[] mArrayItemText1;
        TextView[] mArrayItemText2;
        TextView mTextSpend;
        TextView mBtnReceive;
        View mBtnBg;

        public Vh(View itemView) {
            super(itemView);
            mArrayItemImg = new ImageView[3];
            mArrayItemText1 = new TextView[3];
            mArrayItemText2 = new TextView[3];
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
            // Passes the item view rather than the button because the position tag lives on the
            // item view.
            mBtnReceive.setOnClickListener(v -> {
                mOnClickListener.onClick(itemView);
            });
            ImageView iconSign = itemView.findViewById(R.id.icon_sign);
            // Only DIAMONDS and GOLD_COIN set an icon; any other medium keeps whatever the layout
            // shows.
            switch (mMedium)
            {
                case DIAMONDS:
                    iconSign.setImageResource(R.drawable.icon_diamond);
                    break;
                case GOLD_COIN:
                    iconSign.setImageResource(R.drawable.wordword_capital);
                    break;
            }
            mBtnBg = itemView.findViewById(R.id.btn_bg);
        }

        /**
         * Redraws the row only for a full bind; any non-null payload leaves every view in the row
         * as it was.
         */
        void setData(CumulativeRechargeBean bean, int position, Object payload) {
            if (payload == null) {
                // Set again on every full bind so a recycled row reports its current position when
                // the receive button is clicked.
                itemView.setTag(position);
                List<CumulativeRechargeRewardBean> list = bean.getRewardsList();
                // Reward i goes to slot i, so the rewards list is expected to hold no more than
                // three entries; with two rewards, slots 0 and 1 are filled here and slot 2 is
                // cleared by the loop below.
                for (int i = 0, size = list.size(); i < size; i++) {
                    CumulativeRechargeRewardBean rewardBean = list.get(i);
                    TextView textView2 = mArrayItemText2[i];
                    ImageView img = mArrayItemImg[i];
                    TextView textView1 = mArrayItemText1[i];
                    // A count of zero or less leaves the amount label blank instead of showing x0.
                    if (rewardBean.getNum() > 0) {
                        textView2.setText(String.format("x%s", StringUtil.toThousands(rewardBean.getNum())));
                    } else {
                        textView2.setText("");
                    }
                    Constants.RewardType type = Constants.RewardType.getTypeByValue(rewardBean.getType());
                    // Reset to visible because an earlier bind of this recycled row may have
                    // hidden the icon.
                    img.setVisibility(View.VISIBLE);
                    switch (type) {
                        case DIAMOND:
                            textView1.setText(CommonAppConfig.getInstance().getCoinName());
                            ImgLoader.display(mContext, com.pelvilor.live.R.drawable.middle_diamond, img);
                            break;
                        case GOLD_COIN:
                            textView1.setText(R.string.gold_coin);
                            ImgLoader.display(mContext, com.pelvilor.live.R.drawable.coin, img);
                            // Overwrites the raw count written above with the value returned by
                            // CurrencyUtil.handleGold, so gold rewards show the converted amount
                            // in thousands format.
                            if (rewardBean.getNum() > 0) {
                                textView2.setText(String.format("x%s",StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(rewardBean.getNum()))));
                            }
                            break;
                        // Other reward types use the bean's own name and icon URL; with no icon
                        // the slot keeps its space but is invisible.
                        default:
                            textView1.setText(rewardBean.getName());
                            if (TextUtils.isEmpty(rewardBean.getIcon())) {
                                img.setVisibility(View.INVISIBLE);
                            } else {
                                ImgLoader.display(mContext, rewardBean.getIcon(), img);
                            }
                            break;
                    }
                }
                // Slots past the end of the rewards list are cleared so a recycled row shows nothing there.
                for (int i = list.size(); i < mArrayItemImg.length; i++) {
                    mArrayItemText1[i].setText("");
                    mArrayItemText2[i].setText("");
                    mArrayItemImg[i].setVisibility(View.INVISIBLE);
                }
                // The tier threshold is always read as a diamond value; the gold medium shows it
                // through the same handleGold conversion used for gold rewards.
                double diamond = bean.getDiamond();
               switch (mMedium)
               {
                   case DIAMONDS:
                       mTextSpend.setText(StringUtil.toThousands(diamond));
                       break;
                   case GOLD_COIN:
                       mTextSpend.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(diamond)));
                       break;
               }
                Constants.ActivityRewardStatus status = Constants.ActivityRewardStatus.getTypeByValue(bean.getStatus());
                // Only RECEIVED disables the button; AVAILABLE and every other status leave it
                // clickable.
                boolean enable = true;
                switch (status) {
                    case AVAILABLE:
                        mBtnReceive.setText(WordUtil.getString(R.string.cumulative_consumption_receive));
                        mBtnReceive.setTextColor(mColor0);
                        mBtnBg.setBackgroundResource(R.drawable.btn_s23);
                        break;
                    case RECEIVED:
                        mBtnReceive.setText(WordUtil.getString(R.string.cumulative_consumption_has_receive));
                        mBtnReceive.setTextColor(0xffffffff);
                        mBtnBg.setBackgroundResource(R.drawable.btn_s25);
                        enable = false;
                        break;
                    default:
                        mBtnReceive.setText(WordUtil.getString(R.string.wl_not_reached));
                        mBtnReceive.setTextColor(0xffffffff);
                        mBtnBg.setBackgroundResource(R.drawable.btn_s25);
                        break;
                }
                mBtnReceive.setEnabled(enable);
            }
        }
    }
}
