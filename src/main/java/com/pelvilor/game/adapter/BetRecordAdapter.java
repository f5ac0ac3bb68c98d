/*
 * Shows a player's bet records in a RecyclerView, one row per BetRecordBean. refreshData replaces
 * the held list. Each bind first writes the game name into the record, looked up by its game ID.
 * The view holder then fills the name, issue, bet content, cost, payout and a status label. The
 * bet content is rendered by that game's GameDataHandler, and both amounts go through the currency
 * conversion before thousands grouping.
 */
package com.pelvilor.game.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.handle.GameDataHandler;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.List;

public class BetRecordAdapter extends RefreshAdapter<BetRecordBean> {
    private final LayoutInflater mInflater;

    public BetRecordAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void refreshData(List<BetRecordBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<BetRecordBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.view_bet_record_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The name is overwritten in the bean on every bind, so it always follows the current
        // GameDataUtil lookup, not any name the record already held.
        mList.get(position).setName(GameDataUtil.getInstance().getGameName(mList.get(position).getGameID()));
        ((Vh) holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mName;
        TextView mIssue;
        TextView mContent;
        TextView mCost;
        TextView mAmount;
        TextView mStatus;

        public Vh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mIssue = itemView.findViewById(R.id.issue);
            mContent = itemView.findViewById(R.id.betting_content);
            mCost = itemView.findViewById(R.id.cost);
            mAmount = itemView.findViewById(R.id.amount);
            mStatus = itemView.findViewById(R.id.status);
        }

        /**
         * Any exception while filling the row is caught and logged, so a bad record leaves its row
         * partly filled instead of breaking the list.
         */
        void setData(BetRecordBean bean, int position) {
            try {

                itemView.setTag(position);
                mName.setText(bean.getName());
                mIssue.setText(bean.getIssue());
                GameDataHandler handler = GameDataUtil.getInstance().getGameDataHandler(bean.getGameID());
                // When no handler exists for this game ID, the content view keeps whatever text it
                // already had.
                if (handler != null) {
                    mContent.setText(handler.parserBetContent(bean));
                }

                // Cost and payout both pass through handleGold and then thousands grouping, so the
                // two columns show the same units.
                mCost.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(bean.getCost())));
                double amount = bean.getAmount();
                mAmount.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(amount)));

                // The numeric state is mapped to a GameStatus; any status not listed below shows
                // the file_not_exist string.
                Constants.GameStatus gameStatus = Constants.GameStatus.getTypeByValue(bean.getState());
                switch (gameStatus) {
                    case WAIT_DRAW:
                        /**等待开奖*/
                        mStatus.setText(WordUtil.getString(R.string.hhh_waitforwinning));
                        break;
                    // Drawn and no-prize records are told apart only by payout: an amount of 12.5
                    // shows the win label, and 0 shows the not-won label.
                    case DRAWN:
                    case NO_PRIZES:
                        if(amount>0){
                            mStatus.setText(WordUtil.getString(R.string.win_lottery));;
                        }else {
                            mStatus.setText(WordUtil.getString(R.string.not_win_lottery));;
                        }
                        break;//已开奖
                    case TIE:
                        mStatus.setText(WordUtil.getString(R.string.tie));
                        break;//和局
                    case CHARGEBACK:
                        mStatus.setText(WordUtil.getString(R.string.chargeback));
                        break;
                    default:
                        mStatus.setText(WordUtil.getString(R.string.file_not_exist));
                        break;
                }
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
