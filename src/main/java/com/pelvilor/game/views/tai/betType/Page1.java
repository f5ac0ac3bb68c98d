/*
 * Collects up to three tapped numbers, in tap order, on a red-styled number pad and turns them
 * into one bet once exactly three are held; the inherited selection, rate and view refresh do the
 * rest.
 */
package com.pelvilor.game.views.tai.betType;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.views.tai.GameTaiPageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Page1 extends GameTaiPageViewHolder {
    public Page1(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        super.init();
        setNumberButtonsColor(ContextCompat.getColor(mContext, R.color.bet_text_red));
    }

    @Override
    public List<GameBetBean> getSelected() {
        List<GameBetBean> result = new ArrayList<>();
        // Fewer than three picks give an empty list; picks 4, 1 and 6 are joined in order into id
        // and name "416" and bet item ID 416.
        if (selected.size() == 3) {
            String id = "";
            for (int i = 0; i < selected.size(); i++) {
                id = id + selected.get(i);
            }
            GameBetBean gameBetBean = new GameBetBean();
            gameBetBean.setId(id);
            gameBetBean.setBetItemID(Integer.parseInt(id));
            gameBetBean.setBetItemName(id);
            gameBetBean.setBetRate(String.valueOf(getBetRate()));
            result.add(gameBetBean);
        }
        return result;
    }

    @Override
    protected void onNumberClickedImpl(int number) {
        // Negative values are ignored, and taps after the third pick change nothing.
        if (number < 0) {
            return;
        }
        if (selected.size() < 3) {
            selected.add(number);
            updateView();
        }
    }
}
