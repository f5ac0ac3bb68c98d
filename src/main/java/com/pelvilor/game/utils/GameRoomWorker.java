/*
 * Runs one live-room game session on a Handler bound to the thread that creates this worker. It
 * polls the server for the round state, turns each reply into "on_game_state_change",
 * "game_state_update" and "game_update" events, and polls again when the current phase ends. For
 * users who are not the room's host, a second loop fetches other players' bets while betting is
 * open and queues them in mChatList, and a third loop posts them one by one as chat. Tapping a
 * shown bet ("follow_up") opens GameDialogBet prefilled with it, and confirming sends the bet
 * through mRPC. The RPC replies arrive in BetList_Result, LotteryInfo_Result and MultiBet_Result,
 * which mRPC looks up by name, so renaming them breaks the calls. run() starts the loops and
 * stop() ends them.
 */
package com.pelvilor.game.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.Constants;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.bean.GameInfoBean;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.handle.GameDataHandler;
import com.pelvilor.game.http.GameHttpCallback;
import com.pelvilor.game.http.GameHttpRPC;

import java.util.ArrayList;
import java.util.List;

public class GameRoomWorker {
    /**
     * Handler message codes, each driving one loop in mHandler.
     */
    public final int GET_BET_LIST = 0;
    public final int GET_LOTTERY_INFO = 1;
    public final int CHECK_GAME_STATE = 2;
    public final int SHOW_FOLLOW_BET = 3;
    /**
     * Phase index values compared with mGameSateIndex, not message codes, even though they share
     * the values 2 and 3 with CHECK_GAME_STATE and SHOW_FOLLOW_BET.
     */
    public final int LAST_GAME_STATE = 2;
    public final int DISPLAY_STATE = 3;

    /**
     * Replaced whole by updateGame and handed to mRPC; most methods read gameID from it without a
     * null check.
     */
    protected GameInfoBean mGameInfoBean;
    protected GameHttpRPC mRPC;
    /**
     * The last state reply. It is null before the first reply and after initData, and followUp,
     * sendBetAPI and updatePlayerBetInfo use that null to tell that no round is known.
     */
    protected JSONObject mGameStateInfo;

    /**
     * Both values are milliseconds despite the SEC names: 1000 and 5000.
     */
    protected int GET_BET_LIST_INTERVAL_MIN_SEC = 1 * 1000;
    protected int GET_BET_LIST_INTERVAL_MAX_SEC = 5 * 1000;

    protected EventListener mEventListener;
    protected EventListener mRewardToChatEventListener;
    protected GameDialogBet mGameDialogBet;

    /**
     * Current phase index from stateInfo.index. It starts at MIN_VALUE and initData sets it to
     * MAX_VALUE; any value above 1 makes onGameSateUpdate send the red timer colour.
     */
    private int mGameSateIndex = Integer.MIN_VALUE;
    /**
     * Seconds left in the current phase, from leftTime; null until a reply carries it.
     */
    private Double mStateTime;
    private String mRecipeId;
    private boolean mCanBet;
    /** Between run() and stop(): a poll that a late reply schedules after stop() is dropped. */
    private boolean mRunning;

    /**
     * Wall-clock time the last reply was handled; with mStateTime it gives the phase end used by
     * showFollowBet.
     */
    private long mStateChangeTimeStamp;
    /**
     * Bets of other players waiting to be shown. BetList_Result fills it, showFollowBet takes from
     * the front, and every state update clears it.
     */
    private final List<LiveChatBean> mChatList = new ArrayList<>();

    /**
     * RPC send data
     */
    private JSONObject mSendData;
    /**
     * Changes only the id of the existing bean, so mGameInfoBean must already be set, for example
     * by updateGame.
     */
    public void setGameAction(int gameID) {
    	mGameInfoBean.gameID = gameID;
    }
    public void updateGame(int gameID) {
        // Falls back to a bare bean holding just the id when GameDataUtil has no info, so code
        // reading gameID keeps working; mRPC is then given the new bean.
        final GameInfoBean flameInfoBean = GameDataUtil.getInstance().createGameInfo(gameID);
        if (flameInfoBean != null) {
            mGameInfoBean = flameInfoBean;
        } else {
            mGameInfoBean = new GameInfoBean();
            mGameInfoBean.gameID = gameID;
        }
        mRPC.updateInfo(mGameInfoBean);
    }
    
