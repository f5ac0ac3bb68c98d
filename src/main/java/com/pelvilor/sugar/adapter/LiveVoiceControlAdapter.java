/*
 * Lists the users on a voice room's mics, one row each, and turns taps on a row's two buttons into
 * calls on the ActionListener. Each row's buttons share one mic listener and one down listener,
 * both built in the constructor. A bind stores the row's bean as the tag of both buttons, so the
 * static handlers can pass it on. The adapter holds the caller's list rather than a copy:
 * updateItem only redraws a row, while removeItem also deletes the bean from that list.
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

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveVoiceLinkMicBean;

import java.util.List;

/**
 * The anchor's control of the users on a voice room's mics: close or open a user's mic, take a
 * user off its mic.
 */
public class LiveVoiceControlAdapter extends RecyclerView.Adapter<LiveVoiceControlAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Shared with the caller; removeItem changes it, so every other holder of this list sees the
     * removal.
     */
    private final List<LiveVoiceLinkMicBean> mList;
    private final View.OnClickListener mMicClickListener;
    private final View.OnClickListener mDownClickListener;
    private ActionListener mActionListener;

    public LiveVoiceControlAdapter(Context context, List<LiveVoiceLinkMicBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        // Built once and set on every row's buttons, so no listener is made per bind.
        mMicClickListener = new LiveVoiceControlAdapterMicClickListener(this);
        mDownClickListener = new LiveVoiceControlAdapterDownClickListener(this);
    }

    static void onMicClick(LiveVoiceControlAdapter adapter, View v) {
        // The tag is the bean set by setData; it is null for a button never bound, and with no
        // ActionListener set the tap is dropped.
        Object tag = v.getTag();
        if (tag != null && adapter.mActionListener != null) {
            adapter.mActionListener.onMicClick((LiveVoiceLinkMicBean) tag);
        }
    }

    static void onDownClick(LiveVoiceControlAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag != null && adapter.mActionListener != null) {
            adapter.mActionListener.onDownClick((LiveVoiceLinkMicBean) tag);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * The user's mic was closed or opened.
     */
    public void updateItem(LiveVoiceLinkMicBean bean) {
        // indexOf compares by equals, which LiveVoiceLinkMicBean does not override, so only the
        // very instance held in the list matches; a copy with the same uid gives -1 and nothing is
        // redrawn.
        int position = mList.indexOf(bean);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * The user left its mic.
     */
    public void removeItem(LiveVoiceLinkMicBean bean) {
        int position = mList.indexOf(bean);
        if (position >= 0) {
            // The list is changed before the notify so the RecyclerView sees the new size, and
            // removing by index avoids a second equals search.
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_voice_control, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        final ImageView mAvatar;
        final TextView mName;
        final TextView mPosition;
        final TextView mBtnMic;
        final View mBtnDown;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mPosition = itemView.findViewById(R.id.position);
            mBtnMic = itemView.findViewById(R.id.btn_mic);
            mBtnDown = itemView.findViewById(R.id.btn_down);
            mBtnMic.setOnClickListener(mMicClickListener);
            mBtnDown.setOnClickListener(mDownClickListener);
        }

        void setData(LiveVoiceLinkMicBean bean) {
            // Both buttons carry the bean so each click handler can hand it straight to the
            // ActionListener.
            mBtnMic.setTag(bean);
            mBtnDown.setTag(bean);
            // Resets the image left by any earlier bind of this recycled row before the avatar for
            // this bean is asked for.
            mAvatar.setImageResource(R.drawable.icon_live_voice_avatar);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
            // Mic numbers shown start at 1: a bean at position 0 reads as mic 1.
            mPosition.setText(String.format(WordUtil.getString(R.string.live_voice_mic_no), bean.getPosition() + 1));
            // A mic the anchor closed (-1) offers to open it; any other status offers to close it.
            mBtnMic.setText(bean.getMicStatus() == -1 ? R.string.live_voice_mic_open : R.string.live_voice_mic_close);
        }
    }

    public interface ActionListener {
        void onMicClick(LiveVoiceLinkMicBean bean);

        void onDownClick(LiveVoiceLinkMicBean bean);
    }
}
