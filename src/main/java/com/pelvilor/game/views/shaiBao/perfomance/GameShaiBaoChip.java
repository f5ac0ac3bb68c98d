/*
 * Draws the bet chips on the game board as a layer of views and animates them. init finds the bet
 * areas item1, item2 and so on in the inflated layout, and after the first layout pass it records
 * each area's window position and size. showChip splits an amount into chips and slides each one
 * to a random spot inside its area, storing that spot and the bet id in the chip's tag.
 * showChipResult reads those tags to move losing chips to another area, then sends every chip to
 * the coordinates stored in its tag. mChipList holds the chips through these steps until
 * resetAllUI empties it.
 */
package com.pelvilor.game.views.shaiBao.perfomance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 盤面籌碼
 */
public class GameShaiBaoChip extends FrameLayout {

    /**
     * Holds the result of inflating with attachToRoot set, which is this view itself, so chips
     * added to it and removeAllViews on it act directly on this layer.
     */
    protected View mView;
    /**
     * 籌碼view
     */
    protected List<FrameLayout> mChipList = new ArrayList<>();
    /**
     * 顯示籌碼的node
     */
    protected List<FrameLayout> mAreaList = new ArrayList<>();

    /**
     * 預計顯示的籌碼面額
     */
    protected int[] mBetChip = new int[]{500, 200, 100, 50, 20, 10, 5};

    /**
     * UI顯示籌碼的位置對應id索引
     */
    protected Map<String, Integer> mBetIndex = new HashMap<String, Integer>() {{
        // The values index mAreaList, mPosition and mArea, where index 0 is the view with id
        // item1, so "0_1" places chips in item1 and "0_4" in item5.
        put("0_1", 0);
        put("0_2", 1);
        put("0_3", 2);
        put("1_1", 3);
        put("0_4", 4);
    }};

    /**
     * mArea的位置
     */
    protected List<int[]> mPosition = new ArrayList<>();
    /**
     * mArea的範圍
     */
    protected List<int[]> mArea = new ArrayList<>();
    /**
     * 自訂籌碼限制
     */
    protected final int CUSTOM_CHIP_LIMIT = 2000;

    protected Context mContext;

