/*
 * Checks that ImgLoader.display fills two image views with two different room covers taken from
 * the server. It fetches the first page of the hot list through MainHttpUtil.getHot and collects
 * the first two "thumb" URLs. It then shows both images in a Robolectric activity and waits until
 * both views hold bitmaps. Finally it compares the centre pixel of each bitmap.
 */
package com.pelvilor.common.glide;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgLoaderTest {

    @Test
    public void roomCoversShowThePicturesTheServerHandsOut() {
        List<String> thumbs = new ArrayList<>();
        // The reply's first info string holds a "list" array, which must contain at least two
        // rooms, because indexes 0 and 1 are read without a check.
        MainHttpUtil.getHot(1, new ArrayList<>(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                JSONArray rooms = JSON.parseObject(info[0]).getJSONArray("list");
                thumbs.add(rooms.getJSONObject(0).getString("thumb"));
                thumbs.add(rooms.getJSONObject(1).getString("thumb"));
            }
        });
        // The HTTP callback runs asynchronously, so the test blocks here until both URLs have been
        // collected.
        Wait.until(() -> thumbs.size() == 2);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        ImageView first = new ImageView(activity);
        ImageView second = new ImageView(activity);
        // Each view gets a fixed 100 by 100 size inside the activity's content view, so each load
        // has a sized target that is attached to the window.
        screen.addView(first, 100, 100);
        screen.addView(second, 100, 100);
        activity.setContentView(screen);
        ImgLoader.display(activity, thumbs.get(0), first);
        ImgLoader.display(activity, thumbs.get(1), second);
        // Both loads finish asynchronously, and this wait also guarantees the BitmapDrawable casts
        // below cannot fail.
        Wait.until(() -> first.getDrawable() instanceof BitmapDrawable && second.getDrawable() instanceof BitmapDrawable);

        // each is a picture of its own: another path, another colour
        Bitmap a = ((BitmapDrawable) first.getDrawable()).getBitmap();
        Bitmap b = ((BitmapDrawable) second.getDrawable()).getBitmap();
        // Two different URLs that decode to the same centre colour would fail this test, so the
        // test depends on the served images differing there.
        assertNotEquals(a.getPixel(a.getWidth() / 2, a.getHeight() / 2), b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }
}
