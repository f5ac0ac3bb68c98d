/*
 * Opens the fast-three bet dialog when a bet-record list arrives through onCallBack, but only
 * while the holder's round is in its betting state and no earlier dialog is still attached. Each
 * BetRecordBean is turned into a GameBetBean through GameDataUtil. That list, the holder's game ID
 * and its stream go to the holder's dialog before it is shown. A confirm with at least one pick is
 * passed back to holder.sendBetAPI.
 */
package com.pelvilor.game.views.fastThree;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.BetRecordListBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.dialog.GameDialogBet;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.List;

class GameFastThreeBetCallback implements EventListener {

    final GameViewFastThreeHolder holder;
    GameFastThreeBetCallback(GameViewFastThreeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCallBack(Object... args) {
        // Called with no arguments there is no record list to read, so nothing happens.
        if (args == null || args.length <= 0) return;
        try {
            // Outside the betting state only a closed-betting hint is shown.
            if (holder.mNowState != GameViewFastThreeHolder.GameSate.BET.getValue()) {
                ToastUtil.show(WordUtil.getString(R.string.hhh_msg_betclose));
                return;
            }

            FragmentManager fm = ((AbsActivity) holder.mContext).getSupportFragmentManager();
            // This checks the dialog held from an earlier call against the fragment manager's
            // current fragments, so a second event while it is showing does not open it twice; it
            // runs before updateBetDialog.
            if (holder.mGameDialogBet != null
                    && fm.getFragments().contains(holder.mGameDialogBet)) return;

            holder.updateBetDialog();
            // args[0] must be a BetRecordListBean; any other type throws ClassCastException, which
            // the catch below logs.
            BetRecordListBean betRecordListBean = (BetRecordListBean) args[0];
            List<BetRecordBean> mBetRecordList = betRecordListBean.getList();
            List<GameBetBean> gameBetList = new ArrayList<>();
            for (int i = 0; i < mBetRecordList.size(); i++) {
                GameBetBean gameBetBean = GameDataUtil
                        .getInstance()
                        .getRecordToBet(mBetRecordList.get(i));
                gameBetList.add(gameBetBean);
            }
            // set game stream to Dialog
            Bundle bundle = new Bundle();
            bundle.putString("stream", holder.mStream);
            // set game bet data
            holder.mGameDialogBet.setBetData(gameBetList, holder.mGameInfoBean.gameID);
            holder.mGameDialogBet.setArguments(bundle);
            holder.mGameDialogBet.show(((AbsActivity) holder.mContext).getSupportFragmentManager(), "GameDialogBet");
            holder.mGameDialogBet.setActionListener(new GameDialogBet.ActionListener() {
                @Override
                public void onConfirmClick(List<GameBetBean> selectList, DialogFragment dialog) {
                    // An empty selection only shows a hint; sendBetAPI is not called.
                    if (selectList.size() == 0) {
                        ToastUtil.show(WordUtil.getString(R.string.hhh_msg_pleaseselectbet));
                        return;
                    }
                    holder.sendBetAPI(selectList, dialog);
                }
            });
        } catch (Exception e) {
            // Any failure here, such as a context that is not an AbsActivity, is logged by message
            // only and not rethrown.
            L.e(e.getMessage());
        }
    }
}
