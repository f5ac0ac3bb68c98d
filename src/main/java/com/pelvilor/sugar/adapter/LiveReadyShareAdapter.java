/*
 * Lists the share places with at most one checked. Rows carry their position as a tag, and a tap
 * runs onShareItemClick. That method toggles mCheckedId between the place's id and 0, then redraws
 * every row. No item click listener is called; the choice is read through getCheckedId(), and
 * binding marks the row whose id matches as selected.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveFunctionBean;

import java.util.List;

/**
 * Where the ready screen shares the live once it starts; a tap checks a place, a second tap
 * unchecks it.
 */
public class LiveReadyShareAdapter extends RefreshAdapter<LiveFunctionBean> {

    private final View.OnClickListener mOnClickListener;
    private int mCheckedId;

    public LiveReadyShareAdapter(Context context, List<LiveFunctionBean> list) {
        super(context, list);
        mOnClickListener = new LiveReadyShareAdapterClickListener(this);
    }

    static void onShareItemClick(LiveReadyShareAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int id = adapter.mList.get((int) tag).getID();
        // This is a toggle: with place 3 checked, tapping place 3 gives 0 (none) and tapping place
        // 5 gives 5. A place whose id is 0 can never end up checked.
        adapter.mCheckedId = adapter.mCheckedId == id ? 0 : id;
        // The whole list is redrawn so the previously checked row loses its selected state.
        adapter.notifyDataSetChanged();
    }

    /**
     * The id of the checked place, 0 for none.
     */
    public int getCheckedId() {
        return mCheckedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_ready_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveFunctionBean bean, int position) {
            // onShareItemClick reads this position tag back.
            itemView.setTag(position);
            itemView.setSelected(bean.getID() == mCheckedId);
            // getIcon() is a drawable resource id, as setImageResource takes, not an image
            // address.
            mIcon.setImageResource(bean.getIcon());
            mName.setText(bean.getName());
        }
    }
}
