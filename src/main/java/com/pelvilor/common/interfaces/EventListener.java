package com.pelvilor.common.interfaces;

/**
 * Receives the arguments of an event emitted through EventUtil.
 */
public interface EventListener {
    void onCallBack(Object... args);
}
