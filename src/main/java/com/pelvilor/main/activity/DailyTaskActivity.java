/*
 * Runs a task-center screen that reloads daily tasks from the server on every resume and shows
 * them in a list. Before filtering, it marks every task in a group as received when any task in
 * that group is received. It then keeps only tasks whose language starts with the app's server
 * language and hands them to the adapter. Screen visibility is driven by one PublishSubject of
 * StateData: fetch and reward callbacks push states, and the subscriber set up in main() toggles
 * the progress bar, content and error views. A second subject fired in onDestroy ends both that
 * subscription and any pending request.
 */
package com.pelvilor.main.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.StateData;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.presenter.CheckLivePresenter;
import com.pelvilor.sugar.adapter.DailyTaskAdapter2;
import com.pelvilor.sugar.bean.UserGetDailyTasksBean;
import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.ITaskListener;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * <p>
 * 综合任务页面
 */
public class DailyTaskActivity extends AbsActivity implements ITaskListener {
    private DailyTaskAdapter2 adapter;
    private View error;
    private TextView msg;
    private View progressBar;
    private View main;
    /**
     * Emits once, in onDestroy; the state stream and each request end through takeUntil on it, so
     * no view is updated after the activity is destroyed.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    private CheckLivePresenter mCheckLivePresenter;
    /**
     * Callers push StateData here instead of touching views; only the subscriber from
     * initObservable changes visibility.
     */
    private final PublishSubject<StateData<String>> state = PublishSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_task_2;
    }

    @Override
    protected void main() {
        // Views are looked up before the state subscriber is attached, because the subscriber
        // dereferences them on every emission.
        initLayout();
        initObservable();
        setTitle(WordUtil.getString(R.string.task_center));
    }

    private void initLayout() {
        msg = findViewById(R.id.textViewMessage);
        error = findViewById(R.id.group_error);
        progressBar = findViewById(R.id.progressBar);
        main = findViewById(R.id.group_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter starts empty and gets this activity as its ITaskListener; its rows are
        // replaced later through refreshData in onData.
        adapter = new DailyTaskAdapter2(mContext, new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        state.hide()
                .takeUntil(disposable)
                .subscribe(
                stringStateData -> {
                    switch (stringStateData.getStatus()) {
                        // Loading and Complete only toggle the progress bar and leave the content
                        // and error groups as they were.
                        case Loading:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case Complete:
                            progressBar.setVisibility(View.GONE);
                            break;
                        // Error and Empty both swap the content group for the error group; Error
                        // shows the throwable's message, while Empty shows a fixed string.
                        case Error:
                            progressBar.setVisibility(View.GONE);
                            main.setVisibility(View.GONE);
                            error.setVisibility(View.VISIBLE);
                            msg.setText(stringStateData.getError().getMessage());
                            break;
                        case Empty:
                            progressBar.setVisibility(View.GONE);
                            main.setVisibility(View.GONE);
                            error.setVisibility(View.VISIBLE);
                            msg.setText(R.string.no_data);
                            break;
                        // Success is the only case that hides the error group again, so a later
                        // good fetch recovers the screen after an Error or Empty.
                        case Success:
                            progressBar.setVisibility(View.GONE);
                            error.setVisibility(View.GONE);
                            main.setVisibility(View.VISIBLE);
                            break;
                    }
                },
                throwable -> {
                    Logger.e(throwable, Objects.requireNonNull(throwable.getMessage()));
                    ToastUtil.show(throwable.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void fetchDailyTask() {
        state.onNext(StateData.loading());
        // group runs on the full list before the language filter, so received state spreads across
        // every language in a group. A null lang is compared as an empty string. The whole result
        // is gathered with toList, so onData gets one list per request.
        LiveHttpUtil.getDailyTasks()
                .toObservable()
                .doOnNext(this::group)
                .flatMap(Observable::fromIterable)
                .filter(item -> Optional.ofNullable(item.getLang())
                        .orElse("")
                        .startsWith(AppLanguageUtils.getToServerLanguage()))
                .toList()
                .takeUntil(disposable.firstOrError()) // 请求http之后，注册监听队列，中断返回
                .subscribe(
                this::onData,
                this::onError);
    }

    @Override
    public void preReceiveDailyTaskReward() {
        state.onNext(StateData.loading());
    }

    /**
     * 按分组设置其他级别为已领取
     * @param datas 数据
     */
    private void group(List<UserGetDailyTasksBean> datas) {
        // Beans are mutated in place. Example: group A has {Got, not got} and group B has {not
        // got}; after this, both A items are Got and B is unchanged. Each distinct groupId rescans
        // the whole list.
        datas.stream()
                .map(item -> item.getGroupId())
                .collect(Collectors.toSet())
                .forEach(
                        item -> max(datas.stream()
                        .filter(i -> i.getGroupId().equals(item))
                        .collect(Collectors.toList())));
    }

    /**
     * If any item's state equals the adapter's Got value, every item in the group is set to Got;
     * otherwise the group is left untouched.
     */
    private void max(List<UserGetDailyTasksBean> group) {
        // 如果已领取
        Predicate<UserGetDailyTasksBean> f = item -> item.getState().equals(DailyTaskAdapter2.State.Got.value);
        if (group.stream().anyMatch(f)) {
            // 设置组中其他项为已领取
            group.forEach(item -> item.setState(DailyTaskAdapter2.State.Got.value));
        }
    }

    private void onError(Throwable throwable) {
        // String.valueOf turns a null message into "null" for the log.
        Logger.e(throwable, String.valueOf(throwable.getMessage()));
        state.onNext(StateData.error(throwable));
    }

    private void onData(List<UserGetDailyTasksBean> data) {
        // The adapter is refreshed before the state is pushed, so an empty result also clears any
        // rows from an earlier load.
        adapter.refreshData(data);
        if (data.isEmpty()) {
            state.onNext(StateData.empty());
        } else {
            state.onNext(StateData.success(""));
        }
    }

    @Override
    protected void onDestroy() {
        // This fires before super.onDestroy, so both takeUntil chains stop while the activity
        // still exists.
        disposable.onNext(new Object());
        super.onDestroy();
    }

    @Override
    public void gotoLive(UserReceiveDailyTaskRewardBean data) {
        Logger.d("");

        // Copies the reward's room fields into a LiveBean; the type, gameAction and isshop strings
        // are converted to int by ParseUtil.
        LiveBean liveBean = new LiveBean();
        liveBean.setUid(data.getUid());
        liveBean.setAvatar(data.getAvatar());
        liveBean.setUserNiceName(data.getUserNicename());
        liveBean.setTitle(data.getTitle());
        liveBean.setCity(data.getCity());
        liveBean.setStream(data.getStream());
        liveBean.setPull(data.getPull());
        liveBean.setThumb(data.getThumb());
        liveBean.setType(ParseUtil.parseToInt(data.getType()));
        liveBean.setTypeVal(data.getTypeVal());
        liveBean.setGoodNum(data.getGoodnum());
        liveBean.setGameAction(ParseUtil.parseToInt(data.getGameAction()));
        liveBean.setIsshop(ParseUtil.parseToInt(data.getIsshop()));
        liveBean.setTargetCountry(data.getTaCountry());
        watchLive(liveBean, 0);
    }

    @Override
    public void jumpTo(String target) {
        String msg = "jump to: " + target;
        Logger.d(msg);

        // exchange_diamonds and gold_exchange_diamonds open the same link, dynamic opens another,
        // and any other target only shows a toast with the target.
        if ("exchange_diamonds".equals(target)) {
            AppLink.getInstance().go(7, this);
        } else if ("dynamic".equals(target)){
            AppLink.getInstance().go(19, this);
        } else if ("gold_exchange_diamonds".equals(target)) {
            AppLink.getInstance().go(7, this);
        } else {
            ToastUtil.show(msg);
        }
    }

    public void watchLive(LiveBean item, int position) {
        // Returns without opening the room when FloatWindowHelper.checkVoice(true) is false; the
        // presenter is created on first use and then reused.
        if (!FloatWindowHelper.checkVoice(true)) {
            return;
        }
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new CheckLivePresenter(mContext);
        }
        mCheckLivePresenter.watchLive(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch happens on every resume, the list reloads after the user returns from
        // a live room or an exchange page.
        fetchDailyTask();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
