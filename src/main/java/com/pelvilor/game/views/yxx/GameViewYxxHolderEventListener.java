/*
 * Bridges the common EventListener interface to the holder's static event handler, passing the
 * payload array unchanged.
 */
package com.pelvilor.game.views.yxx;

import com.pelvilor.common.interfaces.EventListener;

// Forwards event callbacks to the holder.
public final class GameViewYxxHolderEventListener implements EventListener {

	/**
	 * Set at construction, so every callback goes to this one holder.
	 */
	private final GameViewYxxHolder holder;

	public GameViewYxxHolderEventListener(GameViewYxxHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onCallBack(Object[] eventData)
	{
		GameViewYxxHolder.onEventCallBack(this.holder, eventData);
	}
}
