/*
 * Shows the coin packages offered for exchange: coins received, gold price, any free bonus coins
 * and a VIP marker. Rows are filled only in the payload-aware onBindViewHolder, and only when no
 * payload is given. Each bound row keeps its position as a view tag, which the shared click
 * listener turns back into a list index to report the bean to the listener the caller set.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CoinExchangeBean;

import java.util.ArrayList;
import java.util.List;

public class CoinExchangeAdapter extends RecyclerView.Adapter<CoinExchangeAdapter.Vh> {
    private final LayoutInflater mInflater;
    private final List<CoinExchangeBean> mList;
    private final String mValueName;
    private OnItemClickListener<CoinExchangeBean> mOnItemClickListener;
    /**
     * Shared by all rows and built once in the constructor; it reads mList and the current item
     * listener at click time, so a listener set later still receives clicks.
     */
    private final View.OnClickListener mOnClickListener;

    public CoinExchangeAdapter(Context context) {
        mList = new ArrayList<>();
        mValueName = WordUtil.getString(R.string.money_symbol);
        mInflater = LayoutInflater.from(context);
        mOnClickListener = v -> {
            Object tag = v.getTag();
            // A row that has not been bound yet has no tag, and a tap on it is ignored.
            if (tag == null) {
                return;
            }
            int position = (int) tag;


            CoinExchangeBean bean = mList.get(position);
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(bean, position);
            }
        };
    }

    public void setList(List<CoinExchangeBean> list) {
        mList.clear();
        // Null or empty input just empties the list.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<CoinExchangeBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_coin_exchange, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, and that overload
     * does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List payloads) {
        // Only the first payload is looked at; any non-null payload makes setData skip the update
        // and leave the row as it was.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.setData(mList.get(position), position, payload);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView mCoin;
        TextView mValue;
        TextView mGive;
        ImageView mVipIcon;
        View mGivePart;

        public Vh(View itemView) {
            super(itemView);
            mCoin = itemView.findViewById(R.id.coin);
            mValue = itemView.findViewById(R.id.value);
            mGive = itemView.findViewById(R.id.give);
            mVipIcon = itemView.findViewById(R.id.vip_icon);
            mGivePart = itemView.findViewById(R.id.give_part);
            itemView.setOnClickListener(v -> mOnClickListener.onClick(itemView));
        }

        void setData(CoinExchangeBean bean, int position, Object payload) {
            if (payload == null) {
                itemView.setTag(position);
                // Coin and gold come as strings; the coin is parsed to a double before formatting,
                // while the gold is passed to CurrencyUtil and shown after the currency sign and a
                // space.
                mCoin.setText(StringUtil.currencyString(Double.parseDouble(bean.getCoin())));
                mValue.setText(StringUtil.contact(CurrencyUtil.getInstance().getGoldCoinSign() + " ", CurrencyUtil.getInstance().handleGoldCurrencyString(bean.getGold())));
                try {
                    // If the free-coin string does not parse, the failure is logged, and both the
                    // bonus part's visibility and its text keep their previous values.
                    double ruby = Double.parseDouble(bean.getFreeCoin());
                    // The bonus part shows only for a positive amount, but the "+amount" text is
                    // set either way.
                    if (ruby > 0) {
                        mGivePart.setVisibility(View.VISIBLE);
                    } else {
                        mGivePart.setVisibility(View.GONE);
                    }
                    mGive.setText(String.format("+%1$s", StringUtil.currencyString(ruby)));
                } catch (Exception e) {
                    L.e(e.toString());
                }
                if(CoinExchangeBean.Type.getTypeByValue(bean.getType()) == CoinExchangeBean.Type.VIP){
                    mVipIcon.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the space the icon takes in the layout.
                    mVipIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
