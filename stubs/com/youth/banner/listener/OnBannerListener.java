/*
 * Stand-in for youth Banner 1.x's com.youth.banner.listener.OnBannerListener: a tap on the slide
 * at position (0 for the first item given to Banner.update).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
