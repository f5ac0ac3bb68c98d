/*
 * Shows an overlay panel of first-recharge reward tiers. setData stores the tier list, lays the
 * tier tabs out in a grid and opens the adapter's current position. onItemClick fills three reward
 * slots, the action button and the title for the chosen tier. The action button either routes to
 * the money screen or requests the reward, and a successful request marks every tier received.
 * show and dismiss attach and detach the content view on mParentView, and setData relies on the
 * recycler view and adapter that init creates.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.adapter.FirstRechargePageAdapter;
import com.pelvilor.common.bean.FirstRechargeBean;
import com.pelvilor.common.bean.FirstRechargeRewardBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;

import java.util.List;

public class RechargeSmallViewHolder extends AbsViewHolder implements View.OnClickListener , OnItemClickListener<FirstRechargeBean> {
    /**
     * Parallel arrays indexed by reward slot: slot i of each array shows the same reward.
     */
    private TextView[] mArrayItemText1;
    private TextView[] mArrayItemText2;
    private ImageView[] mArrayItemImg;
    private View mBg;
    private TextView mOpenRecharge;
    private TextView mDesc;
    private RecyclerView mPageRecyclerView;
    private FirstRechargePageAdapter mFirstRechargePageAdapter;
    /**
     * Handed to the adapter through setList and changed in place whenever statuses change.
     */
    private List<FirstRechargeBean> mList;

    private TextView mGiftCenterText;
    /**
     * One title per tier position. Positions past the end use the last entry.
     */
    private final int[] mTitleArray = {R.string.rs_04, R.string.rs_05, R.string.rs_06, R.string.rs_07};

    public RechargeSmallViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recharge_small;
    }

    @Override
    public void init() {
        //充值标题
        mGiftCenterText = (TextView) findViewById(R.id.gift_center_text);

        // showItems indexes these arrays by reward position, so a tier's reward list must hold no
        // more than three entries.
        mArrayItemText1 = new TextView[3];
        mArrayItemText2 = new TextView[3];
        mArrayItemImg = new ImageView[3];
        mArrayItemText1[0] = findViewById(R.id.item1_text1);
        // Horizontal scrolling keeps long reward names on one line instead of wrapping.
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
        mBg = findViewById(R.id.bg);
        mDesc = findViewById(R.id.desc);
        findViewById(R.id.btn_close).setOnClickListener(this);
        mOpenRecharge = findViewById(R.id.btn_open_recharge);
        mOpenRecharge.setOnClickListener(this);
        mPageRecyclerView = findViewById(R.id.page_recycler_view);
        mPageRecyclerView.setHasFixedSize(false);
        // The description depends only on the currency name, so it is set once here rather than
        // per tier.
        showDesc();
        mFirstRechargePageAdapter = new FirstRechargePageAdapter(mContext);
        mFirstRechargePageAdapter.setOnItemClickListener(this);
        mPageRecyclerView.setAdapter(mFirstRechargePageAdapter);
    }

    private void getDataInit() {
        if (mList != null && mList.size() > 0){
            // The span count equals the tier count, so all tabs sit in one row; four tiers give
            // four columns.
            mPageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mList.size()));
            // If any tier is already received, every tier is marked received; statuses [0,
            // RECEIVED, 1] all become RECEIVED.
            long count = mList.stream().filter(v -> v.getStatus() == FirstRechargeBean.Status.RECEIVED.getValue()).count();
            if (count > 0){
                mList.forEach(v->{
                    v.setStatus(FirstRechargeBean.Status.RECEIVED.getValue());
                });
            }
            mFirstRechargePageAdapter.setList(mList);
            // Reopens the adapter's current position so the panel matches the highlighted tab.
            // That position must lie inside the new list.
            int position = mFirstRechargePageAdapter.getPosition();
            FirstRechargeBean bean = mList.get(position);
            onItemClick(bean, position);
        }
    }

    public void setData(List<FirstRechargeBean> list){
        mList = list;
        getDataInit();
    }

    /**
     * Detaching from any current parent first avoids the exception Android throws when a view that
     * already has a parent is added.
     */
    public void show() {
        ViewParent parent = mContentView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mContentView);
        }
        if (mParentView != null) {
            mParentView.addView(mContentView);
        }
        // Fades the background to full opacity over 300 ms.
        mBg.animate().alpha(1).setDuration(300).start();
    }

    private void dismiss() {
        ViewParent parent = mContentView.getParent();
        // Removes the view only while it is attached to mParentView, so a view shown elsewhere is
        // left alone.
        if (parent != null && parent == mParentView) {
            mParentView.removeView(mContentView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        }else if (id == R.id.btn_open_recharge){
            onOpenRecharge();
        }
    }

    private void showItems(FirstRechargeBean bean) {
        List<FirstRechargeRewardBean> rewardsList = bean.getRewardsList();
        for (int i = 0; i < rewardsList.size(); i++) {
            FirstRechargeRewardBean reward = rewardsList.get(i);
            TextView textView2 = mArrayItemText2[i];
            ImageView iconView = mArrayItemImg[i];
            TextView textView1 = mArrayItemText1[i];
            // A count of zero or less leaves the quantity label blank.
            if (reward.getNum() > 0){
                textView2.setText(String.format("x%s", StringUtil.toThousands(reward.getNum())));
            }else {
                textView2.setText("");
            }
            // Gold coins replace the count with the handleGold value. Diamonds use the configured
            // coin name. Other types use their own name and icon, and the icon stays INVISIBLE
            // (keeping its space) when no icon URL is set.
            Constants.RewardType type = Constants.RewardType.getTypeByValue(reward.getType());
            // Resets visibility because a previous tier may have hidden this slot.
            iconView.setVisibility(View.VISIBLE);
            switch (type) {
                case GOLD_COIN:
                    textView1.setText(R.string.gold_coin);
                    ImgLoader.display(mContext, R.drawable.coin, iconView);
                    if (reward.getNum() > 0){
                        textView2.setText(String.format("x%s", StringUtil.toThousands(CurrencyUtil.getInstance().handleGold(reward.getNum()))));
                    }
                    break;
                case DIAMOND:
                    textView1.setText(CommonAppConfig.getInstance().getCoinName());
                    ImgLoader.display(mContext, R.drawable.middle_diamond, iconView);
                    break;
                default:
                    textView1.setText(reward.getName());
                    if (TextUtils.isEmpty(reward.getIcon())){
                        iconView.setVisibility(View.INVISIBLE);
                    }else {
                        ImgLoader.display(mContext, reward.getIcon(), iconView);
                    }

                    break;
            }
        }
        // Blanks the slots this tier doesn't use; with two rewards, slot 2 is cleared and its icon
        // hidden.
        for (int i = rewardsList.size(); i < mArrayItemText1.length; i++) {
            mArrayItemText1[i].setText("");
            mArrayItemText2[i].setText("");
            mArrayItemImg[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Status 1 shows rs_11 and status 2 shows rs_12. Any other status shows rs_09. Only status 2
     * gets the btn_s27 background. These values line up with the branches in onOpenRecharge.
     */
    private void showOpenRechargeText(FirstRechargeBean bean){
        int status = bean.getStatus();
        int textValue = R.string.rs_09;
        if (status == 1){
            textValue = R.string.rs_11;
        }else if (status == 2){
            textValue = R.string.rs_12;
        }
        mOpenRecharge.setText(WordUtil.getString(textValue));
        if (status == 2){
            mOpenRecharge.setBackgroundResource(R.drawable.btn_s27);
        }else {
            mOpenRecharge.setBackgroundResource(R.drawable.btn_s26);
        }
    }

    private void showDesc(){
        String s = String.format(WordUtil.getString(R.string.rs_14), CurrencyUtil.getInstance().getFiatMoneyName());
        mDesc.setText(s);
    }

    private void onOpenRecharge() {
        // Acts on the adapter's selected tier. mList stays null until setData runs.
        FirstRechargeBean bean = mList.get(mFirstRechargePageAdapter.getPosition());
        if (bean != null ) {
            int status = bean.getStatus();
            // Status 0 closes the panel and opens the money screen; status 1 requests the reward.
            // Other statuses do nothing.
            if (status == 0){
                dismiss();
                RouteUtil.forwardMainMoneyActivity(mContext);
            }else if (status == 1){
                CommonHttpUtil.getFirstRechargeReward(bean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Only code 0 changes anything. On success the button is updated directly
                        // with the same text and background that showOpenRechargeText uses for
                        // status 2.
                        if (code == 0){
                            for (FirstRechargeBean bean : mList) {
                                bean.setStatus(FirstRechargeBean.Status.RECEIVED.getValue());
                            }
                            mOpenRecharge.setText(WordUtil.getString(R.string.rs_12));
                            mOpenRecharge.setBackgroundResource(R.drawable.btn_s27);
                            ToastUtil.show(R.string.rs_13);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(FirstRechargeBean bean, int position) {
        showItems(bean);
        showOpenRechargeText(bean);
        // Clamps to the last title; with four titles, position 5 shows rs_07.
        if (position < mTitleArray.length ){
            mGiftCenterText.setText(mTitleArray[position]);
        }else {
            mGiftCenterText.setText(mTitleArray[mTitleArray.length -1]);
        }

    }
}
