/*
 * Draws each mic of a voice room as a row and reports taps as the mic's bean and index to an
 * OnItemClickListener. setData picks between a free mic (seat icon and its number) and a taken one
 * (the user's avatar and name, plus a closed-mic mark when the anchor closed it). It then shows
 * the face apart from either case. Rows share one click listener and carry their position as tag,
 * which the static handler uses to index the list.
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
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveVoiceLinkMicBean;

import java.util.List;

/**
 * The mics of a voice room: the user on each (or the free mic's number), a closed mic and the face
 * its user shows.
 */
public class LiveVoiceLinkMicAdapter extends RecyclerView.Adapter<LiveVoiceLinkMicAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<LiveVoiceLinkMicBean> mList;
    private final View.OnClickListener mOnClickListener;
    private OnItemClickListener<LiveVoiceLinkMicBean> mOnItemClickListener;

    public LiveVoiceLinkMicAdapter(Context context, List<LiveVoiceLinkMicBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        mOnClickListener = new LiveVoiceLinkMicAdapterClickListener(this);
    }

    static void onMicClick(LiveVoiceLinkMicAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag != null && adapter.mOnItemClickListener != null) {
            // Unboxes the Integer set by setData; the bean is then read from the list at that
            // index.
            int position = (int) tag;
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveVoiceLinkMicBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_voice_link_mic, parent, false));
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
        final ImageView mFace;
        final View mMicClose;
        final TextView mName;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mFace = itemView.findViewById(R.id.face);
            mMicClose = itemView.findViewById(R.id.mic_close);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveVoiceLinkMicBean bean, int position) {
            itemView.setTag(position);
            // A mic counts as free when its uid is null or empty.
            if (bean.isEmpty()) {
                mAvatar.setImageResource(R.drawable.icon_live_voice_seat);
                // Free mics are numbered from the list index, not the bean's position: index 2
                // reads as mic 3.
                mName.setText(String.format(WordUtil.getString(R.string.live_voice_mic_no), position + 1));
                // Hidden here too, so a recycled row that last showed a closed mic does not keep
                // the mark.
                mMicClose.setVisibility(View.GONE);
            } else {
                mAvatar.setImageResource(R.drawable.icon_live_voice_avatar);
                ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
                mName.setText(bean.getUserNiceName());
                // Only status -1 shows the mark; 1 and any other value hide it.
                mMicClose.setVisibility(bean.getMicStatus() == -1 ? View.VISIBLE : View.GONE);
            }
            int face = bean.getFace();
            // Only 0 to 7 index the eight pictures; the default -1, or any larger value, hides the
            // face, so no bad value reaches the array. For example, face 3 shows the fourth
            // picture.
            if (face >= 0 && face < LiveVoiceFaceAdapter.FACES.length) {
                mFace.setImageResource(LiveVoiceFaceAdapter.FACES[face]);
                mFace.setVisibility(View.VISIBLE);
            } else {
                mFace.setVisibility(View.GONE);
            }
        }
    }
}
