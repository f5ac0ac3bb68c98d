/*
 * Shows third-party game bet records, one row per ThirdBetInfoBean in the list inherited from
 * RefreshAdapter. refreshData swaps in a whole new list. Each bind fills the name, issue id, bet
 * time, cost, winnings and a status label from the bean.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.Constants;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ThirdBetInfoBean;

import java.util.Date;
import java.util.List;

/**
 * 游戏记录 - 单个游戏记录
 */
public class ThirdGameRecordOrderAdapter extends RefreshAdapter<ThirdBetInfoBean> {

    private final LayoutInflater mInflater;

    public ThirdGameRecordOrderAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void refreshData(List<ThirdBetInfoBean> list) {
        // Clears and refills the inherited list in place, so a null argument leaves the adapter
        // empty instead of failing.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_third_game_record_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThirdBetInfoBean betInfoBean=mList.get(position);
        betInfoBean.setName(betInfoBean.getName());
        ((Vh) holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mIssue;
        TextView mTime;
        TextView mCost;
        TextView mEarn;
        TextView mState;


        public Vh(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.game_name);
            mIssue = (TextView) itemView.findViewById(R.id.issue);
            mCost = (TextView) itemView.findViewById(R.id.cost);
            mEarn = (TextView) itemView.findViewById(R.id.earn);
            mState = (TextView) itemView.findViewById(R.id.state);
            mTime = (TextView) itemView.findViewById(R.id.content);
        }

        void setData(ThirdBetInfoBean bean, int position) {
            try{
                itemView.setTag(position);
                mName.setText(bean.getName());
                mIssue.setText(bean.getID());
                // The bean time is multiplied by 1000 to turn seconds into the milliseconds Date
                // expects. The long literal keeps the product in long arithmetic, so 1,700,000,000
                // becomes 1,700,000,000,000 without int overflow.
                mTime.setText(DateFormatUtil.getViewDateTimeString(new Date(bean.getTime()*1000L)));
                // Amounts pass through CurrencyUtil's handleGold first and are then grouped in
                // thousands by StringUtil.
                mCost.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(bean.getAmount())));
                mEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(bean.getWin())));
                Constants.ThirdGameStatus statusType=Constants.ThirdGameStatus.getTypeByValue(bean.getStatus());
                // A successful bet is labelled by whether its win is above zero, so a win of
                // exactly 0 shows the not-win text. Failed bets show the chargeback text and
                // waiting ones the wait-draw text. Other status values set no text here.
                switch (statusType){
                    case SUCCESS:
                        if(bean.getWin()>0){
                            mState.setText(WordUtil.getString(com.pelvilor.game.R.string.win_lottery));
                        }else{
                            mState.setText(WordUtil.getString(com.pelvilor.game.R.string.not_win_lottery));
                        }
                        break;
                    case FAIL:
                        mState.setText(WordUtil.getString(com.pelvilor.game.R.string.chargeback));
                        break;
                    case WAIT_DRAW:
                        mState.setText(WordUtil.getString(com.pelvilor.game.R.string.wait_draw));
                        break;
                }
            }catch (Exception e){
                L.e(e.getMessage());
            }


        }
    }
}
