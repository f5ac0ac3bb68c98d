/*
 * Shared RxJava Function that maps a UserReceiveDailyTaskRewardBean to the value of its getJumpTo;
 * input of any other type throws ClassCastException.
 */
package com.pelvilor.sugar.adapter;

import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

import io.reactivex.functions.Function;

public final class JumpToFunction implements Function {
    public static final JumpToFunction INSTANCE = new JumpToFunction();

    private JumpToFunction() {
    }

    @Override
    public final Object apply(Object o) {
        return ((UserReceiveDailyTaskRewardBean) o).getJumpTo();
    }
}
