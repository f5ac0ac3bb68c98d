/*
 * Stand-in for youth Banner 1.x's com.youth.banner.listener.OnBannerListener: a tap on a slide,
 * given the slide's index in the list handed to Banner.update.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
