/*
 * Binds the posts of a feed to item_active rows and handles their taps. Each row's views carry the
 * post as their tag, and a shared set of click listeners reads the post back from the tapped view.
 * Likes, deletes and reports go through MainHttpUtil and update the list in place. One
 * VoiceMediaPlayerUtil, created on first use, plays at most one post's voice at a time, and that
 * post is kept in mPlayingBean so its row shows the "playing" text. showFeed wires an adapter into
 * a CommonRefreshView that loads its pages from a caller-supplied loader.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.im.utils.VoiceMediaPlayerUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.ActiveDetailActivity;
import com.pelvilor.main.activity.ActiveTopicActivity;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.custom.ActiveLikeImage;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The posts of a feed: author, text, topic, pictures, video or voice, likes and comments. A tap
 * opens the post, the avatar the author's page, the topic its page; "more" offers delete on the
 * user's own posts and report on the others'.
 */
public class ActiveAdapter extends RefreshAdapter<ActiveBean> {

    /** At most this many pictures show in a row of the feed; the post shows them all. */
    private static final int MAX_IMAGES = 3;

    /**
     * The listeners are built once in init and shared by every row, so they need no row state
     * beyond the view's tag.
     */
    private View.OnClickListener mOnItemClickListener;
    private View.OnClickListener mOnAvatarClickListener;
    private View.OnClickListener mOnTopicClickListener;
    private View.OnClickListener mOnMoreClickListener;
    private View.OnClickListener mOnLikeClickListener;
    private View.OnClickListener mOnVoiceClickListener;
    private VoiceMediaPlayerUtil mVoicePlayer;
    /**
     * The post whose voice is playing, or null. Rows compare against it by reference to pick their
     * voice text.
     */
    private ActiveBean mPlayingBean;

    public ActiveAdapter(Context context) {
        super(context);
        init();
    }

    /**
     * Shows a feed of posts in refreshView: page p comes from loader; returns the feed's adapter.
     */
    public static ActiveAdapter showFeed(Context context, CommonRefreshView refreshView, BiConsumer<Integer, HttpCallback> loader) {
        ActiveAdapter adapter = new ActiveAdapter(context);
        refreshView.setEmptyLayoutId(R.layout.view_no_data);
        refreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshView.setItemDecorationVertical();
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<ActiveBean>() {
            @Override
            public RefreshAdapter<ActiveBean> getAdapter() {
                return adapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                loader.accept(p, callback);
            }

            @Override
            public List<ActiveBean> processData(String[] info) {
                // Arrays.toString joins the info strings into one JSON array text. For example,
                // the strings {"id":"1"} and {"id":"2"} become [{"id":"1"}, {"id":"2"}], and an
                // empty array becomes [] and gives an empty list.
                return JSON.parseArray(Arrays.toString(info), ActiveBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ActiveBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<ActiveBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        return adapter;
    }

    private void init() {
        mOnItemClickListener = new ActiveAdapterItemClickListener(this);
        mOnAvatarClickListener = new ActiveAdapterAvatarClickListener(this);
        // The topic listener needs no adapter, because it takes its context from the tapped view,
        // so one shared instance serves every feed.
        mOnTopicClickListener = ActiveAdapterTopicClickListener.INSTANCE;
        mOnMoreClickListener = new ActiveAdapterMoreClickListener(this);
        mOnLikeClickListener = new ActiveAdapterLikeClickListener(this);
        mOnVoiceClickListener = new ActiveAdapterVoiceClickListener(this);
    }

    static void onItemClick(ActiveAdapter adapter, View v) {
        // Nothing opens when canClick() refuses. A view with no post tag is ignored too.
        if (!adapter.canClick()) {
            return;
        }
        ActiveBean bean = (ActiveBean) v.getTag();
        if (bean != null) {
            ActiveDetailActivity.forward(adapter.mContext, bean);
        }
    }

    static void onAvatarClick(ActiveAdapter adapter, View v) {
        ActiveBean bean = (ActiveBean) v.getTag();
        if (bean != null) {
            RouteUtil.forwardUserHome(adapter.mContext, bean.getUid());
        }
    }

    static void onTopicClick(View v) {
        ActiveBean bean = (ActiveBean) v.getTag();
        if (bean != null && !TextUtils.isEmpty(bean.getLabelid())) {
            ActiveTopicActivity.forward(v.getContext(), bean.getLabelid(), bean.getLabel());
        }
    }

    static void onMoreClick(ActiveAdapter adapter, View v) {
        ActiveBean bean = (ActiveBean) v.getTag();
        if (bean == null) {
            return;
        }
        // The logged-in user's own post gets only a delete choice, and any other post only a
        // report choice.
        if (CommonAppConfig.getInstance().getUid().equals(bean.getUid())) {
            DialogUtil.showStringArrayDialog(adapter.mContext, new Integer[]{R.string.active_delete},
                    new ActiveAdapterDeleteDialogCallback(adapter, bean));
        } else {
            DialogUtil.showStringArrayDialog(adapter.mContext, new Integer[]{R.string.active_report},
                    new ActiveAdapterReportDialogCallback(adapter, bean));
        }
    }

    /**
     * The user's own post: delete it.
     */
    static void onDeleteChosen(ActiveAdapter adapter, ActiveBean bean, String text, int tag) {
        // The dialog returns the string id of the chosen option, and only the delete option acts.
        // The message is shown whatever the reply code, but the post leaves the list only on code
        // 0.
        if (tag == R.string.active_delete) {
            MainHttpUtil.delDynamic(bean.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        adapter.removeItem(bean);
                    }
                    ToastUtil.show(msg);
                }
            });
        }
    }

