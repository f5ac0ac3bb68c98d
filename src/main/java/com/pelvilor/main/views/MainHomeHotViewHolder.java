/*
 * Shows a two-column grid of live rooms, loaded page by page through CommonRefreshView, with a
 * banner of sorted slide links above it. init must run first: it wires the refresh view's data
 * helper, the banner image loader and click handler, the banner HTTP callback and two event
 * listeners. loadData then refreshes the grid and requests the banner slides. A
 * "preference_country" or "watch_failed" event reloads the grid, and onDestroy unregisters both
 * listeners using the same objects init registered.
 */
package com.pelvilor.main.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.custom.ItemDecoration;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainHomeLiveRecomAdapter;
import com.pelvilor.main.bean.AppLinkBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.utils.LiveStorge;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainHomeHotViewHolder extends AbsMainHomeChildViewHolder implements OnItemClickListener<LiveBean> {

    /**
     * Created lazily on the first getAdapter call, with this holder as its item click listener.
     */
    private MainHomeLiveRecomAdapter mAdapter;
    Banner mBanner;
    /**
     * Holds the filtered, sorted slides that the click handler indexes by banner position; it
     * stays null until the first banner response that parses.
     */
    List<AppLinkBean> mBannerList;
    private CommonRefreshView mRefreshView;
    /**
     * Built once in init and reused by every getBanner request.
     */
    private HttpCallback mBannerCallBack;
    public MainHomeHotViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_hot;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        mRefreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_no_data);
        mRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 5, 5);
        // The decoration only adds spacing between grid cells and draws nothing.
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(decoration);

        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new MainHomeLiveRecomAdapter(mContext, new ArrayList<>());
                    mAdapter.setOnItemClickListener(MainHomeHotViewHolder.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
               // The preference is stored as a JSON string array; when nothing is stored, the
               // request is sent with an empty country list.
               String value =  SpUtil.getInstance().getStringValue("preference_country");
               if(value.isEmpty()){
                   MainHttpUtil.getHot(p, new ArrayList<>(), callback);
               }else{
                   List<String> list =  JSON.parseArray(value,String.class);
                   // A stored array holding any empty entry is sent as an empty list, so one empty
                   // entry alongside one code still drops the code.
                   if(list.contains("")){
                       MainHttpUtil.getHot(p, new ArrayList<>(), callback);
                   }else{
                       MainHttpUtil.getHot(p,list, callback);
                   }
               }


            }

            @Override
            public List<LiveBean> processData(String[] info) {
                // Only the first info element is read, and its "list" field is parsed into
                // LiveBean objects; empty info yields null.
                if (info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    return JSON.parseArray(obj.getString("list"), LiveBean.class);
                }
                return null;
            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int listCount) {
                // Caches the refreshed page under "liveHot", the same key onItemClick passes to
                // watchLive.
                LiveStorge.getInstance().put("liveHot", list);

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });

        mBanner = (Banner) findViewById(R.id.banner);

        // update receives AppLinkBean objects, so each banner path is cast back to read its image
        // URL.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                AppLinkBean appLinkBean = (AppLinkBean) path;
                ImgLoader.display(mContext, appLinkBean.getImageUrl(), imageView);
            }
        });
        mBanner.setOnBannerListener(position -> {
            // Ignores clicks that arrive before any slides are stored or with a position outside
            // the current list.
            if (mBannerList == null || position < 0 || position >= mBannerList.size()) {
                return;
            }
            AppLinkBean b = mBannerList.get(position);
            if (b == null) {
                return;
            }

            // Maps the raw link type to an enum; types not handled below reach default and do
            // nothing.
            AppLinkBean.LinkType linkType = AppLinkBean.LinkType.getTypeByValue(b.getLinkType());
            switch (linkType) {
                case INTERNAL_LINK: {
                    AppLink.getInstance().go(b.getLinkId(), mContext);
                    break;
                }
                case WEB_VIEW: {
                    WebViewActivity.forward(mContext, b.getLink(), false);
                    break;
                }
                case THIRD_PARTY_GAMES: {
                    ThirdPartyGameUtil.openGame(mContext, b.getThirdAgentName(), b.getThirdGameId());
                    break;
                }
                default:
            }
        });

        mBannerCallBack = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        List<AppLinkBean> list = new ArrayList<>();
                        for (String s : info) {
                            AppLinkBean b = JSON.parseObject(s, AppLinkBean.class);
                            // Only slides with a status above zero are kept.
                            if (b.getStatus() > 0) {
                                list.add(b);
                            }
                        }
                        mBannerList = list;
                        // Sorts ascending by parsed listOrder, for example orders "3" then "1"
                        // become 1, 3. Because mBannerList and list are the same object, the
                        // banner shows the sorted order.
                        mBannerList.sort((bean, b) -> ParseUtil.parseToInt(bean.getListOrder()) - ParseUtil.parseToInt(b.getListOrder()));
                        mBanner.update(list);

                        // The banner is hidden when no slide passes the status filter.
                        if (list.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                        }else{
                            mBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        L.e(e.getMessage());
                        mBanner.setVisibility(View.GONE);
                    }
                }else{
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                super.onError();
                mBanner.setVisibility(View.GONE);
            }
        };
        // Reloads the grid when the country preference changes, so the next loadData call picks up
        // the new filter.
        eventCallBack = (eventName)->{
            mRefreshView.initData();
        };
        mWatchFailedEventListener = eventName -> {
            // Scrolls back to the top before reloading, so the refreshed first page is what the
            // user sees.
            mRefreshView.getRecyclerView().scrollToPosition(0);
            mRefreshView.initData();
        };
        EventUtil.getInstance().on("preference_country",eventCallBack);
        EventUtil.getInstance().on("watch_failed",mWatchFailedEventListener);
    }

    @Override
    public void loadData() {
        // mRefreshView is only set in init, so calling this earlier skips the grid reload but
        // still reaches getBanner's own guard.
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
        getBanner();
    }

    @Override
    public void onItemClick(LiveBean bean, int position) {
        // The "liveHot" key matches the list cached in onRefreshSuccess.
        watchLive(bean, "liveHot", position);
    }

    @Override
    public void release() {
        // Cancels requests tagged "getFollow".
        MainHttpUtil.cancel("getFollow");
    }
    public  EventListener eventCallBack;
    private EventListener mWatchFailedEventListener;
    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        // off is passed the same listener instances that init registered with on.
        EventUtil.getInstance().off("preference_country",eventCallBack);
        EventUtil.getInstance().off("watch_failed",mWatchFailedEventListener);
    }


    private void getBanner() {
        // Does nothing until init has assigned the banner.
        if (mBanner == null) {
            return;
        }
        // Requests the "app_shop" slide group, and mBannerCallBack handles the result.
        CommonHttpUtil.getSlideItem("app_shop", mBannerCallBack);
    }
}
