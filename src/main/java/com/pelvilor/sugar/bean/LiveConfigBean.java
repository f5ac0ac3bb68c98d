package com.pelvilor.sugar.bean;

/**
 * The anchor's push settings: the "android_tx" record of the getLiveSdk reply, handed to the
 * anchor screen.
 */
public class LiveConfigBean {
}
