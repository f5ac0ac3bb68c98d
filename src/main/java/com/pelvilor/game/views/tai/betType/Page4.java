/*
 * Lets the player toggle any amount of numbers on a red-styled pad with its text inputs hidden,
 * and turns each chosen number into its own bet at the page rate. Taps add a number to or remove
 * it from the inherited selection, and updateView redraws every button, giving a red outline to
 * those whose number is selected.
 */
package com.pelvilor.game.views.tai.betType;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.views.tai.GameTaiPageViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class Page4 extends GameTaiPageViewHolder {
    public Page4(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        super.init();
        hideInputs();
        setNumberButtonsColor(ContextCompat.getColor(mContext, R.color.bet_text_red));
    }

    @Override
    public List<GameBetBean> getSelected() {
        // An empty selection gives an empty list; selecting 3 and 7 gives two bets, ids "3" and
        // "7", bet item IDs 3 and 7, both at the same rate.
        List<GameBetBean> result = new ArrayList<>();
        if (selected.size() > 0) {
            for (int i : selected) {
                GameBetBean gameBetBean = new GameBetBean();
                gameBetBean.setId(String.valueOf(i));
                gameBetBean.setBetItemID(i);
                gameBetBean.setBetItemName(String.valueOf(i));
                gameBetBean.setBetRate(String.valueOf(getBetRate()));
                result.add(gameBetBean);
            }
        }
        return result;
    }

    @Override
    protected void onNumberClickedImpl(int number) {
        boolean isReselect = false;
        // A tap on a held number removes it and a tap on any other adds it; the loop stops right
        // after the removal so it never keeps iterating the collection it just changed.
        for (Integer rNumber : selected) {
            if (rNumber == number) {
                isReselect = true;
                selected.remove(rNumber);
                break;
            }
        }
        if (!isReselect) {
            selected.add(number);
        }
    }

    @Override
    protected void updateView() {
        // Every background is rebuilt as a white 10 dp rounded rectangle with ripple, so buttons
        // that were deselected lose their old outline.
        int palette = ContextCompat.getColor(mContext, R.color.bet_text_red);
        for (NumberViewHolder numberViewHolder : numbers) {
            DrawableBuilder drawableBuilder = new DrawableBuilder()
                    .rectangle()
                    .ripple()
                    .solidColor(Color.WHITE)
                    .cornerRadius(DpUtil.dp2px(10));
            // The number is read back from the button title and matched against the selection to
            // decide on the 3 dp red stroke.
            int number = ParseUtil.parseToInt(numberViewHolder.title.getText().toString());
            if (selected.contains(number)) {
                drawableBuilder = drawableBuilder
                        .strokeWidth(DpUtil.dp2px(3))
                        .strokeColor(palette);
            }
            numberViewHolder.bg.setBackground(drawableBuilder.build());
        }
    }
}
