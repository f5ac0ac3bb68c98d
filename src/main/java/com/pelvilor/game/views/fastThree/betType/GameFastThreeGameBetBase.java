/*
 * Shared base for fast-three bet panels. A subclass calls bindView with its option count, which
 * looks up toggles named toggleButton1..N and labels named text1..N by resource name.
 * setToggleButton stores the option list and writes each rate into the label chosen by betItemID.
 * getSelectList rebuilds the selection from the checked toggles by matching each option's id to
 * its toggle position.
 */
package com.pelvilor.game.views.fastThree.betType;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.views.AbsCommonViewHolder;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;

import java.util.ArrayList;
import java.util.List;

public class GameFastThreeGameBetBase extends AbsCommonViewHolder {

    /**
     * Filled by bindView; both arrays stay empty until then, so clearData and selection do nothing
     * before it.
     */
    protected int[] mToggleIdList = new int[0];
    protected int[] mToggleText = new int[0];
    protected List<GameBetBean> mToggleListData = new ArrayList<>();
    protected List<GameBetBean> mSelectList = new ArrayList<>();
    protected Context mContext;

    public GameFastThreeGameBetBase(Context context, ViewGroup parentView) {
        super(context, parentView);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_fast_three_double;
    }

    @Override
    public void init() {
    }

    protected void bindView(int typeAmount) {
        mToggleIdList = new int[typeAmount];
        for (int i = 0; i < typeAmount; i++) {
            // getIdentifier resolves the name in the app package and returns 0 when no such id
            // exists.
            mToggleIdList[i] = CommonAppContext.getInstance()
                    .getResources().getIdentifier("toggleButton"
                            + (i + 1), "id",
                            CommonAppContext.getInstance().getPackageName());
        }
        mToggleText = new int[typeAmount];
        for (int i = 0; i < typeAmount; i++) {
            mToggleText[i] = CommonAppContext.getInstance()
                    .getResources().getIdentifier("text"
                            + (i + 1), "id",
                            CommonAppContext.getInstance().getPackageName());
        }
        // init clear
        setToggleButton(new ArrayList<>());
    }

    public void clearData() {
        // Only the selection and toggle states are cleared; stored options and rate labels remain.
        mSelectList = new ArrayList<>(); // clear select list
        for (int i = 0; i < mToggleIdList.length; i++) {
            ToggleButton tg = (ToggleButton) findViewById(mToggleIdList[i]);
            tg.setChecked(false);
        }
    }

    public List<GameBetBean> getSelectList() {
        checkSelectList();
        return mSelectList;
    }

    public void setToggleButton(List<GameBetBean> betData) {
        mToggleListData = betData;
        for (int i = 0; i < mToggleListData.size(); i++) {
            String singleRate = mToggleListData.get(i).getBetRate();
            // betItemID is 1-based and must lie in 1..N; betItemID 3 writes into text3, index 2.
            int id = (mToggleListData.get(i).getBetItemID()) - 1;
            TextView toggleButtonText = (TextView) findViewById(mToggleText[id]);
            toggleButtonText.setText(singleRate);
        }
    }

    private void checkSelectList() {
        // Rebuilt on every call, so the result reflects the toggles at the time of the call.
        mSelectList = new ArrayList<>(); // clear select list
        for (int i = 0; i < mToggleIdList.length; i++) {
            ToggleButton tg = (ToggleButton) findViewById(mToggleIdList[i]);
            if (tg.isChecked()) {
                // Without stored options a checked toggle adds nothing.
                if (mToggleListData.size() == 0) continue;
                for (GameBetBean tggBean : mToggleListData) {
                    // getId must parse as an int or NumberFormatException is thrown; the toggle at
                    // index 1 matches id "2", and every matching option is added, so duplicate ids
                    // add duplicates.
                    if (Integer.parseInt(tggBean.getId()) == i + 1) {
                        mSelectList.add(tggBean);
                    }
                }
            }
        }
    }
}
