/*
 * Full-screen dialog that shows a copyable link, a list filled through refresh, and a log list
 * that starts from the "log" argument and grows through addLog. Views and adapters are bound in
 * onActivityCreated only when arguments exist. Until then the adapter fields stay null, so refresh
 * and addLog do nothing. The white and black buttons recolour the icons, the link and both lists
 * together through updateColor. An optional callback runs when the dialog is dismissed or
 * cancelled, and any exception it throws is logged rather than passed on.
 */
package com.pelvilor.sugar.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.adapter.ListAdapter;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.live.R;

import java.util.List;
import java.util.concurrent.Callable;

public class LiveLogDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerLogView;
    private final int mDefaultColor = 0xffffffff;
    private ImageView mBackBtn;
    private ImageView mCopyIcon;
    private TextView mLink;
    private ListAdapter mListAdapter;
    private ListAdapter mListLogAdapter;
    private Callable<Void> mCancelCallback;

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_back) {
            dismiss();
        } else if(view.getId() == R.id.copy) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the same "name" argument that onActivityCreated puts into mLink. The copy
            // view only gets this listener after the null-arguments check, so the bundle is
            // present here.
            ClipData clip = ClipData.newPlainText("text", getArguments().getString("name"));
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(R.string.copy_success);
        } else if(view.getId() == R.id.btn_white) {
            updateColor(0xffffffff);
        } else if(view.getId() == R.id.btn_black) {
            updateColor(0xff000000);
        }
    }

    /**
     * Uses MULTIPLY, which scales each icon channel by the colour. White 0xffffffff leaves the
     * icons as drawn, and black 0xff000000 turns every channel to zero. Every view and adapter
     * used here must already be bound by onActivityCreated.
     */
    public void updateColor(int color) {
        mBackBtn.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        mCopyIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        mLink.setTextColor(color);
        mListAdapter.setTextColor(color);
        mListLogAdapter.setTextColor(color);
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_log;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT for both sizes stretches the window to fill the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments nothing below runs, so every view and adapter field stays null.
        if (bundle == null) {
            return;
        }
        mCopyIcon = (ImageView) findViewById(R.id.icon_copy);
        findViewById(R.id.copy).setOnClickListener(this);
        findViewById(R.id.btn_white).setOnClickListener(this);
        findViewById(R.id.btn_black).setOnClickListener(this);
        mLink = (TextView) findViewById(R.id.link);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The main list starts without data; its rows arrive later through refresh.
        mListAdapter = new ListAdapter(mContext, null);
        mRecyclerView.setAdapter(mListAdapter);

        mLink.setText(bundle.getString("name"));

        mBackBtn = (ImageView) findViewById(R.id.btn_back);
        mBackBtn.setOnClickListener(this);

        mRecyclerLogView = (RecyclerView) findViewById(R.id.recyclerLogView);
        mRecyclerLogView.setHasFixedSize(true);
        mRecyclerLogView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The "log" argument is parsed by fastjson as a JSON array of strings, and each element
        // becomes one starting row.
        mListLogAdapter = new ListAdapter(mContext, JSON.parseArray(bundle.getString("log"), String.class));
        mRecyclerLogView.setAdapter(mListLogAdapter);

        // Starts in white, the same state the btn_white button selects.
        updateColor(mDefaultColor);
    }

    public void refresh(List<String> list) {
        if(mListAdapter != null) {
            mListAdapter.refresh(list);
        }
    }

    public void addLog(String log) {
        if (mListLogAdapter != null) {
            mListLogAdapter.add(log);
            // The scroll is posted 50 ms later through the other list's view, which lets the new
            // row be laid out first. For example, after a fifth entry the count is 5, so the list
            // scrolls to index 4.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerLogView.scrollToPosition(mListLogAdapter.getItemCount()-1);
                }
            }, 50);
        }
    }

    /**
     * The callback is invoked from both onDismiss and onCancel.
     */
    public void setCancelCallback(Callable<Void> cb) {
        mCancelCallback = cb;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(mCancelCallback != null) {
            try {
                mCancelCallback.call();
            } catch (Exception e) {
                // Only the message is logged, so a failing callback does not interrupt the
                // dismissal.
                L.e(e.getMessage());
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(mCancelCallback != null) {
            try {
                mCancelCallback.call();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds the fragment through its own transaction and logs any exception instead of letting
        // it crash the caller. For example, commit throws IllegalStateException when called after
        // the host's state has been saved.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (Exception e) {
            L.e(getClass().getName(), e.toString());
        }
    }
}