    /**
     * 獲取當前遊戲id
     *
     * @return
     */
    public int getCurrentGameId() {
        // Returns 0 while no game has been set.
        if (mGameInfoBean != null) {
            return mGameInfoBean.gameID;
        }
        return 0;

    }
    
    /**
     * Fetches a new game token, then rebuilds the game info and schedules a state check 5 seconds
     * later; run() and getGameStateInfo use it when the state request cannot be made.
     */
    private void retryGetGameTokenInfo() {
    	GameDataUtil.getInstance().getGameToken(new GameDataUtil.GameTokenCallBack() {
    		@Override
    		public void call() {
    			// Without a game there is no id to rebuild from, so the state loop stays stopped.
    			if (mGameInfoBean == null) {
    				return;
    			}
    			updateGame(mGameInfoBean.gameID);
    			mHandler.sendEmptyMessageDelayed(CHECK_GAME_STATE, 5 * 1000);
    		}
    	});
    }
    
    private boolean checkIsAnchor() {
    	// True when the stored "liveUid" value equals the signed-in user's uid.
    	final String liveUID = SpUtil.getInstance().getStringValue("liveUid");
    	return liveUID.equals(CommonAppConfig.getInstance().getUid());
    }
    
    /**
     * mHandler drives all four loops; each one continues only because its case, or the reply it
     * triggers, schedules the next message.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
    	@Override
    	public boolean handleMessage(Message msg) {
    		// After stop() this swallows any message still delivered, for example one scheduled by
    		// a reply that arrived late, so no loop restarts.
    		if (!mRunning) {
    			return false;
    		}
    		switch (msg.what) {
    			case GET_BET_LIST:
    				try {
    					final long delay;
    					if(mCanBet){
    						getBetList();
    						// The next fetch comes after a random time between perSec (2 to 5) and
    						// leftTime minus 1 seconds. With leftTime 20.0 and perSec 3 the delay
    						// is 3 to 19 seconds, so several fetches fall inside one betting
    						// phase.
    						final int perSec = randomRange(2, 5);
    						final int rec = randomRange(perSec, (int) (mStateTime - 1));
    						delay = (rec) * 1000;
    					}else{
    						// With betting closed it waits out the remaining phase, or 1 second
    						// when no time is known, then checks again.
    						delay = (mStateTime != null && mStateTime > 0) ? (long) (mStateTime * 1000) : GET_BET_LIST_INTERVAL_MIN_SEC;
    					}
    					mHandler.sendEmptyMessageDelayed(GET_BET_LIST, delay);
    				} catch (Exception e) {
    					L.e(e.toString());
    				}
    				
    				break;
    			case GET_LOTTERY_INFO:
    				// Scheduled for the end of the LAST_GAME_STATE phase: it fetches the draw
    				// result and reports the user's wins from the same stored reply.
    				getLotteryInfo();
    				updatePlayerBetInfo();
    				break;
    			case CHECK_GAME_STATE:
    				getGameStateInfo();
    				break;
    			case SHOW_FOLLOW_BET:
    				showFollowBet();
    				break;
    			default:
    				break;
    		}
    		return false;
    		
    	}
    });

    /**
     * Both ends are inclusive: randomRange(2, 5) takes floor(random × 4) in 0..3 and adds 2,
     * giving 2, 3, 4 or 5.
     */
    private int randomRange(int minSec, int maxSec) {
        final int rangeSec = maxSec - minSec + 1;
        return ((int) (Math.random() * (rangeSec))) + minSec;
    }

    private void initData() {
        // Marks that no round is known. MAX_VALUE is above 1, so the next update sends the red
        // colour.
        mGameSateIndex = Integer.MAX_VALUE;
        mGameStateInfo = null;
    }

