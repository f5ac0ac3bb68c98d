/*
 * Shows a room game that has no native panel as a bottom sheet holding a web view. The page
 * address comes from the "url" argument and loads once the activity is created. The web view is
 * torn down together with the fragment's view, and anchorCloseGame closes the sheet.
 */
package com.pelvilor.game.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameParam;
import com.pelvilor.game.interfaces.IGameFragment;

/**
 * A game of the room that has no panel of its own: the bottom sheet shows the game's page (the
 * "url" argument) in a web view.
 */
public class GameWebViewFragment extends AbsDialogFragment implements IGameFragment {

    private GameParam mGameParam;
    private WebView mWebView;

    public void setGameParam(GameParam gameParam) {
        mGameParam = gameParam;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_web_view;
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
        // Full width, as tall as its content, pinned to the bottom and sliding up when shown.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are switched on for the game page. A plain WebViewClient
        // makes links load inside this view rather than in another app.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        String url = args != null ? args.getString("url") : null;
        // With no arguments, or a missing or empty url, the view stays blank.
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // The web view is taken out of its parent before destroy() and the field is cleared,
            // so that neither this method nor anything else reaches the destroyed view again.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void release() {
        mGameParam = null;
    }

    /**
     * The anchor closed the room's game: the page goes with it.
     */
    @Override
    public void anchorCloseGame() {
        // Dismisses only while a dialog is showing, so a close before it is shown, or after it is
        // gone, does nothing.
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }
}
