/*
 * Builds the top section of a game screen: a GameTimer countdown, the game icon and name, and a
 * one-column RecyclerView that switches between draw history and bet history. Clicks on the more,
 * history and rotate buttons are forwarded to the GameViewHolder, and updateListType asks that
 * holder to fetch data after choosing the adapter. The data comes back through EventUtil events,
 * and each listener drops results unless mCurrentType still names its list. Bet records are merged
 * per issue and sorted newest first before display, and bet events reload the bet list while it is
 * shown. destroy() must be called to remove the four subscriptions made in init.
 */
package com.pelvilor.game.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.adapter.LotteryRecordAdapter;
import com.pelvilor.game.adapter.MinBetRecordAdapter;
import com.pelvilor.game.bean.BetRecordListBean;
import com.pelvilor.game.interfaces.GameListAdapter;
import com.pelvilor.game.views.GameViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a (Context, GameViewHolder) constructor exists, so the view is created in code and not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class GameTopPartView extends LinearLayout implements OnItemClickListener<BetRecordListBean> {
    private View mView;
    RecyclerView mRecyclerView;

    protected GameTimer mTimeText;
    protected TextView mTimeTitle;
    protected ImageView mGameIcon;
    protected TextView mNameText;
    protected TextView mMore;
    private Button mDrawHistoryBtn;
    private Button mBetHistoryBtn;
    View mLoading;
    View mNoData;

    private final Context mContext;
    private long mTime;
    /**
     * The list shown now; set in updateListType and checked by every data listener.
     */
    Constants.ListType mCurrentType;
    private GameListAdapter mAdapter;

    private final GameViewHolder mGameHolder;
    private LotteryRecordAdapter mLotteryRecordAdapter;
    MinBetRecordAdapter mMinBetRecordAdapter;


    public GameTopPartView(Context context, GameViewHolder holder) {
        super(context);
        mGameHolder = holder;
        mContext = context;
        init();
    }

    private void init() {
        try {
            // With attachToRoot true the inflater returns this view itself, so mView is this and
            // mView.getParent() is this view's parent.
            mView = LayoutInflater.from(mContext).inflate(R.layout.game_view_base_top, this, true);
            mRecyclerView = mView.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mTimeText = mView.findViewById(R.id.timeVal);
            mTimeTitle = mView.findViewById(R.id.timeTitle);
            mGameIcon = mView.findViewById(R.id.imageView);
            mNameText = mView.findViewById(R.id.name);
            mNameText.setVisibility(View.GONE);
            mMore = mView.findViewById(R.id.more);
            Button mRotateBtn = findViewById(R.id.rotate);
            mBetHistoryBtn = mView.findViewById(R.id.bet_history);
            mDrawHistoryBtn = mView.findViewById(R.id.draw_history);
            mNoData = mView.findViewById(R.id.no_data);

            // The holder is passed as the click listener, so it handles the clicks of all four
            // views itself.
            mView.findViewById(R.id.more).setOnClickListener(mGameHolder);
            mView.findViewById(R.id.draw_history).setOnClickListener(mGameHolder);
            mView.findViewById(R.id.bet_history).setOnClickListener(mGameHolder);
            mView.findViewById(R.id.rotate).setOnClickListener(mGameHolder);

            mLoading = mView.findViewById(R.id.loading);
            // Both bet events share one listener; each on() here has a matching off() in
            // destroy().
            EventUtil.getInstance().on("get_bet_history", mBetRecordEvent);
            EventUtil.getInstance().on("get_lottery_record", mLotteryRecordEvent);
            EventUtil.getInstance().on("bet_success", mBetSuccessEvent);
            EventUtil.getInstance().on("update_bet_info", mBetSuccessEvent);
            // The rotate button shows only when the stored can_change_game flag is true.
            if (!SpUtil.getInstance().getBooleanValue("can_change_game")) {
                mRotateBtn.setVisibility(GONE);
            }
            if (mTime > 0) {
                mTimeText.setTime(mTime, null);
            }

        } catch (Exception e) {
            // A failure while wiring the views is only logged, which is why the setters below
            // check their views for null.
            L.e(e.getMessage());
        }
    }

    private final EventListener mLotteryRecordEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                // Ignores records that arrive after the user has switched to the bet list.
                if (mCurrentType != Constants.ListType.DrawHistory) {
                    return;
                }
                // args[0] must be a List; a missing or null argument throws and is logged by the
                // catch, leaving the loading view visible.
                List lotteryRecordBeans = (List) args[0];
               if (null != mLotteryRecordAdapter) {
                    mRecyclerView.forceLayout();
                   mLotteryRecordAdapter.refreshListData(lotteryRecordBeans);
               }
                mLoading.setVisibility(GONE);
                // An empty list swaps the RecyclerView for the no-data view.
                if (lotteryRecordBeans.size() > 0) {
                    mNoData.setVisibility(GONE);
                    mRecyclerView.setVisibility(VISIBLE);
                } else {
                    mNoData.setVisibility(VISIBLE);
                    mRecyclerView.setVisibility(GONE);
                }

            } catch (Exception e) {
                L.e(e.getMessage());
            }

        }
    };


    private final EventListener mBetSuccessEvent = new EventListener() {

        @Override
        public void onCallBack(Object... args) {
            // Only reacts while the parent, which must be a FrameLayout for this cast, is visible.
            if (((FrameLayout) mView.getParent()).getVisibility() != VISIBLE) {
                return;
            }
            if (null != mCurrentType && mCurrentType == Constants.ListType.BetHistory) {
                // Requesting bet history again reloads the list so a new bet appears; draw history
                // is left as is.
                updateListType(mCurrentType);
            }
        }
    };

    private final EventListener mBetRecordEvent = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                if (mCurrentType != Constants.ListType.BetHistory) {
                    return;
                }
                List<?> betRecordBeans = (List<?>) args[0];
                List<BetRecordListBean> combineRecordList = new ArrayList<>();

                // Merge bet records sharing the same issue into one list entry
                if (betRecordBeans != null && betRecordBeans.size() > 0) {
                    for (int i = 0; i < betRecordBeans.size(); i++) {
                        Object item = betRecordBeans.get(i);
                        // A JSON round trip turns each element into a BetRecordBean, whatever map
                        // or bean type the event delivered.
                        BetRecordBean tempBean = com.alibaba.fastjson.JSON.parseObject(JSON.toJSONString(item), BetRecordBean.class);
                        // Each record is compared with the entries built so far. On a matching
                        // issue, its original cost and amount are added to the entry totals, and
                        // then either its cost is added to the item with the same content or it
                        // becomes a new item. Reaching the last entry without a match starts a new
                        // entry. Example: issues [A, B, A] give two entries, with A holding both A
                        // records and B holding one.
                        if (combineRecordList.size() != 0) {
                            for (int j = 0; j < combineRecordList.size(); j++) {
                                BetRecordListBean existBean = combineRecordList.get(j);
                                if (existBean.getIssue().equals(tempBean.getIssue())) {
                                    existBean.setCost(existBean.getOriginalCost() + tempBean.getOriginalCost());
                                    existBean.setAmount(existBean.getOriginalAmount() + tempBean.getOriginalAmount());
                                    BetRecordBean existItem = existBean.getTheSameContentItem(tempBean.getContent());
                                    if (existItem == null) {
                                        existBean.addItem(tempBean);
                                        break;
                                    } else {
                                        existItem.setCost(existItem.getOriginalCost() + tempBean.getOriginalCost());
                                        break;
                                    }
                                } else if (j == combineRecordList.size() - 1) {
                                    // The entry copies the record's fields by JSON round trip,
                                    // then holds the record itself as its first item.
                                    BetRecordListBean newList = com.alibaba.fastjson.JSON.parseObject(JSON.toJSONString(tempBean), BetRecordListBean.class);
                                    newList.addItem(tempBean);
                                    combineRecordList.add(newList);
                                    break;
                                }
                            }
                        } else {
                            BetRecordListBean newList = com.alibaba.fastjson.JSON.parseObject(JSON.toJSONString(tempBean), BetRecordListBean.class);
                            newList.addItem(tempBean);
                            combineRecordList.add(newList);
                        }
                    }
                }

                // Newest issue first, by the number after the dash
                combineRecordList.sort((o1, o2) -> {
                    try {
                        // Example: "x-12" sorts before "x-9" because 12 > 9. An issue with no dash
                        // or a non-numeric part throws, is logged, and compares as equal.
                        long o1Id = Long.parseLong(o1.getIssue().split("-")[1]);
                        long o2Id = Long.parseLong(o2.getIssue().split("-")[1]);
                        if (o1Id > o2Id) {
                            return -1;
                        } else if (o1Id < o2Id) {
                            return 1;
                        }
                    } catch (Exception e) {
                        L.e(getClass().getName(), "Sort CombineList Error," + e.getMessage());
                    }
                    return 0;
                });
               if (null != mMinBetRecordAdapter) {
                   mMinBetRecordAdapter.refreshData(combineRecordList);
               }
                mLoading.setVisibility(GONE);
                // No-data is decided by the raw record count, which is empty exactly when the
                // merged list is.
                if (betRecordBeans == null || betRecordBeans.size() == 0) {
                    mNoData.setVisibility(VISIBLE);
                    mRecyclerView.setVisibility(GONE);
                } else {
                    mNoData.setVisibility(GONE);
                    mRecyclerView.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                L.e(e.getMessage());
            }

        }
    };

    /**
     * Setters tolerate null views because init may have failed part way.
     */
    public void setTimeTitle(String text) {
        if (mTimeTitle != null) {
            mTimeTitle.setText(text);
        }
    }

    /**
     * Restarts the countdown with the new duration and no finish event.
     */
    public void setTime(long time) {
        mTime = time;
        if (mTimeText != null) {
            mTimeText.setTime(time, null);
        }
    }

    public void setTimeColor(@ColorInt int color) {
        if (null != mTimeText) {
            mTimeText.setTimeColor(color);
        }
    }

    public void setGameIcon(int drawableId) {
        if (mGameIcon != null) {
            mGameIcon.setImageResource(drawableId);
        }
    }

    public void setGameName(String name) {
        if (mNameText != null) {
            mNameText.setText(name);
        }
    }

    /**
     * mCurrentType is set before the holder is asked for data, so a reply emitted even during the
     * getDrawHistory or getBetHistory call passes the listener's type check. Each adapter is
     * created on first use and reused on later switches.
     */
    public void updateListType(Constants.ListType type) {
        GameListAdapter adapter = null;

        if (mRecyclerView == null) {
            return;
        }
        // Clears the previous list so its rows don't show while the new data loads.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        // Both arrows are removed first, then only the selected button gets the down arrow.
        mBetHistoryBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mDrawHistoryBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        mCurrentType = type;
        mLoading.setVisibility(VISIBLE);
        mNoData.setVisibility(GONE);
        switch (type) {
            case DrawHistory:
                mDrawHistoryBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_arrow_down), null);
                mMore.setText(WordUtil.getString(R.string.more_draw));
                if (null == mLotteryRecordAdapter) {
                    // The draw list adapter is given the holder's history result view.
                    mLotteryRecordAdapter = new LotteryRecordAdapter(mContext, mGameHolder.getGameHistoryResultView());
                    mLotteryRecordAdapter.setItemResID(R.layout.item_min_lottery_record);
                }
                adapter = mLotteryRecordAdapter;
                mAdapter = mLotteryRecordAdapter;
                mGameHolder.getDrawHistory();
                break;
            case BetHistory:
                mBetHistoryBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_arrow_down), null);
                mMore.setText(WordUtil.getString(R.string.more_bet));
                if (null == mMinBetRecordAdapter) {
                    mMinBetRecordAdapter = new MinBetRecordAdapter(mContext);
                    mMinBetRecordAdapter.setOnItemClickListener(this);
                }
                adapter = mMinBetRecordAdapter;
                mAdapter = mMinBetRecordAdapter;
                mGameHolder.getBetHistory();
                break;
            // Any other type leaves the current adapter attached with the loading view shown.
            default:

        }
        if (adapter != null) {
            mRecyclerView.setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    @Override
    public void onItemClick(BetRecordListBean bean, int position) {
        // Works on a JSON copy, so converting each item's cost with CurrencyUtil.handleGold
        // doesn't change the bean held by the adapter; the copy is emitted as "renew".
        BetRecordListBean newList = com.alibaba.fastjson.JSON.parseObject(JSON.toJSONString(bean), BetRecordListBean.class);
        if (newList != null && newList.getList() != null && newList.getList().size() > 0) {
            for (BetRecordBean item :newList.getList()) {
                item.setCost(CurrencyUtil.getInstance().handleGold(item.getOriginalCost()));
            }
        }
        EventUtil.getInstance().emit("renew", newList);
    }

    /**
     * Removes all four listeners registered in init; call this when the view is discarded.
     */
    public void destroy() {
        EventUtil.getInstance().off("get_bet_history", mBetRecordEvent);
        EventUtil.getInstance().off("get_lottery_record", mLotteryRecordEvent);
        EventUtil.getInstance().off("bet_success", mBetSuccessEvent);
        EventUtil.getInstance().off("update_bet_info", mBetSuccessEvent);
    }

}
