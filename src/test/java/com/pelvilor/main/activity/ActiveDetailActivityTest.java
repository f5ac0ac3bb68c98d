/*
 * Publishes a post through MainHttpUtil, then opens ActiveDetailActivity on it three times. The
 * first time it sends a comment and a reply to it; the second time it reads both back; the last
 * time, after the post is deleted, the screen shows a dialog and finishes on confirm. Each opening
 * passes the post as fastjson text in the "bean" extra, and comments are read from the adapter of
 * the screen's refresh view.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveCommentAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.bean.ActiveCommentBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.bean.DynamicSetDynamicReqBean;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActiveDetailActivityTest {

    /**
     * Set by the publish callback; the test waits for it to be non-null before opening any screen.
     */
    private ActiveBean mPost;

    private ActiveDetailActivity open(ActiveBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveDetailActivity.class);
        intent.putExtra("bean", JSON.toJSONString(bean));
        return Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup().get();
    }

    private static ActiveCommentAdapter comments(ActiveDetailActivity activity) {
        CommonRefreshView refreshView = activity.findViewById(R.id.refreshView);
        return (ActiveCommentAdapter) refreshView.getRecyclerView().getAdapter();
    }

    @Test
    public void commentAndReplyAreReadBackAndADeletedPostClosesTheScreen() {
        // The user id returned here is later matched against the reply's touid.
        String uid = StubUsers.login();
        DynamicSetDynamicReqBean req = new DynamicSetDynamicReqBean();
        req.setTitle("Sunset today");
        MainHttpUtil.setDynamic(req, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                mPost = JSON.parseObject(info[0], ActiveBean.class);
            }
        });
        Wait.until(() -> mPost != null);

        ActiveDetailActivity detail = open(mPost);
        // the post's comments (none yet) have come before one is sent
        Wait.until(() -> detail.findViewById(R.id.refresh_empty).getVisibility() == View.VISIBLE);
        EditText input = detail.findViewById(R.id.input);
        // touches reach the post and the comments until the box is used
        assertFalse(ActiveDetailActivity.lambdaMain(detail));
        input.setText("Lovely");
        detail.sendComment();
        Wait.until(() -> comments(detail).getItemCount() == 1);
        ActiveCommentBean comment = comments(detail).getList().get(0);
        // Clicking the comment makes the next send a reply to it. Since the user commented on
        // their own post, the reply's touid is this same uid.
        detail.onItemClick(comment);
        input.setText("Thanks");
        detail.sendComment();
        Wait.until(() -> comments(detail).getItemCount() == 2);
        assertFalse(ActiveDetailActivity.lambdaMain(detail));

        // A fresh screen loads the comments again rather than reusing the first screen's list.
        ActiveDetailActivity again = open(mPost);
        Wait.until(() -> comments(again).getItemCount() == 2);
        // The reply is listed first, ahead of the comment it answers.
        ActiveCommentBean reply = comments(again).getList().get(0);
        assertEquals("Thanks", reply.getContent());
        assertTrue(reply.isReply());
        assertEquals(uid, reply.getTouid());
        assertFalse(comments(again).getList().get(1).isReply());
        // The count label is checked by text and waited on, because it may update after the list.
        Wait.until(() -> "Comments 2".contentEquals(((TextView) again.findViewById(R.id.comment_num)).getText()));

        boolean[] deleted = new boolean[1];
        MainHttpUtil.delDynamic(mPost.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a reply code of 0 counts as deleted.
                deleted[0] = code == 0;
            }
        });
        Wait.until(() -> deleted[0]);
        ActiveDetailActivity gone = open(mPost);
        // Waits for a dialog that is both present and showing.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.pelvilor.common.R.id.btn_confirm).performClick();
        // Confirming that dialog finishes the screen.
        assertTrue(gone.isFinishing());
    }
}
