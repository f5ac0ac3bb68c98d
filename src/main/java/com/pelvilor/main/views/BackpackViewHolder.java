/*
 * Shows the user's backpack as a three-column grid loaded through CommonRefreshView and lets the
 * user use an item after confirming. The data helper fetches the whole backpack, parses it, and
 * marks item types 1 to 4 as usable. Tapping an item shows a confirmation dialog; item type 4
 * opens the nickname editor, while any other type is sent to the server as used, after which the
 * list reloads. loadData from DataLoader and each item response both reload by calling initData on
 * the refresh view.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.BackpackItemBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.JsonUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.EditNameActivity;
import com.pelvilor.main.adapter.BackpackAdapter;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.interfaces.DataLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 背包页面
 */
public class BackpackViewHolder extends AbsViewHolder implements OnItemClickListener<BackpackItemBean>, DataLoader {

    CommonRefreshView mRefreshView;
    private RefreshAdapter<BackpackItemBean> mAdapter;

    public BackpackViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_refresh_view;
    }

    @Override
    public void init() {
        mRefreshView = findViewById(R.id.refreshView);
        // Three items per row, scrolling vertically.
        mRefreshView.setLayoutManager(new GridLayoutManager(mContext,3, RecyclerView.VERTICAL, false));
        ItemDecoration decoration=new ItemDecoration(mContext,0,5.0f,5);
        // The decoration only supplies the spacing between items and draws nothing.
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(decoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<BackpackItemBean>() {
            @Override
            public RefreshAdapter<BackpackItemBean> getAdapter() {
                // The adapter is created once and reused across calls, while the click listener is
                // set again on each call.
                if (mAdapter == null) {
                    mAdapter = new BackpackAdapter(mContext);
                }
                mAdapter.setOnItemClickListener(BackpackViewHolder.this);
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // The page number is not passed on, so every load asks for the full backpack.
                MainHttpUtil.getUserBackpack(callback);
            }

            @Override
            public List<BackpackItemBean> processData(String[] info) {
                // Arrays.toString wraps the item strings into one JSON array text for parsing; a
                // null parse result becomes an empty list, so callers never get null.
                List<BackpackItemBean> list = JsonUtil.getJsonToList(Arrays.toString(info), BackpackItemBean.class);
                if (list != null) {
                    for (BackpackItemBean bean:list) {
                        // Only item types 1, 2, 3 and 4 are set as usable; every other type keeps
                        // its usable flag as parsed.
                        switch (bean.getItemType()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                bean.setCanUse(true);
                                break;
                        }
                    }
                    return list;
                } else {
                    return new ArrayList<>();
                }
            }

            @Override
            public void onRefreshSuccess(List<BackpackItemBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<BackpackItemBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BackpackItemBean bean, int position) {
        mRefreshView.initData();
        // The item's name is inserted into the confirmation text, and nothing further happens
        // unless the dialog callback runs.
        DialogUtil.showSimpleDialogDark(mContext,
                String.format(mContext.getString(R.string.use_item_hint), bean.getName()),
                (dialog, dialogAction) -> {
                    // Type 4 items open the nickname editor instead of calling the use endpoint.
                    if (bean.getItemType() == 4) toEditNickName();
                    else{
                        // The item id is sent with an empty string as the second argument.
                        MainHttpUtil.useBackpackItem(
                                bean.getID(),
                                "",
                                new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] info) {
                                        // A non-zero code shows the server's message, zero shows
                                        // the success text; either way the list reloads to reflect
                                        // the item's new state.
                                        if (code != 0) ToastUtil.show(msg);
                                        else ToastUtil.show(R.string.use_item_success);
                                        mRefreshView.initData();
                                    }
                                });
                    }
                });
    }

    @Override
    public void loadData() {
        mRefreshView.initData();
    }

    private void toEditNickName() {
        Intent intent = new Intent(mContext, EditNameActivity.class);
        // The editor is opened with the current nickname taken from the cached user bean.
        intent.putExtra("nickname", CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        mContext.startActivity(intent);
    }

}
