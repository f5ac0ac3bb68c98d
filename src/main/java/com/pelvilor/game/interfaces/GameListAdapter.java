/*
 * Declares a game list adapter that only exposes clearing its contents.
 */
package com.pelvilor.game.interfaces;

public interface GameListAdapter {
    void clear();
}
