/*
 * Lists single bet orders, each showing the game name, issue, amount spent, amount won, bet type
 * with rate, and a status label. refreshData replaces the whole list. Each bind first writes the
 * game name, looked up from GameDataUtil by game id, into the bean. setData then asks the game's
 * data handler to format the bet content and splits that text on "@" into a type part and a rate
 * part. Any exception during a bind is logged.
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
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.main.R;

import java.util.List;

/**
 * Describe:游戏记录-订单列表适配器
 */

public class GameRecordOrderAdapter extends RefreshAdapter<BetRecordBean> {

    private final LayoutInflater mInflater;

    public GameRecordOrderAdapter(Context mContext) {
        super(mContext);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void refreshData(List<BetRecordBean> list) {
        // The list is cleared first, so a null list leaves the adapter empty rather than
        // unchanged.
        mList.clear();
        if (list != null){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameRecordOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameRecordOrderViewHolder(mInflater.inflate(R.layout.item_game_record_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BetRecordBean recordBean = mList.get(position);
        // This sets the name on the stored bean itself, and it is looked up again on every bind.
        recordBean.setName(GameDataUtil.getInstance().getGameName(recordBean.getGameID()));

        ((GameRecordOrderViewHolder)holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class GameRecordOrderViewHolder extends RecyclerView.ViewHolder{
        TextView mName;
        TextView mIssue;
        TextView mCost;
        TextView mEarn;
        TextView mBetType;
        TextView mBetRate;
        TextView mState;

        public GameRecordOrderViewHolder(View view){
            super(view);
            mName = view.findViewById(R.id.game_name);
            mIssue = view.findViewById(R.id.issue);
            mCost = view.findViewById(R.id.cost);
            mEarn = view.findViewById(R.id.earn);
            mBetType = view.findViewById(R.id.bet_type);
            mBetRate = view.findViewById(R.id.bet_rate);
            mState = view.findViewById(R.id.state);
        }

        void setData(BetRecordBean bean, int position){
            try {
                itemView.setTag(position);

                mName.setText(bean.getName());
                mIssue.setText(bean.getIssue());
                mCost.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(bean.getCost())));
                mEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold( bean.getAmount())));

                // For example, "A@B" gives type "A" and rate "B". Text with no "@" becomes the
                // whole type, with an empty rate.
                String[] sa = GameDataUtil.getInstance().getGameDataHandler(bean.getGameID()).parserBetContent(bean).split("@");
                String betType = sa.length > 0 ? sa[0] : "";
                String betRate = sa.length > 1 ? sa[1] : "";
                // The "@" removed by split is added back to the end of the type text.
                mBetType.setText(betType + "@");
                mBetRate.setText(betRate);

                // DRAWN and NO_PRIZES are both labelled by amount: above 0 shows win_lottery,
                // otherwise not_win_lottery. Any status not listed gets the file_not_exist string.
                switch (Constants.GameStatus.getTypeByValue(bean.getState())){
                    case TIE:
                        mState.setText(WordUtil.getString(com.pelvilor.game.R.string.tie));
                        break;
                    case DRAWN:
                    case NO_PRIZES:
                        if (bean.getAmount() > 0){
                            mState.setText(WordUtil.getString(com.pelvilor.game.R.string.win_lottery));
                        } else {
                            mState.setText(WordUtil.getString(com.pelvilor.game.R.string.not_win_lottery));
                        }
                        break;
                    case WAIT_DRAW:
                        mState.setText(WordUtil.getString(com.pelvilor.game.R.string.hhh_waitforwinning));
                        break;
                    case CHARGEBACK:
                        mState.setText(WordUtil.getString(com.pelvilor.game.R.string.chargeback));
                        break;
                    default:
                        mState.setText(WordUtil.getString(com.pelvilor.game.R.string.file_not_exist));
                }
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
