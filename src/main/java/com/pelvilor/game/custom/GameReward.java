/*
 * Shows a timed pop-up for each "game_draw" event: the constructor inflates the layout, hides the
 * view and subscribes a listener through EventUtil, and destroy() removes that subscription. The
 * listener reads the game action, issue and result list from the payload and fills the title and
 * issue text. It then builds the game's result view by reflection from the class name in its
 * GameConfigBean and hands it the results. The pop-up is made visible, and a main-thread Handler
 * hides it again after five seconds.
 */
package com.pelvilor.game.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.interfaces.GameResultView;
import com.pelvilor.game.utils.GameDataUtil;

import java.lang.reflect.Constructor;
import java.util.List;

public class GameReward extends LinearLayout {
    protected TextView mContent;
    protected TextView mTitle;
    protected LinearLayout mGameResultArea;
    protected Context mContext;
    /**
     * Accepts the payload either as a JSON string or as an already parsed JSONObject; any other
     * type fails the cast, is only logged by the outer catch, and leaves the view as it was.
     */
    protected EventListener mListener = new EventListener() {
        @Override
        public void onCallBack(Object... args) {
            try {
                if (null == args || args.length == 0) {
                    return;
                }
                JSONObject data;
                if (args[0].getClass().equals(String.class)) {
                    data = JSON.parseObject((String) args[0]);
                } else {
                    data = (JSONObject)args[0];
                }
                // getInteger returns a boxed value, so a missing game_action throws on unboxing
                // and the outer catch skips the whole update.
                int gameAction = data.getInteger("game_action");
                String issue = data.getString("issue");
                String resultStr = data.getString("result");
                // The result field holds a JSON array of integers, e.g. "[3,1,5]" gives the list
                // [3, 1, 5] passed to setAllResult below.
                List<Integer> list = JSON.parseArray(resultStr, Integer.class);
                GameConfigBean config = GameDataUtil.getInstance().getConfig(gameAction);
                mTitle.setText(GameDataUtil.getInstance().getGameName(gameAction));
                mContent.setText(issue);
                String className = config.getHistoryResultName();
                Class clazz = GameResultView.class;
                // The class is looked up by name under com.pelvilor.game. It must implement
                // GameResultView, extend View (it is added as a child) and declare a (Context)
                // constructor.
                String fullClassName = "com.pelvilor.game." + className;
                Class historyResultClass = Class.forName(fullClassName);
                if (clazz.isAssignableFrom(historyResultClass)) {
                    try {
                        // Clearing first keeps only the newest draw's result view in the area.
                        mGameResultArea.removeAllViews();
                        Constructor constructor = historyResultClass.getDeclaredConstructor(Context.class);
                        GameResultView resultView = (GameResultView)constructor.newInstance(mContext);
                        mGameResultArea.addView((View)resultView);
                        // Results are set after the view is attached; a failure here is only
                        // logged, and the pop-up is still shown below.
                        resultView.setAllResult(list);
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                } else {
                    L.e("Game Result物件,請實作interface：GameResultView");
                }
                setVisibility(View.VISIBLE);
                // Five seconds after being shown the pop-up is hidden again on the main thread;
                // INVISIBLE keeps its layout space.
                new Handler(Looper.getMainLooper()).postDelayed(() -> setVisibility(INVISIBLE), 5000);
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    };

    public GameReward(Context context) {
        this(context, null);
    }

    public GameReward(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameReward(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs, defStyleAttr);
        // Registered for the view's lifetime; destroy() holds the matching off() call.
        EventUtil.getInstance().on("game_draw", mListener);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(mContext).inflate(R.layout.item_game_reward, this, true);
        initView();
    }

    private void initView() {
        mContent = findViewById(R.id.issue);
        mTitle = findViewById(R.id.name);
        mGameResultArea = findViewById(R.id.game_result_area);
        // Hidden until the first draw event arrives.
        setVisibility(INVISIBLE);
    }

    public void destroy() {
        EventUtil.getInstance().off("game_draw", mListener);
    }
}
