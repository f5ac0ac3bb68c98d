/*
 * RxJava consumer that casts each emission to MainMeViewHolder.Page and passes it with the
 * captured activity to MainActivity.lambdaLoadPage.
 */
package com.pelvilor.main.activity;

import com.pelvilor.main.views.MainMeViewHolder;

import io.reactivex.functions.Consumer;

public final class MainLoadPageConsumer implements Consumer {

    private final MainActivity activity;

    public MainLoadPageConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object page) throws Exception {
        MainActivity.lambdaLoadPage(activity, (MainMeViewHolder.Page) page);
    }
}
