/*
 * Starts, replaces and tears down the single game UI shown in the host activity. startGame
 * releases any current UI, looks the game up through GameDataUtil, and then builds either a
 * web-view fragment or a GameViewHolder subclass named in the game's config. Each native holder
 * receives the same sound pool that this presenter owns. release() frees that pool, the game list
 * and the UI, while clearGame frees only the UI.
 */
package com.pelvilor.game.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.bean.GameInfoBean;
import com.pelvilor.game.bean.GameParam;
import com.pelvilor.game.fragment.GameWebViewFragment;
import com.pelvilor.game.interfaces.IGameFragment;
import com.pelvilor.game.views.GameViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

public class GamePresenter {
    private GameParam mGameParam;
    private List<Integer> mGameList;
    /**
     * The one live game UI, or null when none is shown or creation failed.
     */
    private IGameFragment mGameViewHolder;
    /**
     * Shared by every GameViewHolder this presenter creates, and freed only in release().
     */
    private final GameSoundPool mGameSoundPool = new GameSoundPool();

    public GamePresenter() {

    }

    public GamePresenter(GameParam gameParam) {
        this();
        setGameParam(gameParam);
    }

    public void setGameParam(GameParam gameParam) {
        mGameParam = gameParam;
    }

    public void setGameList(List<Integer> gameList) {
        mGameList = gameList;
    }

    public List<Integer> getGameList() {
        return mGameList;
    }

    /**
     * The old UI is dismissed and nulled before the lookup, so a failed lookup leaves no game
     * showing.
     */
    public void startGame(int gameId) {
        if (mGameViewHolder != null) {
            mGameViewHolder.dismiss();
            mGameViewHolder.release();
            mGameViewHolder = null;
        }

        GameInfoBean bean = GameDataUtil.getInstance().createGameInfo(gameId);
        createGameViewHolder(bean);
    }

    //主播关闭游戏
    public void closeGame() {
        if (mGameViewHolder != null)
            mGameViewHolder.anchorCloseGame();
    }

    private void createGameViewHolder(GameInfoBean bean) {
        if (bean == null) {
            ToastUtil.show(R.string.game_is_not_exist);
            return;
        }
        // Requires that setGameParam was called with a context that is an AbsActivity; this cast
        // sits outside the try block, so a failure here reaches the caller.
        FragmentManager fm = ((AbsActivity) mGameParam.getContext()).getSupportFragmentManager();
        if (mGameViewHolder != null && fm.getFragments().contains(mGameViewHolder)) {
            //已经创建过游戏界面
            return;
        }
        try {
            GameConfigBean configBean = GameDataUtil.getInstance().getConfig(bean.gameID);
            if (configBean == null) {
                ToastUtil.show(R.string.game_is_not_exist);
                return;
            }
            String gameClassName = configBean.getGameClass();
            Bundle bundle = new Bundle();
            // A null or empty game class selects the web game, which receives the game's
            // connection string as its "url" argument.
            if (gameClassName == null || gameClassName.isEmpty()) {
                GameWebViewFragment fragment = new GameWebViewFragment();
                fragment.setGameParam(mGameParam);
                bundle.putString("url", bean.gameConnection);
                fragment.setArguments(bundle);
                fragment.show(fm, "GameWebViewFragment");
                mGameViewHolder = fragment;
            } else {
                Class clazz = GameViewHolder.class;
                // The class name is relative to the com.pelvilor.game package.
                Class clazz2 = Class.forName("com.pelvilor.game."+ gameClassName);
                // A class that does not extend GameViewHolder is skipped without a toast, and
                // mGameViewHolder stays null.
                if (clazz.isAssignableFrom(clazz2)) {
                    // The game class needs a no-argument constructor.
                    Constructor creator = clazz2.getDeclaredConstructor();
                    GameViewHolder gameViewHolder = (GameViewHolder) creator.newInstance();
                    gameViewHolder.setGameParam(mGameParam);
                    gameViewHolder.setGameSoundPool(mGameSoundPool);
                    bundle.putString("game_info", JSON.toJSONString(bean));
                    gameViewHolder.setArguments(bundle);
                    gameViewHolder.show(fm, "GameViewHolder");
                    mGameViewHolder = gameViewHolder;
                }
            }
        } catch (Exception e) {
            L.e("創建遊戲錯誤:" + e.getMessage());
        }
    }

    /**
     * Releases the UI without dismissing it and keeps the sound pool for the next game.
     */
    public void clearGame() {
        if (mGameViewHolder != null)
            mGameViewHolder.release();
        mGameViewHolder = null;
    }

    public void release() {
        if (mGameSoundPool != null)
            mGameSoundPool.release();
        mGameList = null;
        if (mGameViewHolder != null)
            mGameViewHolder.release();
        mGameViewHolder = null;
    }
}
