/*
 * Binds admin users into rows of avatar, name and a remove button. One click listener is shared by
 * every button, and each button carries its row position as a tag set on bind. onRemoveClick turns
 * the tag back into the user and reports user and position to the item click listener from
 * RefreshAdapter, while removeItem drops a user's row by equality.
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
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The admins of the anchor's room; the remove button of a row reports its user.
 */
public class LiveAdminListAdapter extends RefreshAdapter<UserBean> {

    private final View.OnClickListener mOnClickListener;

    public LiveAdminListAdapter(Context context, List<UserBean> list) {
        super(context, list);
        // Built once here so every Vh created later attaches the same listener.
        mOnClickListener = new LiveAdminListAdapterClickListener(this);
    }

    static void onRemoveClick(LiveAdminListAdapter adapter, View v) {
        Object tag = v.getTag();
        // A button never bound has no tag; with no listener set the click is dropped.
        if (tag == null || adapter.mOnItemClickListener == null) {
            return;
        }
        // The position stored at bind time; removeItem redraws the whole list, so visible tags are
        // rewritten after a removal.
        int position = (int) tag;
        adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
    }

    /**
     * Takes the row of that user away.
     */
    public void removeItem(UserBean bean) {
        // indexOf matches by equals; a user not in the list gives -1 and nothing changes.
        int position = mList.indexOf(bean);
        if (position >= 0) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_admin_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mAvatar;
        TextView mName;
        View mBtn;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mBtn = itemView.findViewById(R.id.btn_cancel);
            // Attached once per holder; which row was hit comes from the tag, not from the
            // listener.
            mBtn.setOnClickListener(mOnClickListener);
        }

        void setData(UserBean bean, int position) {
            // Rewritten on every bind because a recycled holder moves between positions.
            mBtn.setTag(position);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
        }
    }
}
