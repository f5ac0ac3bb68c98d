/*
 * Collects up to two tapped numbers, in tap order, on a green-styled number pad whose third input
 * slot is hidden, and turns them into one bet once exactly two are held, priced at the inherited
 * rate.
 */
package com.pelvilor.game.views.tai.betType;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.views.tai.GameTaiPageViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Page3 extends GameTaiPageViewHolder {
    public Page3(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        super.init();
        // Optional keeps a layout without a third input from failing; where that input exists it
        // is hidden, since this page takes only two picks.
        Optional.ofNullable((View) findViewById(R.id.input_3)).ifPresent(input -> input.setVisibility(View.GONE));
        setNumberButtonsColor(ContextCompat.getColor(mContext, R.color.bet_text_green));
    }

    @Override
    public List<GameBetBean> getSelected() {
        List<GameBetBean> result = new ArrayList<>();
        // Fewer than two picks give an empty list; picks 5 and 2 are joined in order into id and
        // name "52" and bet item ID 52.
        if (selected.size() == 2) {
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
        // Negative values are ignored, and taps after the second pick change nothing.
        if (number < 0) {
            return;
        }
        if (selected.size() < 2) {
            selected.add(number);
            updateView();
        }
    }
}
