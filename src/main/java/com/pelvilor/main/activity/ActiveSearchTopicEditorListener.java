/*
 * Forwards editor actions from the input field to ActiveSearchTopicActivity.lambdaEditorAction and
 * returns its boolean to TextView, where true marks the action consumed and false lets default
 * handling run.
 */
package com.pelvilor.main.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 描述: 输入框的编辑动作回调
 */
public final class ActiveSearchTopicEditorListener implements TextView.OnEditorActionListener {

    private final ActiveSearchTopicActivity activity;

    public ActiveSearchTopicEditorListener(ActiveSearchTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return ActiveSearchTopicActivity.lambdaEditorAction(activity, view, actionId, event);
    }
}
