/*
 * Shows a cancelable dialog, pinned to the bottom of the screen, that lists the viewers of a live
 * room. The header shows the viewer count, and a clickable item opens the shop web page. On
 * activity creation it reads the room uid and stream from its arguments. It then requests VIP
 * frame values into a three-slot array and hands that same array to the list adapter. A
 * CommonRefreshView handles paging: it gets the adapter from the DataHelper, calls loadData with a
 * page number and passes the returned strings to processData, which also updates the count header.
 */
package com.pelvilor.sugar.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.HtmlConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.sugar.adapter.LiveUserlistDialogViewAdapter;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 观众列表
 */

public class LiveUserListDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private CommonRefreshView mRecyclerViewUserlist;
    private LiveUserlistDialogViewAdapter mLiveUserAdapter;
    private String mLiveUid;
    private String mStream;
    private List<UserBean> userList;
    private TextView open;
    private TextView liveNumber;
    /**
     * Number of VIP levels; it sizes levelAvatar and bounds the loop that fills it.
     */
    private int vipType = 3;
    /**
     * Viewer counts above this are shown as this cap instead of the server value.
     */
    private int maxNum = 9999999;
    /**
     * Slot i holds the server value for VIP level i+1; entries stay null until getVipFrame
     * succeeds.
     */
    private String[] levelAvatar = new String[vipType];


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_userlist_view;

    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * The window is full width, as tall as its content and pinned to the bottom edge, sliding in
     * with the bottom-to-top animation.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(com.pelvilor.game.R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle=this.getArguments();
        mLiveUid=bundle.getString("liveUid");
        mStream=bundle.getString("stream");

        mRecyclerViewUserlist = mRootView.findViewById(R.id.recyclerView_userlist);
        mRecyclerViewUserlist.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        open=mRootView.findViewById(com.pelvilor.live.R.id.open);
        liveNumber=mRootView.findViewById(com.pelvilor.live.R.id.live_number);
        open.setOnClickListener(this);

        // Runs asynchronously, so the adapter may be built before this fills levelAvatar; the
        // adapter holds the same array object, not a copy.
        LiveHttpUtil.getVipFrame(new HttpCallback(){
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Non-zero codes and empty info are ignored; otherwise info[0] is a JSON object
                // with keys "1" to "3".
                if (code==0 && info.length>0){
                    JSONObject obj=JSON.parseObject(info[0]);
                    // With vipType 3, keys "1", "2" and "3" land in indexes 0, 1 and 2.
                    for (int i=0;i<vipType;i++){
                        levelAvatar[i]=obj.getString(Integer.toString(i+1));
                    }
                }
            }
        });

        mRecyclerViewUserlist.setDataHelper(new CommonRefreshView.DataHelper<UserBean>() {
            @Override
            public RefreshAdapter<UserBean> getAdapter() {
                // Created on the first call and returned unchanged afterwards.
                if (mLiveUserAdapter == null) {
                    mLiveUserAdapter = new LiveUserlistDialogViewAdapter(mContext,levelAvatar,mLiveUid,mStream);
                }
                return mLiveUserAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Reads liveUid and stream from SpUtil storage, not from the fields taken from the
                // arguments; p is the page number supplied by the refresh view.
                LiveHttpUtil.getUserList(SpUtil.getInstance().getStringValue("liveUid"),
                        SpUtil.getInstance().getStringValue("stream"), p, callback);
            }

            @Override
            public List<UserBean> processData(String[] info) {
                // Null or empty info yields an empty list rather than null.
                if (info == null || info.length == 0) {
                    return new ArrayList<>();
                }
                JSONObject obj=JSON.parseObject(info[0]);
                // For nums "120" the header reads the user_live text followed by "(120)"; a count
                // above 9999999 shows the text followed by 9999999, without parentheses.
                if(Integer.valueOf(obj.getString("nums"))<=maxNum){
                    liveNumber.setText(WordUtil.getString(com.pelvilor.live.R.string.user_live)+"("+obj.getString("nums")+")");
                }else {
                    liveNumber.setText(WordUtil.getString(com.pelvilor.live.R.string.user_live)+Integer.toString(maxNum));
                }
                // The userlist field is parsed into UserBean objects and kept in userList as well
                // as returned.
                userList= JSON.parseArray(obj.getString("userlist"),UserBean.class);
                return userList;
            }

            @Override
            public void onRefreshSuccess(List<UserBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<UserBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // Starts the first page load once the helper is set.
        mRecyclerViewUserlist.initData();
    }

    @Override
    public void onDestroy() {
        // Clears the context reference before the base class teardown runs.
        mContext = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Any click on a view using this listener opens the shop page; only open registers it.
        WebViewActivity.forward(mContext, HtmlConfig.SHOP);
    }
}
