/*
 * Static forward methods build an intent from a bundle and start the page, with or without a
 * result callback. main configures the WebView with JavaScript and DOM storage, keeps http and
 * https links inside, and hands other schemes to the system. It also drives the progress bar and
 * copies page titles into the title bar. Back walks the page history unless told otherwise, and
 * onDestroy detaches and destroys the WebView.
 */
package com.pelvilor.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelvilor.common.R;
import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.utils.ActivityResultUtil;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.L;

/**
 * Shows a web page. Extras: "url"; "need_lang" (default true) adds the app language to the url;
 * "return_immediately" (default false) makes back close the page at once instead of going back
 * through the page history. The screen always returns RESULT_OK, so a caller that started it for
 * a result hears when it is closed.
 */
public class WebViewActivity extends AbsActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private boolean mReturnImmediately;

    /**
     * need_lang defaults to true here.
     */
    public static void forward(Context context, String url) {
        forward(context, url, true);
    }

    public static void forward(Context context, String url, boolean needLang) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("need_lang", needLang);
        forward(context, bundle);
    }

    /**
     * Starts without asking for a result.
     */
    public static void forward(Context context, Bundle bundle) {
        context.startActivity(createIntent(context, bundle));
    }

    /**
     * The callback hears when the page is closed. Needs a FragmentActivity to get the result
     * back; from any other context the page is only opened.
     */
    public static void startActivityForResult(Context context, Bundle bundle, ActivityResultCallback callback) {
        if (context instanceof FragmentActivity) {
            ActivityResultUtil.startActivityForResult((FragmentActivity) context, createIntent(context, bundle), callback);
        } else {
            forward(context, bundle);
        }
    }

    private static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void main() {
        // Set first, so the screen returns RESULT_OK however it is closed.
        setResult(RESULT_OK);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        mReturnImmediately = intent.getBooleanExtra("return_immediately", false);
        // The language is added only when need_lang is not false; a missing extra counts as true.
        if (intent.getBooleanExtra("need_lang", true)) {
            url = AppLanguageUtils.addLangToUrl(url);
        }
        mProgressBar = findViewById(R.id.progressbar);
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // other schemes (payment and chat apps) open the app that handles them
                try {
                    // If no app handles the scheme, startActivity throws; the error is logged and
                    // the link is still consumed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and reappears when the next load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Shows the page's title through AbsActivity.setTitle; layouts without titleView
                // ignore it.
                setTitle(title);
            }
        });
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers back presses after onDestroy has cleared mWebView.
        if (!mReturnImmediately && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy, because destroy expects a
            // view that is no longer attached.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
