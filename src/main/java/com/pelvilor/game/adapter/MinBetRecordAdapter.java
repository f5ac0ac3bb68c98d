/*
 * Shows a list of bet records as RecyclerView rows and reports button taps on a row to a listener.
 * The adapter keeps its own list: refreshData replaces its contents and redraws, and clear empties
 * it by passing null to refreshData. Each row holder fills its text views from one record and
 * binds the row button to that record. The listener may be set at any time, because it is only
 * read when a button is tapped.
 */
package com.pelvilor.game.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.BetRecordListBean;
import com.pelvilor.game.interfaces.GameListAdapter;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.List;

public class MinBetRecordAdapter extends RecyclerView.Adapter<MinBetRecordAdapter.Vh> implements GameListAdapter {

    private List<BetRecordListBean> mList;
    private final LayoutInflater mInflater;
    private OnItemClickListener<BetRecordListBean> mOnItemClickListener;

    public MinBetRecordAdapter(Context context) {
        // The field has no initializer, so the adapter always creates its own list here and keeps
        // it for its whole life.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's elements are copied into the adapter's list, so later changes to the caller's
     * list do not show until refreshData is called again; null gives an empty list.
     */
    public void refreshData(List<BetRecordListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<BetRecordListBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bet_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void clear() {
        refreshData(null);
    }

    class Vh extends RecyclerView.ViewHolder {
        private final TextView mIssue;
        private final TextView mName;
        private final TextView mCost;
        private final TextView mAmount;
        private final Button mBtn;

        public Vh(View itemView) {
            super(itemView);
            mIssue = itemView.findViewById(R.id.issue);
            mName = itemView.findViewById(R.id.name);
            mCost = itemView.findViewById(R.id.cost);
            mAmount = itemView.findViewById(R.id.amount);
            mBtn = itemView.findViewById(R.id.btn);
        }

        void setData(BetRecordListBean bean, int position) {
            try {
                // The listener is set again on every bind because holders are recycled, so a tap
                // reports the record and position this view was last bound to.
                mBtn.setOnClickListener(v ->{
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                });
                String issue = bean.getIssue();
                // Only the last 10 characters are kept, e.g. "ABCDEFGHIJKLMN" is shown as
                // "EFGHIJKLMN".
                if (issue.length() > 10) {
                    issue = issue.substring(issue.length() - 10);
                }
                mIssue.setText(issue);
                mName.setText(GameDataUtil.getInstance().getGameName(bean.getGameID()));
                // A record still waiting for its draw shows a waiting text instead of an amount,
                // while the cost is formatted and shown in every state.
                if (bean.getState() == Constants.GameStatus.WAIT_DRAW.getValue()) {
                    //等待开奖
                    mAmount.setText(WordUtil.getString(R.string.hhh_waitforwinning));
                } else {
                    mAmount.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(bean.getAmount())));
                }
                mCost.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(bean.getCost())));
            } catch (Exception e) {
                L.e(e.getMessage());
            }

        }
    }
}
