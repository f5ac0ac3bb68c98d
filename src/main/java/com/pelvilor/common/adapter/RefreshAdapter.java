/*
 * Base for list adapters that keep their rows in mList and tell the RecyclerView about changes.
 * refreshData replaces all rows, insertList appends rows and announces only the inserted range,
 * and clearData empties the list. Subclasses use mInflater to build rows and call
 * mOnItemClickListener from their holders. canClick passes through to ClickUtil.
 */
package com.pelvilor.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that CommonRefreshView fills page by page: refreshData replaces the rows,
 * insertList appends a page.
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected OnItemClickListener<T> mOnItemClickListener;

    public RefreshAdapter(Context context) {
        // Starts with an empty growable list, so refreshData and insertList can add to it.
        this(context, new ArrayList<>());
    }

    public RefreshAdapter(Context context, List<T> list) {
        mContext = context;
        // The given list is kept as it is, not copied, so the caller and the adapter share it.
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // Only swaps the reference and does not notify the RecyclerView; callers have to trigger
        // the redraw themselves.
        mList = list;
    }

    public void refreshData(List<T> list) {
        // The held list is cleared in place, so a list that a caller passed in is emptied for that
        // caller too. A null argument leaves no rows.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void insertList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: with 20 rows and a 10-row page, start is 20 and rows 20 to 29 are announced as
        // inserted.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }
}
