/*
 * Shows KeyValueBean rows with a check mark and highlight colour for checked items, and supports
 * single choice, multi choice and a select-all toggle. Row clicks are not acted on here. The
 * shared click listener reads the bound position from the row tag and pushes it into a subject,
 * which callers subscribe to through clickAsObservable before calling one of the toggle methods.
 * Checked state lives on the beans themselves, while mCheckedPosition tracks the single-choice
 * selection read by getSelectedKey and getSelectItem. The toggle and setChecked methods only
 * change bean state and call no notify method, so rows redraw only on a later notify.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.KeyValueBean;
import com.pelvilor.common.utils.DataUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 可识别单选和多选的列表
 */
public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.Vh> {
    private final List<KeyValueBean> mList;
    /**
     * A PublishSubject delivers each clicked position only to subscribers present at the time of
     * the click, and nothing is replayed to later subscribers.
     */
    private final Subject<Integer> clickStream = PublishSubject.create();
    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;
    private final int mCheckedColor;
    private final int mUnCheckedColor;
    /**
     * -1 means no single-choice selection. setList resets it and setToggleOnlyOne updates it,
     * while the multi-select methods leave it unchanged.
     */
    private int mCheckedPosition = -1;
    /**
     * Either null, a plain key, or a JSON array of keys; setList picks single or multi initial
     * selection from its form.
     */
    private final String mDefaultValue;

    public KeyValueAdapter(Context context, String defaultValue) {
        mDefaultValue = defaultValue;
        mCheckedColor = ContextCompat.getColor(context, R.color.global);
        mUnCheckedColor = ContextCompat.getColor(context, R.color.textColor);
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        // The tag is the adapter position written in Vh.setData, so the emitted value is the
        // position from the row's last bind.
        mOnClickListener = v -> {
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                clickStream.onNext(position);
            }
        };

    }

    public Observable<Integer> clickAsObservable() {
        // hide() keeps callers from casting back to the Subject and emitting values of their own.
        return clickStream.hide();
    }

    public boolean anyMatch(Predicate<? super KeyValueBean> predicate) {
        return mList.stream().anyMatch(predicate);
    }

    /**
     * 获取选中的迭代器
     * return: <code>Iterator<KeyValueBean></code>
     */
    public Iterator<KeyValueBean> getCheckedIterator() {
        // Iterates the beans that are checked at the time of the call, in list order.
        return mList.stream().filter(KeyValueBean::isChecked).iterator();
    }

    /**
     * 细粒度设置checked只受key影响
     *
     * @param key     键值
     * @param checked 显示状态
     */
    public void setChecked(String key, boolean checked) {
        // Only the first bean with a matching key changes. The key must not be null, since equals
        // is called on it.
        mList.stream().filter(i -> key.equals(i.getKey()))
            .findFirst().ifPresent(bean -> bean.setChecked(checked));
    }

    public void setChecked(int position, boolean checked) {
        // Out-of-range positions are ignored without error.
        if (position >= 0 && position < mList.size()) {
            mList.get(position).setChecked(checked);
        }
    }

    public boolean isChecked(int position) {
        if (position >= 0 && position < mList.size()) {
            return mList.get(position).isChecked();
        }
        return false;
    }

    /**
     * 开关显示状态
     *
     */
    public void setToggle(int position) {
        if (position >= 0 && position < mList.size()) {
            final KeyValueBean bean = mList.get(position);
            bean.setChecked(!bean.isChecked());
        }
    }

    /**
     * Only row 0 acts as a select-all row, and its flipped state is copied to every row. If row 0
     * is checked, all rows become unchecked; otherwise all become checked. Other positions do
     * nothing.
     */
    public void setAllToggle(int position) {
        if (position != 0) {
            return;
        }

        boolean checked = !mList.get(0).isChecked();

        for (KeyValueBean bean : mList) {
            bean.setChecked(checked);
        }
    }

    /**
     * 互斥状态
     *
     */
    public void setToggleOnlyOne(int position) {
        // Clears every bean before checking the chosen one, so exactly one row stays checked. An
        // invalid position changes nothing, including mCheckedPosition.
        if (position >= 0 && position < mList.size()) {
            for (KeyValueBean bean : mList) {
                bean.setChecked(false);
            }
            final KeyValueBean bean = mList.get(position);
            bean.setChecked(true);
            mCheckedPosition = position;
        }
    }



    /**
     * 设置列表, 带选中动作发生
     *
     */
    public void setList(List<KeyValueBean> list) {
        // Starts at 0 so that, with a null default, row 0 becomes both checked and the recorded
        // selection.
        mCheckedPosition = 0;
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);

            // The beans are shared with the caller's list, so checking them through list also
            // changes what mList holds.
            if(mDefaultValue == null){
                list.get(0).setChecked(true);
            }else if(!DataUtil.isJSONValid(mDefaultValue)){//单选时，初始化，或默认
                for (int i = 0; i < list.size(); i++) {
                    KeyValueBean bean = list.get(i);
                    if (mDefaultValue.equals(bean.getKey())) {
                        mCheckedPosition = i;
                        bean.setChecked(true);
                        break;
                    }
                }
            }else{//多选时，初始化
                // Example: default ["a","c"] checks the beans keyed a and c, and mCheckedPosition
                // stays 0 here.
                List<String> strings = JSON.parseArray(mDefaultValue, String.class);
                for (int i = 0; i < list.size(); i++) {
                    KeyValueBean bean = list.get(i);
                    if ( strings.contains(bean.getKey())) {
                        bean.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedKey() {
        // Returns "" when no valid position is recorded, for example after setList with an empty
        // list.
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            KeyValueBean bean = mList.get(mCheckedPosition);
            return bean.getKey();
        }
        return "";
    }

    public List<String> getSelectedKeys() {
        // Beans with a null or empty key are left out even when checked; the order follows the
        // list.
        return mList.stream()
            .filter(s -> !TextUtils.isEmpty(s.getKey()) && s.isChecked())
            .map(KeyValueBean::getKey)
            .collect(Collectors.toList());
    }

    public KeyValueBean getSelectItem() {
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            return mList.get(mCheckedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mTextView;
        ImageView mImageView;

        public Vh(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.title);
            mImageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(KeyValueBean bean, int position) {
            // Stores the position that the shared click listener emits for this row.
            itemView.setTag(position);
            mTextView.setText(bean.getName());
            if (bean.isChecked()) {
                mImageView.setVisibility(View.VISIBLE);
                mTextView.setTextColor(mCheckedColor);
            } else {
                mImageView.setVisibility(View.GONE);
                mTextView.setTextColor(mUnCheckedColor);
            }
        }
    }
}
