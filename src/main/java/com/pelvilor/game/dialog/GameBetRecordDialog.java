/*
 * A bottom-anchored dialog that lists bet records for one calendar day, filtered by game and by
 * status, with bet-count, winnings and profit totals above the list. onActivityCreated builds the
 * game and status maps, registers three EventUtil listeners and attaches a DataHelper to the
 * refresh view. The DataHelper turns the filter fields into a request and fills the totals from
 * page 1. Tapping a selector opens a selection fragment or a date picker, which report back
 * through the "select_option" and "selector_date" events. Those listeners update the filter fields
 * and reload the list. loadData stamps mTime, and checkDuration uses it to block selector taps for
 * three seconds after each request; onDismiss removes all three listeners.
 */
package com.pelvilor.game.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.fragment.DatePickerFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.adapter.BetRecordAdapter;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameBetRecordDialog extends AbsDialogFragment implements OnItemClickListener<BetRecordBean>, View.OnClickListener {

    private TextView mBetCount;
    private TextView mEarnAmount;
    private TextView mProfit;

    private TextView mGameSelector;
    private TextView mStatusSelector;
    private TextView mTimeSelector;

    private CommonRefreshView mRecyclerView;
    private BetRecordAdapter mAdapter;
    /**
     * Sent as the "state" filter; changed only by type-1 "select_option" events.
     */
    private int mStatusID = 0;
    private int mGameID = 0;
    /**
     * mMonth holds a 1-based month (January is 1), unlike Calendar; loadData and openDatePicker
     * subtract 1 before handing it back to Calendar or the picker.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDate = 0;

    /**
     * Page number of the most recent request, read by processData to decide whether to refresh the
     * totals.
     */
    private int mPage;
    private DatePickerFragment mDatePicker;
    private GameSelectionFragment mGameSelectionFragment;
    /**
     * Time in milliseconds of the last loadData call, the starting point of the mDuration (3000
     * ms) tap throttle in checkDuration.
     */
    private long mTime;
    private final long mDuration = 3000;

    /**
     * Keys are game IDs as strings, values are string-resource names; the map is serialized to
     * JSON as the game selector's content.
     */
    private Map<String, String> mGameMap;
    private Map<String, String> mStatusMap;

    /**
     * Resolves the selected game's resource name to a string id at runtime; if no such string
     * resource exists (resId 0), the label keeps its previous text. A game ID of zero or below
     * shows the generic bet_record label.
     */
    private void setGameName() {
        String packageName = CommonAppContext.getInstance().getPackageName();
        if (mGameID > 0) {
            String gameTranslateKey = mGameMap.get(String.valueOf(mGameID));
            int resId = CommonAppContext.getInstance().getResources().getIdentifier(gameTranslateKey, "string", packageName);
            if (resId > 0) {
                mGameSelector.setText(resId);
            }
        } else {
            mGameSelector.setText(R.string.bet_record);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bet_record;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height, pinned to the bottom edge, so the dialog slides up as a
        // bottom sheet.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during setup is logged, and the remaining steps are skipped, so a failure
        // here can leave the list unloaded and listeners partly registered.
        try {
            mBetCount = (TextView) mRootView.findViewById(R.id.bet_count);
            mEarnAmount = (TextView) mRootView.findViewById(R.id.earn_amount);
            mProfit = (TextView) mRootView.findViewById(R.id.profit);

            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added to match mMonth's 1-based convention.
            mMonth = c.get(Calendar.MONTH) + 1;
            mDate = c.get(Calendar.DATE);

            Bundle bundle = getArguments();
            // A missing "game_id" gives 0, which setGameName treats as "no specific game".
            mGameID = bundle.getInt("game_id", 0);

            // Built only when null, so an instance that already has the maps does not rebuild
            // them.
            if (mGameMap == null) {
                mGameMap = new HashMap<>();
                for (Integer key : GameDataUtil.getInstance().getGameList()) {
                    GameConfigBean gameConfigBean = GameDataUtil.getInstance().getConfig(key);
                    mGameMap.put(String.valueOf(gameConfigBean.getID()), gameConfigBean.getName());
                }
            }

            if (mStatusMap == null) {
                mStatusMap = Constants.GameStatus.getMap();
            }

            EventUtil.getInstance().on("select_option", mEventListener);
            EventUtil.getInstance().on("selector_date", mDateEventListener);

            // initButton must run first, because updateTime and setGameName write into the
            // TextViews it looks up.
            initButton();
            updateTime();
            setGameName();

            // Placeholder zero totals, shown until processData receives page 1.
            mBetCount.setText(String.format(WordUtil.getString(R.string.bet_count), 0));
            mEarnAmount.setText(String.valueOf(0.00));
            mProfit.setText(String.valueOf(0.00));

            mRecyclerView = (CommonRefreshView) mRootView.findViewById(R.id.recyclerView);
            mRecyclerView.setEmptyLayoutId(R.layout.view_no_data);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
            mRecyclerView.setDataHelper(new CommonRefreshView.DataHelper<BetRecordBean>() {
                @Override
                public RefreshAdapter<BetRecordBean> getAdapter() {
                    if (mAdapter == null) {
                        mAdapter = new BetRecordAdapter(mContext);
                    }
                    // The click listener is reattached every time the adapter is requested,
                    // whether the adapter is new or reused.
                    mAdapter.setOnItemClickListener(GameBetRecordDialog.this);
                    return mAdapter;
                }

                @Override
                public void loadData(int p, HttpCallback callback) {
                    JSONObject jsonObject = new JSONObject();
                    // Builds a one-day window in local time: for mYear 2020, mMonth 3 and mDate 5,
                    // start_time is March 5 00:00 and end_time is March 6 00:00, both in Unix
                    // seconds.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, mYear);
                    calendar.set(Calendar.MONTH, mMonth - 1);
                    calendar.set(Calendar.DATE, mDate);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    jsonObject.put("start_time", calendar.getTimeInMillis() / 1000);
                    // hour 24 rolls over to midnight of the next day
                    calendar.set(Calendar.HOUR_OF_DAY, 24);
                    jsonObject.put("end_time", calendar.getTimeInMillis() / 1000);
                    jsonObject.put("state", mStatusID);
                    // The selected game's name key is sent in lowercase as the "game_name" filter.
                    jsonObject.put("game_name", GameDataUtil.getInstance().getGameNameKey(mGameID).toLowerCase());
                    jsonObject.put("p", p);
                    // Updating mTime on every request, including load-more pages, restarts the
                    // three-second throttle on the selector buttons.
                    mTime = System.currentTimeMillis();
                    mPage = p;
                    GameDataUtil.getInstance().getBetRecord(jsonObject, callback);
                }

                @Override
                public List<BetRecordBean> processData(String[] info) {
                    List<BetRecordBean> list = new ArrayList<>();
                    // The raw strings are re-serialized as a JSON array so that each element can
                    // be parsed into a BetRecordBean.
                    JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(info));
                    for (int i = 0; i < jsonArray.size(); i++) {
                        BetRecordBean bean = JSON.parseObject(jsonArray.getString(i), BetRecordBean.class);
                        list.add(bean);
                    }
                    // Totals are taken only from page 1, from the aggregate fields of its first
                    // record, so load-more pages never overwrite them; an empty first page shows
                    // zeros.
                    if (mPage == 1) {
                        double betSum = 0;
                        double winSum = 0;
                        double costSum = 0;
                        if (list.size() > 0) {
                            betSum = list.get(0).getTotalBets();
                            winSum = list.get(0).getWinSum();
                            costSum = list.get(0).getCostSum();
                        }
                        mBetCount.setText(StringUtil.currencyString(betSum) + WordUtil.getString(R.string.hhh_slips));
                        mEarnAmount.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(winSum)));
                        // Profit is winSum minus costSum. For example, 150 minus 100 gives 50,
                        // which is positive and shown in pink1; zero or a loss is shown in green.
                        mProfit.setText(StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(winSum - costSum)));
                        if (winSum - costSum > 0) {
                            mProfit.setTextColor(ContextCompat.getColor(mContext, R.color.pink1));
                        } else {
                            mProfit.setTextColor(Color.parseColor("#6BC34D"));
                        }
                    }
                    return list;
                }

                // The refresh and load-more callbacks are left empty, so nothing beyond
                // processData reacts to results or failures.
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
            // Loads the list using the filters set above: today's date, the game from the
            // arguments and status 0.
            mRecyclerView.initData();

            // Any "bet_change" event from elsewhere reloads the list with the current filters.
            EventUtil.getInstance().on("bet_change", mRecipeChangeEvent);

        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    private void initButton() {
        mGameSelector = (TextView) findViewById(R.id.bet_record);
        mGameSelector.setOnClickListener(this);
        mStatusSelector = (TextView) findViewById(R.id.all_status);
        mStatusSelector.setOnClickListener(this);
        mTimeSelector = (TextView) findViewById(R.id.date);
        mTimeSelector.setOnClickListener(this);
    }

    @Override
    public void onItemClick(BetRecordBean bean, int position) {

    }

    @Override
    public void onClick(View view) {
        try {
            // Taps within three seconds of the last request are ignored and a toast shows the
            // remaining wait.
            if (!checkDuration())
                return;
            int id = view.getId();
            if (id == R.id.bet_record) {
                // selectorType 0 (game) and 1 (status) match the type values that mEventListener
                // switches on; defaultValue passes the current selection in.
                openSelectList(R.string.please_select_game_type, JSON.toJSONString(mGameMap), 0, mGameID);
            } else if (id == R.id.all_status) {
                openSelectList(R.string.please_select_trade_status, JSON.toJSONString(mStatusMap), 1, mStatusID);
            } else if (id == R.id.date) {
                openDatePicker();
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    private void openSelectList(int title, String content, int selectorType, int defaultValue) {

        // mContext must be an AbsActivity, since its support fragment manager hosts the selector.
        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();

        // If the previous selector is still attached to the fragment manager, a second one is not
        // opened, which stops duplicate dialogs from rapid taps.
        if (mGameSelectionFragment != null) {
            List<Fragment> list = fragmentManager.getFragments();
            if (list.contains(mGameSelectionFragment)) {
                return;
            }
        }

        try {
            mGameSelectionFragment = new GameSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("default_value", defaultValue);
            bundle.putInt("title", title);
            bundle.putString("content", content);
            bundle.putInt("selector_type", selectorType);
            mGameSelectionFragment.setArguments(bundle);
            mGameSelectionFragment.show(fragmentManager, "GameSelectionFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }

    }

    private boolean checkDuration() {
        long now = System.currentTimeMillis();
        if (now - mTime < mDuration) {
            // The remaining wait is rounded up to whole seconds: 2000 ms left gives 2, and 2500 ms
            // left gives 3.
            String msg = String.format(WordUtil.getString(R.string.wait_time), (int) Math.ceil((double) (mDuration - (now - mTime)) / 1000.0));
            ToastUtil.show(msg);
            return false;
        }
        return true;
    }

    private void openDatePicker() {

        FragmentManager fragmentManager = ((AbsActivity) mContext).getSupportFragmentManager();
        if (mDatePicker != null) {
            List<Fragment> list = fragmentManager.getFragments();
            if (list.contains(mDatePicker)) {
                return;
            }
        }

        try {
            mDatePicker = new DatePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("year", mYear);
            // The picker receives a 0-based month; mDateEventListener adds 1 back when the choice
            // returns.
            bundle.putInt("month", mMonth - 1);
            bundle.putInt("date", mDate);
            mDatePicker.setArguments(bundle);
            mDatePicker.show(fragmentManager, "DatePickerFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }

    }

    private void updateTime() {
        // Only the month and day are shown, using the 1-based mMonth.
        mTimeSelector.setText(String.format(getString(R.string.date_format), mMonth, mDate));
    }

    /**
     * Handles selector results: args[0] is the selector type and args[1] is the chosen value. A
     * wrong argument type throws on unboxing, and the exception is caught and logged.
     */
    private final EventListener mEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                int type = (int) args[0];
                int value = (int) args[1];
                String packageName = CommonAppContext.getInstance().getPackageName();

                switch (type) {
                    case 0:
                        // Picking the game that is already selected returns early, with no reload.
                        if (mGameID == value)
                            return;
                        mGameID = value;
                        setGameName();
                        break;
                    case 1:
                        // The status label is updated before the equality check, so it refreshes
                        // even when the value is unchanged, but no reload happens in that case.
                        String statusTranslate = Constants.GameStatus.getNameByValue(value);
                        int resId = CommonAppContext.getInstance().getResources().getIdentifier(statusTranslate, "string", packageName);
                        if (resId > 0) {
                            mStatusSelector.setText(resId);
                        }
                        if (mStatusID == value)
                            return;
                        mStatusID = value;
                        break;
                }
                // Reached after a real change, and also for any type other than 0 or 1, which
                // reloads without changing a filter.
                mRecyclerView.initData();

            } catch (Exception e) {
                L.e(e.getMessage());
            }

        }
    };

    private final EventListener mDateEventListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                // The month arrives 0-based from the picker, so it is compared and stored as month
                // + 1; choosing the same date returns without a reload.
                int year = (int) args[0];
                int month = (int) args[1];
                int day = (int) args[2];
                if (mYear == year && mMonth == month + 1 && mDate == day)
                    return;
                mYear = year;
                mMonth = month + 1;
                mDate = day;
                updateTime();
                mRecyclerView.initData();

            } catch (Exception e) {
                L.e(e.getMessage());
            }

        }
    };

    private final EventListener mRecipeChangeEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            if (mRecyclerView != null) {
                mRecyclerView.initData();
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // All three listeners registered in onActivityCreated are removed here, so later
            // events no longer reload this dialog's list.
            super.onDismiss(dialog);
            EventUtil.getInstance().off("select_option", mEventListener);
            EventUtil.getInstance().off("selector_date", mDateEventListener);
            EventUtil.getInstance().off("bet_change", mRecipeChangeEvent);
        } catch (Exception e) {
            L.e(e.getMessage());
        }

    }
}
