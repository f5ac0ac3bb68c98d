/*
 * Shows a picker at the bottom of the screen. It parses the "content" JSON object into a map and
 * shows it as a three-column grid of radio buttons through RadioButtonAdapter, with default_value
 * preselected. Each click records the chosen value. On every dismissal, cancel included, it emits
 * "select_option" with selector_type and the current value, so listeners get the default when
 * nothing was clicked.
 */
package com.pelvilor.game.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.adapter.RadioButtonAdapter;

import java.util.Map;

public class GameSelectionFragment extends AbsDialogFragment implements OnItemClickListener<Integer>, View.OnClickListener {

    /**
     * Sent back in the event so a listener can tell which picker produced the value.
     */
    private int mType;
    /**
     * Starts as default_value and is overwritten by each item click.
     */
    private int mID;

    @Override
    protected int getLayoutId() {
        return R.layout.dailog_game_selection; // 布局文件
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog; // 底部出现的dialog
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim); // 底部弹出的dialog设置动画样式，也可以自定义
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            TextView title = findViewById(R.id.title);
            Bundle args = getArguments();
            String content = args.getString("content", "");
            mType = args.getInt("selector_type", 0);
            mID = args.getInt("default_value", 0);
            RadioButtonAdapter adapter;
            Map<String, String> map = null;
            // With empty content the map stays null and is passed to the adapter as null.
            if (!content.isEmpty()) {
                // Parsed as a raw Map, e.g. {"1":"Low","2":"High"} gives two entries.
                map = JSON.parseObject(content, Map.class);

            }
            RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            adapter = new RadioButtonAdapter(mContext, map, mID);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // The title argument is a string resource id; when it is missing it is 0, setText(0)
            // throws, and the error is only logged.
            title.setText(args.getInt("title", 0));
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(Integer data, int position) {
        mID = data;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
            // Emitted after the base dismissal, carrying the picker type and the last selected
            // value.
            EventUtil.getInstance().emit("select_option", mType, mID);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }
}
