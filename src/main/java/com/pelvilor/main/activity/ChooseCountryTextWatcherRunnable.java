package com.pelvilor.main.activity;

public final class ChooseCountryTextWatcherRunnable implements Runnable {

    private final ChooseCountryActivity$1 owner;

    public ChooseCountryTextWatcherRunnable(ChooseCountryActivity$1 owner) {
        this.owner = owner;
    }

    /**
     * Each run calls the text-change handler of the captured enclosing object.
     */
    @Override
    public final void run() {
        ChooseCountryActivity$1.lambdaOnTextChanged(owner);
    }
}
