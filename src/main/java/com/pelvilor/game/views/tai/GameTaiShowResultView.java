/*
 * Brings together a large result view, a total view, a label for the sixteenth record and a list
 * of record rows into one result screen. startDicing starts rolling on both child views, and
 * setResult stops them and shows the final values. setRecordList rebuilds the rows and the
 * sixteenth-record label each time it is called.
 */
package com.pelvilor.game.views.tai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.TaiAddRecordBean;

import java.util.ArrayList;
import java.util.List;

public class GameTaiShowResultView extends FrameLayout {

    private View mView;
    private GameTaiResultView resultView;
    private GameTaiTotalView totalView;
    private TextView number16th;
    private LinearLayout listView;
    private int temp16th;
    public GameTaiShowResultView(Context context) {
        super(context);
        init();
    }
    private void init() {
        // view
        mView = LayoutInflater.from(getContext()).inflate(R.layout.game_view_tai_show_result, this, true);

        // dicing view
        resultView = new GameTaiResultView(getContext());
        resultView.setTextSize(48);
        ((FrameLayout)mView.findViewById(R.id.result)).addView(resultView);

        // total view
        totalView = new GameTaiTotalView(getContext());
        ((FrameLayout)mView.findViewById(R.id.total)).addView(totalView);

        number16th = mView.findViewById(R.id.no_16_number);
        // This text is replaced right away, because the empty setRecordList call below shows the
        // no-data string instead.
        number16th.setText("00000");

        listView = mView.findViewById(R.id.list);

        temp16th = 0;
        // An empty result only stops the slot animation, and the total is set to 0.
        setResult(new ArrayList<>(), 0);
        setRecordList(new ArrayList<>());

        getViewTreeObserver().addOnGlobalLayoutListener(new GameTaiAddendView.LayoutListener(this, DpUtil.dp2px(400)));
    }

    public void initDisplay() {
        setRecordList(new ArrayList<>());
    }

    public void startDicing() {
        resultView.startDice();
        totalView.startDice();
    }

    public void setResult(List<Integer> result, int total) {
        // setAllResult and setTotal each cancel their own animation before showing the value.
        resultView.setAllResult(result);

        totalView.setTotal(total);
    }

    public void setRecordList(List<TaiAddRecordBean> list) {
        listView.removeAllViews();
        // The label needs at least sixteen records and reads index 15; parseInt drops leading
        // zeros, so "00123" shows as "123".
        if (list.size() >= 16) {
            temp16th = Integer.parseInt(list.get(15).getNumber());
            number16th.setText(String.valueOf(temp16th));
        } else {
            temp16th = 0;
            number16th.setText(WordUtil.getString(R.string.no_data));
        }
        // One row per record, in list order, after the old rows are removed above.
        for (TaiAddRecordBean item : list) {
            GameTaiAddendView.RecordLayout layout = new GameTaiAddendView.RecordLayout(getContext(), item);
            listView.addView(layout);
        }
    }



}
