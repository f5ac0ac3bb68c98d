/*
 * Renders a list of daily tasks, each row showing a description with progress, a reward summary,
 * an icon and a status button, and sends a reward request when that button is tapped. Rows are
 * bound through the payload overload of onBindViewHolder: a full bind fills every view, while a
 * bind with a payload only restyles the status button. Status text, colours and backgrounds are
 * loaded once in the constructor and picked per row by the task's state string. The tap handler
 * reads the row position from the button's tag, which the full bind sets, calls receiveReward, and
 * passes the response to the optional ITaskListener.
 */
package com.pelvilor.sugar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.Constants;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.UserGetDailyTasksBean;
import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.ITaskListener;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 每日任务
 */
public class DailyTaskAdapter2 extends RefreshAdapter<UserGetDailyTasksBean> {

    /**
     * 各种状态
     */
    public enum State {
        /**
         * Each value string is compared against UserGetDailyTasksBean.getState(), so it has to
         * match what the bean carries for that state.
         */
        Unreached("0"),    // 任务未达到
        Catchable("1"),    // 奖励可领取
        Got("2");        // 已领取

        public final String value;

        State(String value) {
            this.value = value;
        }

        boolean isUnreached(){
            return Unreached == this;
        }

        boolean isCatchable(){
            return Catchable == this;
        }

        boolean isCatched(){
            return Got == this;
        }

    }

    /**
     * Wrapped in Optional so every callback can use ifPresent; a null listener passed to the
     * constructor simply turns those callbacks off.
     */
    private final Optional<ITaskListener> taskListener;
    private final View.OnClickListener mOnClickListener;
    /**
     * The suffixes 0, 1 and 2 on these three groups of fields follow the State values Unreached,
     * Catchable and Got, and setData picks one group per row.
     */
    private final String mStatus0;
    private final String mStatus1;
    private final String mStatus2;
    private final int mColor0;
    private final int mColor1;
    private final int mColor2;
    private final Drawable mDrawable0;
    private final Drawable mDrawable1;
    private final Drawable mDrawable2;