    public GameShaiBaoChip(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化UI
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_view_sb_chip, this, true);
        // Ids are looked up by name as item1, item2 and so on, and the first missing name ends the
        // search, so a gap in the numbering leaves every later area out.
        int index = 1;
        //取得盤面下注區域
        try {
            while (true) {
                String name = "item" + index;
                int resourceId = getResources().getIdentifier(name, "id", mContext.getPackageName());
                if (resourceId > 0) {
                    mAreaList.add(findViewById(resourceId));
                    index++;
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            L.e(e.toString());
        }

        // Sizes and window positions exist only after layout. A posted action waits until this view
        // is attached and runs after that first layout pass, so they are read then; until then
        // mPosition and mArea stay empty and showChip cannot place chips.
        post(() -> {
            // Entries are appended in mAreaList order, so mPosition and mArea share its indices.
            for (int i = 0; i < mAreaList.size(); i++) {
                FrameLayout item = mAreaList.get(i);
                int[] location = new int[2];
                int[] width_height = new int[2];
                // These are window coordinates, not coordinates relative to this view.
                item.getLocationInWindow(location);
                width_height[0] = item.getWidth();
                width_height[1] = item.getHeight();
                mPosition.add(location);
                mArea.add(width_height);
            }

            L.e("位置:" + JSON.toJSONString(mPosition));
            L.e("範圍:" + JSON.toJSONString(mArea));
        });

    }

    /**
     * 設定動畫結束後,籌碼會停留的位置
     *
     * @return float[0] x , [1] y;
     */
    private float[] getAnimationEndLocation(int areaIndex) {
        Random random = new Random();
        //籌碼應該避開的區塊
        int[] avoidX = {mArea.get(areaIndex)[0] / 3,
                mArea.get(areaIndex)[0] - mArea.get(areaIndex)[0] / 3
        };
        // The x offset comes from getRandomLocation, which keeps the chip away from the middle of
        // the area.
        float x = mPosition.get(areaIndex)[0] + getRandomLocation(mArea.get(areaIndex)[0], avoidX);
        // The y offset is uniform in [0, height − 32dp). Both axes need the area larger than 32dp,
        // because Random.nextInt throws IllegalArgumentException for a bound of zero or less.
        float y = mPosition.get(areaIndex)[1] + random.nextInt(mArea.get(areaIndex)[1] - DpUtil.dp2px(32));

        return new float[]{x, y};
    }

    /**
     * 設定該籌碼結束動畫後應該要放置在哪裡
     *
     * @param length 比較的長度(x,y)
     * @param avoidX 避開的x區塊(容納一個籌碼的寬度)
     */
    private float getRandomLocation(int length, int[] avoidX) {
        Random random = new Random();
        int n = 0;
        do {
            // Example with a width of 300px and 32dp = 96px: avoidX is {100, 200} and n is drawn
            // from 0..203, then redrawn while 4 ≤ n ≤ 200, so only 0–3 or 201–203 are kept.
            n = random.nextInt(length - DpUtil.dp2px(32));
            // A draw of 0 is returned at once, without the avoid check.
            if (n <= 0) {
                return n;
            }
        } while (n >= (avoidX[0] - DpUtil.dp2px(32)) && n <= avoidX[1]);

        return n;
    }

    private FrameLayout createChip(int chipIndex, int chipFaceValue, int areaIndex, int[] startXY) {
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.item_chip, this, false);
        //設定背景圖
        ImageView chipBg = frameLayout.findViewById(R.id.bg);
        // Denomination index i of mBetChip picks drawable chips_(7 − i), so 500 uses chips_7 and 5
        // uses chips_1; the index −1 passed for amounts above CUSTOM_CHIP_LIMIT picks chips_8.
        int imageSour = mContext.getResources().getIdentifier("chips_" + (7 - chipIndex), "drawable", mContext.getPackageName());
        chipBg.setImageResource(imageSour);
        //寫入籌碼面額
        TextView text = frameLayout.findViewById(R.id.text);
        text.setText(String.valueOf(chipFaceValue));

        // The end point is drawn anew for each chip, so chips in one area scatter.
        float[] endLocation = getAnimationEndLocation(areaIndex);
        float end_x = endLocation[0];
        float end_y = endLocation[1];
        float start_x = end_x;
        float start_y = end_y;

        // Without a two-element start point the animation starts and ends at the same spot, so the
        // chip simply appears there.
        if (startXY != null && startXY.length == 2) {
            start_x = startXY[0];
            start_y = startXY[1];
        }

        Animation animation = new TranslateAnimation(start_x, end_x, start_y, end_y);
        animation.setDuration(500); // 設置動畫持續時間
        // Keeps the chip drawn at the end point once the 500 ms run is over; only the drawing
        // moves, while the layout position stays the same.
        animation.setFillAfter(true);
        frameLayout.setAnimation(animation);

        frameLayout.setTag(end_x + "," + end_y);//用tag記錄停留的位置,動畫會影響到位置所以這裡只記錄停留的位置
        return frameLayout;
    }

    /**
     * 顯示籌碼(布局)
     *
     * @param faceValue    總面額
     * @param betId        下注區id(ex:0_1)
     * @param areaPosition 下注區域在的x,y範圍
     */
    public void showChip(int faceValue, String betId, int[] areaPosition) {
        // With no start point, each chip appears directly at its end spot.
        showChip(faceValue, betId, null, areaPosition);
    }

    /**
     * 顯示籌碼
     */
    public void showChip(int faceValue, String betId, int[] startXY, int[] areaPosition) {

        //先檢查betId是否存在與下注區域
        if (!mBetIndex.containsKey(betId)) {
            // An unknown bet id draws nothing.
            return;
        }

        ViewGroup rootView = (ViewGroup) mView;
        int areaIndex = mBetIndex.get(betId);
        // The amount is split greedily from the largest denomination down: 380 gives one chip each
        // of 200, 100, 50, 20 and 10, and the loop stops once the remainder is 0. A remainder
        // below 5, as with 7, is left without a chip.
        for (int i = 0; i < mBetChip.length; i++) {
            if (faceValue != 0) {
                // Above CUSTOM_CHIP_LIMIT the whole amount becomes a single chip: for 2500, value
                // is 2500, chipCount is 1 and faceValue drops to 0 on the first pass.
                int value = faceValue > CUSTOM_CHIP_LIMIT ? faceValue : mBetChip[i];
                int chipCount = faceValue / value;

                for (int j = 0; j < chipCount; j++) {
                    FrameLayout chip = createChip((faceValue > CUSTOM_CHIP_LIMIT) ? -1 : i, value, areaIndex, startXY);
                    // The final tag has the form betId,x,y,ax-ay, which showChipResult splits on
                    // commas and then splits the last part on the dash; areaPosition must hold at
                    // least two values.
                    chip.setTag(betId + "," + chip.getTag() + "," + areaPosition[0] + "-" + areaPosition[1]);//有新增的籌碼記錄下注區,範圍.方便與移動判斷.x,y.範圍0座標,範圍1座標
                    // The chip goes both into this layer and into mChipList, so that
                    // showChipResult and resetAllUI can reach it.
                    rootView.addView(chip);
                    mChipList.add(chip);
                }

                faceValue -= value * chipCount;
            } else {
                break;
            }

        }
    }

