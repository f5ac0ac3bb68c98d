/*
 * Shows a three-image result panel that starts with random images. Each slot holds a drawable
 * index; updateResult and setAllResult map indexes to drawables, so callers can overwrite the
 * random start with other results.
 */
package com.pelvilor.game.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvilor.game.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameResultViewHolder extends FrameLayout {

    //图片组件ID
    private final int[] mListCount = {
            R.id.img1
            , R.id.img2
            , R.id.img3
    };
    //保存图片资源
    private final int[] mImgResCount = {
            R.drawable.icon_game_yuxiaxie_fish
            , R.drawable.icon_game_yuxiaxie_shrimp
            , R.drawable.icon_game_yuxiaxie_huru
            , R.drawable.icon_game_yuxiaxie_coin
            , R.drawable.icon_game_yuxiaxie_crab
            , R.drawable.icon_game_yuxiaxie_chicken
    };
    //保存随机结果
    private final List<Integer> mRandomList = new ArrayList<>();
    //用来放ImageView组件
    private final List<ImageView> mImgList = new ArrayList<>();
    private final Context mContext;

    public GameResultViewHolder(Context context) {
        super(context);
        mContext = context;
        init();
    }
    protected void init() {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_result_view, this, true);

        //初始化图片组件
        for (int i : mListCount) {
            // Image views are collected in the order of mListCount, so list index 0 is img1, 1 is
            // img2 and 2 is img3.
            ImageView img1 = (ImageView) view.findViewById(i);
            mImgList.add(img1);
            //生成随机数列表（图片资源下标）
            int num = new Random().nextInt(6);
            // nextInt(6) yields 0 to 5, one index into the six drawables of mImgResCount; for
            // example 3 picks the coin image.
            mRandomList.add(num);
        }
        //用随机结果填充视图
        setAllResult(mRandomList);
        //缩放动画
        Animation scale = new ScaleAnimation(0.2F, 1.0F, 0.2F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scale.setDuration(300);
    }
    /**
     * index must be 0 to 2 (three image views) and num 0 to 5 (six drawables); anything outside
     * throws an index exception.
     */
    public void updateResult(int index, int num) {
        mImgList.get(index).setImageResource(mImgResCount[num]);
    }
    public void setAllResult(List<Integer> resList) {
        // Slot i gets entry i, so a list longer than three throws, while a shorter one leaves the
        // later slots unchanged.
        for (int i = 0; i < resList.size(); i++) {
            updateResult(i, resList.get(i));
        }
    }
}
