/*
 * Feeds company bank cards to a spinner-style ArrayAdapter and remembers which card the caller has
 * marked as selected. The closed view and the drop-down rows are built the same way. Each shows
 * holder, bank and card number behind labels, with a copy button beside each value. A copy button
 * puts only the raw value on the clipboard and shows a toast.
 */
package com.pelvilor.main.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.FiatCompanyBankBean;

import java.util.List;

public class FiatCompanyBankAdapter extends ArrayAdapter<FiatCompanyBankBean> {

    private final Context mContext;
    /**
     * Index into the adapter's list; it starts at 0 and changes only through setSelected, which
     * does no range check.
     */
    private int selected;

    public FiatCompanyBankAdapter(@NonNull Context context, @NonNull List<FiatCompanyBankBean> objects) {
        super(context, 0, objects);
        this.mContext = context;
        this.selected = 0;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Returns null for an empty list; otherwise selected must be a valid index for getItem.
     */
    public FiatCompanyBankBean getCheckedBean() {
        if (getCount() == 0) {
            return null;
        }
        return getItem(selected);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @SuppressLint("SetTextI18n")
    private View createView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused, so each
        // binding wires fresh copy listeners.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_financial_card_spinner, parent, false);
        TextView card_name = convertView.findViewById(R.id.card_name);
        TextView card_bank = convertView.findViewById(R.id.card_bank);
        TextView card_number = convertView.findViewById(R.id.card_number);

        FiatCompanyBankBean item = getItem(position);
        if (item != null) {
            card_name.setText(WordUtil.getString(R.string.main_fiat_13) + item.getCardHolder());
            card_bank.setText(WordUtil.getString(R.string.main_fiat_14) + item.getBank());
            card_number.setText(WordUtil.getString(R.string.main_fiat_12) + item.getCardNo());
            setCopyBtn(convertView.findViewById(R.id.btn_copy1), item.getCardHolder());
            setCopyBtn(convertView.findViewById(R.id.btn_copy2), item.getBank());
            setCopyBtn(convertView.findViewById(R.id.btn_copy3), item.getCardNo());
        }
        return convertView;
    }

    /**
     * A layout that lacks a given copy button is handled by skipping the missing view.
     */
    private void setCopyBtn(View view, String v) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v1 -> copy(v));
    }

    private void copy(String str) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the fixed text "text"; only the raw field is copied, without the label
        // prefix shown in the row.
        cmb.setPrimaryClip(ClipData.newPlainText("text", str));
        ToastUtil.show(R.string.copy_success);
    }

}
