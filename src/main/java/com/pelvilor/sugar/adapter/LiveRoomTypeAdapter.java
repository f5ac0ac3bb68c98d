/*
 * Lists room types whose checked state lives in the beans themselves. Binding marks a row selected
 * from isChecked(), and setChecked(id) rewrites every bean's flag and redraws. A tap only reports
 * the type and its position to the item click listener through onTypeClick. It never checks the
 * row, so the caller decides when to call setChecked.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveRoomTypeBean;

import java.util.List;

/**
 * The room types of the ready screen; the checked one shows selected. A tap reports the type, and
 * the screen checks it once its password or price is set.
 */
public class LiveRoomTypeAdapter extends RefreshAdapter<LiveRoomTypeBean> {

    private final View.OnClickListener mOnClickListener;

    public LiveRoomTypeAdapter(Context context, List<LiveRoomTypeBean> list) {
        super(context, list);
        mOnClickListener = new LiveRoomTypeAdapterClickListener(this);
    }

    static void onTypeClick(LiveRoomTypeAdapter adapter, View v) {
        Object tag = v.getTag();
        // Without a position tag or a listener the tap does nothing; the adapter never changes the
        // check on a tap.
        if (tag == null || adapter.mOnItemClickListener == null) {
            return;
        }
        int position = (int) tag;
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    /**
     * Checks the type with that id and unchecks the others.
     */
    public void setChecked(int id) {
        for (LiveRoomTypeBean bean : mList) {
            // For ids 1, 2 and 3 with id 2, only the second type is checked. An id that no type
            // has clears them all.
            bean.setChecked(bean.getId() == id);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_room_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveRoomTypeBean bean, int position) {
            // onTypeClick reads this position tag back.
            itemView.setTag(position);
            itemView.setSelected(bean.isChecked());
            mName.setText(bean.getName());
        }
    }
}
