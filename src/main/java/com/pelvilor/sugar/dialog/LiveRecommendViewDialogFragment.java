/*
 * Shows a full-height panel pinned to the right edge that lists recommended live rooms. When the
 * activity is created it reads the current stream from the arguments and requests the hall host
 * data. The callback keeps the "random" JSON array as a string. setList parses that string into
 * LiveBean objects, drops the room whose stream matches the current one, and shows the rest.
 * Tapping a row makes that room the current stream, passes it to the listener set through
 * SetOnClickItemCallback, and rebuilds the list so the chosen room drops out.
 */
package com.pelvilor.sugar.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.sugar.adapter.LiveRecommendViewDialogAdapter;

import java.util.List;

public class LiveRecommendViewDialogFragment extends AbsDialogFragment
{



    private String mCurrentList;
    private String mCurrentStream;

    private RecyclerView mRecyclerViewRecommendRandom;
    private LiveRecommendViewDialogAdapter mLiveRecomAdapterRandom;

    protected OnItemClickListener<LiveBean> mOnItemClickListener;

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_recommend_view;
    }

    @Override
    protected int getDialogStyle()
    {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window)
    {
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // 15 dp converted to pixels, rounded by adding 0.5 before truncating; at density 2.0 this
        // gives 30 px.
        int padding = (int) (15 * dm.density + 0.5f);
        final int screenWidth = (dm.widthPixels - padding) / 3;

        // The panel is as wide as its content and as tall as the screen, and right gravity places
        // it against the right edge.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);


        mRecyclerViewRecommendRandom = (RecyclerView) mRootView.findViewById(R.id.recyclerView_recommend_random);
        mRecyclerViewRecommendRandom.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));


        // The stream argument is optional; without it setList removes nothing.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            mCurrentStream = bundle.getString("stream");
        }

        // The request is asynchronous, so the list is filled later by mRecommendViewCallback and
        // not within this call.
        getRecommendList();
    }

    @Override
    protected boolean canCancel()
    {
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Clears the context reference so callbacks that arrive after destruction do not hold it.
        mContext = null;
        super.onDestroy();
    }

    public void SetOnClickItemCallback(OnItemClickListener<LiveBean> listener)
    {
        mOnItemClickListener = listener;
    }

    private void getRecommendList()
    {
        // Results are delivered to mRecommendViewCallback.
        CommonHttpUtil.getHallHost(0, mRecommendViewCallback);
    }

    private HttpCallback mRecommendViewCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {


            // A non-zero code shows the server message and leaves the current list unchanged.
            if (code != 0) {
                ToastUtil.show(msg);
                return;
            }

            if (info != null) {

                // Only the first info element is read. Its "random" string is kept so setList can
                // parse it again after each tap.
                JSONObject o = JSON.parseObject(info[0]);
                mCurrentList = o.getString("random");
                setList();
            }else
            {
                ToastUtil.show("mRecommendViewCallback info == null");
            }


        }

        @Override
        public void onFinish()
        {

        }

        @Override
        public void onError()
        {
            ToastUtil.show("mRecommendViewCallback onError");
        }
    };


    private void setList() {
        // Null or empty data leaves whatever the view already shows.
        if (mCurrentList == null || mCurrentList.isEmpty()) return;

        List<LiveBean> listRandom = JSON.parseArray(mCurrentList, LiveBean.class);


        // the room currently being watched is not offered again
        if (mCurrentStream != null && !mCurrentStream.isEmpty())
        {
            listRandom.removeIf( bean -> bean.getStream().equals(mCurrentStream));

        }


        // If filtering leaves no rooms, the adapter is not refreshed and keeps its previous rows.
        if (listRandom != null && listRandom.size() > 0) {

            if (mRecyclerViewRecommendRandom == null)
                return;


            // The first non-empty result creates and attaches the adapter. Later results only
            // replace its data through refreshData.
            if (mLiveRecomAdapterRandom == null) {
                mLiveRecomAdapterRandom = new LiveRecommendViewDialogAdapter(mContext, listRandom);
                mLiveRecomAdapterRandom.setOnItemClickListener(new OnItemClickListener<LiveBean>() {
                    @Override
                    public void onItemClick(LiveBean bean, int position) {


                        // Because the stream is set before setList runs, the tapped room is
                        // filtered out of the stored data. With rooms A, B, C and current A, the
                        // panel shows B and C. Tapping B then shows A and C.
                        mCurrentStream = bean.getStream();
                        mOnItemClickListener.onItemClick(bean, position);
                        setList();
                    }
                });


                mRecyclerViewRecommendRandom.setAdapter(mLiveRecomAdapterRandom);
            } else {
                mLiveRecomAdapterRandom.refreshData(listRandom);
            }
        }
    }



}
