/*
 * Stand-in for Baidu speech's com.baidu.speech.EventListener: what a recognizer reports ("asr.ready",
 * "asr.begin", "asr.partial", "asr.finish"...), with its parameters as JSON.
 */
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}
