/*
 * Hosts the dice cup and bet chip layers in a full-screen dialog fragment that forwards each call
 * to one of them. onActivityCreated builds both layers, so the forwarding methods work only after
 * that. onDestroy releases both layers.
 */
package com.pelvilor.game.views.shaiBao.perfomance;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.game.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameShaiBaoPerformanceView extends AbsDialogFragment {

    private GameShaiBaoChip mChip;
    private GameShaiBaoDiceCup mDiceCup;

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_performance_sb;
    }

    @Override
    protected int getDialogStyle() {
        return com.pelvilor.common.R.style.dialog;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces any flags the window already had, leaving only
        // FLAG_NOT_TOUCHABLE, so touches pass to the window beneath; with a dim amount of 0 the
        // overlay does not darken it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        window.setAttributes(params);
        window.setDimAmount(0);
        setCancelable(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Both layers are added to mRootView, the chips first and then the dice cup, which is added
     * last and so draws over the chips.
     */
    public void init() {
        ViewGroup rootView = (ViewGroup) mRootView;
        mChip = new GameShaiBaoChip(mContext);
        rootView.addView(mChip);
        mDiceCup = new GameShaiBaoDiceCup(mContext);
        rootView.addView(mDiceCup);
        // No callback is stored yet, so this call only hides the cup.
        mDiceCup.animationEnd();
    }

    public void clearChip() {
        mChip.resetAllUI();
    }

    public void setChip(int faceValue, String betId, int[] areaPosition) {
        mChip.showChip(faceValue, betId, areaPosition);
    }

    public void showChip(int faceValue, String betId, int[] startXY, int[] areaPosition) {
        mChip.showChip(faceValue, betId, startXY, areaPosition);
    }

    /**
     * The cup is shown before run. If points is null or empty, run returns early, so the cup stays
     * visible and the callback is not called.
     */
    public void showDiceCup(List<Integer> points, Callback callback) {
        mDiceCup.animationStart();
        mDiceCup.run(points, callback);
    }

    public void showChipResult(List<String> winBetIds) {
        mChip.showChipResult(winBetIds);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before init has run.
        if (mDiceCup != null) mDiceCup.release();
        if (mChip != null) mChip.release();

    }
}
