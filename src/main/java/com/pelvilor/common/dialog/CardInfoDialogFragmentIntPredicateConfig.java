/*
 * IntPredicate that closes over a LiveReadyCardInfo and a ConfigBean, then tests each int through
 * a static CardInfoDialogFragment method given all three.
 */
package com.pelvilor.common.dialog;

import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveReadyCardInfo;

import java.util.function.IntPredicate;

public final class CardInfoDialogFragmentIntPredicateConfig implements IntPredicate {
    /**
     * Both references are kept as given, so later changes to either object are seen by later
     * tests.
     */
    private final LiveReadyCardInfo info;
    private final ConfigBean bean;

    public CardInfoDialogFragmentIntPredicateConfig(LiveReadyCardInfo liveReadyCardInfo, ConfigBean configBean) {
        this.info = liveReadyCardInfo;
        this.bean = configBean;
    }

    @Override
    public final boolean test(int i) {
        // Argument order is card info, config, then the tested int.
        return CardInfoDialogFragment._lambda$onData$17(info, bean, i);
    }
}
