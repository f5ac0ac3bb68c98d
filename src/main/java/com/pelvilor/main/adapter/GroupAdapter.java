package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.main.R;

import java.util.List;

/**
 * The channel names of a channel group; the picked one shows selected (-1: none).
 */
public class GroupAdapter extends RefreshAdapter<String> {

    private int mCheckedPosition = -1;

    public GroupAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_coin_amount, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), position == mCheckedPosition);
    }

    static class Vh extends RecyclerView.ViewHolder {

        private final GroupAdapter mAdapter;
        private final TextView mName;

        Vh(View itemView, GroupAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            mName = itemView.findViewById(R.id.amount);
            itemView.setOnClickListener(new GroupViewHolderNew0ClickListener(this));
        }

        static void _lambda$new$0(Vh vh, View v) {
            int position = vh.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GroupAdapter adapter = vh.mAdapter;
            adapter.setCheckedPosition(position);
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
            }
        }

        void setData(String name, boolean checked) {
            mName.setText(name);
            itemView.setSelected(checked);
        }
    }
}
