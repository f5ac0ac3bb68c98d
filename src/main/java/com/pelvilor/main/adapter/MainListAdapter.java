/*
 * Binds each ListBean to a ranking row and handles three kinds of tap on it. Binding writes the
 * position into the tags of the row, the follow button and the avatar. The three listeners made in
 * the constructor each resolve the bean through beanOf. Row and avatar taps open the user's home
 * page. The follow tap calls setAttention, and its callback stores the returned state on the bean
 * and redraws so the button text updates.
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
 * A ranking: place, avatar, name, total and a follow button (none on the user's own row). A tap
 * on the row or the avatar opens the user's home page; the button follows or unfollows.
 */
public class MainListAdapter extends RefreshAdapter<ListBean> {

    private final String mTotalName;
    private final View.OnClickListener mOnClickListener;
    private final View.OnClickListener mFollowClickListener;
    private final View.OnClickListener mAvatarClickListener;

    /**
     * totalName: the unit shown after each total (e.g. the coins' name).
     */
    public MainListAdapter(Context context, String totalName) {
        super(context);
        mTotalName = totalName;
        mOnClickListener = new MainListAdapterItemClickListener(this);
        mFollowClickListener = new MainListAdapterFollowClickListener(this);
        mAvatarClickListener = new MainListAdapterAvatarClickListener(this);
    }

    static void onItemClick(MainListAdapter adapter, View v) {
        ListBean bean = adapter.beanOf(v);
        if (bean != null && adapter.canClick()) {
            RouteUtil.forwardUserHome(adapter.mContext, bean.getId());
        }
    }

    static void onFollowClick(MainListAdapter adapter, View v) {
        final ListBean bean = adapter.beanOf(v);
        if (bean == null || !adapter.canClick()) {
            return;
        }
        // The new state is written to the captured bean, then all rows are redrawn so the button
        // shows the following or follow label.
        CommonHttpUtil.setAttention(bean.getId(), isAttention -> {
            bean.setAttention(isAttention);
            adapter.notifyDataSetChanged();
        });
    }

    static void onAvatarClick(MainListAdapter adapter, View v) {
        ListBean bean = adapter.beanOf(v);
        if (bean != null && adapter.canClick()) {
            RouteUtil.forwardUserHome(adapter.mContext, bean.getId());
        }
    }

    private ListBean beanOf(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return null;
        }
        int position = (int) tag;
        // Returns null for a position past the end, e.g. 5 in a 5-item list, so the click handlers
        // do nothing instead of throwing.
        return position < mList.size() ? mList.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView mOrder;
        ImageView mAvatar;
        TextView mName;
        TextView mTotal;
        TextView mBtnFollow;

        Vh(View itemView) {
            super(itemView);
            mOrder = itemView.findViewById(R.id.order);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mTotal = itemView.findViewById(R.id.total);
            mBtnFollow = itemView.findViewById(R.id.btn_follow);
            itemView.setOnClickListener(mOnClickListener);
            mBtnFollow.setOnClickListener(mFollowClickListener);
            mAvatar.setOnClickListener(mAvatarClickListener);
        }

        void setData(ListBean bean, int position) {
            // The same position goes on all three tappable views, because each listener reads the
            // tag of the view it was set on.
            itemView.setTag(position);
            mBtnFollow.setTag(position);
            mAvatar.setTag(position);
            // Places are 1-based: position 0 shows 1.
            mOrder.setText(String.valueOf(position + 1));
            ImgLoader.display(mContext, bean.getAvatarThumb(), mAvatar);
            mName.setText(bean.getUserNiceName());
            // The total is joined to the unit with one space, e.g. 120 and a unit of coins gives
            // "120 coins".
            mTotal.setText(bean.getTotalCoin() + " " + mTotalName);
            if (bean.getId() != null && bean.getId().equals(CommonAppConfig.getInstance().getUid())) {
                // INVISIBLE keeps the button's space on the user's own row while hiding it.
                mBtnFollow.setVisibility(View.INVISIBLE);
            } else {
                mBtnFollow.setVisibility(View.VISIBLE);
                // Only an attention value of 1 reads as following; any other value shows the
                // follow label.
                mBtnFollow.setText(bean.getAttention() == 1 ? R.string.main_list_following : R.string.main_list_follow);
            }
        }
    }
}
