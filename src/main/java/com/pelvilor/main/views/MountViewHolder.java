/*
 * Lists the user's mounts in a paged refresh view, drops expired ones, and lets the user toggle a
 * mount in or out of use or open its detail dialog. CommonRefreshView drives the paging through
 * the DataHelper: loadData fetches a page, processData turns it into beans, and the adapter shows
 * them. A toggle, a "buy_card" event and the DataLoader loadData call each restart the list from
 * the first page through initData.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.MountItemBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.JsonUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MountAdapter;
import com.pelvilor.main.dialog.MountDialogFragment;
import com.pelvilor.main.interfaces.DataLoader;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 坐骑
 */
public class MountViewHolder extends AbsViewHolder implements OnItemClickListener<MountItemBean>, DataLoader {

    private CommonRefreshView mRefreshView;
    MountAdapter mAdapter;//适配器
    /**
     * The last dialog opened; used to avoid opening a second one and to close it after a purchase.
     */
    private MountDialogFragment mDialog;

    private EventListener mEventListener;


    public MountViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_refresh_view;
    }

    @Override
    public void init() {
        mRefreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<MountItemBean>() {

            @Override
            public RefreshAdapter<MountItemBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new MountAdapter(mContext);
                }
                // Listeners are reattached on every getAdapter call, while the adapter itself is
                // created only once.
                mAdapter.setOnItemClickListener(MountViewHolder.this);
                mAdapter.setUseClickListener((bean, position) -> {
                    onItemUseClick(bean);
                });
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callBack) {
                LiveHttpUtil.getCarList(p, callBack);
            }

            @Override
            public List<MountItemBean> processData(String[] info) {
                // Arrays.toString rebuilds one JSON array text from the response elements before
                // parsing.
                List<MountItemBean> list = JsonUtil.getJsonToList(Arrays.toString(info), MountItemBean.class);
                if (list != null){
                    // 移除已过期的坐骑
                    for (int i = 0; i < list.size(); i++) {
                        MountItemBean bean = list.get(i);
                        // End time is compared in seconds, and a mount ending exactly now is
                        // dropped too, e.g. end 1000 with a current second of 1000.
                        if (bean.getEndTime() <= System.currentTimeMillis() / 1000){
                            list.remove(bean);
                            // Steps back after a removal so the element that shifted into index i
                            // is also checked.
                            i--;
                        }
                    }
                }else{
                    // A null parse result becomes an empty list for the refresh view.
                    return new ArrayList<>();
                }
                return list;
            }

            @Override
            public void onRefreshSuccess(List<MountItemBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<MountItemBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();

        // After a "buy_card" event, reloads the list and closes any open detail dialog.
        mEventListener = os -> {
            mRefreshView.initData();
            if (mDialog != null) {
                mDialog.dismiss();
            }
        };
        EventUtil.getInstance().on("buy_card", mEventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in init, using the stored instance.
        EventUtil.getInstance().off("buy_card",mEventListener);
    }

    @Override
    public void onItemClick(MountItemBean bean, int position) {
        showMountDialogFragment(bean);
    }

    /**
     * 使用或者取消
     */
    public void onItemUseClick(MountItemBean bean) {
        HttpClient.getInstance()
                .get("Car.SetCar", "Car.SetCar")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("car_id", bean.getID())
                .params("status", bean.getStatus() == 0 ? 1 : 0)//如果没在使用则去使用，反之
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Reloads from the first page on any successful response, whatever its
                        // code.
                        mRefreshView.initData();
                    }
                });
    }

    protected void showMountDialogFragment(MountItemBean bean) {
        // Requires the context to be an AbsActivity so its support fragment manager can be
        // reached.
        FragmentManager fm = ((AbsActivity) mContext).getSupportFragmentManager();
        // While the previous dialog is still held by the fragment manager, another tap does
        // nothing.
        if (mDialog != null && fm.getFragments().contains(mDialog)) {
            return;
        }
        mDialog = new MountDialogFragment();
        Bundle bundle = new Bundle();
        // The bean is passed to the dialog as JSON text under "data".
        bundle.putString("data", JSON.toJSONString(bean));
        mDialog.setArguments(bundle);
        mDialog.show(fm,"MountDialogFragment");
    }


    @Override
    public void loadData() {
        mRefreshView.initData();
    }


}
