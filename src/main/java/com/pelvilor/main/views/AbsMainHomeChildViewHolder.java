package com.pelvilor.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.main.presenter.CheckLivePresenter;

/**
 * A sub-page of the home tab (recommend, hot, near, follow): a list of rooms whose rooms open
 * through the room check.
 */
public abstract class AbsMainHomeChildViewHolder extends AbsMainViewHolder {

    private CheckLivePresenter mCheckLivePresenter;

    public AbsMainHomeChildViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Opens the room after its check; key names the LiveStorge list the room screen pages
     * through, position the room's place in it.
     */
    public void watchLive(LiveBean bean, String key, int position) {
        if (!FloatWindowHelper.checkVoice(true)) {
            return;
        }
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new CheckLivePresenter(mContext);
        }
        mCheckLivePresenter.watchLive(bean, key, position);
    }

    @Override
    public void onDestroy() {
        if (mCheckLivePresenter != null) {
            mCheckLivePresenter.cancel();
        }
        super.onDestroy();
    }
}
