/*
 * Declares a game screen's init step and its separate content-building and result-building steps.
 */
package com.pelvilor.game.interfaces;

public interface GameHolder {
    void init();
    //游戏主内容
    void createGameContent();
    //游戏结果
    void createGameResult();
}
