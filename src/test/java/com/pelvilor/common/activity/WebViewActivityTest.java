/*
 * Opens WebViewActivity with different extras and checks what it loads and how it handles back. A
 * page with return_immediately loads its url unchanged and finishes with RESULT_OK on back, even
 * with history. A plain page gets a lang query added and goes back through its history instead of
 * finishing.
 */
package com.pelvilor.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelvilor.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Each call builds and sets up a new activity from an intent holding the given extras.
     */
    private WebViewActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void gamePageClosesAtOnceOnBackAndReportsOk() {
        Bundle game = new Bundle();
        game.putString("url", "http://127.0.0.1:18765/game?id=7");
        game.putBoolean("return_immediately", true);
        game.putBoolean("need_lang", false);
        WebViewActivity activity = open(game);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:18765/game?id=7", shadowOf(webView).getLastLoadedUrl());
        // Two pushed entries give the web view a page to go back to, so the finish below comes
        // from return_immediately and not from an empty history.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:18765/game?id=7");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:18765/game/lobby");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // an app page gets the language and goes back through its history first
        Bundle page = new Bundle();
        page.putString("url", "http://127.0.0.1:18765/shop");
        WebViewActivity shop = open(page);
        WebView shopView = shop.findViewById(R.id.webView);
        // Only the prefix is checked, since the lang value is not set by this test.
        assertTrue(shadowOf(shopView).getLastLoadedUrl().startsWith("http://127.0.0.1:18765/shop?lang="));
        shadowOf(shopView).pushEntryToHistory("http://127.0.0.1:18765/shop");
        shadowOf(shopView).pushEntryToHistory("http://127.0.0.1:18765/shop/item");
        shop.onBackPressed();
        // The web view has a page to go back to, so back goes there and the activity stays open.
        assertFalse(shop.isFinishing());
    }
}
