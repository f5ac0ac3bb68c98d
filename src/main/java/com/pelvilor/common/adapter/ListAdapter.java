/*
 * Shows a reorderable list of strings whose rows can be clicked and dragged. Drag support comes
 * through ItemMoveCallback.ItemTouchHelperContract. onRowMoved reorders mList by adjacent swaps
 * and reports the move, while onRowSelected and onRowClear shade the dragged row gray and reset it
 * to white. Clicks look up the row's current adapter position rather than the bound tag, so a
 * moved row still reports the string now at its place. The list passed to the constructor or to
 * refresh is held directly, so changes on either side show in the other.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.callback.ItemMoveCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.interfaces.StartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter implements ItemMoveCallback.ItemTouchHelperContract {

    private List<String> mList;
    private int mTextColor;
    private OnItemClickListener<String> mOnItemClickListener;
    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;
    private StartDragListener mStartDragListener;

    public void setStartDragListener(StartDragListener startDragListener) {
        mStartDragListener = startDragListener;
    }

    public ListAdapter(Context context, List<String> mList) {
        super();
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }
        // Opaque black in ARGB; setTextColor replaces it.
        mTextColor = 0xff000000;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // A null tag means the row was never bound, so the click is dropped.
                if (tag != null) {
                    // This assumes the row's direct parent is the RecyclerView itself.
                    int position = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
                    // The current adapter position, since moves do not rebind the row.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String s = ListAdapter.this.mList.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(s, position);
                    }
                }
            }
        };
    }

    /**
     * RecyclerView calls this payload overload, so all binding happens here. Payloads are ignored
     * and the whole row is redrawn.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ((Vh) holder).setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_text, parent, false));
    }

    /**
     * Binding is done in the payload overload above, so this body stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refresh(List<String> list) {
        if (list != null) {
            // A non-null list replaces the held list by reference, while null empties the current
            // list in place.
            mList = list;
        } else {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void add(String item) {
        mList.add(item);
        // Redraws all rows rather than notifying a single insertion.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mContent;

        public Vh(View itemView) {
            super(itemView);
            mContent = itemView.findViewById(R.id.content);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(String s, int position) {
            itemView.setTag(position);
            mContent.setText(s);
            mContent.setTextColor(mTextColor);
        }
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Adjacent swaps move the item one step at a time, so the items between shift by one.
        // Example: moving 0 to 2 in [a,b,c] swaps 0-1 then 1-2, giving [b,c,a].
        if(fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        // One move notification matches the shifted order, so RecyclerView animates the row
        // without rebinding it.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder myViewHolder) {
        myViewHolder.itemView.setBackgroundColor(Color.GRAY);
    }

    @Override
    public void onRowClear(RecyclerView.ViewHolder myViewHolder) {
        myViewHolder.itemView.setBackgroundColor(Color.WHITE);
    }


    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // Every visible row must rebind to pick up the new colour.
        notifyDataSetChanged();
    }
}
