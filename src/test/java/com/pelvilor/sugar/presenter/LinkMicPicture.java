package com.pelvilor.sugar.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.sugar.interfaces.ILinkMicViewHolder;

/**
 * A room's picture as link mic and PK see it: its three corners, and whether it was made small.
 */
class LinkMicPicture implements ILinkMicViewHolder {

    final FrameLayout mSmall;
    final FrameLayout mRight;
    final FrameLayout mPk;
    boolean mLeft;

    LinkMicPicture(Context context) {
        mSmall = new FrameLayout(context);
        mRight = new FrameLayout(context);
        mPk = new FrameLayout(context);
    }

    @Override
    public ViewGroup getSmallContainer() {
        return mSmall;
    }

    @Override
    public ViewGroup getRightContainer() {
        return mRight;
    }

    @Override
    public ViewGroup getPkContainer() {
        return mPk;
    }

    @Override
    public void changeToLeft() {
        mLeft = true;
    }

    @Override
    public void changeToBig() {
        mLeft = false;
    }
}
