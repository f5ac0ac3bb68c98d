/*
 * Binds each comment to a row showing avatar, name, optional reply target, text, time and like
 * count. The constructor builds six listener objects, each shared by all rows, and setData tags
 * the row and its four clickable children with the comment bean so the static handlers can recover
 * it. Row taps and long presses go to the ActionListener set by the caller; avatar and name taps
 * open user pages through RouteUtil. The like button calls MainHttpUtil.addCommentLike, copies the
 * returned state into the bean and redraws its row, while insertComment and removeComment keep
 * mList and the change notifications in step.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ActiveCommentBean;
import com.pelvilor.main.custom.ActiveLikeImage;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * The comments of a post. A tap on a comment replies to it and a long press offers its menu
 * (both through the ActionListener); the avatar and names open the users' pages; the heart likes
 * the comment.
 */
public class ActiveCommentAdapter extends RefreshAdapter<ActiveCommentBean> {

    private final View.OnClickListener mOnItemClickListener;
    private final View.OnLongClickListener mOnItemLongClickListener;
    private final View.OnClickListener mOnAvatarClickListener;
    private final View.OnClickListener mOnNameClickListener;
    private final View.OnClickListener mOnToNameClickListener;
    private final View.OnClickListener mOnLikeClickListener;
    /**
     * Null until setActionListener is called; while null, row taps do nothing and long presses are
     * left unconsumed.
     */
    private ActionListener mActionListener;

    public ActiveCommentAdapter(Context context) {
        super(context);
        mOnItemClickListener = new ActiveCommentAdapterItemClickListener(this);
        mOnItemLongClickListener = new ActiveCommentAdapterItemLongClickListener(this);
        mOnAvatarClickListener = new ActiveCommentAdapterAvatarClickListener(this);
        mOnNameClickListener = new ActiveCommentAdapterNameClickListener(this);
        mOnToNameClickListener = new ActiveCommentAdapterToNameClickListener(this);
        mOnLikeClickListener = new ActiveCommentAdapterLikeClickListener(this);
    }

    static void onItemClick(ActiveCommentAdapter adapter, View v) {
        ActiveCommentBean bean = (ActiveCommentBean) v.getTag();
        if (bean != null && adapter.mActionListener != null) {
            adapter.mActionListener.onItemClick(bean);
        }
    }

    /**
     * Returns false when there is no bean or no listener, so the long press is not consumed.
     */
    static boolean onItemLongClick(ActiveCommentAdapter adapter, View v) {
        ActiveCommentBean bean = (ActiveCommentBean) v.getTag();
        if (bean != null && adapter.mActionListener != null) {
            adapter.mActionListener.onItemLongClick(bean);
            return true;
        }
        return false;
    }

    /**
     * The avatar and the name both lead to the page of the comment's author, its uid.
     */
    static void onAvatarClick(ActiveCommentAdapter adapter, View v) {
        ActiveCommentBean bean = (ActiveCommentBean) v.getTag();
        if (bean != null) {
            RouteUtil.forwardUserHome(adapter.mContext, bean.getUid());
        }
    }

    static void onNameClick(ActiveCommentAdapter adapter, View v) {
        ActiveCommentBean bean = (ActiveCommentBean) v.getTag();
        if (bean != null) {
            RouteUtil.forwardUserHome(adapter.mContext, bean.getUid());
        }
    }

    /**
     * Only reply comments have a target user; for others the view is hidden by setData and the tap
     * is ignored.
     */
    static void onToNameClick(ActiveCommentAdapter adapter, View v) {
        ActiveCommentBean bean = (ActiveCommentBean) v.getTag();
        if (bean != null && bean.isReply()) {
            RouteUtil.forwardUserHome(adapter.mContext, bean.getTouid());
        }
    }

