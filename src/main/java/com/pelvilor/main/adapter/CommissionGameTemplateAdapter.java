/*
 * Lists commission game types as expandable rows. Tapping a row flips its bean's checked flag. A
 * checked row shows its nested vertical list of levels with an up arrow, and an unchecked row
 * hides that list and shows a down arrow. One click listener is shared by every row: it finds the
 * row from the position tag that setData stores on the item view, closes the previously opened row
 * when a different one is tapped, and redraws the whole list.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.utils.L;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.CommissionGameBean;

import java.util.ArrayList;
import java.util.List;

public class CommissionGameTemplateAdapter extends RefreshAdapter<CommissionGameBean> {
    /**
     * Position of the last row tapped, or -1 before any tap; it lets the listener close that row
     * when a different one is tapped.
     */
    private int mLastPosition = -1;
    private final View.OnClickListener mOnClickListener = (view) -> {
        try{
            int position = (int) view.getTag();
            if(position != mLastPosition){
                // The range check skips the closing step when the remembered row no longer exists,
                // for example after the list has shrunk.
                if(mLastPosition >= 0 && mLastPosition < mList.size()) {
                    mList.get(mLastPosition).setChecked(false);
                }
            }
            if(position < mList.size()){
                CommissionGameBean bean = mList.get(position);
                // The flag is toggled rather than set, so tapping the open row again closes it.
                // With row 0 open, tapping row 2 clears row 0, opens row 2 and remembers 2 as the
                // last position.
                bean.setChecked(!bean.getChecked());
                mLastPosition = position;
            }
            notifyDataSetChanged();
        }catch (Exception exception){
            L.e(exception.toString());
        }
    };

    public CommissionGameTemplateAdapter(Context context, List<CommissionGameBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_commission_game, parent, false);
        return new CommissionGameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommissionGameViewHolder)holder).setData(mList.get(position), position);
    }

    class CommissionGameViewHolder extends RecyclerView.ViewHolder{
        private CommissionGameItemAdapter mAdapter;
        private final ImageView mArrow;
        private final TextView mTitle;
        private final View mPart;
        public CommissionGameViewHolder(View itemView) {
            super(itemView);
            mPart = itemView.findViewById(R.id.part);
            mArrow = itemView.findViewById(R.id.arrow);
            mTitle = itemView.findViewById(R.id.title);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
            // Each row owns one nested adapter, created empty here and refilled with the bean's
            // levels on every bind.
            mAdapter = new CommissionGameItemAdapter(mContext, new ArrayList<>());
            recyclerView.setAdapter(mAdapter);

            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(CommissionGameBean bean, int position){
            try{
                // The shared click listener reads this tag to find the bean behind the tapped row.
                itemView.setTag(position);
                mTitle.setText(bean.getType());
                mAdapter.setList(bean.getLevel());
                mAdapter.notifyDataSetChanged();

                if(bean.getChecked()){
                    mPart.setVisibility(View.VISIBLE);
                    mArrow.setImageResource(R.drawable.icon_arrow_up);
                }else{
                    mPart.setVisibility(View.GONE);
                    mArrow.setImageResource(R.drawable.icon_arrow_down);
                }
            }catch (Exception exception){
                L.e(exception.getMessage());
            }
        }
    }
}
