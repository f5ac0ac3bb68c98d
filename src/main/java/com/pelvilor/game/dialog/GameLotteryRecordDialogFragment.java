/*
 * Shows a cancelable dialog pinned to the bottom of the screen that lists past draw results for
 * one game, loaded page by page through GameDataUtil.getDrawHistory. onActivityCreated reads the
 * view class, recipe id and game id from the arguments. It then gives CommonRefreshView a
 * DataHelper whose getAdapter, loadData and processData supply the adapter, build the page request
 * and parse the reply. After parsing, records whose round number contains the recipe id are
 * dropped. A "bet_change" listener registered at the end of setup reloads the list and is removed
 * in onDismiss; any failure during setup is only logged.
 */
package com.pelvilor.game.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.adapter.LotteryRecordAdapter;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.List;

public class GameLotteryRecordDialogFragment extends AbsDialogFragment implements OnItemClickListener<LotteryRecordBean> {

    private CommonRefreshView mRecyclerView;
    /**
     * Created lazily on the first getAdapter call and reused afterwards, so each reload works on
     * the same adapter instance.
     */
    LotteryRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dailog_fragment_lottery_record;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2; // 底部出现的dialog
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width, as tall as its content and anchored to the bottom, sliding in with the
        // bottom-to-top animation.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            Bundle bundle = getArguments();
            // Fully qualified class name handed to the adapter; if it is missing or unknown,
            // Class.forName throws and the catch below ends setup before the list or the event
            // listener exists.
            String clazz = bundle.getString("view_class");
            // May be absent; a null or empty value turns off the round-number filter in
            // processData.
            String recipeID = bundle.getString("recipe_id");
            // getInt yields 0 when the key is missing, and that 0 is then used as the game id.
            int gameID = bundle.getInt("game_id");
            Class classView = Class.forName(clazz);
            mRecyclerView = mRootView.findViewById(R.id.recyclerView);
            // A one-column grid, so rows stack like a plain vertical list.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            mRecyclerView.setEmptyLayoutId(R.layout.view_no_data);
            mRecyclerView.setDataHelper(new CommonRefreshView.DataHelper<LotteryRecordBean>() {
                @Override
                public RefreshAdapter<LotteryRecordBean> getAdapter() {
                    if (mAdapter == null) {
                        mAdapter = new LotteryRecordAdapter(mContext, classView);// 列表适配器初始化
                    }
                    // Both listeners are attached on every getAdapter call, including calls that
                    // reuse the existing adapter.
                    mAdapter.setOnItemClickListener(GameLotteryRecordDialogFragment.this);// 列表点击事件监听
                    mAdapter.setUseClickListener((bean,
                                                  position) -> GameLotteryRecordDialogFragment.this.onItemUseClick(bean));
                    return mAdapter;
                }

                @Override
                public void loadData(int p, HttpCallback callback) {
                    JSONObject object = new JSONObject();
                    // The request carries the lowercased game key and the page number p supplied
                    // by the refresh view.
                    object.put("game_name", GameDataUtil.getInstance().getGameNameKey(gameID).toLowerCase());
                    object.put("p", p);
                    GameDataUtil.getInstance().getDrawHistory(object, callback);
                }

                @Override
                public List<LotteryRecordBean> processData(String[] info) {
                    // Only info[0] is parsed; a null or empty reply yields an empty page.
                    if (info == null || info.length == 0) {
                        return new ArrayList<>();
                    }
                    List<LotteryRecordBean> list = new ArrayList<>();
                    JSONObject obj = JSON.parseObject(info[0]);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        LotteryRecordBean bean = new LotteryRecordBean();
                        // winNumber holds a JSON integer array, e.g. "[3,7,1]" becomes {3, 7, 1};
                        // a parse failure here is outside the inner try and leaves processData.
                        Integer[] res = JSON.parseObject(object.getString("winNumber"), Integer[].class);
                        bean.setResult(res);
                        // A record whose title or extra data cannot be read is logged and skipped,
                        // while the rest of the page is still kept.
                        try {
                            bean.setTitle(object.getString("roundNumber")); // 期号
                            // addendData is optional; when it is absent the bean's extra data is
                            // left unset.
                            if (object.containsKey("addendData")) {
                                bean.setExtraData(object.getString("addendData")); // 附加数据
                            }
                        } catch (Exception e) {
                            L.e(e.toString());
                            continue;
                        }
                        list.add(bean);
                    }
                    // The match is a substring test, e.g. recipe id "1024" removes round
                    // "20241024" and also "10245".
                    if (recipeID != null && !recipeID.isEmpty()) {
                        String id = recipeID;
                        list.removeIf(bean -> bean.getTitle().contains(id));
                    }
                    return list;
                }

                // No extra work is done after a page loads or fails.
                @Override
                public void onRefreshSuccess(List<LotteryRecordBean> list, int
                        listCount) {
                }

                @Override
                public void onRefreshFailure() {
                }

                @Override
                public void onLoadMoreSuccess(List<LotteryRecordBean> loadItemList,
                                              int loadItemCount) {
                }

                @Override
                public void onLoadMoreFailure() {
                }

            });
            mRecyclerView.initData();
            // The listener is registered only after every earlier setup step has succeeded.
            EventUtil.getInstance().on("bet_change", mRecipeChangeEvent);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * Reloads the list on each bet_change event; the null check skips the reload if the view was
     * never found.
     */
    private final EventListener mRecipeChangeEvent = args1 -> {
        if (mRecyclerView != null)
            mRecyclerView.initData();
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregistering here stops a dismissed dialog from reloading on later events.
        EventUtil.getInstance().off("bet_change", mRecipeChangeEvent);
    }

    /**
     * Row clicks are received but have no effect.
     */
    @Override
    public void onItemClick(LotteryRecordBean o, int i) {
        // 列表点击事件
    }

    /**
     * Receives the adapter's use-click for a row; it has no effect.
     */
    public void onItemUseClick(LotteryRecordBean bean) {
        // 使用点击事件
    }

}
