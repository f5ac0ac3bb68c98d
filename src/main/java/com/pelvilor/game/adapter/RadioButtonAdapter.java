/*
 * Builds a single-choice list of radio buttons from a map of numeric string keys to string
 * resource names. Keys are sorted by their numeric value, and lastCheckedPosition holds the index
 * of the checked key in that sorted list. A tap updates that index, passes the parsed key and the
 * index to the listener, and redraws every row, so that only the row at the stored index is bound
 * as checked.
 */
package com.pelvilor.game.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态创建 RadioButton，并设置为单选
 */
public class RadioButtonAdapter extends RecyclerView.Adapter<RadioButtonAdapter.Vh> {
    private OnItemClickListener<Integer> mOnItemClickListener;
    /**
     * Index into mKeyList, or -1 when no row is checked.
     */
    private int lastCheckedPosition;

    private final LayoutInflater mInflater;
    private Map<String, String> mMap;
    private List<String> mKeyList;

    public RadioButtonAdapter(Context context, Map<String, String> map, int initSelect) {
        if (mMap == null) {
            mMap = new HashMap<>();
        }
        if (mKeyList == null) {
            mKeyList = new ArrayList<>();
        }
        updateData(map);
        // Example: keys "5", "1", "3" sort to ["1","3","5"], so initSelect 5 gives index 2; a
        // value with no matching key gives -1 and no row is checked.
        lastCheckedPosition = mKeyList.indexOf(String.valueOf(initSelect));
        mInflater = LayoutInflater.from(context);
    }

    private void updateData(Map<String, String> map) {
        mMap.clear();
        mKeyList.clear();
        if (map != null) {
            mMap.putAll(map);
            mKeyList.addAll(map.keySet());
            // Keys are compared as integers; if either key does not parse, the pair counts as
            // equal.
            mKeyList.sort((s1, s2) -> {
                try {
                    int a = Integer.parseInt(s1);
                    int b = Integer.parseInt(s2);
                    return Integer.compare(a, b);
                } catch (Exception ignored) {
                }
                return 0;
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_radio_button, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        try {
            String key = mKeyList.get(position);
            String value = mMap.get(key);
            holder.setData(key, value, position == lastCheckedPosition);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // This equals the size of mKeyList, because both are filled from the same map.
        return mMap.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        RadioButton mRadioButton;

        public Vh(View itemView) {
            super(itemView);
            mRadioButton = itemView.findViewById(R.id.item);
            mRadioButton.setOnClickListener(v -> {
                try {
                    if (mOnItemClickListener != null) {
                        // The stored selection only changes while a listener is set.
                        lastCheckedPosition = getAdapterPosition();
                        // 设置被选中的记录编号
                        mOnItemClickListener.onItemClick(Integer.parseInt(mKeyList.get(lastCheckedPosition)), lastCheckedPosition);
                        // 重新加载数据,刷新被选中的记录
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            });
        }

        public void setChecked(boolean checked) {
            mRadioButton.setChecked(checked);
        }

        void setData(String key, String value, boolean checked) {
            try {
                // The tag carries the raw key, so the key can be read back from the row view.
                itemView.setTag(key);
                String packageName = CommonAppContext.getInstance().getPackageName();
                // The value is used as the name of a string resource; when no resource has that
                // name, getIdentifier returns 0 and the button keeps its current text.
                int resId = CommonAppContext.getInstance().getResources().getIdentifier(value, "string", packageName);
                if (resId > 0) {
                    mRadioButton.setText(resId);
                }
                setChecked(checked);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }
}
