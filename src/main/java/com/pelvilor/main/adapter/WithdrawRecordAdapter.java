/*
 * Binds withdrawal history records into rows showing the gold-currency amount, the cash amount,
 * the submission time and a coloured status label. It extends RefreshAdapter, whose list, inflater
 * and context the binding code uses. Both constructors call init, which sets up a shared date
 * formatter and a click listener. The listener maps a row's tag back to its position and records
 * it as the checked position.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.WithdrawRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawRecordAdapter extends RefreshAdapter<WithdrawRecordBean> {

    private View.OnClickListener mOnClickListener;
    /**
     * Shared by every row bind; it formats in the device's default time zone and locale.
     */
    SimpleDateFormat sFormat;
    /**
     * Position last tapped, as recorded by the click listener; it starts at the first row.
     */
    private int mCheckedPosition = 0;

    public WithdrawRecordAdapter(Context context) {
        super(context);
        init(context);
    }

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordBean> list) {
        super(context, list);

        init(context);
    }

    /**
     * Called by both constructors after super, so either way of building the adapter gets the same
     * formatter and listener.
     */
    private void init(Context context){
        mCheckedPosition = 0;
        sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (int) tag;
                WithdrawRecordBean bean = mList.get(position);
                if (mCheckedPosition != position) {
                    mCheckedPosition = position;
                }
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView mTextDiamond;
        TextView mTextAmount;
        TextView mTextDate;
        TextView mTextStatus;

        public Vh(View itemView) {
            super(itemView);
            mTextDiamond = (TextView) itemView.findViewById(R.id.text_diamond);
            mTextAmount = (TextView) itemView.findViewById(R.id.text_amount);
            mTextDate = (TextView) itemView.findViewById(R.id.text_date);
            mTextStatus = (TextView) itemView.findViewById(R.id.text_status);
        }

        void setData(WithdrawRecordBean bean, int i) {
            // Stores the position so a click listener reading the tag can find this row's bean in
            // mList.
            itemView.setTag(i);

            // The votes value goes through CurrencyUtil's gold-currency formatting rather than
            // being shown raw.
            mTextDiamond.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(bean.getVotes()));

            // getMoney must hold a numeric string, since parseDouble throws on anything else.
            // Whole values drop their decimal part: "150.00" parses to 150.0, 150.0 % 1 is 0, and
            // the text becomes "150". By contrast, "12.50" gives 12.5, which is not whole and
            // stays "12.5".
            double val = Double.parseDouble(bean.getMoney());
            String str = val % 1 == 0 ? Integer.toString((int)val) : String.valueOf(val);
            mTextAmount.setText(str);

            // getAddTime is in seconds and Date wants milliseconds. The 1000L keeps the product in
            // long even if the seconds value is an int, so a value of 60 becomes 60000 ms after
            // the epoch.
            Date date = new Date(bean.getAddTime()*1000L);
            mTextDate.setText(sFormat.format(date));
            // The raw status value is turned into the enum so each state gets its own label and
            // colour below.
            WithdrawRecordBean.Status st = WithdrawRecordBean.Status.getTypeByValue(bean.getStatus());
            switch (st) {
                case FINISH:
                    mTextStatus.setText(WordUtil.getString(R.string.done));
                    mTextStatus.setTextColor(ContextCompat.getColor(mContext,R.color.textColor));
                    break;
                // A pending request and one flagged with a conflict exception share the same label
                // and colour.
                case APPLYING:
                case CONFLICT_EXCEPTION:
                    mTextStatus.setText(WordUtil.getString(R.string.r_w_10));
                    mTextStatus.setTextColor(ContextCompat.getColor(mContext,R.color.blue5));;
                    break;
                case REJECT:
                    mTextStatus.setText(WordUtil.getString(R.string.refuse));
                    mTextStatus.setTextColor(ContextCompat.getColor(mContext, R.color.global));;
                    break;
                case OVERTIME:
                    mTextStatus.setText(WordUtil.getString(R.string.r_w_11));
                    mTextStatus.setTextColor(ContextCompat.getColor(mContext,R.color.textColor));;
                    break;
                case PROCESSING:
                    mTextStatus.setText(WordUtil.getString(R.string.third_party_applying));
                    mTextStatus.setTextColor(ContextCompat.getColor(mContext,R.color.textColor));;
                    break;
            }
        }



    }
}
