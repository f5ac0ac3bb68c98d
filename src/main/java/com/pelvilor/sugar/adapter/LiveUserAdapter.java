/*
 * Keeps its own list of the room's audience, replaced by refreshList and changed one user at a
 * time by insertItem, removeItem and onGuardChanged. Each of those finds the user by id through
 * indexOf and notifies only the row it touches. Binding tags the item view with its bean, so a
 * tapped avatar reports that bean with its current index. A row shows a VIP frame from levelAvatar
 * when the user's VIP level falls within the array, and a guard badge when the guard type is above
 * 0.
 */
package com.pelvilor.sugar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveUserGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of a room's audience along the top of the room. levelAvatar holds the VIP frames by
 * level (index level - 1); it may be filled after the list is shown.
 */
public class LiveUserAdapter extends RecyclerView.Adapter<LiveUserAdapter.Vh> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Frame images by VIP level: level n uses index n - 1, and an empty entry shows no frame.
     */
    private final String[] mLevelAvatar;
    /**
     * Owned by the adapter; callers' beans are added into it, and the callers' lists themselves
     * are never kept.
     */
    private final List<LiveUserGiftBean> mList = new ArrayList<>();
    private final View.OnClickListener mOnClickListener;
    private OnItemClickListener<UserBean> mOnItemClickListener;

    public LiveUserAdapter(Context context, String[] levelAvatar) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLevelAvatar = levelAvatar;
        mOnClickListener = new LiveUserAdapterClickListener(this);
    }

    /** A tapped avatar: its user is the item view's tag. */
    static void onAvatarClick(LiveUserAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag instanceof LiveUserGiftBean && adapter.mOnItemClickListener != null) {
            LiveUserGiftBean bean = (LiveUserGiftBean) tag;
            // The listener takes a UserBean, so the gift bean is passed as one. The index is
            // looked up now because rows may have moved since binding, and it is -1 if the bean is
            // no longer listed.
            adapter.mOnItemClickListener.onItemClick(bean, adapter.mList.indexOf(bean));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<UserBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_live_user, parent, false);
        // The listener is set once per created view, not on every bind.
        v.setOnClickListener(mOnClickListener);
        return new Vh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** The list replaced by the server's. */
    public void refreshList(List<LiveUserGiftBean> list) {
        // A null list just empties the avatars.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** A user who entered, at the end unless already shown. */
    public void insertItem(LiveUserGiftBean bean) {
        // A null bean is ignored, and a user whose id is already listed is not added a second
        // time.
        if (bean == null || indexOf(bean.getId()) >= 0) {
            return;
        }
        mList.add(bean);
        // Only the new last row is announced, so the other rows are not rebound.
        notifyItemInserted(mList.size() - 1);
    }

    public void insertList(List<LiveUserGiftBean> list) {
        // Each bean goes through insertItem so it gets the same duplicate check.
        for (LiveUserGiftBean bean : list) {
            insertItem(bean);
        }
    }

    public void removeItem(String uid) {
        int index = indexOf(uid);
        if (index >= 0) {
            mList.remove(index);
            // Later rows shift up, and their tags hold beans rather than positions, so their taps
            // still name the right user.
            notifyItemRemoved(index);
        }
    }

    /** uid bought a guard: its avatar shows the guard. */
    public void onGuardChanged(String uid, int guardType) {
        int index = indexOf(uid);
        if (index >= 0) {
            // The bean is changed in place, and the redraw shows the guard badge when the type is
            // above 0.
            mList.get(index).setGuardType(guardType);
            notifyItemChanged(index);
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    private int indexOf(String uid) {
        for (int i = 0; i < mList.size(); i++) {
            // TextUtils.equals also counts two null ids as equal.
            if (TextUtils.equals(mList.get(i).getId(), uid)) {
                return i;
            }
        }
        return -1;
    }

    class Vh extends RecyclerView.ViewHolder {

        final ImageView mAvatar;
        final ImageView mFrame;
        final View mGuard;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mFrame = itemView.findViewById(R.id.frame);
            mGuard = itemView.findViewById(R.id.guard);
        }

        void setData(LiveUserGiftBean bean) {
            itemView.setTag(bean);
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            int vipLevel = bean.getVip() == null ? 0 : bean.getVip().getLevel();
            // With 3 frames, level 2 uses index 1; level 0, level 4 or no VIP gives no frame.
            String frame = vipLevel > 0 && vipLevel <= mLevelAvatar.length ? mLevelAvatar[vipLevel - 1] : null;
            if (TextUtils.isEmpty(frame)) {
                mFrame.setVisibility(View.INVISIBLE);
            } else {
                mFrame.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext, frame, mFrame);
            }
            // GONE rather than INVISIBLE, so an absent badge takes no space.
            mGuard.setVisibility(bean.getGuardType() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
