package com.pelvilor.common.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.ClickUtil;

/**
 * A piece of screen with its own layout, created into a parent view. The layout is inflated and
 * init() runs from the constructor; addToParent() shows it. After subscribeActivityLifeCycle() the
 * holder follows its activity's lifecycle.
 */
public abstract class AbsViewHolder {

    protected String mTag;
    protected Context mContext;
    protected ViewGroup mParentView;
    protected View mContentView;

    public AbsViewHolder(Context context, ViewGroup parentView) {
        mTag = getClass().getSimpleName();
        mContext = context;
        mParentView = parentView;
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    protected abstract int getLayoutId();

    public abstract void init();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int res) {
        return (T) mContentView.findViewById(res);
    }

    public View getContentView() {
        return mContentView;
    }

    public void addToParent() {
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
    }

    /**
     * From now on the activity's onStart, onRestart, onResume, onPause, onStop and onDestroy reach
     * this holder.
     */
    public void subscribeActivityLifeCycle() {
        if (mContext instanceof AbsActivity) {
            ((AbsActivity) mContext).addLifeCycleListener(this);
        }
    }

    public void loadData() {
    }

    public void setParameter(Bundle bundle) {
    }

    public void release() {
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onReStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
