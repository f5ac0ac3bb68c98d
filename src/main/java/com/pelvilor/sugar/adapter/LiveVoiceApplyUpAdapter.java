/*
 * Lists the users asking for the mic, each row with accept and refuse buttons. Binding tags both
 * buttons with the row's user bean. Two shared listeners send presses to onAgreeClick and
 * onRefuseClick, which hand the bean to the ActionListener. The adapter works on the caller's list
 * directly: removeItem takes an answered user out of it and announces only that row.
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

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;

import java.util.List;

/**
 * The anchor's list of the users who ask for a voice room's mic, each to accept or refuse.
 */
public class LiveVoiceApplyUpAdapter extends RecyclerView.Adapter<LiveVoiceApplyUpAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The caller's list, not a copy, so removeItem changes it for the caller too.
     */
    private final List<UserBean> mList;
    /**
     * One listener per button kind, shared by all rows.
     */
    private final View.OnClickListener mAgreeClickListener;
    private final View.OnClickListener mRefuseClickListener;
    private ActionListener mActionListener;

    public LiveVoiceApplyUpAdapter(Context context, List<UserBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        mAgreeClickListener = new LiveVoiceApplyUpAdapterAgreeClickListener(this);
        mRefuseClickListener = new LiveVoiceApplyUpAdapterRefuseClickListener(this);
    }

    static void onAgreeClick(LiveVoiceApplyUpAdapter adapter, View v) {
        Object tag = v.getTag();
        // The tag is the bean, so a press names the right user even after rows have moved. An
        // untagged button or a missing listener drops the press.
        if (tag != null && adapter.mActionListener != null) {
            // Only reports the answer; the row stays until removeItem is called.
            adapter.mActionListener.onAgreeClick((UserBean) tag);
        }
    }

    static void onRefuseClick(LiveVoiceApplyUpAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag != null && adapter.mActionListener != null) {
            adapter.mActionListener.onRefuseClick((UserBean) tag);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * The user's request was answered.
     */
    public void removeItem(UserBean bean) {
        // The user is found by equals on the bean, and one no longer listed leaves the list
        // unchanged.
        int position = mList.indexOf(bean);
        if (position >= 0) {
            mList.remove(position);
            // Later rows shift up, and their buttons carry beans rather than positions, so their
            // presses still name the right user.
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_voice_apply_up, parent, false));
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
        final View mBtnAgree;
        final View mBtnRefuse;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mBtnAgree = itemView.findViewById(R.id.btn_agree);
            mBtnRefuse = itemView.findViewById(R.id.btn_refuse);
            mBtnAgree.setOnClickListener(mAgreeClickListener);
            mBtnRefuse.setOnClickListener(mRefuseClickListener);
        }

        void setData(UserBean bean) {
            mBtnAgree.setTag(bean);
            mBtnRefuse.setTag(bean);
            // The default voice avatar is set before the load, replacing whatever the recycled row
            // showed.
            mAvatar.setImageResource(R.drawable.icon_live_voice_avatar);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
        }
    }

    /**
     * Answers to a mic request, each given the requesting user's bean.
     */
    public interface ActionListener {
        void onAgreeClick(UserBean bean);

        void onRefuseClick(UserBean bean);
    }
}
