/*
 * Binds recharge records to rows showing the amount, a pay-channel label, the creation time and
 * three status-dependent description texts. Row taps go through one shared listener created in
 * init. That listener reads the row's position from its tag and stores it as the checked position.
 * For a pending company transfer, the third text becomes an underlined action. Tapping it asks the
 * hosting RechargeWithdrawActivity to open a cancel dialog and passes along the row's text views.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.Constants;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.RechargeWithdrawActivity;
import com.pelvilor.main.bean.RechargeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeRecordAdapter extends RefreshAdapter<RechargeRecordBean> {

    private View.OnClickListener mOnClickListener;

    /**
     * Position of the last tapped row, updated by mOnClickListener; starts at 0.
     */
    private int mCheckedPosition = 0;

    /**
     * One formatter shared by every row, built once in init.
     */
    SimpleDateFormat sFormat;

    public RechargeRecordAdapter(Context context) {
        super(context);
        init(context);
    }

    public RechargeRecordAdapter(Context context, List<RechargeRecordBean> list) {
        super(context, list);
        init(context);
    }

    /**
     * Runs from both constructors before any holder exists, so mOnClickListener is already set
     * when each Vh constructor attaches it.
     */
    private void init(Context context) {
        mCheckedPosition = 0;
        sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        mOnClickListener = v -> {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            // The tag is the Integer position stored by setData, unboxed here.
            int position = (int) tag;
            RechargeRecordBean bean = mList.get(position);
            if (mCheckedPosition != position) {
                mCheckedPosition =  position;
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_recharge_record, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Vh vh = (Vh) holder;
        vh.setData(mList.get(position), position);
    }


    class Vh extends RecyclerView.ViewHolder {

        TextView mTextAmount;
        TextView mTextMethod;
        TextView mTextDate;
        TextView mTextDesc1;
        TextView mTextDesc2;
        TextView mTextDesc3;

        public Vh(View v) {
            super(v);
            mTextAmount = v.findViewById(R.id.text_amount);
            mTextMethod = v.findViewById(R.id.text_method);
            mTextDate = v.findViewById(R.id.text_date);
            mTextDesc1 = v.findViewById(R.id.text_desc1);
            mTextDesc2 = v.findViewById(R.id.text_desc2);
            mTextDesc3 = v.findViewById(R.id.text_desc3);

            mTextDesc3.setOnClickListener(v1 -> {
                // Position is read at click time rather than bind time, and NO_POSITION, as for a
                // removed row or a pending layout, is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The cast below requires the adapter's context to be a RechargeWithdrawActivity.
                RechargeRecordBean bean = mList.get(position);
                // Only a pending order opens the cancel dialog. The two text views are passed
                // along so the dialog can update this row.
                if (bean.getStatus() == Constants.RechargeRecordState.PROCESSING.getValue()) {
                    ((RechargeWithdrawActivity) mContext).cancelRechargeOrderDialog(bean, mTextDesc2, mTextDesc3);
                }
            });
            v.setOnClickListener(mOnClickListener);
        }

        void setData(RechargeRecordBean bean, int position) {
            // Position is stored as the tag so the shared row listener can tell which record was
            // tapped.
            itemView.setTag(position);
            try {
                // Amount arrives as a string; if it cannot be parsed as a double, null included,
                // the raw text is shown instead of a currency string.
                mTextAmount.setText(StringUtil.currencyString(Double.parseDouble(bean.getAmount())));
            } catch (Exception e) {
                L.e(e.toString());
                mTextAmount.setText(bean.getAmount());
            }

            // Channel strings 0 and 1 pick the two labels; any other value leaves the label as it
            // was.
            if ("0".equals(bean.getPayChannel())) {
                mTextMethod.setText(WordUtil.getString(R.string.main_fiat_01));
            } else if ("1".equals(bean.getPayChannel())) {
                mTextMethod.setText(WordUtil.getString(R.string.main_fiat_02));
            }

            // Create time is in epoch seconds; 1000L converts it to milliseconds in long
            // arithmetic.
            Date date = new Date(bean.getCreateTime() * 1000L);
            mTextDate.setText(sFormat.format(date));

            Constants.RechargeRecordState type = Constants.RechargeRecordState.getTypeByValue(bean.getStatus());
            // The same channel string, parsed as an int to look up the recharge type that the
            // PROCESSING case checks.
            Constants.RechargeType rType = Constants.RechargeType.getTypeByValue(Integer.parseInt(bean.getPayChannel()));
            // TIMEOUT and SUCCESSFUL put their label in the first text and clear the other two;
            // FAILED and PROCESSING clear the first and put a colored status in the second.
            switch (type) {
                case TIMEOUT:
                    mTextDesc1.setText(WordUtil.getString(R.string.r_w_11));
                    mTextDesc2.setText("");
                    mTextDesc3.setText("");
                    break;
                case SUCCESSFUL:
                    mTextDesc1.setText(WordUtil.getString(R.string.r_w_08));
                    mTextDesc2.setText("");
                    mTextDesc3.setText("");
                    break;
                case FAILED:
                    mTextDesc1.setText("");
                    mTextDesc2.setText(WordUtil.getString(R.string.r_w_09));
                    mTextDesc2.setTextColor(ContextCompat.getColor(mContext, R.color.global));
                    mTextDesc3.setVisibility(View.VISIBLE);
                    mTextDesc3.setText(WordUtil.getString(R.string.r_w_13));
                    mTextDesc3.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
                    break;
                case PROCESSING:
                    mTextDesc1.setText("");
                    mTextDesc2.setText(WordUtil.getString(R.string.r_w_10));
                    mTextDesc2.setTextColor(ContextCompat.getColor(mContext, R.color.blue5));
                    // Only company transfers can be cancelled from the list
                    boolean isCompany = rType == Constants.RechargeType.COMPANY;
                    // Clickability is set on each bind because the third text's click listener is
                    // attached once in the holder constructor and stays for every record.
                    mTextDesc3.setClickable(isCompany);
                    if (isCompany) {
                        mTextDesc3.setVisibility(View.VISIBLE);
                        mTextDesc3.setText(WordUtil.getString(R.string.r_w_12));
                        mTextDesc3.setTextColor(ContextCompat.getColor(mContext, R.color.global));
                        // setFlags replaces the paint's whole flag set with just the underline
                        // flag.
                        mTextDesc3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    } else {
                        mTextDesc3.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }


}
