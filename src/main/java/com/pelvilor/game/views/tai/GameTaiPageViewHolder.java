/*
 * Base for a betting page with ten digit buttons, three input slots and a back button, leaving to
 * subclasses what a digit click does and how the choices become bets. A tap on a digit is mapped
 * to its index by indexOf and handed to onNumberClickedImpl, which edits selected, and then
 * updateView copies selected into the slots. The back button drops the last digit and refreshes
 * the slots the same way. Click streams are made in init and end when release emits on the shared
 * disposable subject. setBetRate writes the rate onto every button, so it needs the list that init
 * builds.
 */
package com.pelvilor.game.views.tai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import top.defaults.drawabletoolbox.DrawableBuilder;

public abstract class GameTaiPageViewHolder extends AbsViewHolder {
    /**
     * The position in this array is the digit a button stands for, since init titles button i with
     * "" + i.
     */
    protected static final int ids[] = {
            R.id.number_0,
            R.id.number_1,
            R.id.number_2,
            R.id.number_3,
            R.id.number_4,
            R.id.number_5,
            R.id.number_6,
            R.id.number_7,
            R.id.number_8,
            R.id.number_9,
    };
    /**
     * Only the first three entries of selected are ever shown, one per slot.
     */
    protected static final int inputs[] = {
            R.id.input_1,
            R.id.input_2,
            R.id.input_3,
    };
    /**
     * A signal subject: every click stream made in init uses takeUntil on it, so one emission
     * stops them all.
     */
    Subject<Object> disposable = PublishSubject.create();
    protected List<NumberViewHolder> numbers;
    /**
     * The digits picked so far, in click order; subclasses add to it and back or reset remove from
     * it.
     */
    protected List<Integer> selected = new ArrayList<>();
    protected double betRate = 0;

    /**
     * 是不是点击的按钮类型
     *
     * @param id id
     * @return index
     */
    int indexOf(int id) {
        // A linear scan, e.g. R.id.number_7 gives 7, and an id not in ids gives -1, so other
        // clicks are ignored.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    void onNumberClicked(int id) {
        int index = indexOf(id);
        if (index >= 0) {
            // The subclass changes selected first, so the updateView that follows shows the new
            // state.
            onNumberClickedImpl(index);
            updateView();
        }
    }

    protected void updateView() {
        // Example: with selected = [4, 7] the slots read "4", "7" and "", and digits past the
        // third are not shown.
        for (int i = 0; i < inputs.length; i++) {
            TextView textView = findViewById(inputs[i]);
            if (i < selected.size()) {
                textView.setText("" + selected.get(i));
            } else {
                textView.setText("");
            }
        }
    }

    void onBackPressed() {
        // With nothing selected, back does nothing.
        if (!selected.isEmpty()) {
            selected.remove(selected.size() - 1);
            updateView();
        }
    }

    protected void hideInputs() {
        for (int id : inputs) {
            // Slots or a back button that the layout lacks are skipped through Optional instead of
            // being touched.
            Optional.ofNullable((View) findViewById(id)).ifPresent(view -> view.setVisibility(View.GONE));
        }
        Optional.ofNullable((View) findViewById(R.id.back)).ifPresent(view -> view.setVisibility(View.GONE));
    }

    public GameTaiPageViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_view_tai_page;
    }

    @Override
    public void release() {
        // Emitting ends every takeUntil stream tied to this subject, which detaches the number and
        // back click handlers.
        disposable.onNext(new Object());
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        // A new subject for each init, so the streams subscribed below end only at the next
        // release.
        disposable = PublishSubject.create();
        // The cast needs the holder's parent to use FrameLayout params, or a ClassCastException is
        // thrown here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        mContentView.setLayoutParams(params);
        numbers = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            final int id = ids[i];
            final View view = findViewById(id);
            NumberViewHolder holder = new NumberViewHolder(view);
            holder.setTitle("" + i);
            // The rate shows as Java formats a double, e.g. 0 gives "0.0" and 1.95 gives "1.95".
            holder.setSubtitle(String.valueOf(betRate));
            numbers.add(holder);
            // The loop index is copied into final id so that each lambda reports its own button;
            // stream errors are only logged.
            holder.clickAsObservable()
                    .takeUntil(disposable)
                    .subscribe(o -> onNumberClicked(id), e -> L.e(mTag, e.getMessage()));
        }
        // input 1 2 3
        for (int id : inputs) {
            Optional.ofNullable((View) findViewById(id)).ifPresent(view -> {
                view.setBackground(new DrawableBuilder()
                        .rectangle()
                        .solidColor(0x7f50575d)
                        .cornerRadius(DpUtil.dp2px(5))
                        .strokeWidth(DpUtil.dp2px(1))
                        .strokeColor(0x66ededed)
                        .build());
            });
        }
        // back
        Optional.ofNullable((View) findViewById(R.id.back)).ifPresent(view -> {
            view.setBackground(new DrawableBuilder()
                    .rectangle()
                    .ripple()
                    .cornerRadius(DpUtil.dp2px(5))
                    .gradient()
                    .linearGradient()
                    .angle(0)
                    .startColor(0xFFff1c73)
                    .endColor(0xFFca6cff)
                    .build());
            // Back clicks end with the same release signal as the number buttons.
            RxView.clicks(view)
                    .takeUntil(disposable)
                    .subscribe(o -> onBackPressed(), e -> L.e(mTag, e.getMessage()));
        });
    }

    public void setBetRate(double betRate) {
        this.betRate = betRate;
        // numbers is only built in init, so this loop needs init to have run first.
        for (NumberViewHolder holder : numbers) {
            holder.setSubtitle(String.valueOf(betRate));
        }
    }

    public double getBetRate() {
        return betRate;
    }

    /**
     * Only the digit titles change color; subtitles and backgrounds stay as they are.
     */
    protected void setNumberButtonsColor(int color) {
        for (NumberViewHolder holder : numbers) {
            holder.title.setTextColor(color);
        }
    }

    public void resetSelected() {
        // Clears every selection and blanks all three slots.
        selected.clear();
        updateView();
    }

    /**
     * Subclasses turn the current selection and rate into bet entries.
     */
    public abstract List<GameBetBean> getSelected();

    /**
     * Gets the digit 0 to 9 of the button tapped and is expected to update selected.
     */
    protected abstract void onNumberClickedImpl(int index);

    /**
     * Wraps one digit button: its background view takes clicks, and its two text views show the
     * digit and the rate.
     */
    public static class NumberViewHolder {
        public final View view;
        public final TextView title;
        public final TextView subtitle;
        public final View bg;

        NumberViewHolder(View view) {
            this.view = view;
            DrawableBuilder builder = new DrawableBuilder()
                    .rectangle()
                    .ripple()
                    .solidColor(0xFFffffff)
                    .cornerRadius(DpUtil.dp2px(10));
            // The background view gets the rounded ripple drawable and is also the click source,
            // so it must exist in the button layout.
            bg = view.findViewById(R.id.background);
            bg.setBackground(builder.build());
            title = view.findViewById(R.id.number);
            subtitle = view.findViewById(R.id.subnumber);
        }

        void setTitle(String s) {
            if (title != null) {
                title.setText(s);
            }
        }

        void setSubtitle(String s) {
            if (subtitle != null) {
                subtitle.setText(s);
            }
        }

        /**
         * Clicks are taken from the background view, not from the outer view.
         */
        public Observable<Object> clickAsObservable() {
            return RxView.clicks(bg);
        }
    }
}
