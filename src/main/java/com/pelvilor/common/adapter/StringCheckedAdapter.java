/*
 * A radio-button list of StringBean options where at most one is checked, with each label looked
 * up from the bean's key through WordUtil. The selection is tracked twice: as the checked flag on
 * each bean and as mCheckedPosition. The click listener, setChecked and setList update both. A tap
 * on an unselected option unchecks the old one, tells the item listener, checks the new one and
 * redraws just those two rows. setList can preselect the option whose key equals the constructor's
 * default value.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pelvilor.common.R;
import com.pelvilor.common.bean.StringBean;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表，选项文字由key经WordUtil取得
 */
public class StringCheckedAdapter extends RecyclerView.Adapter<StringCheckedAdapter.Vh> {

    private final LayoutInflater mInflater;
    private final List<StringBean> mList;
    private OnItemClickListener<StringBean> mOnItemClickListener;
    private final View.OnClickListener mOnClickListener;
    /**
     * -1 means nothing is selected, and getSelectedId then returns "".
     */
    private int mCheckedPosition = -1;
    private final String mDefaultValue;

    public StringCheckedAdapter(Context context, String defaultValue) {
        mDefaultValue = defaultValue;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);//获取LayoutInflater对象的方式
        // The tag is the position bound in Vh.setData.
        mOnClickListener = v -> {
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                // Tapping the already selected option does nothing and does not notify the
                // listener.
                if (mCheckedPosition == position) {
                    return;
                }

                // The range check covers the -1 start value and any index beyond the current list.
                if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
                    StringBean item = mList.get(mCheckedPosition);
                    item.setChecked(false);
                    notifyItemChanged(mCheckedPosition);
                }
                // While the listener runs, the new bean is not yet checked and mCheckedPosition
                // still holds the previous index.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
                mList.get(position).setChecked(true);
                mCheckedPosition = position;

                // Only the old and new rows redraw; for example, moving from 1 to 3 rebinds rows 1
                // and 3.
                notifyItemChanged(mCheckedPosition);
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener<StringBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //选中item，关闭其他项
    public void setChecked(String key, Boolean checked) {
        // Checking a key unchecks every other bean and reports the match to the listener, while
        // unchecking it sets mCheckedPosition to -1. If several beans share the key, the last
        // match sets mCheckedPosition and the listener fires once per match.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                StringBean item = mList.get(i);
                // Every bean's key must be non-null, since equals is called on it.
                if (item.getKey().equals(key)) {
                    item.setChecked(checked);
                    if (checked) {
                        mCheckedPosition = i;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(item, i);
                        }
                    } else {
                        mCheckedPosition = -1;
                    }
                } else {
                    item.setChecked(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    //设置列表并按默认值选中
    public void setList(List<StringBean> list) {
        // Reset first, so with no default or no matching key nothing is selected. A null or empty
        // list skips the rest and leaves the old items shown.
        mCheckedPosition = -1;
        if (list != null && list.size() > 0) {
            mList.clear();
            for (int i = 0; i < list.size(); i++) {
                StringBean item = list.get(i);
                // Example: default "b" with keys a, b, c checks only b and sets mCheckedPosition
                // to 1. Every other bean is unchecked, which clears stale flags from earlier use.
                if (mDefaultValue != null && !mDefaultValue.isEmpty()) {//有默认选中情况
                    if (item.getKey().equals(mDefaultValue)) {  //初始化匹配到的默认选中
                        mCheckedPosition = i;
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                    continue;
                }
                item.setChecked(false);
            }
            // The beans are added by reference after their flags are set, so the caller's list
            // sees the same checked flags.
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    //获取选中item的key
    public String getSelectedId() {
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            StringBean item = mList.get(mCheckedPosition);
            return item.getKey();
        }
        return "";
    }

    //创建viewholder，返回引导项视图的viewholder
    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_radio_option, parent, false));//R.layout.item_radio_option是ViewHolder需要渲染的视图
    }

    //绑定viewholder，数据更新绑定
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }


    @Override
    public int getItemCount() {
        return mList.size();//列表
    }

    //自定义itemView
    class Vh extends RecyclerView.ViewHolder {
        RadioButton mOption;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mOption = itemView.findViewById(R.id.option);
            mOption.setOnClickListener(mOnClickListener);// viewholder上的点击事件不是itemview的
        }
        //数据更新
        void setData(StringBean item, int position) {
            // The position is read back by the shared click listener.
            mOption.setTag(position);
            mOption.setText(WordUtil.getString(item.getKey()));
            // Set on every bind because a recycled RadioButton keeps the checked state of its
            // previous row.
            mOption.setChecked(item.getChecked());
        }
    }
    /**
     * Returns true if any bean's key equals str; an empty list gives false.
     */
    public boolean containsKey(String str){
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
               if( mList.get(i).getKey().equals(str)){
                   return true;
               }
            }

        }
        return false;
    }
}
