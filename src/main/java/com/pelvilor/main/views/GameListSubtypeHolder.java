/*
 * Shows one level of a nested game list: a title, a back button and a wrapping grid of entries for
 * the game bean passed in through setParameter. loadData sets the title from that bean and fetches
 * games for its key, merging the bean's own subtype entries with the fetched games. Tapping an
 * entry opens the game, or, when the entry has no agent name, emits "next_game_list" with it as
 * JSON so a deeper level can be shown. The back button emits "back_game_list". setParameter must
 * run before loadData, which reads the stored bean.
 */
package com.pelvilor.main.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.game.utils.ThirdPartyGameUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ThirdPartyGameAdapter;
import com.pelvilor.main.bean.ThirdPartyGameBean;
import com.pelvilor.main.interfaces.IGameList;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameListSubtypeHolder extends AbsViewHolder implements IGameList, View.OnClickListener {

    /**
     * Bean for this level, parsed in setParameter; it stays null until then.
     */
    private ThirdPartyGameBean mItem;
    ThirdPartyGameAdapter mGameAdapter;
    private RecyclerView mGameRecyclerView;

    public GameListSubtypeHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_subtype_list_view;
    }

    @Override
    public void init() {
        mGameRecyclerView = findViewById(R.id.gameRecyclerView);
        mGameRecyclerView.setHasFixedSize(true);
        mGameRecyclerView.setNestedScrollingEnabled(false);
        // Row direction with wrapping and start justification lays entries out as a left-aligned
        // grid that fills each row before starting the next.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mGameRecyclerView.setLayoutManager(layoutManager);
        mGameAdapter = new ThirdPartyGameAdapter(mContext, true);
        mGameAdapter.setOnItemClickListener((bean, position) -> {
            if (bean != null) {
                // An entry with a non-empty agent name is opened as a game; a null or empty name
                // sends the entry on by event instead.
                if (bean.getAgentName() != null && !bean.getAgentName().isEmpty()) {
                    ThirdPartyGameUtil.openGame(mContext, bean.getAgentName(), bean.getGameID());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JSON.toJSONString(bean));
                    EventUtil.getInstance().emit("next_game_list", bundle);
                }
            }
        });
        mGameRecyclerView.setAdapter(mGameAdapter);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    /**
     * Looks the title view up by the common module's id and does nothing if this layout lacks it.
     */
    protected void setTitle(String title) {
        TextView textView = findViewById(com.pelvilor.common.R.id.titleView);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Scrolls to the top and empties the recycled view pool before notifying the adapter, so views
     * bound for an earlier list are not reused. Cancelling the "get_game_list" tag stops an older
     * response from overwriting this one.
     */
    private void selectType(ThirdPartyGameBean typeBean) {
        mGameRecyclerView.scrollToPosition(0);
        mGameRecyclerView.getRecycledViewPool().clear();
        mGameAdapter.notifyDataSetChanged();
        ThirdPartyHttpUtil.cancel("get_game_list");
        ThirdPartyHttpUtil.getGameList(typeBean.getKey(), new HttpCallback(true) {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                try {
                    if (code == 0) {
                        List<ThirdPartyGameBean> gameList = new ArrayList<>();
                        if (typeBean.getSubTypeList() != null && typeBean.getSubTypeList().length > 0) {
                            // Subtype entries become game beans through a JSON round trip; they
                            // sit before the fetched games until the sort.
                            gameList.addAll(JSON.parseArray(JSON.toJSONString(typeBean.getSubTypeList()), ThirdPartyGameBean.class));
                        }
                        if (info.length > 0) {
                            // Each info string is one JSON object; Arrays.toString wraps them into
                            // JSON array text.
                            gameList.addAll(JSON.parseArray(Arrays.toString(info), ThirdPartyGameBean.class));
                        }
                        // Sorting mixes both sources by list order: a subtype with order 2 and
                        // games with orders 1 and 3 end up game, subtype, game.
                        gameList.sort((item1, item2) -> item1.getListOrder() - item2.getListOrder());
                        mGameAdapter.setList(gameList);
                        mGameAdapter.setRefreshCallBack(new Callback() {
                            @Override
                            public void callback() {
                                // The whole content view is laid out again when the adapter
                                // signals a refresh.
                                getContentView().requestLayout();
                            }
                        });
                    } else {
                        ToastUtil.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(R.string.data_parser_error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setParameter(Bundle bundle) {
        // Expects the "data" key that the click handlers fill with an entry's JSON.
        mItem = JSON.parseObject(bundle.getString("data"), ThirdPartyGameBean.class);
    }


    @Override
    public void loadData() {
        setTitle(mItem.getName());
        selectType(mItem);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v.getId() == R.id.btn_back) {
            EventUtil.getInstance().emit("back_game_list");
        }
    }
}
