package com.pelvilor.common.interfaces;

/**
 * A recharge channel page that shows the data it is handed.
 */
public interface IChannelFragment {
    void refreshPage(Object data);

    /**
     * Shows the page of the current channel again.
     */
    void refreshData();
}
