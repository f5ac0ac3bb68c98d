/*
 * Base class for game dialog panels. Subclasses read the room ids set through setGameParam and
 * play sounds through the pool set by setGameSoundPool. When the activity is created it runs init
 * and then the subclass's run. release drops the context, ids and sound pool, after which
 * playGameSound does nothing.
 */
package com.pelvilor.game.views;

import android.os.Bundle;
import android.view.View;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.game.bean.GameParam;
import com.pelvilor.game.interfaces.GameHolder;
import com.pelvilor.game.utils.GameSoundPool;

/**
 * 游戏面板
 */
public abstract class AbsGameViewDialogFragment extends AbsDialogFragment implements View.OnClickListener, GameHolder {
    protected String mTag;
    protected String mLiveUid;
    public String mStream;
    protected GameSoundPool mGameSoundPool;

    public AbsGameViewDialogFragment() {
        // getClass() is the runtime type, so the tag is the concrete subclass's simple name, not
        // this base class's name.
        mTag = this.getClass().getSimpleName();
    }

    public void setGameParam(GameParam param) {
        mContext = param.getContext();
        mLiveUid = param.getLiveUid();
        mStream = param.getStream();
    }

    public void setGameSoundPool(GameSoundPool gameSoundPool) {
        mGameSoundPool = gameSoundPool;
    }

    public abstract void setLastCoin(String mLastCoin);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs before run, so run in a subclass sees whatever init has prepared.
        init();
        run();
    }

    protected abstract void run();

    protected void playGameSound(int id) {
        // Skips the sound both when no pool was ever given and after release has cleared it.
        if (mGameSoundPool != null) {
            mGameSoundPool.play(id);
        }
    }

    public void hideGameWindow() {
        dismiss();
    }

    public void release() {
        mGameSoundPool = null;
        mContext = null;
        mLiveUid = null;
        mStream = null;
    }

    public abstract void anchorCloseGame();

}
