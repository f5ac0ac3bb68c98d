package com.pelvilor.sugar.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveDanMuBean;
import com.pelvilor.sugar.views.DanmuViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The room's danmu: up to LANES at once, each on its own lane; more wait for a lane to free up.
 */
public class LiveDanmuPresenter implements DanmuViewHolder.ActionListener {

    private static final int LANES = 3;

    private final Context mContext;
    private final ViewGroup mContainer;
    private final List<DanmuViewHolder> mHolders = new ArrayList<>();
    private final LinkedList<LiveDanMuBean> mQueue = new LinkedList<>();

    public LiveDanmuPresenter(Context context, ViewGroup parent) {
        mContext = context;
        ViewGroup container = parent.findViewById(R.id.danmu_container);
        mContainer = container != null ? container : parent;
    }

    public void showDanmu(LiveDanMuBean bean) {
        mQueue.add(bean);
        next();
    }

    private void next() {
        while (!mQueue.isEmpty()) {
            int lane = freeLane();
            if (lane < 0) {
                return;
            }
            DanmuViewHolder holder;
            if (lane < mHolders.size()) {
                holder = mHolders.get(lane);
            } else {
                holder = new DanmuViewHolder(mContext, mContainer);
                holder.setActionListener(this);
                mHolders.add(holder);
            }
            holder.show(mQueue.poll(), lane);
        }
    }

    /** The first lane whose holder is idle or not made yet, else -1. */
    private int freeLane() {
        for (int i = 0; i < LANES; i++) {
            if (i >= mHolders.size() || mHolders.get(i).isIdle()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCanNext(DanmuViewHolder holder) {
        next();
    }

    /** Stops every danmu and drops those waiting. */
    public void release() {
        mQueue.clear();
        for (DanmuViewHolder holder : mHolders) {
            holder.release();
        }
    }

    /** Ready for the next room. */
    public void reset() {
        mQueue.clear();
        mHolders.clear();
    }
}