    /**
     * 顯示籌碼結算
     */
    public void showChipResult(List<String> winBetIds) {
        ViewGroup rootView = (ViewGroup) mView;//移除舊的用
        for (int i = 0; i < mChipList.size(); i++) {
            FrameLayout chip = mChipList.get(i);
            // Untagged chips are skipped, and the do-while(false) lets break leave winning chips
            // where they are.
            if (chip.getTag() != null)
                do {
                    String[] str = chip.getTag().toString().split(",");
                    String betId = str[0];
                    if (winBetIds.contains(betId)) {
                        break;
                    }

                    // Losing chips are sent to another area by id. When 1_1 is among the winners,
                    // any chip on a y above 2 goes to 1_1. Otherwise a 0_y chip swaps within its
                    // pair, 0_1↔0_2 and 0_3↔0_4. Any other id, such as a losing 1_1, goes to 0_3,
                    // or to 0_4 when 0_4 won.
                    String[] betIds = betId.split("_");
                    int x = Integer.parseInt(betIds[0]);
                    int y = Integer.parseInt(betIds[1]);

                    if (winBetIds.contains("1_1") && y > 2) {
                        x = 1;
                        y = 1;
                    } else if (x == 0) {
                        y = y % 2 == 0 ? y - 1 : y + 1;
                    } else {
                        y = !winBetIds.contains("0_4") ? 3 : 4;
                        x = 0;
                    }

                    chip.getAnimation().cancel();
                    rootView.removeView(chip);
                    float[] location = getAnimationEndLocation(mBetIndex.get(x + "_" + y));
                    float end_x = location[0];
                    float end_y = location[1];
                    // The new 250 ms move starts from the stop point stored in the tag, because
                    // the chip's layout position never moved.
                    float start_x = Float.parseFloat(str[1]);
                    float start_y = Float.parseFloat(str[2]);
                    Animation animation = new TranslateAnimation(start_x, end_x, start_y, end_y);
                    animation.setDuration(250); // 設置動畫持續時間
                    chip.setAnimation(animation);
                    animation.setFillAfter(true);
                    chip.setTag(betId + "," + end_x + "," + end_y + "," + str[3]);//重新記錄位置
                    rootView.addView(chip);
                    animation.startNow();
                } while (false);
        }

        // After 500 ms, once the 250 ms moves have finished, every tagged chip, winners and moved
        // losers alike, slides from its stored stop point to the coordinates in its tag's last
        // part. With fillAfter false, the translation is dropped when the slide ends.
        postDelayed(() -> {
            for (int i = 0; i < mChipList.size(); i++) {
                FrameLayout chip = mChipList.get(i);
                if (chip.getTag() == null) {
                    continue;
                }
                String[] str = chip.getTag().toString().split(",");
                rootView.removeView(chip);
                float start_x = Float.parseFloat(str[1]);
                float start_y = Float.parseFloat(str[2]);
                String[] areaPosition = str[3].split("-");
                float end_x = Integer.parseInt(areaPosition[0]);
                float end_y = Integer.parseInt(areaPosition[1]);
                Animation animation = new TranslateAnimation(start_x, end_x, start_y, end_y);
                animation.setDuration(250); // 設置動畫持續時間
                chip.setAnimation(animation);
                animation.setFillAfter(false);
                rootView.addView(chip);
                animation.startNow();
            }
        }, 500);
    }


    /**
     * Because mView is this view, every child is removed: the inflated layout with its bet areas
     * as well as the chips. mAreaList, mPosition and mArea keep their entries.
     */
    public void resetAllUI() {
        mChipList.clear();
        ((ViewGroup) mView).removeAllViews();
    }


    /**
     * Releasing is the same as a full reset.
     */
    public void release() {
        resetAllUI();
    }
}
