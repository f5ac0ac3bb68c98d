/*
 * Stand-in for youth Banner 1.x's com.youth.banner.listener.OnBannerListener: a tap on a banner
 * item, by its position in the list.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
