/*
 * Declares a game UI that can be dismissed, released, or closed by the anchor.
 */
package com.pelvilor.game.interfaces;

public interface IGameFragment {
    void dismiss();
    void release();
    void anchorCloseGame();
}
