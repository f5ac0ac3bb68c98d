package com.pelvilor.sugar.interfaces;

import android.view.ViewGroup;

/**
 * The room's main picture (the viewer's player or the anchor's pusher) as link mic and PK use it:
 * the corners that the other streams and the PK bar go in, and its size.
 */
public interface ILinkMicViewHolder {

    ViewGroup getSmallContainer();

    ViewGroup getRightContainer();

    ViewGroup getPkContainer();

    void changeToLeft();

    void changeToBig();
}
