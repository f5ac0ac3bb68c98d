package com.pelvilor.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.im.activity.ChatActivity;
import com.pelvilor.im.event.ImUnReadCountEvent;
import com.pelvilor.main.R;
import com.pelvilor.main.views.MainActiveViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts MainActiveViewHolder as a standalone screen and forwards IM unread counts to it.
 */
public class MainActiveViewActivity extends AbsActivity {
    private MainActiveViewHolder mActiveViewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_active;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.main_active));
        FrameLayout layout = findViewById(R.id.layout);
        mActiveViewHolder = new MainActiveViewHolder(mContext, layout);
        mActiveViewHolder.addToParent();
        // Lifecycle subscription happens before loadData so the holder is bound before its first
        // load.
        mActiveViewHolder.subscribeActivityLifeCycle();
        if (mActiveViewHolder != null) {
            mActiveViewHolder.loadData();
        }
        // Registered only after the holder exists, so events arriving here find it set.
        EventBus.getDefault().register(this);
    }


    /**
     * Delivered on the main thread. Empty counts are ignored, so the last non-empty value stays
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent e) {
        String count = e.getUnReadCount();
        if (!TextUtils.isEmpty(count) && mActiveViewHolder != null) {
            mActiveViewHolder.setUnReadCount(count);
        }
    }

    public void mainClick(View v) {
        // Taps are ignored whenever canClick() returns false.
        if (!canClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_search) {
            SearchActivity.forward(mContext);
        } else if (i == R.id.btn_msg) {
            ChatActivity.forward(mContext);
        } else if (i == R.id.btn_add_active) {
            startActivity(new Intent(mContext, ActivePubActivity.class));
        }
    }
}
