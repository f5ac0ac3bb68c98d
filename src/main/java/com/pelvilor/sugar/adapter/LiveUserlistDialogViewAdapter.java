/*
 * Binds each audience user to a row with avatar, VIP frame, nickname and level text, and a tap
 * opens that user's card dialog. The list comes from RefreshAdapter. The static view holder
 * reaches the context, frame array, room uid and stream through the adapter it holds. Each bind
 * sets a fresh click listener carrying that row's bean. onUserClick turns it into the dialog's
 * arguments along with the room's uid and stream.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.dialog.LiveUserDialogFragment;

/**
 * The audience list of the room's user list dialog: avatar (with its VIP frame), name and level;
 * a tap opens the user's card.
 */
public class LiveUserlistDialogViewAdapter extends RefreshAdapter<UserBean> {

    /**
     * VIP frame images, with level n at index n - 1.
     */
    private final String[] mLevelAvatar;
    /**
     * mLiveUid and mStream are passed unchanged to every user card opened from this list.
     */
    private final String mLiveUid;
    private final String mStream;

    public LiveUserlistDialogViewAdapter(Context context, String[] levelAvatar, String liveUid, String stream) {
        super(context);
        mLevelAvatar = levelAvatar;
        mLiveUid = liveUid;
        mStream = stream;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(this, mInflater.inflate(R.layout.item_live_userlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    /**
     * Static, so it reaches the adapter through mAdapter rather than an outer instance.
     */
    static class Vh extends RecyclerView.ViewHolder {

        final LiveUserlistDialogViewAdapter mAdapter;
        final ImageView mAvatar;
        final ImageView mFrame;
        final TextView mName;
        final TextView mLevel;

        Vh(LiveUserlistDialogViewAdapter adapter, View itemView) {
            super(itemView);
            mAdapter = adapter;
            mAvatar = itemView.findViewById(R.id.avatar);
            mFrame = itemView.findViewById(R.id.frame);
            mName = itemView.findViewById(R.id.name);
            mLevel = itemView.findViewById(R.id.level);
        }

        void setData(UserBean bean) {
            Context context = mAdapter.mContext;
            ImgLoader.displayAvatar(context, bean.getAvatar(), mAvatar);
            int vipLevel = bean.getVip() == null ? 0 : bean.getVip().getLevel();
            // Levels 1 up to the array's length pick index level - 1; any other level, or no VIP,
            // shows no frame.
            String frame = vipLevel > 0 && vipLevel <= mAdapter.mLevelAvatar.length ? mAdapter.mLevelAvatar[vipLevel - 1] : null;
            if (TextUtils.isEmpty(frame)) {
                mFrame.setVisibility(View.INVISIBLE);
            } else {
                mFrame.setVisibility(View.VISIBLE);
                ImgLoader.display(context, frame, mFrame);
            }
            mName.setText(bean.getUserNiceName());
            // The level string resource is a format pattern filled with the user's level.
            mLevel.setText(String.format(WordUtil.getString(R.string.live_user_level), bean.getLevel()));
            // A new listener on each bind carries the bean itself, so a recycled row opens the
            // user it now shows.
            itemView.setOnClickListener(new LiveUserlistDialogViewAdapterVhClickListener(this, bean));
        }

        /** A tapped user: the user's card. */
        static void onUserClick(Vh vh, UserBean bean, View v) {
            LiveUserlistDialogViewAdapter adapter = vh.mAdapter;
            // Showing the dialog needs an AbsActivity's fragment manager; with any other context
            // the tap does nothing.
            if (!(adapter.mContext instanceof AbsActivity)) {
                return;
            }
            LiveUserDialogFragment fragment = new LiveUserDialogFragment();
            Bundle bundle = new Bundle();
            // The card gets the room's uid and stream, and the tapped user's id as toUid.
            bundle.putString("liveUid", adapter.mLiveUid);
            bundle.putString("stream", adapter.mStream);
            bundle.putString("toUid", bean.getId());
            fragment.setArguments(bundle);
            fragment.show(((AbsActivity) adapter.mContext).getSupportFragmentManager(), "LiveUserDialogFragment");
        }
    }
}