    /**
     * The bean is final so the HTTP callback can update this same object once the response
     * arrives.
     */
    static void onLikeClick(ActiveCommentAdapter adapter, View v) {
        final ActiveCommentBean bean = (ActiveCommentBean) v.getTag();
        // No request is sent unless canClick() allows it; the bean and the row stay unchanged
        // until a reply comes.
        if (bean == null || !adapter.canClick()) {
            return;
        }
        MainHttpUtil.addCommentLike(bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or an empty info array shows the server message and leaves the
                // bean as it was.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // The first info entry is parsed as an object holding islike and likes;
                // getIntValue yields 0 for a missing key.
                JSONObject obj = JSON.parseObject(info[0]);
                bean.setIslike(obj.getIntValue("islike"));
                bean.setLikes(obj.getIntValue("likes"));
                // The position is looked up again because the list may have changed while the
                // request was pending: a bean at index 2 moves to 3 after insertComment, and a
                // removed bean gives -1, so no row is redrawn.
                int position = adapter.mList.indexOf(bean);
                if (position >= 0) {
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Puts a comment just written at the top.
     */
    public void insertComment(ActiveCommentBean bean) {
        // Every existing comment shifts down by one position.
        mList.add(0, bean);
        notifyItemInserted(0);
    }

    /**
     * A bean that is not in the list leaves the list and the view untouched.
     */
    public void removeComment(ActiveCommentBean bean) {
        int position = mList.indexOf(bean);
        if (position >= 0) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mAvatar;
        TextView mName;
        TextView mToName;
        TextView mContent;
        TextView mTime;
        View mBtnLike;
        ActiveLikeImage mLikeIcon;
        TextView mLikeNum;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mToName = itemView.findViewById(R.id.to_name);
            mContent = itemView.findViewById(R.id.content);
            mTime = itemView.findViewById(R.id.time);
            mBtnLike = itemView.findViewById(R.id.btn_like);
            mLikeIcon = itemView.findViewById(R.id.like_icon);
            mLikeNum = itemView.findViewById(R.id.like_num);
            itemView.setOnClickListener(mOnItemClickListener);
            itemView.setOnLongClickListener(mOnItemLongClickListener);
            mAvatar.setOnClickListener(mOnAvatarClickListener);
            mName.setOnClickListener(mOnNameClickListener);
            mToName.setOnClickListener(mOnToNameClickListener);
            mBtnLike.setOnClickListener(mOnLikeClickListener);
        }

        void setData(ActiveCommentBean bean) {
            // Each listener reads the tag of its own view, so all five views must carry the same
            // bean.
            itemView.setTag(bean);
            mAvatar.setTag(bean);
            mName.setTag(bean);
            mToName.setTag(bean);
            mBtnLike.setTag(bean);
            if (bean.getUserinfo() != null) {
                ImgLoader.displayAvatar(mContext, bean.getUserinfo().getAvatar(), mAvatar);
                mName.setText(bean.getUserinfo().getUserNiceName());
            } else {
                // Without user info the uid is shown as the name and the avatar is not loaded
                // here.
                mName.setText(bean.getUid());
            }
            if (bean.isReply()) {
                mToName.setVisibility(View.VISIBLE);
                // Relies on getTouserinfo() being non-null whenever isReply() is true.
                mToName.setText(mContext.getString(R.string.active_reply_to, bean.getTouserinfo().getUserNiceName()));
            } else {
                mToName.setVisibility(View.GONE);
            }
            mContent.setText(bean.getContent());
            mTime.setText(bean.getDatetime());
            // Only the value 1 shows the heart as liked; any other value shows it unliked.
            mLikeIcon.setLiked(bean.getIslike() == 1);
            mLikeNum.setText(String.valueOf(bean.getLikes()));
        }
    }

    /**
     * Implemented by whoever hosts the list; row taps and long presses are handed to it with the
     * comment bean.
     */
    public interface ActionListener {
        void onItemClick(ActiveCommentBean bean);

        void onItemLongClick(ActiveCommentBean bean);
    }
}
