/*
 * Adapts the app's OnItemClickListener to one PingDialogFragment, casting the clicked item to
 * PingBean and forwarding it with its position to a static handler.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.PingBean;
import com.pelvilor.common.interfaces.OnItemClickListener;

public final class PingDialogFragmentItemClickListener implements OnItemClickListener {
    private final PingDialogFragment fragment;

    public PingDialogFragmentItemClickListener(PingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object obj, int i) {
        // A list whose items are not PingBean fails here with ClassCastException on click.
        PingDialogFragment._lambda$onActivityCreated$1(fragment, (PingBean) obj, i);
    }
}
