/*
 * Keeps a process-wide list of live AbsActivity instances so they can be closed together. A lazily
 * created singleton holds the list, addActivity and removeActivity maintain it, and finishAll
 * calls finish on each entry.
 */
package com.pelvilor.main.custom;

import com.pelvilor.common.activity.AbsActivity;

import java.util.LinkedList;
import java.util.List;

public class ActiveActivityHolder {

    private static ActiveActivityHolder instance;
    private final List<AbsActivity> mList = new LinkedList<>();

    private ActiveActivityHolder() {
    }

    public static ActiveActivityHolder getInstance() {
        synchronized (ActiveActivityHolder.class) {
            if (instance == null) {
                instance = new ActiveActivityHolder();
            }
            return instance;
        }
    }

    public void addActivity(AbsActivity activity) {
        if (activity == null) return;
        mList.add(activity);
    }

    public void removeActivity(AbsActivity activity) {
        if (activity == null) return;
        mList.remove(activity);
    }

    /**
     * The list is not cleared here, so an entry stays until removeActivity is called for it.
     */
    public void finishAll() {
        if (mList.size() <= 0) return;
        for (AbsActivity activity : mList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

}
