/*
 * Drives a panel of six toggle buttons, each with a rate label, that turn into bet items.
 * setToggleButon labels the buttons from a bet list by position, checkSelectList maps each checked
 * button back to bet items by id, and clearData empties the selection and unchecks every toggle.
 */
package com.pelvilor.game.views.yxx;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvilor.common.views.AbsCommonViewHolder;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;

import java.util.ArrayList;
import java.util.List;

public class GameYxxGameBetBase extends AbsCommonViewHolder {

    private final int []mToggleIdList = new int[]{
            R.id.toggleButton1,R.id.toggleButton2,R.id.toggleButton3,
            R.id.toggleButton4,R.id.toggleButton5,R.id.toggleButton6
    };
    private final int [] mToggleText = new int[]{
            R.id.text1,R.id.text2,R.id.text3,
            R.id.text4,R.id.text5,R.id.text6
    };

    private List<GameBetBean> mToggleListData;
    private List<GameBetBean> mSelectList;

    public GameYxxGameBetBase(Context context, ViewGroup parentView) {
        super(context, parentView);
        mToggleListData = new ArrayList<>();
        mSelectList = new ArrayList<>();
    }

    @Override
    public void init() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_yxx_single;
    }

    public void clearData() {
        //切换清空用户输入
        mSelectList = new ArrayList<>();
        //清空togglebutton选中的状态
        for(int i = 0,len = mToggleIdList.length;i <len;i++){
            ToggleButton toggleButton = findViewById(mToggleIdList[i]);
            toggleButton.setChecked(false);
        }
    }

    public List<GameBetBean> getSelectList() {
        checkSelectList();
        return mSelectList;
    }

    /**
     * 根据后台数据 设置投注按钮
     * @param dataList
     */
    public void setToggleButon(List<GameBetBean> dataList) {
        // Entries are matched to labels by position, so the list must hold at most six; an empty
        // list leaves every label unchanged.
        mToggleListData = dataList;

        //赋值投注数值
        for(int i = 0;i< mToggleListData.size();i++){
            TextView textView = findViewById(mToggleText[i]);
            GameBetBean betBean = mToggleListData.get(i);
            textView.setText(betBean.getBetRate());
        }
    }

    /**
     * 根据选中的按钮收集对应的投注项（按钮序号 + 1 对应投注项 id）
     */
    private void checkSelectList() {
        // Rebuilt from the toggle states on every call: with the second and fifth buttons checked,
        // items with id "2" or "5" are collected. Each id must be a numeric string, or parsing
        // throws.
        mSelectList = new ArrayList<>();
        for(int i = 0;i <mToggleIdList.length;i++){
            ToggleButton toggleButton = findViewById(mToggleIdList[i]);
            if(toggleButton.isChecked() && mToggleListData.size() != 0){
                for(GameBetBean betBean : mToggleListData){
                    int id = Integer.parseInt(betBean.getId());
                    if(id == i + 1){
                        mSelectList.add(betBean);
                    }
                }
            }
        }

    }
}
