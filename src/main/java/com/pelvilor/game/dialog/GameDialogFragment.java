/*
 * Shows a bottom sheet with a three-column grid of games, tabs that filter the grid by group, the
 * user's coin balance and three buttons. The grid is built only if a GamePresenter was passed to
 * setGamePresenter before onActivityCreated runs. Tapping a game closes the sheet and hands the
 * game id to that presenter. The balance is fetched over HTTP when the sheet opens and again on
 * the reload button, and each result is written through setLastCoin.
 */
package com.pelvilor.game.dialog;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.adapter.GameAdapter;
import com.pelvilor.game.bean.GameGroupBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.utils.GamePresenter;

import java.util.List;

/**
 * 直播间 游戏列表弹窗
 */

public class GameDialogFragment extends AbsDialogFragment implements OnItemClickListener<Integer>, View.OnClickListener {

    /**
     * Receives the chosen game id. It is cleared in onDestroy, and onItemClick checks it for null.
     */
    private GamePresenter mGamePresenter;
    private GameAdapter mAdapter;
    /**
     * Balance label. It stays null until onActivityCreated, which is why setLastCoin checks it.
     */
    private TextView mCoinTextView;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    /**
     * Makes the window full-width and as tall as its content, pins it to the bottom edge, and
     * animates it in from below.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setGamePresenter(GamePresenter gamePresenter) {
        mGamePresenter = gamePresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a presenter no adapter is created, so the tab listener's null check skips
        // refreshes and the grid stays empty.
        if (mGamePresenter != null) {
            RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            // Group -1 loads every game, matching the tab tag used for the "all" group.
            mAdapter = new GameAdapter(mContext, GameDataUtil.getInstance().getGameListWitGroup(-1));
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }
        ((TextView) mRootView.findViewById(R.id.coin_title)).setText(WordUtil.getString(R.string.balance)+":");
        mCoinTextView = (TextView) mRootView.findViewById(R.id.balance);
        // Tabs are configured after the adapter exists, so a tab selection can refresh it. The
        // balance refresh comes last because its callback writes to mCoinTextView.
        configureTabLayout();
        initButton();
        refresh();
    }

    private void initButton() {
        findViewById(R.id.reload_btn).setOnClickListener(this);
        findViewById(R.id.recharge_btn).setOnClickListener(this);
        findViewById(R.id.center_btn).setOnClickListener(this);
    }

    /**
     * 配置分组菜单
     */
    private void configureTabLayout() {
        TabLayout tabLayout = (TabLayout) mRootView.findViewById(R.id.tabLayout);
        try {
            // The asset must hold a "list" array of groups. Any exception while loading or parsing
            // it is only logged, and no tab listener is registered in that case.
            JSONObject object = FileUtil.loadJSONFromAsset("game_group_list");
            List<GameGroupBean> list = JSON.parseArray(object.getString("list"), GameGroupBean.class);
            String packageName = mContext.getPackageName();
            for (GameGroupBean item : list) {
                // Each tab's label is the string resource whose name equals the group name. Its
                // tag carries the group id, which the selection listener reads back.
                tabLayout.addTab(
                        tabLayout.newTab().
                                setText(getResources().getIdentifier(item.getName(), "string", packageName)).
                                setTag(item.getID())
                );
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Example: the tab tagged 2 reloads the grid with getGameListWitGroup(2), and
                    // the tab tagged -1 restores the full list.
                    int groupType = (int) tab.getTag();//-1 表示全部
                    //刷新
                    if (mAdapter != null) {
                        mAdapter.refreshData(GameDataUtil.getInstance().getGameListWitGroup(groupType));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onItemClick(Integer gameId, int position) {
        // Dismissed first, so the sheet is closed before the presenter starts the selected game.
        dismiss();
        if (mGamePresenter != null) {
            mGamePresenter.startGame(gameId);
        }
    }

    @Override
    public void onDestroy() {
        mGamePresenter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reload only re-queries the balance; the game list is not reloaded.
        if (id == R.id.reload_btn) {
            refresh();
        } else if (id == R.id.recharge_btn) {
            //driving to fiat wallet to do recharge
            EventUtil.getInstance().emit("go_to_main_fiat_money");
        } else if (id == R.id.center_btn) {
            //run game center
            ToastUtil.show(WordUtil.getString(R.string.coming_soon));
        }
    }

    private void refresh() {
        // The label is updated only when the response has code 0 and at least one info entry; any
        // other response leaves the old balance shown. info[0] is parsed as JSON and its "gold"
        // field is passed to setLastCoin.
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] info) {
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject obj = JSONObject.parseObject(info[0]);
                        setLastCoin(obj.getString("gold"));
                    }
                }
            }
        });
    }

    /**
     * Public so that owners can push a newer balance. Calls made before the view exists are
     * ignored.
     */
    public void setLastCoin(String coinVal) {
        if (mCoinTextView != null) {
            mCoinTextView.setText(CurrencyUtil.getInstance().handleGoldCurrencyString(coinVal));
        }
    }
}
