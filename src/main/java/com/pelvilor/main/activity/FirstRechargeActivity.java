/*
 * Shows a tiered first-recharge offer: it loads the tiers for the saved fiat currency and the
 * activity id from the intent, shows them as one row of pages, and renders the rewards and action
 * button of whichever tier is selected. Data arrives in loadData on every resume, is stored in
 * mList and handed to the page adapter. getDataInit then replays the adapter's current position
 * through onItemClick, the same path a user tap takes. The action button either opens the recharge
 * screen or claims the reward, depending on the selected tier's status.
 */
package com.pelvilor.main.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.FirstRechargePageAdapter;
import com.pelvilor.common.bean.FirstRechargeBean;
import com.pelvilor.common.bean.FirstRechargeRewardBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

public class FirstRechargeActivity extends AbsActivity implements View.OnClickListener, OnItemClickListener<FirstRechargeBean>{
    private RecyclerView mPageRecyclerView;
    private FirstRechargePageAdapter mFirstRechargePageAdapter;
    /**
     * Titles for the panel above the rewards, indexed by tier position; positions beyond the
     * fourth reuse the last title.
     */
    private final int[] mTitleArray = {R.string.rs_04, R.string.rs_05, R.string.rs_06, R.string.rs_07};
    /**
     * Three reward slots, filled in order by showItems; index i of the image array and of both
     * text arrays belongs to the same slot.
     */
    private ImageView[] mArrayItemImg;
    private TextView[] mArrayItemText1, mArrayItemText2;
    private TextView mOpenRecharge, mDesc, mGiftCenterText;
    /**
     * Null until the first successful load; onOpenRecharge returns early while it is still null.
     */
    private List<FirstRechargeBean> mList;
    private String mActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_recharge;
    }

    @Override
    protected void main() {
        mActivityId = getIntent().getExtras().getString("activity_id");
        setTitle(getString(R.string.activity));
        mArrayItemText1 = new TextView[3];
        mArrayItemText2 = new TextView[3];
        mArrayItemImg = new ImageView[3];
        mGiftCenterText = findViewById(R.id.gift_center_text);
        mArrayItemText1[0] = findViewById(R.id.item1_text1);
        // With horizontal scrolling on, a long reward name stays on one line and can be scrolled
        // instead of wrapping.
        mArrayItemText1[0].setMovementMethod(ScrollingMovementMethod.getInstance());
        mArrayItemText1[0].setHorizontallyScrolling(true);
        mArrayItemImg[0] = findViewById(R.id.item1_img);
        mArrayItemText2[0] = findViewById(R.id.item1_text2);

        mArrayItemText1[1] = findViewById(R.id.item2_text1);
        mArrayItemText1[1].setMovementMethod(ScrollingMovementMethod.getInstance());
        mArrayItemText1[1].setHorizontallyScrolling(true);
        mArrayItemImg[1] = findViewById(R.id.item2_img);
        mArrayItemText2[1] = findViewById(R.id.item2_text2);

        mArrayItemText1[2] = findViewById(R.id.item3_text1);
        mArrayItemText1[2].setMovementMethod(ScrollingMovementMethod.getInstance());
        mArrayItemText1[2].setHorizontallyScrolling(true);
        mArrayItemImg[2] = findViewById(R.id.item3_img);
        mArrayItemText2[2] = findViewById(R.id.item3_text2);
        mDesc = findViewById(R.id.desc);

        mOpenRecharge = findViewById(R.id.btn_open_recharge);
        mOpenRecharge.setOnClickListener(this);
        mPageRecyclerView = findViewById(R.id.page_recycler_view);
        mPageRecyclerView.setHasFixedSize(false);
        mFirstRechargePageAdapter = new FirstRechargePageAdapter(mContext);
        mFirstRechargePageAdapter.setOnItemClickListener(this);
        mPageRecyclerView.setAdapter(mFirstRechargePageAdapter);
        // The description depends only on the fiat currency name, so it is set once here and not
        // on each reload.
        showDesc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the return from the recharge screen that the button
        // opens, brings the tier statuses up to date.
        loadData();
    }

    private void loadData(){
        CommonHttpUtil.getFirstRechargeInfoUseFiatId(SpUtil.getInstance().getStringValue("fiat_select_id"), mActivityId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or an empty info array shows the server message and leaves the
                // current list and views as they are.
                if (code == 0 && info.length > 0) {
                    // Arrays.toString joins the elements as "[a, b]", so two JSON object strings
                    // become one JSON array text that fastjson can parse into beans.
                    List<FirstRechargeBean> list = JSON.parseArray(Arrays.toString(info), FirstRechargeBean.class);
                    for (FirstRechargeBean firstRechargeBean : list) {
                        if (firstRechargeBean != null) {
                            // Each tier carries its rewards as a nested JSON string, parsed here
                            // into rewardsList, which showItems reads.
                            firstRechargeBean.setRewardsList(JSON.parseArray(firstRechargeBean.getRewards(), FirstRechargeRewardBean.class));
                        }
                    }
                    mList = list;
                    getDataInit();
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getDataInit(){
        if (mList != null && mList.size() > 0){
            // The span count equals the number of tiers, so with four tiers the grid has four
            // columns and every tier page sits in one row.
            mPageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mList.size()));
            // once any tier has been received, every tier counts as received
            Stream<FirstRechargeBean> stream = mList.stream().filter(item -> item.getStatus() == FirstRechargeBean.Status.RECEIVED.getValue());
            // count() is a terminal operation, so this stream cannot be reused after the check.
            if (stream.count() > 0){
                for (FirstRechargeBean firstRechargeBean : mList) {
                    firstRechargeBean.setStatus(FirstRechargeBean.Status.RECEIVED.getValue());
                }
            }
            mFirstRechargePageAdapter.setList(mList);
            // The adapter's current position is rendered as if it had been clicked, so the reward
            // panel and button match the highlighted tier after each reload.
            int position = mFirstRechargePageAdapter.getPosition();
            onItemClick(mList.get(position), position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_open_recharge) {
            onOpenRecharge();
        }
    }

    private void showItems(FirstRechargeBean firstRechargeBean) {
        // The loop expects no more rewards than the three slots. Each slot is fully rewritten
        // because the views keep whatever the previously selected tier set.
        List<FirstRechargeRewardBean> rewardsList = firstRechargeBean.getRewardsList();

        for (int i = 0; i < rewardsList.size(); i++) {
            FirstRechargeRewardBean firstRechargeRewardBean = rewardsList.get(i);
            TextView text2 = mArrayItemText2[i];
            ImageView img = mArrayItemImg[i];
            TextView text1 = mArrayItemText1[i];
            // A zero or negative count leaves the slot's quantity blank instead of showing x0.
            if (firstRechargeRewardBean.getNum() > 0){
                text2.setText(String.format("x%s", StringUtil.toThousands(firstRechargeRewardBean.getNum())));
            }else{
                text2.setText("");
            }
            Constants.RewardType type = Constants.RewardType.getTypeByValue(firstRechargeRewardBean.getType());
            // The image is made visible first because the default branch or the clearing loop
            // below may have hidden it for an earlier tier.
            img.setVisibility(View.VISIBLE);
            switch (type) {
                case DIAMOND:
                    text1.setText(CommonAppConfig.getInstance().getCoinName());
                    ImgLoader.display(mContext, com.pelvilor.live.R.drawable.middle_diamond, img);
                    break;
                case GOLD_COIN:
                    text1.setText(R.string.gold_coin);
                    ImgLoader.display(mContext, com.pelvilor.live.R.drawable.coin, img);
                    if (firstRechargeRewardBean.getNum() > 0){
                        // Gold coins replace the raw count set above with the value converted by
                        // CurrencyUtil.handleGold.
                        text2.setText(String.format("x%s", StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(firstRechargeRewardBean.getNum()))));
                    }
                    break;
                default:
                    text1.setText(firstRechargeRewardBean.getName());
                    String icon = firstRechargeRewardBean.getIcon();
                    // With no icon the image is made invisible, not gone, so the slot keeps its
                    // layout size.
                    if (TextUtils.isEmpty(icon)) {
                        img.setVisibility(View.INVISIBLE);
                    } else {
                        ImgLoader.display(mContext, firstRechargeRewardBean.getIcon(), img);
                    }
                    break;
            }
        }
        // Slots past the reward count are blanked; with two rewards, only the third slot is
        // cleared.
        for (int i = rewardsList.size(); i < mArrayItemText1.length; i++) {
            mArrayItemText1[i].setText("");
            mArrayItemText2[i].setText("");
            mArrayItemImg[i].setVisibility(View.INVISIBLE);
        }
    }

    private void showOpenRechargeText(FirstRechargeBean firstRechargeBean) {
        int status = firstRechargeBean.getStatus();
        int textId;
        // Status 1 and status 2 each get their own label, and any other value, including 0, falls
        // back to rs_09. Only status 2 gets the btn_s27 background.
        if (status == 1) {
            textId = R.string.rs_11;
        } else if (status == 2) {
            textId = R.string.rs_12;
        } else {
            textId = R.string.rs_09;
        }
        mOpenRecharge.setText(WordUtil.getString(textId));
        if (status == 2) {
            mOpenRecharge.setBackgroundResource(R.drawable.btn_s27);
        } else {
            mOpenRecharge.setBackgroundResource(R.drawable.btn_s26);
        }
    }

    private void showDesc(){
        String descStr = String.format(WordUtil.getString(R.string.rs_14), CurrencyUtil.getInstance().getFiatMoneyName());
        mDesc.setText(descStr);
    }

    private void onOpenRecharge() {
        if (mList == null) {
            return;
        }
        // Acts on the tier the adapter has selected: status 0 opens the recharge screen, status 1
        // claims that tier's reward, and any other status does nothing.
        FirstRechargeBean firstRechargeBean = mList.get(mFirstRechargePageAdapter.getPosition());
        if (firstRechargeBean != null){
            int status = firstRechargeBean.getStatus();
            if (status == 0) {
                MainMoneyActivity.forward(mContext);
            } else if (status == 1) {
                CommonHttpUtil.getFirstRechargeReward(firstRechargeBean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // On a successful claim every tier is marked received, not only the
                            // claimed one, and the button is updated directly without reloading
                            // the list.
                            for (FirstRechargeBean firstRechargeBean : mList) {
                                firstRechargeBean.setStatus(FirstRechargeBean.Status.RECEIVED.getValue());
                            }
                            mOpenRecharge.setText(WordUtil.getString(R.string.rs_12));
                            mOpenRecharge.setBackgroundResource(R.drawable.btn_s27);
                            ToastUtil.show(R.string.rs_13);
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels, by tag, the info and reward requests this screen may still have pending, before
        // the base class tears down.
        CommonHttpUtil.cancel("GetFirstRechargeInfoUseFiatId");
        CommonHttpUtil.cancel("GetFirstRechargeReward");
        super.onDestroy();
    }

    @Override
    public void onItemClick(FirstRechargeBean bean, int position) {
        showItems(bean);
        showOpenRechargeText(bean);
        // Example: with four titles, position 5 is out of range and shows the title at index 3.
        if (position < mTitleArray.length){
            mGiftCenterText.setText(mTitleArray[position]);
        }else{
            mGiftCenterText.setText(mTitleArray[mTitleArray.length -1]);
        }
    }
}
