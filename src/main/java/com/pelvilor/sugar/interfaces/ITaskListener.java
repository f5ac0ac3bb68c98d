package com.pelvilor.sugar.interfaces;

import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

/**
 * The screen that shows the daily tasks; the task list calls it back when a task is tapped.
 */
public interface ITaskListener {

    /**
     * Loads the task list again.
     */
    void fetchDailyTask();

    /**
     * A reward is being claimed.
     */
    void preReceiveDailyTaskReward();

    /**
     * Opens the page that a claimed task points to.
     */
    void jumpTo(String target);

    /**
     * Opens the live room that a claimed task points to.
     */
    void gotoLive(UserReceiveDailyTaskRewardBean data);

    default void showLoading() {
        preReceiveDailyTaskReward();
    }

    /**
     * Ends the loading state by loading the task list again.
     */
    default void stopLoading() {
        fetchDailyTask();
    }
}
