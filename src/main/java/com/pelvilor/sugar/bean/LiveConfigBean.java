package com.pelvilor.sugar.bean;

import java.io.Serializable;

/**
 * The anchor's push settings: the "android_tx" record of the getLiveSdk reply, handed to the
 * anchor screen.
 */
public class LiveConfigBean implements Serializable {
}
