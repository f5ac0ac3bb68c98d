/*
 * Tests ActivePubActivity with a logged-in user in three scenarios. The first publishes a text
 * post with a chosen topic and finds it in MyActiveActivity. The second checks that a video
 * preview dialog does not survive recreation of the screen. The third checks that one media kind
 * blocks the others and that leaving a written post asks for confirmation. RecyclerViews are
 * measured and laid out by hand so their rows exist before they are tapped.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveAdapter;
import com.pelvilor.main.adapter.ActiveImageAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivePubActivityTest {

    @Test
    public void publishedPostShowsInMyPostsWithItsTopic() throws Exception {
        StubUsers.login();
        ActivePubActivity pub = Robolectric.buildActivity(ActivePubActivity.class).setup().get();
        // nothing written: nothing is sent
        Wait.untilTapsPass();
        // With nothing written, publishing leaves the screen open.
        pub.publish();
        assertFalse(pub.isFinishing());

        RecyclerView topics = pub.findViewById(R.id.topics);
        // Waits until the topics have loaded into the list.
        Wait.until(() -> topics.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED on both axes; after layout at 1000×200 the rows exist,
        // so getChildAt(1) is the second topic, which the later assertion shows is "Music".
        topics.measure(0, 0);
        topics.layout(0, 0, 1000, 200);
        topics.getChildAt(1).performClick();
        ((EditText) pub.findViewById(R.id.edit)).setText("My first post");
        Wait.untilTapsPass();
        pub.publish();
        // A successful publish finishes the screen.
        Wait.until(pub::isFinishing);

        MyActiveActivity mine = Robolectric.buildActivity(MyActiveActivity.class).setup().get();
        CommonRefreshView refreshView = mine.findViewById(R.id.refreshView);
        ActiveAdapter adapter = (ActiveAdapter) refreshView.getRecyclerView().getAdapter();
        // The new user has only the one post just published.
        Wait.until(() -> adapter.getItemCount() == 1);
        ActiveBean post = adapter.getList().get(0);
        assertEquals("My first post", post.getTitle());
        assertEquals("Music", post.getLabel());
        assertEquals(ActiveBean.TYPE_TEXT, post.getType());
        // A new user's nickname starts with "User".
        assertTrue(post.getUserinfo().getUserNiceName().startsWith("User"));
    }

    @Test
    public void aVideoPreviewOpenWhenTheScreenIsRecreatedCloses() {
        StubUsers.login();
        // Storage permission is granted up front so the video button goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<ActivePubActivity> controller = Robolectric.buildActivity(ActivePubActivity.class).setup();
        ActivePubActivity pub = controller.get();
        pub.findViewById(R.id.btn_video).performClick();
        ShadowActivity shadow = shadowOf(pub);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // Answers the picker with a file URI in the cache dir, without creating the file.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(pub.getCacheDir(), "clip.mp4"))));
        pub.findViewById(R.id.video_group).performClick();
        // Runs pending transactions so the preview fragment is added before it is looked up by
        // tag.
        pub.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(pub.getSupportFragmentManager().findFragmentByTag("ActiveVideoPreviewDialog"));

        // rotated: the new screen has no video, and the preview has nothing to play
        controller.recreate();
        // After recreate, controller.get() returns the new activity instance.
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag("ActiveVideoPreviewDialog"));
    }

    @Test
    public void mediaKindsExcludeEachOtherAndLeavingAWrittenPostAsksFirst() {
        StubUsers.login();
        ActivePubActivity pub = Robolectric.buildActivity(ActivePubActivity.class).setup().get();
        RecyclerView images = pub.findViewById(R.id.images);
        ActiveImageAdapter adapter = (ActiveImageAdapter) images.getAdapter();
        // Adds exactly MAX_COUNT pictures, the most the adapter takes.
        for (int i = 0; i < ActiveImageAdapter.MAX_COUNT; i++) {
            adapter.addImage(new File(pub.getCacheDir(), i + ".jpg"));
        }
        // nine pictures: the add tile is gone
        assertEquals(ActiveImageAdapter.MAX_COUNT, adapter.getItemCount());
        pub.findViewById(R.id.btn_voice).performClick();
        // The toast shown is the one-kind rule, and the voice group stays hidden.
        assertEquals(ShadowToast.getTextOfLatestToast(), pub.getString(R.string.active_pub_one_kind));
        assertEquals(View.GONE, pub.findViewById(R.id.voice_group).getVisibility());

        pub.onBackPressed();
        // With a picture chosen, going back only asks and does not leave; the screen finishes only
        // after the dialog is confirmed.
        assertFalse(pub.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(com.pelvilor.common.R.id.btn_confirm).performClick();
        assertTrue(pub.isFinishing());
    }
}
