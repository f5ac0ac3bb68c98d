/*
 * Stand-in for Baidu speech's com.baidu.speech.EventManagerFactory. The recognizer is bound to a
 * device and a service that can't be had here: the one it makes hears no speech. A start reports
 * ready and begin; a stop reports the end and a finish with no results; a cancel reports nothing.
 */
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new SilentRecognizer();
    }

    private static class SilentRecognizer implements EventManager {

        private final List<EventListener> mListeners = new ArrayList<>();
        private boolean mListening;

        @Override
        public void registerListener(EventListener listener) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(EventListener listener) {
            mListeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                mListening = true;
                report("asr.ready", "{}");
                report("asr.begin", "{}");
            } else if ("asr.stop".equals(name)) {
                if (mListening) {
                    mListening = false;
                    report("asr.end", "{}");
                    report("asr.finish", "{\"error\":0,\"results_recognition\":[]}");
                }
            } else if ("asr.cancel".equals(name)) {
                mListening = false;
            }
        }

        private void report(String event, String params) {
            for (EventListener listener : new ArrayList<>(mListeners)) {
                listener.onEvent(event, params, null, 0, 0);
            }
        }
    }
}
