package com.pelvilor.main.activity;

public final class ActiveSearchTopicRunnable implements Runnable {

    private final ActiveSearchTopicActivity$1 owner;

    public ActiveSearchTopicRunnable(ActiveSearchTopicActivity$1 owner) {
        this.owner = owner;
    }

    /**
     * Each run calls the text-change handler of the captured enclosing object.
     */
    @Override
    public final void run() {
        ActiveSearchTopicActivity$1.lambdaOnTextChanged(owner);
    }
}