    /**
     * Someone else's post: report it.
     */
    static void onReportChosen(ActiveAdapter adapter, ActiveBean bean, String text, int tag) {
        if (tag == R.string.active_report) {
            // The text the dialog passes for the chosen option is sent along with the post id, and
            // the server's message is shown as the result.
            MainHttpUtil.reportDynamic(bean.getId(), text, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    ToastUtil.show(msg);
                }
            });
        }
    }

    static void onLikeClick(ActiveAdapter adapter, View v) {
        final ActiveBean bean = (ActiveBean) v.getTag();
        if (bean == null || !adapter.canClick()) {
            return;
        }
        // The server returns the new like state and count, and these overwrite the post's fields
        // in place.
        MainHttpUtil.addDynamicLike(bean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                bean.setIslike(obj.getIntValue("islike"));
                bean.setLikes(obj.getIntValue("likes"));
                // The row is found again by position after the reply, because the list may have
                // changed meanwhile. A post that is gone by then is not redrawn. The PAYLOAD_LIKE
                // payload rebinds only the like views.
                int position = adapter.mList.indexOf(bean);
                if (position >= 0) {
                    adapter.notifyItemChanged(position, Vh.PAYLOAD_LIKE);
                }
            }
        });
    }

    static void onVoiceClick(ActiveAdapter adapter, View v) {
        ActiveBean bean = (ActiveBean) v.getTag();
        if (bean != null) {
            adapter.playVoiceFile(bean);
        }
    }

    /**
     * Plays the post's voice, or stops it when it is the one playing.
     */
    private void playVoiceFile(ActiveBean bean) {
        if (mVoicePlayer == null) {
            mVoicePlayer = new VoiceMediaPlayerUtil();
            mVoicePlayer.setActionListener(new ActiveAdapterPlayVoiceFileActionListener(this));
        }
        // Traces the three cases. Tapping A while nothing plays starts A. Tapping A again stops it
        // and returns. Tapping B while A plays stops A, redraws A's row, then starts B.
        ActiveBean last = mPlayingBean;
        mVoicePlayer.stopPlay();
        // mPlayingBean is cleared before the old row is redrawn, so that row binds with its length
        // text rather than the playing text.
        mPlayingBean = null;
        if (last != null) {
            notifyBean(last);
        }
        if (last == bean) {
            return;
        }
        mPlayingBean = bean;
        notifyBean(bean);
        mVoicePlayer.startPlay(bean.getVoice());
    }

    static void onVoicePlayEnd(ActiveAdapter adapter) {
        // Clears the playing post and redraws its row so its label goes back to the voice length.
        ActiveBean bean = adapter.mPlayingBean;
        adapter.mPlayingBean = null;
        if (bean != null) {
            adapter.notifyBean(bean);
        }
    }

    private void notifyBean(ActiveBean bean) {
        // Looks up the post's current position, and a post no longer in the list is skipped.
        int position = mList.indexOf(bean);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    private void removeItem(ActiveBean bean) {
        int position = mList.indexOf(bean);
        if (position >= 0) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * After release, the next voice tap creates a new player. The three tags cancel any like,
     * delete and report requests still pending.
     */
    public void release() {
        if (mVoicePlayer != null) {
            mVoicePlayer.release();
            mVoicePlayer = null;
        }
        MainHttpUtil.cancel("addDynamicLike");
        MainHttpUtil.cancel("delDynamic");
        MainHttpUtil.cancel("reportDynamic");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position), false);
    }

    /**
     * Only a PAYLOAD_LIKE payload limits the bind to the like views. An empty payload list, as
     * sent by notifyItemChanged without a payload, or any other payload, rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ((Vh) holder).setData(mList.get(position), payloads.contains(Vh.PAYLOAD_LIKE));
    }

    /**
     * An inner class, so each row reaches the adapter's shared listeners and mPlayingBean.
     */
    class Vh extends RecyclerView.ViewHolder {

        static final String PAYLOAD_LIKE = "like";

        ImageView mAvatar;
        TextView mName;
        TextView mTime;
        TextView mTitle;
        TextView mTopic;
        LinearLayout mImages;
        View mVideo;
        ImageView mVideoThumb;
        TextView mVoice;
        View mBtnLike;
        ActiveLikeImage mLikeIcon;
        TextView mLikeNum;
        TextView mCommentNum;
        View mBtnMore;

        Vh(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mTime = itemView.findViewById(R.id.time);
            mTitle = itemView.findViewById(R.id.title);
            mTopic = itemView.findViewById(R.id.topic);
            mImages = itemView.findViewById(R.id.images);
            mVideo = itemView.findViewById(R.id.video);
            mVideoThumb = itemView.findViewById(R.id.video_thumb);
            mVoice = itemView.findViewById(R.id.voice);
            mBtnLike = itemView.findViewById(R.id.btn_like);
            mLikeIcon = itemView.findViewById(R.id.like_icon);
            mLikeNum = itemView.findViewById(R.id.like_num);
            mCommentNum = itemView.findViewById(R.id.comment_num);
            mBtnMore = itemView.findViewById(R.id.btn_more);
            itemView.setOnClickListener(mOnItemClickListener);
            mAvatar.setOnClickListener(mOnAvatarClickListener);
            mTopic.setOnClickListener(mOnTopicClickListener);
            mBtnMore.setOnClickListener(mOnMoreClickListener);
            mBtnLike.setOnClickListener(mOnLikeClickListener);
            mVoice.setOnClickListener(mOnVoiceClickListener);
        }

        void setData(ActiveBean bean, boolean likeOnly) {
            // The like button's tag and the like views are set on every bind, because a like-only
            // rebind ends right after them.
            mBtnLike.setTag(bean);
            mLikeIcon.setLiked(bean.getIslike() == 1);
            mLikeNum.setText(String.valueOf(bean.getLikes()));
            // On a like-only bind, the heart animation runs only when the post is now liked. The
            // rest of the row keeps what the last full bind set.
            if (likeOnly) {
                if (bean.getIslike() == 1) {
                    mLikeIcon.startAnim();
                }
                return;
            }
            itemView.setTag(bean);
            mAvatar.setTag(bean);
            mTopic.setTag(bean);
            mBtnMore.setTag(bean);
            mVoice.setTag(bean);
            if (bean.getUserinfo() != null) {
                ImgLoader.displayAvatar(mContext, bean.getUserinfo().getAvatar(), mAvatar);
                mName.setText(bean.getUserinfo().getUserNiceName());
            } else {
                // Without user info the name falls back to the author's uid, and the avatar is
                // left as it was.
                mName.setText(bean.getUid());
            }
            mTime.setText(bean.getDatetime());
            mTitle.setText(bean.getTitle());
            mTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(bean.getLabel())) {
                mTopic.setVisibility(View.GONE);
            } else {
                mTopic.setVisibility(View.VISIBLE);
                mTopic.setText(mContext.getString(R.string.active_topic_name, bean.getLabel()));
            }
            mCommentNum.setText(String.valueOf(bean.getComments()));
            showImages(bean);
            if (bean.getType() == ActiveBean.TYPE_VIDEO) {
                mVideo.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext, bean.getVideoThumb(), mVideoThumb);
            } else {
                mVideo.setVisibility(View.GONE);
            }
            if (bean.getType() == ActiveBean.TYPE_VOICE) {
                mVoice.setVisibility(View.VISIBLE);
                // The playing post shows the playing text. Any other voice post shows its length,
                // and both strings take the length as their argument.
                mVoice.setText(mContext.getString(bean == mPlayingBean ? R.string.active_voice_playing
                        : R.string.active_voice_length, bean.getLength()));
            } else {
                mVoice.setVisibility(View.GONE);
            }
        }

        private void showImages(ActiveBean bean) {
            // Views are cleared first, because rows are reused and would otherwise keep the
            // previous post's pictures.
            mImages.removeAllViews();
            // Only image posts show pictures. Any other type hides the strip even if it has
            // images.
            List<String> images = bean.getType() == ActiveBean.TYPE_IMAGE ? bean.getImageList() : null;
            if (images == null || images.isEmpty()) {
                mImages.setVisibility(View.GONE);
                return;
            }
            mImages.setVisibility(View.VISIBLE);
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.active_image_size);
            // Shows at most MAX_IMAGES pictures, each a square of the dimension size. The right
            // margin is a sixteenth of that size, so a 96-pixel size gives a 6-pixel gap.
            for (int i = 0; i < images.size() && i < MAX_IMAGES; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 16;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImages.addView(imageView, params);
                ImgLoader.display(mContext, images.get(i), imageView);
            }
        }
    }
}
