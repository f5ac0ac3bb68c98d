/*
 * Shows a dialog for choosing one game and reports the choice through asObservable. loadData
 * pushes a loading state and then a success state with the game list into a BehaviorSubject.
 * onResume subscribes to that state, to adapter clicks and to the confirm and cancel buttons, and
 * every one of those chains ends when onPause emits on disposable. Confirm emits success with the
 * selected key. The cancel button and a back or outside-touch cancel both emit an empty state.
 */
package com.pelvilor.game.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.StateData;
import com.pelvilor.common.adapter.KeyValueAdapter;
import com.pelvilor.common.bean.KeyValueBean;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.LayoutUtil;
import com.pelvilor.game.bean.GameDataBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.stream.Collectors;

public class SelectGameDialogFragment extends AbsDialogFragment {
    /**
     * Any emission here ends every takeUntil chain; onPause emits so that the next onResume does
     * not stack duplicate subscriptions.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    /**
     * A PublishSubject, so callers only receive the choice if they subscribe before the dialog
     * closes.
     */
    private final Subject<StateData<String>> result = PublishSubject.create();
    /**
     * A BehaviorSubject replays its latest state, so the subscription made in onResume still
     * receives the list pushed earlier in onActivityCreated.
     */
    private final Subject<GameData> dataState = BehaviorSubject.create();
    private KeyValueAdapter mAdapter;
    /**
     * Passed to the adapter in onActivityCreated, so setDefault must be called before then to
     * preselect an entry.
     */
    private String defaultValue;
    private View mLoading;

    public void setDefault(String value) {
        defaultValue = value;
    }

    /**
     * notice: Any case can get result
     */
    public Observable<StateData<String>> asObservable() {
        // hide() exposes only the Observable side, so callers cannot push results into it.
        return result.hide();
    }

    private Observable<Object> cancelClickAsObservable() {
        // Each call builds a new click stream for the cancel button in this dialog's layout.
        return RxView.clicks(findViewById(R.id.btn_cancel));
    }

    private Observable<Object> confirmClickAsObservable() {
        return RxView.clicks(findViewById(R.id.btn_confirm));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = new WeakReference<>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        // The wrapper view, not mRootView, becomes the dialog content, and the loading indicator
        // is looked up inside that wrapper.
        View appView = LayoutUtil.wrapViews(mContext, mRootView);
        mLoading = appView.findViewById(R.id.loading);

        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(appView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // This override builds the Dialog itself, so cancel behavior and window attributes are
        // applied here.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView title = findViewById(R.id.title);
        title.setText(R.string.live_bind_game);
        TextView subtitle = findViewById(R.id.subtitle);
        subtitle.setText(R.string.live_game);
        mAdapter = new KeyValueAdapter(mContext, defaultValue);
        RecyclerView recyclerView = super.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Both pushes happen synchronously before onResume subscribes, so the replay delivers only
        // the success state.
        dataState.onNext(new GameData());
        List<GameDataBean> list = GameDataUtil.getInstance().getGameList().stream()
                .map(p -> {
                            String name = GameDataUtil.getInstance().getGameName(p);
                            GameDataBean bean = new GameDataBean();
                            // Game ids are stored as strings, e.g. 3 becomes "3", and later serve
                            // as the adapter keys.
                            bean.setGameId(String.valueOf(p));
                            bean.setGameName(name);
                            return bean;
                        }
                ).collect(Collectors.toList());

        dataState.onNext(new GameData(list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_country;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        final WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to its content in both directions.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        mAdapter.clickAsObservable().takeUntil(disposable)
                .subscribe(integer -> {
                    mAdapter.setToggleOnlyOne(integer);
                    mAdapter.notifyDataSetChanged();
                });
        confirmClickAsObservable().takeUntil(disposable)
                .subscribe(o -> {
                    // Emits the key currently selected in the adapter, then closes through the
                    // base dismiss.
                    result.onNext(StateData.success(mAdapter.getSelectedKey()));
                    SelectGameDialogFragment.super.dismiss();
                });
        cancelClickAsObservable().takeUntil(disposable)
                .subscribe(o -> {
                    result.onNext(StateData.empty());
                    SelectGameDialogFragment.super.dismiss();
                });
        dataState.takeUntil(disposable).subscribe(data -> {
            // While loading, the spinner shows and the content is made INVISIBLE, keeping its
            // space; success and every other status show the content.
            boolean isLoading = false;
            switch (data.getStatus()) {
                case Loading:
                    isLoading = true;
                    break;
                case Success:
                    onDate(data.getData());
                    break;
                default:
                    break;
            }
            RxView.visibility(mLoading).accept(isLoading);
            RxView.visibility(mRootView, View.INVISIBLE).accept(!isLoading);
        });
        // A second click subscription: every row is unchecked and then the clicked row is checked;
        // both click subscriptions run on each click.
        mAdapter.clickAsObservable().takeUntil(disposable)
                .subscribe(integer -> {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        mAdapter.setChecked(i, false);
                    }
                    mAdapter.setChecked(integer, true);
                    mAdapter.notifyDataSetChanged();
                });
    }

    private void onDate(List<GameDataBean> list) {
        // Each game's id becomes the row key and its name becomes the shown value.
        List<KeyValueBean> list2 = list.stream()
                .map(p -> new KeyValueBean(p.getGameId(), p.getGameName()))
                .collect(Collectors.toList());

        mAdapter.setList(list2);
    }

    @Override
    public void onPause() {
        // Emitted before super.onPause so the subscriptions end while the fragment is still
        // resumed.
        disposable.onNext(new Object());
        super.onPause();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        Logger.d("onCancel");
        super.onCancel(dialog);
        // Back-press and outside-touch cancels report an empty result, the same as the cancel
        // button.
        result.onNext(StateData.empty());
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * The state pushed through dataState: the no-argument form marks loading, and the list form
     * marks success and carries the games.
     */
    static class GameData extends StateData<List<GameDataBean>> {
        GameData() {
            status = DataStatus.Loading;
        }

        GameData(List<GameDataBean> data) {
            status = DataStatus.Success;
            this.data = data;
        }
    }
}
