/*
 * Shows one post with its comment list and lets the user like it, play its video or voice, and
 * write, copy or delete comments. main parses the ActiveBean that forward passed as JSON and draws
 * it at once with showActive. It then asks the server for the post again and starts the comment
 * list. mBean is the shared state: showActive replaces it, and the like, comment and delete
 * replies change its counts in place before redrawing the matching views. mToComment holds the
 * reply target from onItemClick until sendComment succeeds or closeInput runs.
 */
package com.pelvilor.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.InterceptFrameLayout;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.im.utils.VoiceMediaPlayerUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveCommentAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.bean.ActiveCommentBean;
import com.pelvilor.main.custom.ActiveLikeImage;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * One post with its comments. The box at the bottom comments on the post, or replies to the
 * comment last tapped; a touch on the post or the comments while the box is in use closes the
 * keyboard and drops the reply. A long press on a comment offers copy, and delete to its writer
 * and to the post's author.
 */
public class ActiveDetailActivity extends AbsActivity implements ActiveCommentAdapter.ActionListener {

    private ActiveBean mBean;
    private ImageView mAvatar;
    private TextView mName;
    private TextView mTime;
    private TextView mTitle;
    private TextView mTopic;
    private LinearLayout mImages;
    private VideoView mVideoView;
    /**
     * The href last handed to mVideoView; playVideo compares against it so the same video resumes
     * instead of being loaded again.
     */
    private String mVideoPath;
    private TextView mVoice;
    private ActiveLikeImage mLikeIcon;
    private TextView mLikeNum;
    private TextView mCommentNum;
    private EditText mInput;
    private ActiveCommentAdapter mAdapter;
    /**
     * null means the box comments on the post itself; onItemClick sets it and closeInput clears
     * it.
     */
    private ActiveCommentBean mToComment;
    /**
     * Created on the first voice tap, so a post whose voice is never played needs no player.
     */
    private VoiceMediaPlayerUtil mVoicePlayer;

    /**
     * The bean travels as a JSON string extra and main parses it back, so this activity works on
     * its own copy and its count changes do not reach the caller's bean.
     */
    public static void forward(Context context, ActiveBean bean) {
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        intent.putExtra("bean", JSON.toJSONString(bean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_detail;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.active_detail));
        mBean = JSON.parseObject(getIntent().getStringExtra("bean"), ActiveBean.class);
        InterceptFrameLayout interceptLayout = findViewById(R.id.intercept);
        interceptLayout.setOnInterceptListener(new ActiveDetailInterceptListener(this));
        mAvatar = findViewById(R.id.avatar);
        mName = findViewById(R.id.name);
        mTime = findViewById(R.id.time);
        mTitle = findViewById(R.id.text);
        mTopic = findViewById(R.id.topic);
        mImages = findViewById(R.id.images);
        mVideoView = findViewById(R.id.video_view);
        mVoice = findViewById(R.id.voice);
        mLikeIcon = findViewById(R.id.like_icon);
        mLikeNum = findViewById(R.id.like_num);
        mCommentNum = findViewById(R.id.comment_num);
        mInput = findViewById(R.id.input);
        // These lambdas read mBean when clicked, not now, so they open the user and topic of
        // whatever bean showActive set last.
        mAvatar.setOnClickListener(v -> RouteUtil.forwardUserHome(mContext, mBean.getUid()));
        mTopic.setOnClickListener(v -> ActiveTopicActivity.forward(mContext, mBean.getLabelid(), mBean.getLabel()));
        mVideoView.setOnClickListener(v -> playVideo());
        mVoice.setOnClickListener(v -> playVoice());
        findViewById(R.id.btn_like).setOnClickListener(v -> like());
        findViewById(R.id.btn_send).setOnClickListener(v -> sendComment());
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_comment);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setItemDecorationVertical();
        mAdapter = new ActiveCommentAdapter(mContext);
        mAdapter.setActionListener(this);
        // Comments are paged by the post id; the result hooks are empty, so nothing extra runs
        // after a page loads or fails.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<ActiveCommentBean>() {
            @Override
            public RefreshAdapter<ActiveCommentBean> getAdapter() {
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getDynamicComments(mBean.getId(), p, callback);
            }