    /**
     * Broadcasts the state three ways: the raw reply, the time with a colour (0xFFFF0000 when the
     * index is above 1, else white), and recipe id, index and time. It then clears queued chat so
     * bets from the previous phase are not shown in the next.
     */
    private void onGameSateUpdate() {
        EventUtil.getInstance().emit("on_game_state_change", mGameStateInfo);
        EventUtil.getInstance().emit("game_state_update", mStateTime, mGameSateIndex > 1 ? 0XFFFF0000 : 0xFFFFFFFF);
        EventUtil.getInstance().emit("game_update", mRecipeId, mGameSateIndex, mStateTime);
        mChatList.clear();
    }

    // 請求遊戲狀態失敗
    private void onGameSateInfoError() {
    	// Schedules a retry in 5 seconds, then clears the state and broadcasts it so listeners see
    	// that no round is known.
    	mHandler.sendEmptyMessageDelayed(CHECK_GAME_STATE, 5 * 1000);
    	initData();
    	onGameSateUpdate();
    }

    /**
     * Copies reply fields into the individual fields; a missing key keeps the previous value.
     * mCanBet is recomputed on each reply that carries stateInfo, even when it has no index.
     */
    private void handleGameSateInfo() {
        if (mGameStateInfo == null) {
            return;
        }
        
        mStateChangeTimeStamp = System.currentTimeMillis();

        if (mGameStateInfo.containsKey("recipeId"))
            mRecipeId = mGameStateInfo.getString("recipeId");

        // When stateInfo is missing, mCanBet and mStateTime keep their previous values.
        final JSONObject stateInfo = (JSONObject) mGameStateInfo.get("stateInfo");

        if (stateInfo == null) {
            return;
        }
        if (stateInfo.containsKey("index")) {
            mGameSateIndex = stateInfo.getInteger("index");
        }
        mCanBet = GameDataUtil.getInstance().checkSateCanBet(mGameInfoBean.gameID, mGameSateIndex);

        if (stateInfo.containsKey("leftTime")) {
            mStateTime = stateInfo.getDouble("leftTime");
        }
    }

