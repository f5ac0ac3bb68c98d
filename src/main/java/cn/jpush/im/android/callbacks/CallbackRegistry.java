/*
 * Keeps a process-wide registry that links a sender app key, username and message id to a set of
 * integer call ids, and links each call id to a three-slot array of callbacks. register fills both
 * maps. The get methods look callbacks up either by one call id or by the sender triple.
 * unregister drops the triple's entry and the arrays of every call id listed under it. All state
 * lives in two static maps created in the static initializer, so every caller in the process
 * shares one registry.
 */
package cn.jpush.im.android.callbacks;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CallbackRegistry {

    /**
     * Keyed by buildKey's text; one message can collect several call ids, one per register call
     * with a new callId.
     */
    private static Map<String, Set<Integer>> idsByKey ;
    /**
     * Slot 0 holds the first progress callback, slot 1 the second and slot 2 the basic callback;
     * unregister is the only method that removes arrays.
     */
    private static SparseArray<Object[]> callbacksById;

    static {
		// Filled before the maps so that log text is ready for any later call.
		strings = decodeStrings();
		idsByKey = new HashMap<String, Set<Integer>>();
		callbacksById = new SparseArray<Object[]>();
	}

    /**
     * get progress callback
     *
     * @param id callback id
     * @return ProgressUpdateCallback
     */
    public static ProgressUpdateCallback getProgressCallback(int id) {
        Object[] callbacks = callbacksById.get(id);
        // instanceof also rejects a null slot, so an id registered with only a basic callback
        // gives null here.
        if (callbacks != null && callbacks[0] instanceof ProgressUpdateCallback) {
            Logger2.debug(strings[2], strings[0] + id
                    + strings[1] + callbacks[0].toString());
            return (ProgressUpdateCallback) callbacks[0];
        }

        return null;
    }

    public static Collection<ProgressUpdateCallback> getProgressCallbacks(String fromAppKey, String fromUsername, int messageId) {
        String key = buildKey(fromAppKey, fromUsername, messageId);
        Set<Integer> ids = idsByKey.get(key);
        // Returns null, not an empty collection, when nothing was registered for the triple, so
        // callers must check for null.
        if (null == ids || ids.isEmpty()) {
            return null;
        }

        Collection<ProgressUpdateCallback> callbacks = new ArrayList<ProgressUpdateCallback>();
        // Ids with an empty first slot are skipped, so the result can be empty but non-null.
        for (int id : ids) {
            ProgressUpdateCallback cb = getProgressCallback(id);
            if (cb != null) {
                callbacks.add(cb);
            }
        }

        return callbacks;

    }

    /**
     * register callbacks under the key built from the given values and the call id
     */
    public static void register(String fromAppKey, String fromUsername, int messageId,
                                int callId, ProgressUpdateCallback progressUpdateCallback,
                                ProgressUpdateCallback secondProgressUpdateCallback, BasicCallback basicCallback) {
        Logger2.debug(strings[2], strings[7] + fromAppKey
                + strings[5] + messageId + strings[6] + callId + strings[1]
                + progressUpdateCallback+secondProgressUpdateCallback + basicCallback);

        String key = buildKey(fromAppKey, fromUsername, messageId);

        Set<Integer> ids = idsByKey.get(key);
        //对应消息ids集合
        if (ids == null) {
            ids = new HashSet<Integer>();
        }
        ids.add(callId);
        idsByKey.put(key, ids);

        Object[] callbacks = callbacksById.get(callId);
        if (callbacks == null) {
            callbacks = new Object[3];
        }

        // A null argument leaves the existing slot untouched, so registering (p, null, null) and
        // then (null, null, b) under the same callId leaves {p, null, b}.
        if (progressUpdateCallback != null) {
            callbacks[0] = progressUpdateCallback;
        }

        if (secondProgressUpdateCallback != null) {
            callbacks[1] = secondProgressUpdateCallback;
        }

        if (basicCallback != null) {
            callbacks[2] = basicCallback;
        }

        callbacksById.put(callId, callbacks);

    }

    /**
     * get second progress callback
     *
     * @param id callback id
     * @return ProgressUpdateCallback
     */
    public static ProgressUpdateCallback getSecondProgressCallback(int id) {
        Object[] callbacks = callbacksById.get(id);
        // Unlike the other single-id getters, this one does not log.
        if (callbacks != null && callbacks[1] instanceof ProgressUpdateCallback) {
            return (ProgressUpdateCallback) callbacks[1];
        }
        return null;
    }

    public static Collection<ProgressUpdateCallback> getSecondProgressCallbacks(String fromAppKey, String fromUsername, int messageId) {
        String key = buildKey(fromAppKey, fromUsername, messageId);
        Set<Integer> ids = idsByKey.get(key);
        if (null == ids || ids.isEmpty()) {
            return null;
        }

        Collection<ProgressUpdateCallback> callbacks = new ArrayList<ProgressUpdateCallback>();
        for (int id : ids) {
            ProgressUpdateCallback cb = getSecondProgressCallback(id);
            if (cb != null) {
                callbacks.add(cb);
            }
        }

        return callbacks;

    }

    public static BasicCallback getBasicCallback(int id) {
        Object[] callbacks = callbacksById.get(id);
        if (callbacks != null && callbacks[2] instanceof BasicCallback) {
            Logger2.debug(strings[2], strings[8] + id
                    + strings[1] + callbacks[2].toString());
            return (BasicCallback) callbacks[2];
        }

        return null;
    }

    public static Collection<BasicCallback> getBasicCallbacks(String fromAppKey, String fromUsername, int messageId) {
        String key = buildKey(fromAppKey, fromUsername, messageId);
        Set<Integer> ids = idsByKey.get(key);
        if (null == ids || ids.isEmpty()) {
            return null;
        }

        Collection<BasicCallback> callbacks = new ArrayList<BasicCallback>();
        for (int id : ids) {
            BasicCallback cb = getBasicCallback(id);
            if (cb != null) {
                callbacks.add(cb);
            }
        }

        return callbacks;

    }

    /**
     * unregister callbacks
     */
    public static void unregister(String fromAppKey, String fromUsername, int messageId) {
        Logger2.debug(strings[2], strings[10] + fromAppKey
                + strings[5] + messageId);
        String key = buildKey(fromAppKey, fromUsername, messageId);
        Set<Integer> ids = idsByKey.get(key);
        // The key is removed before the empty check, so an empty set stored under it is cleared as
        // well.
        idsByKey.remove(key);
        if (null == ids || ids.isEmpty()) {
            Logger2.warn(strings[2], strings[9]);
            return;
        }
        // Removal goes by call id, so the array is also gone for any other triple whose set lists
        // the same id.
        for (int id : ids) {
            callbacksById.remove(id);
        }
    }

    private static String buildKey(String fromAppKey, String fromUsername, int messageId) {
        // A null username or an empty app key gives a null key; HashMap accepts null as a key, so
        // all such calls share one entry.
        if (fromUsername == null || TextUtils.isEmpty(fromAppKey)) {
            Logger2.debug(strings[2], strings[4] + fromUsername
                    + strings[3] + fromAppKey + strings[5] + messageId);
            return null;
        }

        // The parts are joined as text, so for example app key "key1", user "bob" and message 7
        // give "key1bob7".
        return fromAppKey + "" + fromUsername + "" + messageId;
    }







    /**
     * Assigned once in the static block and read by fixed index in every log call.
     */
    private final static String[] strings;

	// each entry is XOR-decoded with a repeating five-value key
	private static String[] decodeStrings() {
		String[] encoded = {"", "", "", "", "", "", "", "", "", "", ""};
		String[] strs = new String[11];
		for (int n = 0; n < strs.length; n++) {
			char[] arr = encoded[n].toCharArray();
			int k = 0;
			do {
				int c = arr[k];
				switch (k % 5) {
					case 0:
						c ^= 57;
						break;
					case 1:
						c ^= 123;
						break;
					case 2:
						c ^= 69;
						break;
					case 3:
						c ^= 93;
						break;
					default:
						c ^= 26;
						break;
				}
				arr[k] = (char) c;
				k++;
			} while (k < arr.length);
			// Interning makes equal decoded texts share one String instance.
			strs[n] = new String(arr).intern();
		}
		return strs;
	}
}
