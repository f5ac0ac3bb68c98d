/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity: the animation file as read
 * by SVGAParser. This stand-in keeps the bytes and renders nothing.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] mData;

    public SVGAVideoEntity(byte[] data) {
        mData = data;
    }
}
