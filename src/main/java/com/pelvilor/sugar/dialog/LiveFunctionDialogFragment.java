/*
 * Builds the panel's entries from three boolean arguments and lays them out four per row. On a tap
 * it dismisses itself and hands the entry's id to the listener the caller set. The listener is
 * optional; without it, a tap only closes the panel.
 */
package com.pelvilor.sugar.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.live.R;
import com.pelvilor.sugar.adapter.LiveFunctionAdapter;
import com.pelvilor.sugar.bean.LiveFunctionBean;
import com.pelvilor.sugar.interfaces.LiveFunctionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's function panel. Its entries by id: 2002 the games (argument "hasGame"), 2003 switch
 * camera and 2004 the flash (argument "openFlash"), 2005 share, 2010 paid room, 2014 room
 * management and 2015 the push address (argument "isAnchor"), 2013 promote. A tap closes the panel
 * and reports the id.
 */
public class LiveFunctionDialogFragment extends AbsDialogFragment {

    private LiveFunctionClickListener mFunctionClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_function;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setFunctionClickListener(LiveFunctionClickListener functionClickListener) {
        mFunctionClickListener = functionClickListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing arguments bundle, or a missing key, counts as false. With no arguments, only
        // share (2005) and promote (2013) show.
        boolean hasGame = bundle != null && bundle.getBoolean("hasGame");
        boolean openFlash = bundle != null && bundle.getBoolean("openFlash");
        boolean isAnchor = bundle != null && bundle.getBoolean("isAnchor");
        List<LiveFunctionBean> list = new ArrayList<>();
        if (hasGame) {
            list.add(new LiveFunctionBean(2002, R.mipmap.icon_live_func_game, R.string.live_function_game));
        }
        // The flash flag also adds switch camera, so those two entries appear and disappear
        // together.
        if (openFlash) {
            list.add(new LiveFunctionBean(2003, R.mipmap.icon_live_func_camera, R.string.live_function_camera));
            list.add(new LiveFunctionBean(2004, R.mipmap.icon_live_func_flash, R.string.live_function_flash));
        }
        // Share and promote are added whatever the flags say. The order added is the grid's order,
        // so with every flag set the ids run 2002, 2003, 2004, 2005, 2010, 2014, 2015, 2013.
        list.add(new LiveFunctionBean(2005, R.mipmap.icon_live_func_share, R.string.live_function_share));
        if (isAnchor) {
            list.add(new LiveFunctionBean(2010, R.mipmap.icon_live_func_pay, R.string.live_function_pay));
            list.add(new LiveFunctionBean(2014, R.mipmap.icon_live_func_manage, R.string.live_function_manage));
            list.add(new LiveFunctionBean(2015, R.mipmap.icon_live_func_export, R.string.live_function_export));
        }
        list.add(new LiveFunctionBean(2013, R.mipmap.icon_live_func_promote, R.string.live_function_promote));
        LiveFunctionAdapter adapter = new LiveFunctionAdapter(mContext, list);
        adapter.setOnItemClickListener((bean, position) -> {
            // Dismissal comes before the report, so the panel is already closing when the listener
            // acts on the id.
            dismiss();
            if (mFunctionClickListener != null) {
                mFunctionClickListener.onClick(bean.getID());
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four columns: eight entries fill two rows, and the two-entry minimum fits in one.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }
}
