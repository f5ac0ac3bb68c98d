/*
 * Shows the all-bets layout with the base toggle behaviour, starting from an empty bet list, and
 * overrides init to do nothing.
 */
package com.pelvilor.game.views.yxx;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.game.R;

import java.util.ArrayList;

public class GameYxxAllViewHolder extends GameYxxGameBetBase {

    public GameYxxAllViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
        setToggleButon(new ArrayList<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_yxx_all;
    }

    @Override
    public void init() {

    }

}