    /**
     * Each callback path schedules another CHECK_GAME_STATE, so the poll goes on through errors: 5
     * seconds after a failure, or at the phase end after a success.
     */
    private void getGameStateInfo() {
        try {
            GameDataUtil.getInstance().getGameStateInfo(mGameInfoBean.gameID, new GameHttpCallback() {
                @Override
                public void onSuccess(String code, String msg, Object... info) {
                    if (info == null || info.length == 0) {
                        onGameSateInfoError();
                        return;
                    }
                    try {
                        mGameStateInfo = (JSONObject) info[0];

                        // A reply without a "result" key counts as success.
                        if (mGameStateInfo.containsKey("result")) {
                            int requestResult = mGameStateInfo.getInteger("result");

                            if (requestResult != 0) {
                                onGameSateInfoError();
                                return;
                            }
                        }

                        handleGameSateInfo();
                        onGameSateUpdate();
                        // The phase end rounded up to whole seconds: leftTime 12.3 becomes 13 ×
                        // 1000 = 13000 ms.
                        final long thirdState = (long) (Math.ceil(mStateTime) * 1000);
                        if (mGameSateIndex == LAST_GAME_STATE) { //结算完成之后拿最新的记录
                            mHandler.sendEmptyMessageDelayed(GET_LOTTERY_INFO, thirdState);
                        }
                        mHandler.sendEmptyMessageDelayed(CHECK_GAME_STATE, thirdState);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessageDelayed(CHECK_GAME_STATE, 5 * 1000);
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    mHandler.sendEmptyMessageDelayed(CHECK_GAME_STATE, 5 * 1000);
                }

                @Override
                public void onLoginInvalid() {
                    mHandler.sendEmptyMessageDelayed(CHECK_GAME_STATE, 5 * 1000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure before any callback runs is handled by fetching a new token, which also
            // restarts the poll.
            retryGetGameTokenInfo();
        }
    }

    public GameRoomWorker() {
        mRPC = new GameHttpRPC(this);
        // "follow_up" carries the Context and then the bet record as a JSON string; with fewer
        // than two arguments the event is ignored.
        mEventListener = os -> {
            if (os == null || os.length <= 1) {
                return;
            }
            followUp((Context) os[0], os[1]);
        };
        
        // "reward_to_chat" passes its first argument, a Double amount, on to showRewardToChat.
        mRewardToChatEventListener = os -> {
        	try {
        		if (os == null || os.length <= 1) {
        			return;
        		}
        		showRewardToChat((Double) os[0]);
        	} catch (Exception e) {
        		L.e(e.toString());
			}
        };
        // One dialog instance is reused for every follow-up.
        mGameDialogBet = new GameDialogBet();
    }

    public void run() {
        // Calling stop() first keeps a second run() from registering the listeners twice or
        // stacking the queued messages of an earlier run.
        stop();
        mRunning = true;

        EventUtil.getInstance().on("follow_up", mEventListener);
        EventUtil.getInstance().on("reward_to_chat", mRewardToChatEventListener);
        final String token = CommonAppConfig.getInstance().getGameToken();
        // Without connection info or a token it fetches a token first; retryGetGameTokenInfo then
        // starts the state loop.
        if (mGameInfoBean == null || mGameInfoBean.gameConnection == null || mGameInfoBean.gameConnection.isEmpty() ||
                token == null || token.isEmpty()) {
            retryGetGameTokenInfo();
        } else {
            mHandler.sendEmptyMessage(CHECK_GAME_STATE);
        }

        // 使用者才消耗 , 不用同步歷史注單只要更新現在注單
        if(!checkIsAnchor()){
            // Only non-host users get the bet feed; both loops start after 1 second.
            mHandler.sendEmptyMessageDelayed(SHOW_FOLLOW_BET, GET_BET_LIST_INTERVAL_MIN_SEC);
            mHandler.sendEmptyMessageDelayed(GET_BET_LIST, GET_BET_LIST_INTERVAL_MIN_SEC);
        }
    }

    public void stop() {
        mRunning = false;
        mRPC.reset();
        EventUtil.getInstance().off("follow_up", mEventListener);
        EventUtil.getInstance().off("reward_to_chat", mRewardToChatEventListener);
        // Passing null removes every pending message and posted chat runnable; mRunning = false
        // covers replies that still arrive later.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs when settlement ends. It stores this round's wins for the recipe and, when the total is
     * positive, announces it, adds a chat line and refreshes the coin balance.
     */
    public void updatePlayerBetInfo() {
        if (mGameStateInfo == null) {
            return;
        }
        JSONObject winList = null;
        if (mGameStateInfo.containsKey("playerWinGroups")) {
            winList = mGameStateInfo.getJSONObject("playerWinGroups");
        }
        if (mRecipeId != null && winList != null)
            GameDataUtil.getInstance().updateBet(mGameInfoBean.gameID, mRecipeId, winList);

        final GameDataHandler handler = GameDataUtil.getInstance().getGameDataHandler(mGameInfoBean.gameID);
        if (handler != null && winList != null) {
            final double winTotal = handler.getWinTotal(winList);
            if(winTotal > 0){
            	EventUtil.getInstance().emit("on_game_open_award", winTotal);
            	// The total is multiplied by 100 before handleGold: a win of 2.5 is passed as 250.
            	showRewardToChat(CurrencyUtil.getInstance().handleGold(winTotal * 100));
            	// The server tells a round's wins once; told here first, an open game panel is not,
            	// so it gets the paid balance from here.
            	CommonHttpUtil.getBalance(new HttpCallback() {
            		@Override
            		public void onSuccess(int code, String msg, String[] info) {
            			// Emits the "gold" field of the first info entry as the new coin value,
            			// and only when code is 0.
            			if (code == 0 && info.length > 0) {
            				EventUtil.getInstance().emit("on_coin_change", JSON.parseObject(info[0]).getString("gold"));
            			}
            		}
            	});
            }
        }
    }

    /**
     * Builds a type 6 chat item carrying the user's name and the amount, and posts it to mHandler
     * 10 ms later, so stop() drops it if it is still pending.
     */
    public void showRewardToChat(double num){

        LiveChatBean liveChatBean = new LiveChatBean();
        BetRecordBean recordBean  = new BetRecordBean();
        liveChatBean.setType(6);
        recordBean.setGameID(mGameInfoBean.gameID);
        recordBean.setPlayerName(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        recordBean.setAmount(num);
        liveChatBean.setContent(JSON.toJSONString(recordBean));

        runnable = () -> EventUtil.getInstance().emit("on_chat", liveChatBean);
        mHandler.postDelayed(runnable,10L);
    }

    /**
     * Holds the most recently posted chat runnable; each post overwrites it.
     */
    private Runnable runnable;
    /**
     * Requests the bets of the current second (start and end are both now); the reply goes to
     * BetList_Result.
     */
    public void getBetList() {
        final GameConfigBean gameConfigBean = GameDataUtil.getInstance().getConfig(mGameInfoBean.gameID);
        if (gameConfigBean != null) {
            final String method = gameConfigBean.getBetListMethod();
            if (method != null && !method.isEmpty()) {
                try {
                    JSONObject infoJO = new JSONObject();
                    // Epoch seconds.
                    final long curTime = System.currentTimeMillis() / 1000;
                    infoJO.put("startTime", curTime);
                    infoJO.put("endTime", curTime);
                    mRPC.serverCallWithMethod(method, GameRoomWorker.class.getDeclaredMethod("BetList_Result", Object.class), infoJO);
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("GameWorker getBetList Failed," + e.getMessage());
                }
            }
        }
    }

    /**
     * Requests the latest draw; the reply goes to LotteryInfo_Result.
     */
    public void getLotteryInfo() {
        final GameConfigBean gameConfigBean = GameDataUtil.getInstance().getConfig(mGameInfoBean.gameID);

        if (gameConfigBean != null) {
            final String method = gameConfigBean.getLotteryInfoMethod();
            if (method != null && !method.isEmpty()) {
                try {
                    mRPC.serverCallWithMethod(method, GameRoomWorker.class.getDeclaredMethod("LotteryInfo_Result", Object.class));
                } catch (Exception e) {
                    L.e("GameWorker getLotteryInfo Failed," + e.getMessage());
                }
            }
        }

    }

    /**
     * Accepts only a reply with result 0, an "infos" list and a known phase time. Each element
     * becomes one type 7 chat item: a single record, or an array of records sent together, whose
     * content is the list JSON and whose id is the uid of the last record.
     */
    public void BetList_Result(Object info) {
        if (info == null) {
            return;
        }
        JSONObject betList = (JSONObject) info;
        if (!betList.containsKey("result")) {
            return;
        }
        if (betList.getInteger("result") != 0) {
            return;
        }
        if (!betList.containsKey("infos")) {
            return;
        }
        // No known phase time means no round to show bets for, so the reply is dropped.
        if(mStateTime == null || mStateTime <= 0){
        	return;
        }
        final JSONArray betArray = JSON.parseArray(betList.getString("infos"));
        for (int i = 0; i < betArray.size(); i++) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setType(7);
            List<BetRecordBean> list;
            if (betArray.get(i) instanceof JSONArray) {
                JSONArray subObject = betArray.getJSONArray(i);
                list = new ArrayList<>();
                for (int j = 0; j < subObject.size(); j++) {
                    BetRecordBean bean = subObject.getObject(j, BetRecordBean.class);
                    liveChatBean.setId(bean.getPlayerUID());
                    bean.setGameID(mGameInfoBean.gameID);
                    bean.setBetRate(GameDataUtil.getInstance().getBetRate(mGameInfoBean.gameID, bean.getContent()));
                    // Cost is recomputed from the original cost through CurrencyUtil, as in
                    // showRewardToChat.
                    bean.setCost(CurrencyUtil.getInstance().handleGold(bean.getOriginalCost()));
                    list.add(bean);
                }
                liveChatBean.setContent(JSON.toJSONString(list));
            } else {
                final BetRecordBean recordBean = betArray.getObject(i, BetRecordBean.class);
                liveChatBean.setId(recordBean.getPlayerUID());
                recordBean.setGameID(mGameInfoBean.gameID);
                recordBean.setBetRate(GameDataUtil.getInstance().getBetRate(mGameInfoBean.gameID, recordBean.getContent()));
                recordBean.setCost(CurrencyUtil.getInstance().handleGold(recordBean.getOriginalCost()));
                liveChatBean.setContent(JSON.toJSONString(recordBean));
            }
            mChatList.add(liveChatBean);
        }
    }

    /**
     * Shows at most one queued bet per call. When the queue is empty, the time is unknown or the
     * phase has ended, it checks again in 1 second; otherwise it posts the front item and checks
     * again in 1 to 5 seconds.
     */
    private void showFollowBet() {
        if (mChatList.size() == 0 || mStateTime == null) {
            mHandler.sendEmptyMessageDelayed(SHOW_FOLLOW_BET, GET_BET_LIST_INTERVAL_MIN_SEC);
            return;
        }

        // With a reply handled at time t and leftTime 10, items are shown until t + 10000 ms.
        if (System.currentTimeMillis() > mStateChangeTimeStamp + (mStateTime * 1000)) {
            mHandler.sendEmptyMessageDelayed(SHOW_FOLLOW_BET, GET_BET_LIST_INTERVAL_MIN_SEC);
            return;
        }

        if(mCanBet){
        	final LiveChatBean bean = mChatList.remove(0);
        	runnable = () -> EventUtil.getInstance().emit("on_chat", bean);
        	mHandler.post(runnable);
        	// Both bounds are milliseconds here, so the delay is 1000 to 5000 ms.
        	final int delay = randomRange(GET_BET_LIST_INTERVAL_MIN_SEC, GET_BET_LIST_INTERVAL_MAX_SEC);
        	mHandler.sendEmptyMessageDelayed(SHOW_FOLLOW_BET, delay);
        }else{
        	mHandler.sendEmptyMessageDelayed(SHOW_FOLLOW_BET, GET_BET_LIST_INTERVAL_MIN_SEC);
        }
        
    }

    //顯示開獎結果
    public void LotteryInfo_Result(Object recipeInfo) {
        // Builds the "game_draw" payload: "dice" is passed as is, while "number" is wrapped in
        // brackets, so "7" becomes "[7]"; "issue" takes the recipe id.
        if (recipeInfo == null) {
            return;
        }
        JSONObject lotteryInfo = (JSONObject) recipeInfo;
        JSONObject config = new JSONObject();
        if (lotteryInfo.containsKey("dice")) {
            config.put("result", lotteryInfo.get("dice"));
        } else if (lotteryInfo.containsKey("number")) {
            config.put("result", "[" + lotteryInfo.getString("number") + "]");
        }
        config.put("game_action", mGameInfoBean.gameID);
        if (lotteryInfo.containsKey("recipeId")) {
            config.put("issue", lotteryInfo.get("recipeId"));
        }
        EventUtil.getInstance().emit("game_draw", config);

    }

    /**
     * 跟注 : 顯示下注視窗
     */

    public void followUp(Context context, Object bet_record) {
        // Refuses while betting is closed, before any other check, so the toast shows even for
        // empty input.
        if (!mCanBet) {
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }
        // isFollowUp is true from the set below until handleGameDialogBet's callback or an
        // exception, so quick repeated taps prepare one dialog.
        if (context == null || bet_record == null || isFollowUp) {
            return;
        }
        try {
            final FragmentManager fragmentManager = ((AbsActivity) context).getSupportFragmentManager();
            
            // The shared dialog already being attached to this activity means it is open, so
            // nothing is rebuilt.
            if (mGameDialogBet != null && fragmentManager.getFragments().contains(mGameDialogBet)) {
                return;
            }
            isFollowUp = true;
            final String stream = SpUtil.getInstance().getStringValue("stream");
            List<GameBetBean> list = new ArrayList<>();
            // bet_record must be a JSON string; an array holds several bets, which all go into one
            // dialog.
            if (JSON.parse((String) bet_record) instanceof JSONArray) {
                List<BetRecordBean> betList = JSON.parseArray((String) bet_record, BetRecordBean.class);
                
                for (BetRecordBean bean : betList) {
                    final GameBetBean betBean = recordToBetData(bean);
                    list.add(betBean);
                }
            } else {
                final BetRecordBean recordBean = JSON.parseObject((String) bet_record, BetRecordBean.class);
                final GameBetBean betBean = recordToBetData(recordBean);
                list.add(betBean);
            }
            //發送下注
            final Bundle bundle = new Bundle();
            bundle.putString("stream", stream);
            mGameDialogBet.setBetData(list, mGameInfoBean.gameID);
            mGameDialogBet.setArguments(bundle);
            // Phase text, countdown and recipe id are set only once a state reply exists; the
            // index selects entries from the Constants arrays.
            if (mGameStateInfo != null) {
                mGameDialogBet.setTimeText(WordUtil.getString(Constants.GAME_TIME_STATE[mGameSateIndex]));
                mGameDialogBet.setTime((long) (mStateTime * 1000), Constants.GAME_TIME_OUT_KEY[mGameSateIndex]);
                mGameDialogBet.setRecipeId(mRecipeId);
            }
            // On confirm it sends the list built here, with the stream taken back from the
            // dialog's arguments.
            mGameDialogBet.setActionListener((betList, dialogFragment) -> {
                Bundle bundle1 = dialogFragment.getArguments();
                if (bundle1 != null) {
                    sendBetAPI(list, bundle1.getString("stream"));
                } else {
                    L.e("followUp Error,no data can bet.");
                }
            });
		    
        	// GameDataUtil decides whether the dialog is shown; the flag is cleared either way.
        	GameDataUtil.getInstance().handleGameDialogBet(mGameInfoBean.gameID, mGameDialogBet, isHandle -> {
        		isFollowUp = false;
        		if(isHandle){
        			mGameDialogBet.show(((AbsActivity) context).getSupportFragmentManager(), "GameDialogBet");
        		}
        	});
        } catch (Exception e) {
            L.e(e.getMessage());
            isFollowUp = false;
        }
    }
    
    /**
     * check if follow up request.
     */
    private boolean isFollowUp = false;
    
    /**
     * Send Bet API
     *
     * @param list
     * @param stream
     */
    public void sendBetAPI(List<GameBetBean> list, String stream) {
        // Checked again because the phase may have closed while the dialog was open.
        if (!mCanBet) {

            if (mGameDialogBet != null) {
                mGameDialogBet.dismiss();
            }
            ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
            return;
        }

        if (mGameStateInfo != null) {
            final GameDataHandler handler = GameDataUtil.getInstance().getGameDataHandler(mGameInfoBean.gameID);
            // Kept in a field so MultiBet_Result can save exactly what was sent.
            mSendData = handler.parserBetInfoToSendData(list, stream);
            final GameConfigBean gameConfigBean = GameDataUtil.getInstance().getConfig(mGameInfoBean.gameID);
            if (gameConfigBean != null) {
                final String method = gameConfigBean.getGameBetMethod();
                if (method != null && !method.isEmpty()) {
                    try {
                        mRPC.serverCallWithMethod(method, GameRoomWorker.class.getDeclaredMethod("MultiBet_Result", Object.class), mSendData);
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Result 0 saves the sent bet under the current recipe id, then closes the dialog and shows
     * success. Any other result closes the dialog and shows the failure message.
     */
    public void MultiBet_Result(Object result) {
        L.e(result.toString());
        JSONObject resultJson = (JSONObject) result;
        if (resultJson.getInteger("result") == 0) {
	
        	// The save runs in the recipe id callback and reads mSendData when that callback runs.
        	GameDataUtil.getInstance().getRecipeId(mGameInfoBean.gameID,(recipeId) -> {
		        GameDataUtil.getInstance().saveBet(mGameInfoBean.gameID, recipeId, mSendData);
        	});
        	
            if (mGameDialogBet != null) {
                mGameDialogBet.dismiss();
                ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betsuccess));
                return;
            }

        }
        if (mGameDialogBet != null) {
            mGameDialogBet.dismiss();
        }
        ToastUtil.show(WordUtil.getString(R.string.bet_fail));
    }

    private GameBetBean recordToBetData(BetRecordBean betRecordBean) {
        // Sets the game id on the caller's record itself before converting it, then stores the bet
        // rate as a string.
        betRecordBean.setGameID(mGameInfoBean.gameID);
        final GameBetBean gameBetBean = GameDataUtil.getInstance().getRecordToBet(betRecordBean);
        gameBetBean.setBetRate(String.valueOf(GameDataUtil.getInstance().getBetRate(betRecordBean.getGameID(), betRecordBean.getContent())));
        return gameBetBean;
    }
    
}
