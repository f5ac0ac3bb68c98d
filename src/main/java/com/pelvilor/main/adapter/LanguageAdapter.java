/*
 * Lists LanguageBean rows and moves their checked flag in response to refresh and taps. refresh
 * marks a bean checked when the tag built from its country and variant equals the tag given at
 * construction, then replaces the list. A tap goes from the shared row listener to onItemClick.
 * That method ignores out-of-range positions, sets the flag on the tapped bean and clears it on
 * all others, redraws, and passes the bean on to the item listener if one is set.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LanguageBean;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

import java.util.List;
import java.util.Locale;

/**
 * The languages to choose from, the one in use checked. A language's name is the key of its
 * string; its tag (language-COUNTRY, empty for the system's) matches the stored "language".
 */
public class LanguageAdapter extends RefreshAdapter<LanguageBean> {

    private final String mTag;
    private final View.OnClickListener mOnClickListener;

    public LanguageAdapter(Context context, String tag) {
        super(context);
        // A null tag becomes empty, so equals is never called on null and it matches beans whose
        // tagOf is empty.
        mTag = tag == null ? "" : tag;
        mOnClickListener = new LanguageAdapterItemClickListener(this);
    }

    static void onItemClick(LanguageAdapter adapter, View v) {
        int position = (int) v.getTag();
        // Positions outside the list are ignored instead of letting get throw.
        if (position < 0 || position >= adapter.mList.size()) {
            return;
        }
        for (int i = 0; i < adapter.mList.size(); i++) {
            adapter.mList.get(i).setChecked(i == position);
        }
        adapter.notifyDataSetChanged();
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    /**
     * Shows list with the language in use checked.
     */
    public void refresh(List<LanguageBean> list) {
        for (LanguageBean bean : list) {
            bean.setChecked(mTag.equals(tagOf(bean)));
        }
        // Keeps the caller's list itself, so the checked flags just set are the ones the rows
        // show.
        mList = list;
        notifyDataSetChanged();
    }

    private static String tagOf(LanguageBean bean) {
        // If either part is missing the result is the empty tag, the same value a null or empty
        // construction tag compares equal to.
        if (bean.getCountry() == null || bean.getCountry().isEmpty() || bean.getVariant() == null || bean.getVariant().isEmpty()) {
            return "";
        }
        return new Locale(bean.getCountry(), bean.getVariant()).toLanguageTag();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        final TextView mName;
        final ImageView mCheck;

        Vh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mCheck = itemView.findViewById(R.id.check);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LanguageBean bean, int position) {
            itemView.setTag(position);
            mName.setText(WordUtil.getString(bean.getName()));
            mCheck.setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