            @Override
            public List<ActiveCommentBean> processData(String[] info) {
                // Same joining as the message list: the info strings become one JSON array text
                // before parsing.
                return JSON.parseArray(Arrays.toString(info), ActiveCommentBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ActiveCommentBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<ActiveCommentBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        // The passed-in bean is drawn first so the screen is filled while getDynamic fetches the
        // post again; the comment list starts only after that request is sent.
        showActive(mBean);
        MainHttpUtil.getDynamic(mBean.getId(), new ActiveDetailActivityPostCallback(this));
        refreshView.initData();
    }

    /**
     * Redraws every part of the post from bean and makes it the new mBean, so it can be called
     * again with a newer copy.
     */
    void showActive(ActiveBean bean) {
        mBean = bean;
        // Without userinfo, the avatar and name keep whatever they showed before.
        if (bean.getUserinfo() != null) {
            ImgLoader.displayAvatar(mContext, bean.getUserinfo().getAvatar(), mAvatar);
            mName.setText(bean.getUserinfo().getUserNiceName());
        }
        mTime.setText(bean.getDatetime());
        mTitle.setText(bean.getTitle());
        mTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        mTopic.setVisibility(TextUtils.isEmpty(bean.getLabel()) ? View.GONE : View.VISIBLE);
        mTopic.setText(getString(R.string.active_topic_name, bean.getLabel()));
        // Cleared first so that a second call does not append a second set of images.
        mImages.removeAllViews();
        if (bean.getType() == ActiveBean.TYPE_IMAGE) {
            // Each image is full width with the big image height, and the gap below it is 1/32 of
            // that height, e.g. a 640px height gives a 20px margin.
            int size = getResources().getDimensionPixelSize(R.dimen.active_image_size_big);
            for (String url : bean.getImageList()) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size);
                params.bottomMargin = size / 32;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImages.addView(imageView, params);
                ImgLoader.display(mContext, url, imageView);
            }
        }
        // Video and voice views show only for their own post type; an image post hides both.
        mVideoView.setVisibility(bean.getType() == ActiveBean.TYPE_VIDEO ? View.VISIBLE : View.GONE);
        mVoice.setVisibility(bean.getType() == ActiveBean.TYPE_VOICE ? View.VISIBLE : View.GONE);
        // Draws the voice label in its idle form with the post's length.
        showVoice(false);
        showLike();
        mCommentNum.setText(getString(R.string.active_comment_num, bean.getComments()));
    }

    private void showLike() {
        // islike 1 draws the liked state; any other value draws it unliked.
        mLikeIcon.setLiked(mBean.getIslike() == 1);
        mLikeNum.setText(String.valueOf(mBean.getLikes()));
    }

    private void showVoice(boolean playing) {
        mVoice.setText(getString(playing ? R.string.active_voice_playing : R.string.active_voice_length, mBean.getLength()));
    }

    private void playVideo() {
        // A tap on a playing video pauses it; the next tap calls start again without a new path,
        // so it resumes where it stopped.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            return;
        }
        String href = mBean.getHref();
        // setVideoPath runs only when href differs from the last one loaded, e.g. after showActive
        // brings a bean with another href.
        if (!TextUtils.equals(href, mVideoPath)) {
            mVideoPath = href;
            mVideoView.setVideoPath(href);
        }
        mVideoView.start();
    }

    private void playVoice() {
        if (mVoicePlayer == null) {
            mVoicePlayer = new VoiceMediaPlayerUtil();
            // When playback ends on its own or fails, the listener sets the label back to the idle
            // length text.
            mVoicePlayer.setActionListener(() -> showVoice(false));
        }
        if (mVoicePlayer.isPlaying()) {
            // stopPlay does not call the listener, so the label is reset here by hand.
            mVoicePlayer.stopPlay();
            showVoice(false);
        } else {
            // The label changes to playing first; if startPlay fails at once, onEnd calls the
            // listener and changes it back.
            showVoice(true);
            mVoicePlayer.startPlay(mBean.getVoice());
        }
    }

    private void like() {
        if (!canClick()) {
            return;
        }
        // The new state is not computed locally: islike and likes are copied from info[0], so the
        // count shown is whatever the server returns, not a local plus or minus one.
        MainHttpUtil.addDynamicLike(mBean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                mBean.setIslike(obj.getIntValue("islike"));
                mBean.setLikes(obj.getIntValue("likes"));
                showLike();
                // The animation plays only when the reply says the post is now liked.
                if (mBean.getIslike() == 1) {
                    mLikeIcon.startAnim();
                }
            }
        });
    }

    /**
     * Sends what the box holds, as a reply to the chosen comment if there is one.
     */
    void sendComment() {
        // Trimmed so that a box of only spaces counts as empty and sends nothing.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.active_comment_empty);
            return;
        }
        // A top-level comment sends empty strings, not null, e.g. with no chosen comment, toUid
        // and commentId are both "".
        String toUid = mToComment != null ? mToComment.getUid() : "";
        String commentId = mToComment != null ? mToComment.getId() : "";
        MainHttpUtil.setDynamicComment(mBean.getId(), toUid, commentId, content, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // The new comment from info[0] goes into the adapter and the count rises by one
                // locally, e.g. 4 becomes 5, without reloading the list.
                mAdapter.insertComment(JSON.parseObject(info[0], ActiveCommentBean.class));
                mBean.setComments(mBean.getComments() + 1);
                mCommentNum.setText(getString(R.string.active_comment_num, mBean.getComments()));
                mInput.setText("");
                // Also clears the reply target, so the next message goes to the post unless
                // another comment is tapped.
                closeInput();
            }
        });
    }

    /**
     * Undoes onItemClick: forgets the target, restores the default hint, drops focus and hides the
     * keyboard. Text already typed stays in the box.
     */
    private void closeInput() {
        mToComment = null;
        mInput.setHint(R.string.active_comment_hint);
        mInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
    }

    /**
     * Closes the box only while it is in use, that is focused or holding a reply target, and
     * returns true exactly then; with an idle box it changes nothing and returns false.
     */
    static boolean lambdaMain(ActiveDetailActivity activity) {
        if (activity.mInput.hasFocus() || activity.mToComment != null) {
            activity.closeInput();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(ActiveCommentBean bean) {
        mToComment = bean;
        // Falls back to the raw uid when the comment has no userinfo.
        String name = bean.getUserinfo() != null ? bean.getUserinfo().getUserNiceName() : bean.getUid();
        mInput.setHint(getString(R.string.active_reply_to, name));
        // Focus comes first because showSoftInput opens the keyboard for the view that has focus.
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mInput, 0);
        }
    }

    @Override
    public void onItemLongClick(ActiveCommentBean bean) {
        String uid = CommonAppConfig.getInstance().getUid();
        // The uid is compared as a string with both the comment's and the post's uid. The items
        // are string resource ids, the same values lambdaOnItemLongClick compares its tag against.
        Integer[] items = uid.equals(bean.getUid()) || uid.equals(mBean.getUid())
                ? new Integer[]{R.string.active_copy, R.string.active_delete}
                : new Integer[]{R.string.active_copy};
        DialogUtil.showStringArrayDialog(mContext, items, new ActiveDetailItemCallback(this, bean));
    }

    /**
     * Acts on the chosen dialog item by comparing tag with the copy and delete string ids; any
     * other tag does nothing.
     */
    static void lambdaOnItemLongClick(ActiveDetailActivity activity, ActiveCommentBean bean, String text, int tag) {
        if (tag == R.string.active_copy) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
            if (cm != null) {
                // Only the comment's content is copied, without the writer's name.
                cm.setPrimaryClip(ClipData.newPlainText("comment", bean.getContent()));
                ToastUtil.show(R.string.active_copied);
            }
        } else if (tag == R.string.active_delete) {
            // The comment leaves the list only after the server answers with code 0. The count
            // drops by one but not below 0, e.g. 0 stays 0. The server's msg is toasted on success
            // and failure alike.
            MainHttpUtil.delDynamicComment(bean.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        activity.mAdapter.removeComment(bean);
                        activity.mBean.setComments(Math.max(0, activity.mBean.getComments() - 1));
                        activity.mCommentNum.setText(activity.getString(R.string.active_comment_num, activity.mBean.getComments()));
                    }
                    ToastUtil.show(msg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // mVoicePlayer is null if no voice was played. release clears the listener before
        // stopping, so no end callback reaches the views of the destroyed screen.
        if (mVoicePlayer != null) {
            mVoicePlayer.release();
        }
        // Cancels by service-name tag each of the five requests this screen can send.
        MainHttpUtil.cancel("getDynamic");
        MainHttpUtil.cancel("getDynamicComments");
        MainHttpUtil.cancel("setDynamicComment");
        MainHttpUtil.cancel("delDynamicComment");
        MainHttpUtil.cancel("addDynamicLike");
        super.onDestroy();
    }
}
