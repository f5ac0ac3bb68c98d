/*
 * Lists live anchors as rows of avatar, name and an invite button. One click listener serves every
 * invite button; each button carries its row position as a tag set on bind. onInviteClick maps the
 * tag back to the anchor and reports anchor and position to the item click listener set through
 * setOnItemClickListener.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The live anchors an anchor can ask to link with.
 */
public class LivePkAdapter extends RecyclerView.Adapter<LivePkAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<LiveBean> mList;
    private final View.OnClickListener mOnClickListener;
    private OnItemClickListener<LiveBean> mOnItemClickListener;

    public LivePkAdapter(Context context, List<LiveBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        mOnClickListener = new LivePkAdapterClickListener(this);
    }

    static void onInviteClick(LivePkAdapter adapter, View v) {
        Object tag = v.getTag();
        // A button never bound has no tag; with no listener set the click is dropped.
        if (tag != null && adapter.mOnItemClickListener != null) {
            int position = (int) tag;
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_pk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        final ImageView mAvatar;
        final TextView mName;
        final View mBtnInvite;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mBtnInvite = itemView.findViewById(R.id.btn_invite);
            // Attached once per holder; which row was hit comes from the tag.
            mBtnInvite.setOnClickListener(mOnClickListener);
        }

        void setData(LiveBean bean, int position) {
            // Rewritten on each bind because recycled rows change position.
            mBtnInvite.setTag(position);
            // The default picture goes in first, so a recycled row shows it rather than the
            // previous anchor's avatar until displayAvatar sets the new one.
            mAvatar.setImageResource(R.drawable.icon_live_voice_avatar);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
        }
    }
}
