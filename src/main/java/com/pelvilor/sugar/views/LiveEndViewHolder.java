/*
 * Fills the end-of-live screen. showData shows the anchor's avatar and name from the LiveBean at
 * once, then asks the server for the stream's end figures. A reply with code 0 and data has its
 * first element posted to the content view and parsed there into duration, viewer count and votes.
 * The votes label takes the app's coin name. Back calls the host activity's onBackPressed, and
 * release and onDestroy cancel the pending request.
 */
package com.pelvilor.sugar.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;

/**
 * The screen a viewer sees once the anchor has ended the live: the anchor, how long the live
 * ran, its viewers and what it received, and a way out.
 */
public class LiveEndViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mDuration;
    private TextView mWatchNum;
    private TextView mVotes;

    public LiveEndViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end;
    }

    @Override
    public void init() {
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mName = (TextView) findViewById(R.id.name);
        mDuration = (TextView) findViewById(R.id.duration);
        mWatchNum = (TextView) findViewById(R.id.watch_num);
        mVotes = (TextView) findViewById(R.id.votes);
        ((TextView) findViewById(R.id.votes_name)).setText(String.format(WordUtil.getString(R.string.live_end_votes), CommonAppConfig.getInstance().getCoinName()));
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    /**
     * Shows the anchor at once and the live's figures once the server has sent them.
     */
    public void showData(LiveBean bean, String stream) {
        // With a null bean only the header stays blank; the figures are still requested.
        if (bean != null) {
            ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
        }
        LiveHttpUtil.getLiveEndInfo(stream, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    // View.post runs the parsing and the setText calls on the UI thread, after
                    // what is already queued for the view.
                    mContentView.post(new LiveEndViewHolderRunnable(LiveEndViewHolder.this, info[0]));
                }
            }
        });
    }

    /**
     * data: {"length": "01:02:03", "nums": viewers, "votes": what the live received}.
     */
    static void onShowDataRun(LiveEndViewHolder holder, String data) {
        JSONObject obj = JSON.parseObject(data);
        // fastjson's getString returns null for a missing key, and setText(null) shows an empty
        // label.
        holder.mDuration.setText(obj.getString("length"));
        holder.mWatchNum.setText(obj.getString("nums"));
        holder.mVotes.setText(obj.getString("votes"));
    }

    @Override
    public void onClick(View v) {
        // The context must be an Activity, or the cast throws on tap.
        if (v.getId() == R.id.btn_back) {
            ((Activity) mContext).onBackPressed();
        }
    }

    @Override
    public void release() {
        LiveHttpUtil.cancel("getLiveEndInfo");
    }

    @Override
    public void onDestroy() {
        // Leaving the screen cancels the end-info request the same way release does.
        release();
    }
}
