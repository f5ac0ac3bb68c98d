/*
 * Adapts the bet dialog's confirm callback to the holder's static handler, so both the chosen
 * items and the dialog reach the holder.
 */
package com.pelvilor.game.views.yxx;

import android.support.v4.app.DialogFragment;

import com.pelvilor.game.dialog.GameDialogBet;

import java.util.List;

// Forwards the bet dialog confirmation to the holder.
public final class GameViewYxxHolderBetConfirmListener implements GameDialogBet.ActionListener {

	private final GameViewYxxHolder holder;

	public GameViewYxxHolderBetConfirmListener(GameViewYxxHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onConfirmClick(List selected, DialogFragment dialogRef)
	{
		// The holder is passed explicitly, and the raw list is forwarded exactly as the dialog
		// supplied it.
		GameViewYxxHolder.onBetConfirmed(this.holder, selected, dialogRef);
	}
}