    public DailyTaskAdapter2(Context context, List<UserGetDailyTasksBean> tasks, ITaskListener taskListener) {
        super(context, tasks);

        this.taskListener = Optional.ofNullable(taskListener);

        // One listener is shared by every row; it finds its row through the Integer tag that
        // setData puts on the status button during a full bind.
        this.mOnClickListener = v -> {
            int position = (int) v.getTag();
            UserGetDailyTasksBean bean = mList.get(position);

            // A state that matches none of the three values does nothing on click.
            if (State.Catchable.value.equals(bean.getState())) {
                receiveReward(bean.getId());
            } else if (State.Unreached.value.equals(bean.getState())) {
                //前往去完成
                receiveReward(bean.getId());
            } else if (State.Got.value.equals(bean.getState())) {
                //已完成
            }
        };
        mStatus0 = WordUtil.getString(R.string.daily_task_0);
        mStatus1 = WordUtil.getString(R.string.daily_task_1);
        mStatus2 = WordUtil.getString(R.string.daily_task_2);
        // Colours and drawables are resolved here once, so binding a row does not reload
        // resources.
        mColor0 = ContextCompat.getColor(mContext, R.color.white);
        mColor1 = ContextCompat.getColor(mContext, R.color.red);
        mColor2 = ContextCompat.getColor(mContext, R.color.white);
        mDrawable0 = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_status_unreached);
        mDrawable1 = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_status_catchable);
        mDrawable2 = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_status_got);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyTaskViewHolder(mInflater.inflate(R.layout.item_daily_task, parent, false));
    }

    /**
     * All binding is done in this overload; the two-argument version below is left empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is examined, and any non-null payload makes setData skip the full
        // bind and restyle just the status button.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        UserGetDailyTasksBean bean = mList.get(position);
        ((DailyTaskViewHolder) holder).setData(bean, position, payload);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    class DailyTaskViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mTip;
        TextView mStatus;
        View mLine;
        ImageView mIcon;

        /**
         * Views are looked up once per holder, and the shared click listener is attached here
         * rather than on every bind.
         */
        public DailyTaskViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mTip = (TextView) itemView.findViewById(R.id.tip);
            mStatus = (TextView) itemView.findViewById(R.id.btn_status);
            mLine = itemView.findViewById(R.id.line);
            mIcon = (ImageView) itemView.findViewById(R.id.imageViewIcon);
            mStatus.setOnClickListener(mOnClickListener);
        }

        /**
         * Builds "desc (schedule/condition)" with only the bracketed progress tinted pink1. For
         * example, schedule "3" and condition "10" are parsed to 3.0 and 10.0, each is formatted
         * by StringUtil.currencyString, and the results are placed in the "(%s/%s)" pattern before
         * being appended after the description and a space.
         */
        CharSequence getDesc(UserGetDailyTasksBean bean) {
            String desc = bean.getDesc();
            SpannableString text1 = new SpannableString(desc);

            String desc2 = String.format("(%s/%s)",
                    StringUtil.currencyString(ParseUtil.parseToDouble(bean.getSchedule())),
                    StringUtil.currencyString(ParseUtil.parseToDouble(bean.getCondition()))
            );
            Spannable text2 = new SpannableString(desc2);
            int color = ContextCompat.getColor(mContext, R.color.pink1);
            text2.setSpan(new ForegroundColorSpan(color), 0, desc2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text1);
            builder.append(" ");
            builder.append(text2);
            return builder;
        }

        /**
         * A null payload means a full bind; any other payload leaves the title, tip, icon, tag and
         * divider unchanged and only refreshes the status button.
         */
        void setData(UserGetDailyTasksBean bean, int position, Object payload) {
            if (payload == null) {
                mTitle.setText(getDesc(bean));
                mTip.setText(getRewardDesc(bean));
                ImgLoader.displayAvatar(mContext, bean.getThumb(), mIcon);
                // The click handler reads this tag, so it holds the adapter position as of the
                // last full bind.
                mStatus.setTag(position);
                // The divider is hidden on the last row only: with 5 tasks, position 4 gets
                // INVISIBLE, which keeps its space, and positions 0 to 3 get VISIBLE. Each branch
                // checks the current visibility first and only sets it when it would change.
                if (position == mList.size() - 1) {
                    if (mLine.getVisibility() == View.VISIBLE) {
                        mLine.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mLine.getVisibility() != View.VISIBLE) {
                        mLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            {
                String state = bean.getState();
                // An Unreached task shows the server-supplied state name when it is non-empty and
                // falls back to the local daily_task_0 string otherwise.
                if (State.Unreached.value.equals(state)) {
                    String stateName = bean.getStateName();
                    if(TextUtils.isEmpty(stateName)){
                        mStatus.setText(mStatus0);
                    }else{
                        mStatus.setText(stateName);
                    }
                    mStatus.setBackground(mDrawable0);
                    mStatus.setTextColor(mColor0);
                } else if (State.Catchable.value.equals(state)) {
                    mStatus.setText(mStatus1);
                    mStatus.setTextColor(mColor1);
                    mStatus.setBackground(mDrawable1);
                } else{
                    mStatus.setText(mStatus2);
                    mStatus.setTextColor(mColor2);
                    mStatus.setBackground(mDrawable2);
                }

            }
        }

    }

    /**
     * 领取奖励
     */
    @SuppressLint("CheckResult")
    void receiveReward(String taskId) {
        // Loading is shown before the request. In the code below, stopLoading is only called from
        // the error handlers.
        taskListener.ifPresent(ITaskListener::showLoading);
        // share() multicasts the single response to both subscriptions below, which split it by
        // whether jumpTo is empty, so each response is handled by exactly one branch.
        final Observable<UserReceiveDailyTaskRewardBean> observable = LiveHttpUtil.receiveDailyTaskReward(taskId)
                .toObservable()
                .share();

        // A non-empty jumpTo is passed as a string to the listener's jumpTo.
        observable
                .filter(bean -> !TextUtils.isEmpty(bean.getJumpTo()))
                .map(UserReceiveDailyTaskRewardBean::getJumpTo)
                .subscribe(jumpTo -> {
                        Logger.d("jump to: " + jumpTo);
                        taskListener.ifPresent(listener->{
                            listener.jumpTo(jumpTo);
                        });

                    },
                    throwable ->{
                        Logger.d(throwable.getMessage());
                        ToastUtil.show(throwable.getMessage());
                        taskListener.ifPresent(ITaskListener::stopLoading);
                    });

        // When jumpTo is empty, the whole response bean goes to gotoLive instead.
        observable
                .filter(bean -> TextUtils.isEmpty(bean.getJumpTo()))
                .subscribe(bean -> {
                        Logger.d("");
                        taskListener.ifPresent(listener->{
                            listener.gotoLive(bean);
                        });

                    },
                    throwable ->{
                        Logger.d(throwable.getMessage());
                        ToastUtil.show(throwable.getMessage());
                        taskListener.ifPresent(ITaskListener::stopLoading);
                    });
    }

    /**
     * 任务奖励描述
     * @param tasks 任务详情
     */
    @SuppressLint("DefaultLocale")
    static String getRewardDesc(UserGetDailyTasksBean tasks){
        int value;
        double num;
        List<String> list = new ArrayList<>();

        num = ParseUtil.parseToDouble(tasks.getItem1num());
        if (num > 0) {

            // The slot's type string is parsed to an int and resolved through
            // RewardType.getTypeByValue, and only GOLD_COIN takes the CurrencyUtil path.
            value = ParseUtil.parseToInt(tasks.getItem1type());
            if (Constants.RewardType.getTypeByValue(value) == Constants.RewardType.GOLD_COIN) {
                list.add(String.format(REWARD_FORMAT,
                        tasks.getItem1(),
                        CurrencyUtil.getInstance().handleGoldCurrencyString(tasks.getItem1num())));

            } else {
                list.add(String.format(REWARD_FORMAT,
                        tasks.getItem1(),
                        StringUtil.currencyString(ParseUtil.parseToDouble(tasks.getItem1num()))));
            }
        }

        num = ParseUtil.parseToDouble(tasks.getItem2num());
        if (num > 0) {
            value = ParseUtil.parseToInt(tasks.getItem2type());
            if (Constants.RewardType.getTypeByValue(value) == Constants.RewardType.GOLD_COIN) {
                list.add(String.format(REWARD_FORMAT,
                        tasks.getItem2(),
                        CurrencyUtil.getInstance().handleGoldCurrencyString(tasks.getItem2num())));
            } else {
                list.add(String.format(REWARD_FORMAT,
                        tasks.getItem2(),
                        StringUtil.currencyString(ParseUtil.parseToDouble(tasks.getItem2num()))));
            }
        }

        num = ParseUtil.parseToDouble(tasks.getItem3num());
        if (num > 0) {
            value = ParseUtil.parseToInt(tasks.getItem3type());
            if (Constants.RewardType.getTypeByValue(value) == Constants.RewardType.GOLD_COIN) {
                list.add(String.format(REWARD_FORMAT,
                        tasks.getItem3(),
                        CurrencyUtil.getInstance().handleGoldCurrencyString(tasks.getItem3num())));
            } else {
                list.add(String.format(REWARD_FORMAT,
                        tasks.getItem3(),
                        StringUtil.currencyString(ParseUtil.parseToDouble(tasks.getItem3num()))));
            }
        }

        return String.join("；", list);
    }

    /**
     * The first %s is the reward item's name and the second is its formatted count.
     */
    static final String REWARD_FORMAT = "%s x %s";

    /**
     * Maps the server's task-type strings "0" to "9" onto local icons and display names.
     */
    enum TaskType {
        None("0"),            // 默认（其它）
        CheckIn("1"),        // 签到
        Follow("2"),        // 关注主播
        Share("3"),        // 分享直播
        Chat("4"),        // 发言
        Watch("5"),        // 观看时长
        Gift("6"),        // 送礼物
        Bet("7"),            // 游戏
        Buy("8"),            // 购票
        Comment("9");        // 评价

        public final String value;

        TaskType(String value) {
            this.value = value;
        }

        /**
         * Any string that matches none of the listed values, including null, maps to None.
         */
        public static TaskType getTaskType(String value){
            if(CheckIn.value.equals(value)) return CheckIn;
            else if(Follow.value.equals(value)) return Follow;
            else if(Share.value.equals(value)) return Share;
            else if(Chat.value.equals(value)) return Chat;
            else if(Watch.value.equals(value)) return Watch;
            else if(Gift.value.equals(value)) return Gift;
            else if(Bet.value.equals(value)) return Bet;
            else if(Buy.value.equals(value)) return Buy;
            else if(Comment.value.equals(value)) return Comment;
            else return None;
        }

        /**
         * Returns 0 for None, meaning there is no drawable resource for it.
         */
        @DrawableRes
        int getIcon(){
            @DrawableRes final int icon;
            if(this == CheckIn){
                icon = R.drawable.icon_mission_center_sign_in;
            }else if(this == Follow){
                icon = R.drawable.icon_mission_center_follow;
            }else if(this == Share){
                icon = R.drawable.icon_mission_center_share;
            }else if(this == Chat){
                icon = R.drawable.icon_mission_center_chat;
            }else if(this == Watch){
                icon = R.drawable.icon_mission_center_view;
            }else if(this == Gift){
                icon = R.drawable.icon_mission_center_gift;
            }else if(this == Bet){
                icon = R.drawable.icon_mission_center_game;
            }else if(this == Buy){
                icon = R.drawable.icon_mission_center_buy;
            }else if(this == Comment){
                icon = R.drawable.icon_mission_center_comment;
            }else{
                icon = 0;
            }
            return icon;
        }

        /**
         * Returns an empty string for None. The local variable is named icon, but it holds the
         * display name.
         */
        String getName(){
            final String icon;
            if(this == CheckIn){
                icon = WordUtil.getString(R.string.task_check_in);
            }else if(this == Follow){
                icon = WordUtil.getString(R.string.task_follow);
            }else if(this == Share){
                icon = WordUtil.getString(R.string.task_share);
            }else if(this == Chat){
                icon = WordUtil.getString(R.string.task_chat);
            }else if(this == TaskType.Watch){
                icon = WordUtil.getString(R.string.task_watch);
            }else if(this == Gift){
                icon = WordUtil.getString(R.string.task_gift);
            }else if(this == Bet){
                icon = WordUtil.getString(R.string.task_bet);
            }else if(this == Buy){
                icon = WordUtil.getString(R.string.task_buy);
            }else if(this == Comment){
                icon = WordUtil.getString(R.string.task_comment);
            }else{
                icon = "";
            }
            return icon;
        }

    }
}
