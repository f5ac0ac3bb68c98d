/*
 * Shows the voice-room faces as a grid sliding up from the bottom, and on a pick closes itself and
 * hands the face's index to the hosting LiveAudienceActivity, which sends it. Each bean carries
 * its position in LiveVoiceFaceAdapter.FACES, so that index is the value sent.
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
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.adapter.LiveVoiceFaceAdapter;
import com.pelvilor.sugar.bean.LiveVoiceFaceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音直播间 表情面板: a face picked here shows on the user's mic for everyone.
 */
public class LiveVoiceFaceFragment extends AbsDialogFragment implements OnItemClickListener<LiveVoiceFaceBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_voice_face;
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
        // The slide-in animation goes with full width and bottom gravity, so the panel rises from
        // the screen's lower edge.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<LiveVoiceFaceBean> list = new ArrayList<>();
        // Index i matches the FACES position: the third face gets index 2.
        for (int i = 0; i < LiveVoiceFaceAdapter.FACES.length; i++) {
            list.add(new LiveVoiceFaceBean(i, LiveVoiceFaceAdapter.FACES[i]));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four columns: ten faces would fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        LiveVoiceFaceAdapter adapter = new LiveVoiceFaceAdapter(mContext, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(LiveVoiceFaceBean bean, int position) {
        // The panel closes before sending; mContext must be a LiveAudienceActivity, as the cast
        // fails otherwise.
        dismiss();
        ((LiveAudienceActivity) mContext).voiceRoomSendFace(bean.getIndex());
    }
}
