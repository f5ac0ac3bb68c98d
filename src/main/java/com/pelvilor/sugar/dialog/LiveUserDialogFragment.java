/*
 * Reads the anchor, stream and card owner from the arguments, wires every button, then asks
 * getLiveUser for the card and fills the views in showData when the reply arrives. The follow
 * button and the add-impression entry are hidden when the card is the user's own. Follow, shut-up,
 * kick, admin and black-list clicks each send one request and report the server's reply in a
 * toast; only a successful kick closes the card. The pending card request is cancelled when the
 * fragment is destroyed.
 */
package com.pelvilor.sugar.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.ImpressAdapter;
import com.pelvilor.sugar.bean.ImpressBean;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.views.LiveAddImpressViewHolder;

/**
 * The card of a user in a room (arguments "liveUid", "stream" and "toUid"): the profile, follows
 * and fans, what the user gave and got, impressions; follow, the home page, giving impressions,
 * and for the anchor shutting the user up, putting the user out, making it an admin (or no longer
 * one) and black-listing it.
 */
public class LiveUserDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    /** The card's action of the anchor over another user: shut up, put out, admin and black list. */
    private static final int ACTION_ANCHOR = 50;

    private String mLiveUid;
    private String mStream;
    private String mToUid;
    /**
     * Set from user_nicename in showData and used to word the admin and black-list toasts.
     */
    private String mToName;
    private TextView mBtnFollow;
    /**
     * Refilled on each load, including the reload after new impressions are given.
     */
    private ImpressAdapter mImpressAdapter;
    /**
     * 1 when the user follows the card owner; updated by each load and by the follow button's
     * reply.
     */
    private int mAttention;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must be set and toUid present: the own-card check below calls equals on
        // it.
        mLiveUid = bundle.getString("liveUid");
        mStream = bundle.getString("stream");
        mToUid = bundle.getString("toUid");
        mBtnFollow = findViewById(R.id.btn_follow);
        mBtnFollow.setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_shut_up).setOnClickListener(this);
        findViewById(R.id.btn_kick).setOnClickListener(this);
        findViewById(R.id.btn_admin).setOnClickListener(this);
        findViewById(R.id.btn_black).setOnClickListener(this);
        View addImpress = findViewById(R.id.btn_add_impress);
        // Goes through a separate listener class to the static onAddImpressClick.
        addImpress.setOnClickListener(new LiveUserDialogFragmentImpressClickListener(this));
        RecyclerView impress = findViewById(R.id.impress_recyclerView);
        // Flexbox lays the impression tags out in rows that wrap, rather than one column.
        impress.setLayoutManager(new FlexboxLayoutManager(mContext));
        mImpressAdapter = new ImpressAdapter(mContext);
        impress.setAdapter(mImpressAdapter);
        // Compared with the logged-in uid; when they match, both the follow button and the
        // add-impression entry are hidden.
        boolean self = mToUid.equals(CommonAppConfig.getInstance().getUid());
        mBtnFollow.setVisibility(self ? View.GONE : View.VISIBLE);
        addImpress.setVisibility(self ? View.GONE : View.VISIBLE);
        loadData();
    }

    private void loadData() {
        LiveHttpUtil.getLiveUser(mToUid, mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A nonzero code shows the server's message; an empty info or a fragment no longer
                // attached (mContext null) ends quietly and leaves the views as they are.
                if (code != 0 || info.length == 0 || mContext == null) {
                    if (code != 0) {
                        ToastUtil.show(msg);
                    }
                    return;
                }
                // Only the first element of info holds the card.
                showData(JSON.parseObject(info[0]));
            }
        });
    }

    private void showData(JSONObject obj) {
        mToName = obj.getString("user_nicename");
        ImgLoader.displayAvatar(mContext, obj.getString("avatar"), (ImageView) findViewById(R.id.avatar));
        ((TextView) findViewById(R.id.name)).setText(mToName);
        // The liang name replaces the ID line only when it is non-empty and not "0": with
        // {"name":"0"}, or no liang object at all, the line reads "ID:" plus the id field.
        JSONObject liang = obj.getJSONObject("liang");
        String liangName = liang == null ? null : liang.getString("name");
        ((TextView) findViewById(R.id.id_val)).setText(liangName != null && !liangName.isEmpty() && !"0".equals(liangName)
                ? WordUtil.getString(R.string.live_liang) + ":" + liangName : "ID:" + obj.getString("id"));
        ((TextView) findViewById(R.id.level)).setText(String.format(WordUtil.getString(R.string.live_user_level), obj.getIntValue("level")));
        // A null or empty signature shows the placeholder string instead.
        String signature = obj.getString("signature");
        ((TextView) findViewById(R.id.signature)).setText(signature == null || signature.isEmpty() ? WordUtil.getString(R.string.live_user_no_signature) : signature);
        ((TextView) findViewById(R.id.follows)).setText(obj.getString("follows"));
        ((TextView) findViewById(R.id.fans)).setText(obj.getString("fans"));
        ((TextView) findViewById(R.id.consumption)).setText(obj.getString("consumption"));
        ((TextView) findViewById(R.id.votes)).setText(obj.getString("votestotal"));
        findViewById(R.id.guard).setVisibility(obj.getIntValue("guard_type") > 0 ? View.VISIBLE : View.GONE);
        mAttention = obj.getIntValue("isattention");
        // isattention 1 shows the following text; 0 or any other value shows the follow text.
        mBtnFollow.setText(mAttention == 1 ? R.string.live_user_following : R.string.live_follow);
        // The management group appears only when action equals ACTION_ANCHOR; any other value
        // hides it.
        findViewById(R.id.group_manage).setVisibility(obj.getIntValue("action") == ACTION_ANCHOR ? View.VISIBLE : View.GONE);
        // label is a JSON array string parsed into beans, after which the whole list is redrawn.
        mImpressAdapter.setList(JSON.parseArray(obj.getString("label"), ImpressBean.class));
        mImpressAdapter.notifyDataSetChanged();
    }

    /** Opens the impressions the user can give over the card; the card shows the new ones after. */
    static void onAddImpressClick(LiveUserDialogFragment fragment, View v) {
        // The holder attaches its view into the card's root view, which must therefore be a
        // ViewGroup.
        LiveAddImpressViewHolder holder = new LiveAddImpressViewHolder(fragment.mContext, (ViewGroup) fragment.mRootView);
        holder.addToParent();
        // loadData is handed over as the callback that reloads the card.
        holder.setToUid(fragment.mToUid, fragment::loadData);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_follow) {
            // The reply's attention value becomes mAttention and sets the button text the same way
            // showData does.
            CommonHttpUtil.setAttention(mToUid, attention -> {
                mAttention = attention;
                if (mBtnFollow != null) {
                    mBtnFollow.setText(attention == 1 ? R.string.live_user_following : R.string.live_follow);
                }
            });
        } else if (id == R.id.btn_home) {
            RouteUtil.forwardUserHome(mContext, mToUid, true, mLiveUid);
        } else if (id == R.id.btn_shut_up) {
            // Type 0 is passed; the toast shows info[0]'s msg on success, else the server's
            // message.
            LiveHttpUtil.setShutUp(mLiveUid, mStream, mToUid, 0, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    ToastUtil.show(code == 0 ? JSON.parseObject(info[0]).getString("msg") : msg);
                }
            });
        } else if (id == R.id.btn_kick) {
            LiveHttpUtil.kicking(mLiveUid, mToUid, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    ToastUtil.show(code == 0 ? JSON.parseObject(info[0]).getString("msg") : msg);
                    // Only a successful kick closes the card; a failure leaves it open after the
                    // toast.
                    if (code == 0) {
                        dismiss();
                    }
                }
            });
        } else if (id == R.id.btn_admin) {
            LiveHttpUtil.setAdmin(mLiveUid, mToUid, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // On success the text follows the new isadmin: 1 uses the admin-on string,
                    // anything else the admin-off string, each formatted with the user's name.
                    ToastUtil.show(code != 0 ? msg : String.format(WordUtil.getString(JSON.parseObject(info[0]).getIntValue("isadmin") == 1
                            ? R.string.live_user_admin_on : R.string.live_user_admin_off), mToName));
                }
            });
        } else if (id == R.id.btn_black) {
            LiveHttpUtil.setBlack(mLiveUid, mToUid, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    ToastUtil.show(code == 0 ? String.format(WordUtil.getString(R.string.live_user_black_on), mToName) : msg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any getLiveUser request still pending, by its service tag, before the fragment
        // is torn down.
        LiveHttpUtil.cancel("getLiveUser");
        super.onDestroy();
    }
}
