/*
 * Declares a view for game results: attach extra record data, set or update per-position results,
 * and start dice.
 */
package com.pelvilor.game.interfaces;

import com.pelvilor.game.bean.LotteryRecordBean;

import java.util.List;

public interface GameResultView {
    //设置附加的数据
    void setExtraData(LotteryRecordBean data);
    //设置游戏结果列表
    void setAllResult(List<Integer> list);
    //更新游戏结果
    void updateResult(int position, int result);
    //开始转动
    void startDice();
}
