/*
 * Shows the profile page of mToUid: avatar, names, sex icon, ID text, signature, and follow and
 * fans counts, all loaded from getUserHome. mSelf is fixed at construction. It decides whether the
 * follow button or the edit button shows, and whether profile edits reload the page. init binds
 * the views, makes the title bar fade with scrolling and registers with EventBus; onDestroy
 * unregisters and cancels the requests by tag. The follow state and counts change only by
 * reloading, which onFollowEvent triggers.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.event.FollowEvent;
import com.pelvilor.common.event.UpdateFieldEvent;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CommonIconUtil;
import com.pelvilor.common.utils.PersonalInfoUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.EditProfileActivity;
import com.pelvilor.main.activity.FansActivity;
import com.pelvilor.main.activity.FollowActivity;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.http.LiveHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页: the profile of toUid with its follow and fans counts. Another user's page can be
 * followed or unfollowed; the own page opens the profile editor and follows its edits.
 */
public class UserHomeViewHolder extends AbsViewHolder implements View.OnClickListener {

    private final String mToUid;
    /**
     * True when toUid equals the logged-in uid; false for a null toUid.
     */
    private final boolean mSelf;
    private View mTitleBar;
    private View mCover;
    private ImageView mAvatar;
    private TextView mName;
    private TextView mTitleName;
    private ImageView mSex;
    private TextView mID;
    private TextView mSign;
    private TextView mFollowNum;
    private TextView mFansNum;
    private TextView mBtnFollow;
    private View mBtnLive;
    /**
     * The last follow state shown, where 1 means following; onFollowEvent compares incoming events
     * against it.
     */
    private int mIsAttention;

    public UserHomeViewHolder(Context context, ViewGroup parentView, String toUid) {
        super(context, parentView);
        mToUid = toUid;
        mSelf = toUid != null && toUid.equals(CommonAppConfig.getInstance().getUid());
        // mBtnFollow is assigned only in init, so init must have run by this point.
        mBtnFollow.setVisibility(mSelf ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_edit).setVisibility(mSelf ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home;
    }

    @Override
    public void init() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleName = findViewById(R.id.title_name);
        mCover = findViewById(R.id.cover);
        mAvatar = findViewById(R.id.avatar);
        mName = findViewById(R.id.name);
        mSex = findViewById(R.id.sex);
        mID = findViewById(R.id.id_val);
        mSign = findViewById(R.id.sign);
        mFollowNum = findViewById(R.id.follow_num);
        mFansNum = findViewById(R.id.fans_num);
        mBtnFollow = findViewById(R.id.btn_follow);
        mBtnFollow.setOnClickListener(this);
        mBtnLive = findViewById(R.id.btn_live);
        mBtnLive.setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_follow_list).setOnClickListener(this);
        findViewById(R.id.btn_fans_list).setOnClickListener(this);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new UserHomeViewHolderScrollChangeListener(this));
        // mutate gives this bar its own drawable state, so setting its alpha does not change other
        // views that draw the same background. The bar and the title both start fully transparent.
        mTitleBar.getBackground().mutate().setAlpha(0);
        mTitleName.setAlpha(0);
        EventBus.getDefault().register(this);
    }

    /**
     * The title bar fades in while the cover scrolls away: clear at the top, opaque once the
     * cover is gone.
     */
    static void onScrollChanged(UserHomeViewHolder holder, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With a 600 px cover and a 150 px bar, range is 450. A scrollY of 225 gives rate 0.5 and
        // background alpha 127, and a scrollY of 450 or more gives 1 and 255. A range of zero or
        // less, as before layout, shows the bar opaque.
        int range = holder.mCover.getHeight() - holder.mTitleBar.getHeight();
        float rate = range <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) scrollY / range));
        holder.mTitleBar.getBackground().setAlpha((int) (rate * 255));
        holder.mTitleName.setAlpha(rate);
    }

    @Override
    public void loadData() {
        MainHttpUtil.getUserHome(mToUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A nonzero code or an empty info shows the server message and leaves the page as
                // it was.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                showData(JSON.toJavaObject(obj, UserBean.class), obj.getIntValue("isattention"));
                // The live badge shows only when islive is 1; tapping it asks for the room through
                // UserHomeViewHolderLiveInfoCallback.
                mBtnLive.setVisibility(obj.getIntValue("islive") == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showData(UserBean bean, int isAttention) {
        ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
        mName.setText(bean.getUserNiceName());
        mTitleName.setText(bean.getUserNiceName());
        mSex.setImageResource(CommonIconUtil.getSexIcon(bean.getSex()));
        mID.setText(bean.getLiangNameTip());
        mSign.setText(PersonalInfoUtil.checkSign(bean.getSignature()));
        mFollowNum.setText(StringUtil.toThousands(bean.getFollows()));
        mFansNum.setText(StringUtil.toThousands(bean.getFans()));
        showAttention(isAttention);
    }

    private void showAttention(int isAttention) {
        mIsAttention = isAttention;
        // Only 1 counts as following; any other value shows the follow label.
        mBtnFollow.setText(isAttention == 1 ? R.string.following : R.string.follow);
    }

    @Override
    public void onClick(View v) {
        if (!canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_follow) {
            // The request is sent with no callback. The button and the fans count change only when
            // a matching FollowEvent reaches onFollowEvent and reloads the page.
            CommonHttpUtil.setAttention(mToUid, null);
        } else if (id == R.id.btn_live) {
            LiveHttpUtil.getLiveInfo(mToUid, new UserHomeViewHolderLiveInfoCallback(mContext));
        } else if (id == R.id.btn_edit) {
            mContext.startActivity(new Intent(mContext, EditProfileActivity.class));
        } else if (id == R.id.btn_follow_list) {
            FollowActivity.forward(mContext, mToUid);
        } else if (id == R.id.btn_fans_list) {
            FansActivity.forward(mContext, mToUid);
        }
    }

    /**
     * A follow or unfollow of this user, from here or elsewhere: the button and the fans count
     * follow it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // An event for another user, or one whose state equals the state already shown, makes no
        // request.
        if (mToUid.equals(e.getToUid()) && e.getIsAttention() != mIsAttention) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFieldEvent(UpdateFieldEvent e) {
        if (mSelf) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels the outstanding page and live-room requests by tag; the unregister above pairs
        // with the registration made in init.
        MainHttpUtil.cancel("getUserHome");
        LiveHttpUtil.cancel("getLiveInfo");
    }
}
