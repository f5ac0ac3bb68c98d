/*
 * Shows three result images, one per slot in mListCount, each taken from the six drawables in
 * mImgResCount. After inflation, onFinishInflate adds the child layout, collects the three
 * ImageViews in slot order and fills them with random indices. setAllResult then maps each list
 * position to a slot and each value to a drawable through updateResult.
 */
package com.pelvilor.game.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvilor.game.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameYxxResultView extends FrameLayout {
    private final Context mContext;
    private final List<Integer> mRandomList = new ArrayList<>();
    /**
     * Slot order: position 0 of a result list goes to img1, 1 to img2 and 2 to img3.
     */
    private final int[] mListCount = { R.id.img1,R.id.img2,R.id.img3 };
    /**
     * Result values index this array, so valid values are 0 to 5.
     */
    private final int[] mImgResCount = {
            R.drawable.icon_game_yuxiaxie_fish,
            R.drawable.icon_game_yuxiaxie_shrimp,
            R.drawable.icon_game_yuxiaxie_huru,
            R.drawable.icon_game_yuxiaxie_coin,
            R.drawable.icon_game_yuxiaxie_crab,
            R.drawable.icon_game_yuxiaxie_chicken,
    };
    /**
     * Filled only in onFinishInflate; results set before that have no slots to go to.
     */
    private final List<ImageView> mImgList = new ArrayList<>();


    public GameYxxResultView(Context context) {
        this(context, null);
    }

    public GameYxxResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public GameYxxResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_view_yxx_result, this, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);
        for (int i : mListCount) {
            ImageView img = view.findViewById(i);
            mImgList.add(img);
            Random random = new Random();
            // Placeholder result: an index into mImgResCount
            int index = random.nextInt(mImgResCount.length);
            mRandomList.add(index);
        }
        setAllResult(mRandomList);

        Animation set = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        set.setDuration(300);
    }

    /**
     * index must be 0 to 2 and imgResCountIndex 0 to 5; other values throw. Example:
     * updateResult(1, 4) puts icon_game_yuxiaxie_crab in img2.
     */
    public void updateResult(int index, int imgResCountIndex) {
        ImageView view = mImgList.get(index);
        view.setImageResource(mImgResCount[imgResCountIndex]);
    }

    /**
     * A list longer than three throws at the fourth position; a shorter one leaves the remaining
     * slots unchanged.
     */
    public void setAllResult(List<Integer> results) {
        for (int i = 0; i < results.size(); i++) {
            int item = results.get(i);
            updateResult(i, item);
        }
    }
}
