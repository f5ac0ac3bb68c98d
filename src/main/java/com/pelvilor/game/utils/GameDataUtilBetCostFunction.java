package com.pelvilor.game.utils;

import com.pelvilor.common.bean.BetRecordBean;

import java.util.function.ToDoubleFunction;

public final class GameDataUtilBetCostFunction implements ToDoubleFunction {
    public static final GameDataUtilBetCostFunction INSTANCE = new GameDataUtilBetCostFunction();

    private GameDataUtilBetCostFunction() {
    }

    @Override // java.util.function.ToDoubleFunction
    public final double applyAsDouble(Object bet) {
        // The input must be a BetRecordBean; any other type throws ClassCastException.
        return ((BetRecordBean) bet).getCost();
    }
}
