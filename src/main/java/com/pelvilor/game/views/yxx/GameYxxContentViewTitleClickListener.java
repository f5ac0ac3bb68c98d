/*
 * Ties one title position to a click handler, so each title view can report its index to the
 * navigator adapter's static click method.
 */
package com.pelvilor.game.views.yxx;

import android.view.View;

// Forwards a title click, with its position, to the title adapter.
public final class GameYxxContentViewTitleClickListener implements View.OnClickListener {

	private final GameYxxContentView.TitleNavigatorAdapter owner;
	/**
	 * Fixed when the listener is created, so each title needs its own listener instance.
	 */
	private final int position;

	public GameYxxContentViewTitleClickListener(GameYxxContentView.TitleNavigatorAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		GameYxxContentView.TitleNavigatorAdapter.onTitleClick(this.owner, this.position, view);
	}
}
