/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback: what an SVGAImageView tells
 * about its animation.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
