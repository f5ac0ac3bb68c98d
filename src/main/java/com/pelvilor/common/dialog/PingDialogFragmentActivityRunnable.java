/*
 * Runnable that captures a fragment, a string and a PingBean, so all three can reach the
 * fragment's activity-created handler later, on whatever thread runs it.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.PingBean;

public final class PingDialogFragmentActivityRunnable implements Runnable {
    /**
     * All three are fixed at construction; running this Runnable twice sends the same three values
     * each time.
     */
    private final PingDialogFragment fragment;
    private final String text;
    private final PingBean bean;

    public PingDialogFragmentActivityRunnable(PingDialogFragment pingDialogFragment, String str, PingBean pingBean) {
        this.fragment = pingDialogFragment;
        this.text = str;
        this.bean = pingBean;
    }

    @Override
    public final void run() {
        PingDialogFragment._lambda$onActivityCreated$0(fragment, text, bean);
    }
}
