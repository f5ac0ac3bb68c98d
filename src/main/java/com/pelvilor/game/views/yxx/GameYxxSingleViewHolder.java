/*
 * Bet view holder that gives the game_view_yxx_single layout to the base class, passes an empty
 * list to setToggleButon after base construction, and leaves init empty.
 */
package com.pelvilor.game.views.yxx;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.game.R;

import java.util.ArrayList;

public class GameYxxSingleViewHolder extends GameYxxGameBetBase {

    public GameYxxSingleViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        setToggleButon(new ArrayList<>());
    }

    @Override
    public void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_yxx_single;
    }
}
