/*
 * java.util.function.Consumer that casts each value to ISupportFragment and gives it to
 * ContainerActivity.lambdaOnCreate; unlike the RxJava consumers here, accept declares no checked
 * exceptions.
 */
package com.pelvilor.main.activity;

import java.util.function.Consumer;

import me.yokeyword.fragmentation.ISupportFragment;

public final class ContainerFragmentConsumer implements Consumer {
    private final ContainerActivity activity;

    public ContainerFragmentConsumer(ContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object fragment) {
        ContainerActivity.lambdaOnCreate(activity, (ISupportFragment) fragment);
    }
}
