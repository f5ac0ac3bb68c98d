/*
 * Implements a numeric keypad for entering a five-digit number whose first digit is not zero,
 * beside a list of record rows. Each key press edits the input string; updateInputDisplay then
 * refreshes the text, and checkCanSend decides whether the send key is enabled. The send key is
 * enabled only when the input has exactly five digits and no countdown started by delay is still
 * running. A Handler on the thread that built the view ticks that countdown once a second.
 * Pressing an enabled send key hands the number to the registered listener through the key's tag.
 */
package com.pelvilor.game.views.tai;

import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.TaiAddRecordBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class GameTaiAddendView extends FrameLayout implements View.OnClickListener {

    private View mView;
    private int numCount = 10;
    /**
     * Digit keys indexed by the digit they type, so the key at index i appends the character i.
     */
    private TextView[] numKeyboard = new TextView[numCount];
    private ImageView btnDelete, btnRandom;
    private TextView btnSend, inputDisplay;
    /**
     * Digits typed so far; empty rather than null after init, at most five characters, and never
     * starting with 0.
     */
    private String input;
    /**
     * Enabled state of the send key, rewritten on every checkCanSend call and read by onClick.
     */
    private boolean canSend;
    private LinearLayout listView;
    private List<TaiAddRecordBean> recordList;
    private OnClickListener sendListener;
    private Runnable timeUp;
    private Handler delayCountHandler;
    /**
     * Seconds still shown on the send key; sending stays blocked while this is above zero.
     */
    private int delayCount;

    public GameTaiAddendView(Context context) {
        super(context);
        init();

    }

    private void init() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.game_view_tai_add, this, true);

        inputDisplay = mView.findViewById(R.id.input_display);
        for (int i = 0; i < numCount; i++) {
            // Keys are looked up by resource name key0 to key9, so the layout must define ids with
            // exactly those names for each key to be found.
            int id = CommonAppContext.getInstance().getResources().getIdentifier("key" + i, "id", CommonAppContext.getInstance().getPackageName());
            numKeyboard[i] = mView.findViewById(id);
            numKeyboard[i].setOnClickListener(this);
        }
        btnDelete = mView.findViewById(R.id.key_delete);
        btnDelete.setOnClickListener(this);
        btnRandom = mView.findViewById(R.id.key_random);
        btnRandom.setOnClickListener(this);
        btnSend = mView.findViewById(R.id.key_send);
        btnSend.setOnClickListener(this);

        // This runs after the keys are found because checkCanSend writes to btnSend.
        input = "";
        canSend = false;
        updateInputDisplay();

        listView = mView.findViewById(R.id.list);

        recordList = new ArrayList<>();

        delayCount = 0;
        delayCountHandler = new Handler();
        // The tick that lowers the count to zero still schedules one more run; that run finds
        // zero, schedules nothing and ends the chain.
        timeUp = new Runnable() {
            @Override
            public void run() {
                if (delayCount > 0) {
                    delayCount--;
                    delayCountHandler.postDelayed(this, 1000);
                }
                checkCanSend();
            }
        };
        // Caps this view at 400 dp on every global layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, DpUtil.dp2px(400)));
    }

    public void setSendListener(OnClickListener listener) {
        sendListener = listener;
    }

    /**
     * Rebuilds the list from scratch: all old rows are removed and one RecordLayout is added per
     * bean, in list order; the given list itself becomes recordList.
     */
    public void updateRecordList(List<TaiAddRecordBean> list) {
        listView.removeAllViews();
        recordList = list;
        for (TaiAddRecordBean item : recordList) {
            listView.addView(new RecordLayout(getContext(), item));
        }
    }

    public void initDisplay() {
        // Resets to no records and no input; the empty input shows the prompt text and disables
        // the send key.
        updateRecordList(new ArrayList<>());
        cleanInput();
    }

    public void cleanInput() {
        input = "";
        updateInputDisplay();
    }

    /**
     * Blocks sending for the given number of seconds. delay(3) shows 3, 2, then 1, and enables
     * sending about three seconds after the call.
     */
    public void delay(int delay) {
        delayCount = delay;
        checkCanSend();
        // Pending ticks from an earlier call are dropped first, so a new call restarts the
        // countdown instead of running two chains that would each decrement the count.
        delayCountHandler.removeCallbacksAndMessages(null);
        delayCountHandler.postDelayed(timeUp, 1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == btnDelete.getId()) {
            if (!input.isEmpty()) {
                input = input.substring(0, input.length() - 1);
            }
        } else if (id == btnRandom.getId()) {
            // nextInt(89999) gives 0 to 89998, so the result is 10000 to 99998: always five digits
            // with a non-zero first digit.
            input = String.valueOf(new Random().nextInt(89999) + 10000);
        } else if (id == btnSend.getId()) {
            if (canSend && sendListener != null) {
                // The listener receives btnSend itself and reads the number from its tag.
                btnSend.setTag(input);
                sendListener.onClick(btnSend);
            }
        } else {
            for (int i = 0; i < numCount; i++) {
                if (id == numKeyboard[i].getId()) {
                    // A sixth digit is ignored, and 0 pressed on an empty input is dropped, so
                    // pressing 0, 0, 4 gives "4".
                    if (input.length() < 5) {
                        if (!input.isEmpty() || i > 0) {
                            input += String.valueOf(i);
                        }
                    }
                    break;
                }
            }
        }
        // Every click, including ignored ones, refreshes the display and the send state.
        updateInputDisplay();
    }

    private void updateInputDisplay() {
        if (input.isEmpty()) {
            inputDisplay.setText(WordUtil.getString(R.string.please_enter_five_numbers));
        } else {
            inputDisplay.setText(input);
        }
        checkCanSend();
    }

    private void checkCanSend() {
        // During a countdown the key shows the remaining seconds on the disabled background
        // whatever the input; afterwards its text is cleared and exactly five digits are required.
        if (delayCount > 0) {
            btnSend.setBackgroundResource(R.drawable.keyboard_s1);
            btnSend.setText(String.valueOf(delayCount));
            canSend = false;
        } else {
            btnSend.setText("");
            if (input.length() == 5) {
                btnSend.setBackgroundResource(R.drawable.keyboard_send);
                canSend = true;
            } else {
                btnSend.setBackgroundResource(R.drawable.keyboard_s1);
                canSend = false;
            }
        }
    }

    /**
     * One row of the record list, filled once from a bean when constructed.
     */
    public static class RecordLayout extends FrameLayout {

        public RecordLayout(Context context, TaiAddRecordBean bean) {
            super(context);

            LayoutInflater.from(getContext()).inflate(R.layout.item_tai_add_record, this, true);

            ConstraintLayout bg = findViewById(R.id.bg);
            TextView order = findViewById(R.id.order);
            TextView number = findViewById(R.id.number);
            TextView userName = findViewById(R.id.user_name);
            TextView time = findViewById(R.id.time);
            try {
                // Orders 1 and 16 get the highlighted background; every other order gets the plain
                // one.
                if (bean.getOrder() == 1 || bean.getOrder() == 16) {
                    bg.setBackgroundResource(R.drawable.list_s1_on);
                } else {
                    bg.setBackgroundResource(R.drawable.list_s1);
                }
                order.setText("No " + bean.getOrder());
                number.setText(bean.getNumber());
                userName.setText(bean.getUserName());
                // The bean's timestamp is in seconds, so it is multiplied by 1000L, in long
                // arithmetic, to give the milliseconds Date takes.
                time.setText(DateFormatUtil.getDateTimeString(new Date(bean.getTimeStamp() * 1000L)));
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }

    }

    /**
     * Keeps a view no taller than maxHeight by rewriting its layout height whenever a global
     * layout pass finds it taller.
     */
    public static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View view;
        /**
         * The 500 dp initial value is always replaced by the constructor argument.
         */
        private int maxHeight = DpUtil.dp2px(500);

        public LayoutListener(View view, int maxHeight) {
            this.view = view;
            this.maxHeight = maxHeight;
        }

        @Override
        public void onGlobalLayout() {
            //cap the view height at maxHeight
            if (view.getHeight() > maxHeight) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Only the LayoutParams height is changed; views at or below the cap keep their
                // own height.
                layoutParams.height = maxHeight;
            }
        }
    }

}
