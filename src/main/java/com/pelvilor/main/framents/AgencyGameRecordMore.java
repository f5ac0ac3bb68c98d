/*
 * Shows one member's bet records for a single game, page by page, with a summary of bet count,
 * total winnings and net profit. onCreate copies the game name, start time and searched uid from
 * the arguments into the shared request mReq. onCreateView builds the game and status maps, picks
 * the first listed game, and wires a CommonRefreshView whose loadData writes the page and state
 * into mReq before calling MainHttpUtil.getGameRecord. Tapping the game or status label opens
 * GameSelectionFragment. Its choice returns through the "select_option" event, which updates mReq
 * and calls initData again.
 */
package com.pelvilor.main.framents;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.dialog.GameSelectionFragment;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.GameRecordOrderAdapter;
import com.pelvilor.main.bean.GetGameRecordReq;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class AgencyGameRecordMore extends BaseFragment implements View.OnClickListener {
    private TextView mBetCount; //投注笔数
    private TextView mTotalProfit; //净盈亏
    private TextView mTotalEarn; //总盈利
    private TextView mGameSwitch; //游戏切换
    private TextView mStateSwitch; //状态切换

    private CommonRefreshView mRecyclerView;
    private GameRecordOrderAdapter mAdapter;
    /**
     * Last page number passed to loadData; processData reads it to refresh the summary only for
     * page 1.
     */
    private int mPage;

    /**
     * Game ID as a string mapped to the game's name, which is later resolved as a string resource
     * name; it is serialized as the selection dialog's content.
     */
    private Map<String, String> mGameMap;
    private Map<String, String> mStateMap;

    /**
     * Selected status key, sent as the state of every page request and passed to the dialog as its
     * default.
     */
    private int mStateID=0;
    /**
     * Zero until a game is chosen; setGameName shows the generic label unless this is greater than
     * 0.
     */
    private int mGameID = 0;

    /**
     * Kept so openSelectList can refuse to open a second dialog while this one is still attached.
     */
    private GameSelectionFragment mGameSelectionFragment;
    /**
     * Request state shared by onCreate, onCreateView, loadData and the event listener; each page
     * load sends whatever fields it holds at that moment.
     */
    private final GetGameRecordReq mReq = new GetGameRecordReq();

    /**
     * The parameters travel as a JSON string in the arguments. onCreate reads back the game name,
     * the start time and the member whose bets are shown.
     */
    static AgencyGameRecordMore newInstance(JSONObject parameters) {
        AgencyGameRecordMore fragment = new AgencyGameRecordMore();
        Bundle args = new Bundle();
        args.putString("parameters", JSON.toJSONString(parameters));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.game_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mReq keeps its defaults; a missing "parameters" key parses "{}" into
        // an empty request. Only three fields are copied across.
        Optional.ofNullable(getArguments()).ifPresent(arguments -> {
            GetGameRecordReq req = JSON.parseObject(arguments.getString("parameters", "{}"), GetGameRecordReq.class);
            mReq.setGameName(req.getGameName());
            mReq.setStartTime(req.getStartTime());
            mReq.setSearchUid(req.getSearchUid());
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_game_record_more, container, false);

        mBetCount = mRootView.findViewById(R.id.bet_count);
        mTotalProfit = mRootView.findViewById(R.id.total_profit);
        mTotalEarn = mRootView.findViewById(R.id.total_earn);
        mGameSwitch = mRootView.findViewById(R.id.game_switch);
        mGameSwitch.setOnClickListener(this);
        mStateSwitch = mRootView.findViewById(R.id.state_switch);
        mStateSwitch.setOnClickListener(this);

        // Built only while the map is still null, so a second onCreateView on the same instance
        // keeps the earlier game selection.
        if (mGameMap == null) {
            mGameMap = new HashMap<>();

            List<Integer> gameList = GameDataUtil.getInstance().getGameList();

            if (gameList != null) {
                for (Integer integer : gameList) {
                    GameConfigBean config = GameDataUtil.getInstance().getConfig(integer);

                    // Keyed by the config's own ID as a string, matching the
                    // String.valueOf(mGameID) lookups in setGameName.
                    mGameMap.put(String.valueOf(config.getID()), config.getName());
                }
            }

            // Defaults to the first listed game; its lowercased name key replaces any game name
            // taken from the arguments. If the first ID is 5, mGameID becomes 5 and the request
            // uses game 5's key.
            if (gameList != null
                    && gameList.size() > 0) {
                mGameID = gameList.get(0);
                mReq.setGameName(GameDataUtil.getInstance().getGameNameKey(mGameID).toLowerCase());
            }

            setGameName();
        }

        if (mStateMap == null) {
            mStateMap = Constants.GameStatus.getMap();
        }

        // Registered on each view creation and removed only in onDestroy.
        EventUtil.getInstance().on("select_option", mEventListener);

        mStateSwitch.setText(R.string.all_status);

        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setEmptyLayoutId(com.pelvilor.game.R.layout.view_no_data);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setDataHelper(new CommonRefreshView.DataHelper<BetRecordBean>() {
            @Override
            public RefreshAdapter<BetRecordBean> getAdapter() {
                // Created lazily once and reused for every refresh.
                if (mAdapter == null) {
                    mAdapter = new GameRecordOrderAdapter(getContext());
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Page and state are written just before each request, so refresh and load-more
                // both use the current selection.
                mReq.setPage(p);
                mReq.setState(mStateID);
                mPage = p;

                MainHttpUtil.getGameRecord(mReq, callback);
            }

            @Override
            public List<BetRecordBean> processData(String[] info) {
                List<BetRecordBean> recordList = new ArrayList<>();
                // Only info[0] is read; it must be an object with a "list" array and, on page 1,
                // the summary totals.
                JSONObject obj = JSON.parseObject(info[0]);
                JSONArray list = obj.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);
                    BetRecordBean accountBean = new BetRecordBean();
                    // The response's "win" becomes the record amount, and its "amount" becomes the
                    // cost.
                    accountBean.setAmount(jsonObject.getDouble("win"));
                    accountBean.setIssue(jsonObject.getString("roundNumber"));
                    accountBean.setContent(jsonObject.getString("betType"));
                    accountBean.setCost(jsonObject.getDouble("amount"));
                    // Falls back to 0 when the key is absent or holds JSON null.
                    accountBean.setBetRate(jsonObject.containsKey("betRate") && jsonObject.get("betRate") != null ? jsonObject.getFloat("betRate") : 0);
                    accountBean.setState(jsonObject.getInteger("state"));
                    // Each record is tagged with the currently selected game rather than a value
                    // from the response.
                    accountBean.setGameID(mGameID);

                    recordList.add(accountBean);
                }

                // Totals describe the whole query, so they are set only from the first page and
                // are not overwritten by later pages.
                if (mPage == 1) {
                    int betCount = obj.getInteger("totalBets");
                    // Sums are divided by 100 before formatting. For example, winSum 12345 and
                    // amountSum 10000 give 123.45 and 100.00, so the net profit is 23.45, which is
                    // shown in pink1.
                    double totalEarn = obj.getDouble("winSum") / 100;
                    double totalCost = obj.getDouble("amountSum") / 100;

                    mBetCount.setText(StringUtil.currencyString(betCount) + WordUtil.getString(com.pelvilor.game.R.string.hhh_slips));
                    mTotalEarn.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(totalEarn)));
                    mTotalProfit.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(totalEarn - totalCost)));

                    // Compares the unformatted difference; a net of exactly zero counts as not
                    // positive and is shown in green.
                    if (totalEarn - totalCost > 0) {
                        mTotalProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.pink1));
                    } else {
                        mTotalProfit.setTextColor(Color.parseColor("#6BC34D"));
                    }
                }

                return recordList;
            }

            // Left empty; the summary is updated in processData instead.
            @Override
            public void onRefreshSuccess(List<BetRecordBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<BetRecordBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRecyclerView.initData();

        return mRootView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The game switch passes role 0 and the status switch role 1; the same role comes back
            // as args[0] of the event.
            int id = v.getId();
            if (id == R.id.game_switch) {
                openSelectList(R.string.please_select_game_type, JSON.toJSONString(mGameMap), 0, mGameID);
            } else if (id == R.id.state_switch) {
                openSelectList(R.string.please_select_trade_status, JSON.toJSONString(mStateMap), 1, mStateID);
            }
        } catch (Exception exception) {
            L.e(exception.getMessage());
        }
    }

    private void openSelectList(int title_id, String jsonObj, int role, int defaultValue) {
        FragmentManager fragmentManager = getFragmentManager();
        // A tap is ignored while the previous dialog is still among the manager's fragments.
        if (mGameSelectionFragment != null && fragmentManager.getFragments().contains(mGameSelectionFragment)) {
            return;
        }
        try {
            mGameSelectionFragment = new GameSelectionFragment();
            Bundle bundle = new Bundle();
            // The default_value argument lets the dialog preselect the current game or status ID.
            bundle.putInt("default_value", defaultValue);
            bundle.putInt("title", title_id);
            bundle.putString("content", jsonObj);
            bundle.putInt("selector_type", role);
            mGameSelectionFragment.setArguments(bundle);

            mGameSelectionFragment.show(fragmentManager, "GameSelectionFragment");
        } catch (Exception exception) {
            L.e(exception.getMessage());
        }
    }

    /**
     * Expects args[0] to be the role and args[1] the chosen value, both Integers; any other type
     * throws, and the catch below logs it.
     */
    private final EventListener mEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                int role = (Integer) args[0];
                int value = (Integer) args[1];

                String packageName = CommonAppContext.getInstance().getPackageName();

                switch (role) {
                    case 0: {
                        mGameID = value;
                        // Lowercased name key, the same form as the default set in onCreateView.
                        mReq.setGameName(GameDataUtil.getInstance().getGameNameKey(mGameID).toLowerCase());

                        setGameName();
                    }
                    break;
                    case 1: {
                        // The map value is looked up as a string resource name in the app package.
                        // If no resource matches, the id is 0 and the label stays unchanged, but
                        // the new state is still applied.
                        String text = mStateMap.get(String.valueOf(value));
                        int resourceId = CommonAppContext.getInstance().getResources().getIdentifier(text, "string", packageName);
                        if (resourceId > 0) {
                            mStateSwitch.setText(resourceId);
                        }
                        mStateID = value;
                        mReq.setState(mStateID);
                    }
                    break;
                }

                // Runs after either branch, and also when the role is neither 0 nor 1.
                mRecyclerView.initData();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    };

    /**
     * Falls back to the bet_record label when no game is selected, the ID is missing from
     * mGameMap, or its name matches no string resource.
     */
    private void setGameName() {
       String packageName = CommonAppContext.getInstance().getPackageName();

        if (mGameID > 0) {
            String gameNameKey = mGameMap.get(String.valueOf(mGameID));
            if (gameNameKey != null) {
                int resourceId = CommonAppContext.getInstance().getResources().getIdentifier(gameNameKey, "string", packageName);
                if (resourceId > 0) {
                    mGameSwitch.setText(resourceId);
                    return;
                }
            }
        }

        mGameSwitch.setText(R.string.bet_record);
    }

    @Override
    public void onDestroy() {
        // Unregisters so that later selections no longer reach this destroyed fragment.
        EventUtil.getInstance().off("select_option", mEventListener);
        super.onDestroy();
    }
}
