/*
 * Shows a cancelable dialog at the bottom of the screen with the play rules of one game. The
 * "game_id" argument selects a GameConfigBean. Its play-description and name fields are string
 * resource names that are resolved at runtime. The description is rendered as HTML. With no config
 * the views keep their layout text, and any failure is only logged.
 */
package com.pelvilor.game.dialog;

import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.text.Spanned;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.utils.GameDataUtil;

public class GamePlayDescriptionFragment extends AbsDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_description;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2; // 底部出现的dialog
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            TextView textView = findViewById(R.id.textView);
            TextView title = findViewById(R.id.title);
            Bundle args = getArguments();
            // A missing game_id falls back to 0.
            int type = args.getInt("game_id", 0);
            GameConfigBean config = GameDataUtil.getInstance().getConfig(type);
            if (config != null) {
                String packageName = mContext.getPackageName();
                // getIdentifier returns 0 when no string of that name exists; getString(0) then
                // throws, and the catch leaves both texts unchanged.
                int id = getResources().getIdentifier(config.getPlayDescription(), "string", packageName);
                // Legacy mode separates block-level HTML elements with blank lines.
                Spanned str = HtmlCompat.fromHtml(getString(id), HtmlCompat.FROM_HTML_MODE_LEGACY);
                textView.setText(str);
                // The title comes from the config's mName field, used as a string resource name.
                title.setText(getString(getResources().getIdentifier(config.mName,
                        "string", packageName)));
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

}
