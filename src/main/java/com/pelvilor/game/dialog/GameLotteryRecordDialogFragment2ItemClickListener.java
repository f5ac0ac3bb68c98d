/*
 * Routes OnItemClickListener clicks back to the owning GameLotteryRecordDialogFragment$2. The
 * clicked LotteryRecordBean and its position go to _lambda$getAdapter$0.
 */
package com.pelvilor.game.dialog;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.game.bean.LotteryRecordBean;

public final class GameLotteryRecordDialogFragment2ItemClickListener implements OnItemClickListener {

    private final GameLotteryRecordDialogFragment$2 fragment;
    public GameLotteryRecordDialogFragment2ItemClickListener(GameLotteryRecordDialogFragment$2 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemClick(Object member, int index) {
        // The clicked member must be a LotteryRecordBean, and any other type fails this cast. The
        // index is passed through unmodified.
        GameLotteryRecordDialogFragment$2._lambda$getAdapter$0(this.fragment, (LotteryRecordBean) member, index);
    }
}
