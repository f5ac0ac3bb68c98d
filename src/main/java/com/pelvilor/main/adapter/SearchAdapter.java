/*
 * Binds each ListBean of the adapter's list to an item_search row and routes its taps. The two
 * shared listeners are built once in the constructor and set on every holder. They find a row's
 * data through the position that setData stores as a tag on the row and on the follow button. A
 * row or avatar tap opens that user's home through RouteUtil. A follow tap calls
 * CommonHttpUtil.setAttention and redraws all rows with the result. Both handlers do nothing when
 * the view has no tag or canClick() returns false.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ListBean;

/**
 * The users a search found: avatar, name, id and a follow button (none on the user's own row). A
 * tap on the row or the avatar opens the user's home page; the button follows or unfollows.
 */
public class SearchAdapter extends RefreshAdapter<ListBean> {

    /**
     * One instance serves every row; it reads the row's position tag, so it needs no per-row
     * state.
     */
    private final View.OnClickListener mOnClickListener;
    /**
     * Shared by every follow button in the same way, keyed by the button's own position tag.
     */
    private final View.OnClickListener mFollowClickListener;

    public SearchAdapter(Context context) {
        super(context);
        mOnClickListener = new SearchAdapterItemClickListener(this);
        mFollowClickListener = new SearchAdapterFollowClickListener(this);
    }

    /**
     * The tag is the Integer position from the last setData call, so the lookup uses the list
     * index of the row as it was last bound.
     */
    static void onItemClick(SearchAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag == null || !adapter.canClick()) {
            return;
        }
        RouteUtil.forwardUserHome(adapter.mContext, adapter.mList.get((int) tag).getId());
    }

    static void onFollowClick(SearchAdapter adapter, View v) {
        Object tag = v.getTag();
        if (tag == null || !adapter.canClick()) {
            return;
        }
        // Kept final so the callback updates this same bean even if the list is refilled
        // meanwhile.
        final ListBean bean = adapter.mList.get((int) tag);
        // On the callback, the returned value replaces the bean's attention flag and every row is
        // rebound, which redraws the button text.
        CommonHttpUtil.setAttention(bean.getId(), isAttention -> {
            bean.setAttention(isAttention);
            adapter.notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(this, mInflater.inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    static class Vh extends RecyclerView.ViewHolder {

        final SearchAdapter mAdapter;
        ImageView mAvatar;
        TextView mName;
        TextView mId;
        TextView mBtnFollow;

        /**
         * Lookups and listener wiring happen once per holder here; setData only refreshes content
         * and tags on rebind.
         */
        Vh(SearchAdapter adapter, View itemView) {
            super(itemView);
            mAdapter = adapter;
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mId = itemView.findViewById(R.id.id_val);
            mBtnFollow = itemView.findViewById(R.id.btn_follow);
            itemView.setOnClickListener(adapter.mOnClickListener);
            mBtnFollow.setOnClickListener(adapter.mFollowClickListener);
            // The avatar gets its own listener, so its taps are passed on to the row rather than
            // staying on the avatar.
            mAvatar.setOnClickListener(new SearchViewHolderAvatarClickListener(this, itemView));
        }

        /**
         * The avatar's tap is the row's.
         */
        static void onAvatarClick(Vh vh, View row, View clicked) {
            // Runs the row's listener with the row as the view, so onItemClick reads the row's
            // tag.
            row.performClick();
        }

        void setData(ListBean bean, int position) {
            // Both tags must be reset on every bind, because recycled views keep the tag from
            // their previous position.
            itemView.setTag(position);
            mBtnFollow.setTag(position);
            ImgLoader.display(mAdapter.mContext, bean.getAvatarThumb(), mAvatar);
            mName.setText(bean.getUserNiceName());
            mId.setText("ID:" + bean.getId());
            // Null-safe: a bean without an id always gets the follow button.
            if (bean.getId() != null && bean.getId().equals(CommonAppConfig.getInstance().getUid())) {
                // INVISIBLE keeps the button's space, so the name and id line up with other rows.
                mBtnFollow.setVisibility(View.INVISIBLE);
            } else {
                // Needed on recycled holders that last showed the user's own row.
                mBtnFollow.setVisibility(View.VISIBLE);
                // Only 1 shows "following"; 0 or any other value shows "follow".
                mBtnFollow.setText(bean.getAttention() == 1 ? R.string.main_list_following : R.string.main_list_follow);
            }
        }
    }
}
