/*
 * Lists the commission tiers for a game, each row showing the tier name, the minimum achievement
 * amount in gold and the commission rate as a percentage. RefreshAdapter supplies the inflater and
 * the list, and rows have no click handling here.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CommissionGameItemBean;

import java.util.List;

public class CommissionGameItemAdapter extends RefreshAdapter<CommissionGameItemBean> {

    public CommissionGameItemAdapter(Context context, List<CommissionGameItemBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_commission_game_item, parent, false);
        return new Vh(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position));
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mLevel;
        TextView mAchievement;
        TextView mCommission;

        public Vh(View itemView) {
            super(itemView);
            mLevel = itemView.findViewById(R.id.level);
            mAchievement = itemView.findViewById(R.id.achievement_amount);
            mCommission = itemView.findViewById(R.id.commission_amount);
        }

        void setData(CommissionGameItemBean bean) {
            try {
                mLevel.setText(bean.getName());
                // The minimum is converted by CurrencyUtil.handleGold, formatted, then followed by
                // the gold coin sign.
                String achieve = StringUtil.currencyString(CurrencyUtil.getInstance().handleGold(bean.getMin())) + CurrencyUtil.getInstance().getGoldCoinSign();
                mAchievement.setText(achieve);
                // The ratio is a fraction string: "0.05" becomes 5.0 after the multiplication and
                // shows as "5.00%", with %% giving the literal percent sign; the format uses the
                // default locale, so the decimal separator can differ.
                double commission = Double.parseDouble(bean.getRatio());
                mCommission.setText(String.format("%.2f%%", commission*100));
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
