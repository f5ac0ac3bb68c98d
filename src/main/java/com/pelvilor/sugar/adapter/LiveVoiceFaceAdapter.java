/*
 * Shows the face pictures as a tappable list and reports the tapped face and its index to an
 * OnItemClickListener. Each row view is itself the ImageView and shares one click listener made in
 * the constructor. Each row carries as its tag the position from its last bind, and the static
 * handler reads that tag back to look the bean up in the list.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveVoiceFaceBean;

import java.util.List;

/**
 * The faces a user on a voice room's mic can show.
 */
public class LiveVoiceFaceAdapter extends RecyclerView.Adapter<LiveVoiceFaceAdapter.Vh> {

    /**
     * The faces by index, as the panel offers them and the mics show them.
     */
    public static final int[] FACES = {
            R.drawable.icon_live_voice_face_1,
            R.drawable.icon_live_voice_face_2,
            R.drawable.icon_live_voice_face_3,
            R.drawable.icon_live_voice_face_4,
            R.drawable.icon_live_voice_face_5,
            R.drawable.icon_live_voice_face_6,
            R.drawable.icon_live_voice_face_7,
            R.drawable.icon_live_voice_face_8,
    };

    private final LayoutInflater mInflater;
    private final List<LiveVoiceFaceBean> mList;
    private final View.OnClickListener mOnClickListener;
    private OnItemClickListener<LiveVoiceFaceBean> mOnItemClickListener;

    public LiveVoiceFaceAdapter(Context context, List<LiveVoiceFaceBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        mOnClickListener = new LiveVoiceFaceAdapterClickListener(this);
    }

    static void onFaceClick(LiveVoiceFaceAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag != null && adapter.mOnItemClickListener != null) {
            // The tag is the boxed int stored by setData and is used as an index into mList, so it
            // must still match the list when the row is tapped.
            int position = (int) tag;
            adapter.mOnItemClickListener.onItemClick(adapter.mList.get(position), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveVoiceFaceBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_voice_face, parent, false));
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

        final ImageView mImg;

        Vh(View itemView) {
            super(itemView);
            // The layout's root must itself be an ImageView, or this cast fails.
            mImg = (ImageView) itemView;
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveVoiceFaceBean bean, int position) {
            itemView.setTag(position);
            // The picture comes from the bean, not from FACES, so the list decides what each row
            // shows.
            mImg.setImageResource(bean.getImageRes());
        }
    }
}
