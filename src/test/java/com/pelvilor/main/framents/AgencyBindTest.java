/*
 * Binds a member to an agent through the AgencyBind fragment hosted in a BaseActivity. A submit
 * with the wrong card code toasts a mismatch. A submit with the member's own code toasts success
 * and clears the id field. Signed in as the member, getSuperiorProfile then reports the agent's
 * uid. The id field's digitFilter is checked directly as well.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ProfileBean;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class AgencyBindTest {

    @Test
    public void aUserIsBoundOnlyWithTheCodeOnTheirCard() throws Exception {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        // The member's card code is read before signing in as the agent, who submits it for the
        // member's uid.
        String code = AgencyUsers.codeOf(member);
        AgencyUsers.signIn(agent);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AgencyBind bind = new AgencyBind();
        activity.loadRootFragment(R.id.container, bind);
        AgencyUsers.layout(activity.getWindow().getDecorView());
        ComponentLabelInput uid = activity.findViewById(R.id.input1);
        ComponentLabelInput codeInput = activity.findViewById(R.id.input2);

        // the id field takes digits only
        assertEquals("", bind.digitFilter.filter("12a", 0, 3, new SpannableStringBuilder(), 0, 0));
        assertNull(bind.digitFilter.filter("12", 0, 2, new SpannableStringBuilder(), 0, 0));

        uid.getInput().setText(AgencyUsers.uid(member));
        codeInput.getInput().setText("WRONG1");
        activity.findViewById(R.id.submit).performClick();
        Wait.until(() -> "The code does not match this user".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(300);
        codeInput.getInput().setText(code);
        activity.findViewById(R.id.submit).performClick();
        Wait.until(() -> activity.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
        // A successful bind clears the id field.
        assertEquals("", uid.getInput().getText().toString());

        AgencyUsers.signIn(member);
        // test() subscribes to the request, and the wait lasts until one profile has been emitted.
        TestObserver<ProfileBean> superior = MainHttpUtil.getSuperiorProfile().test();
        Wait.until(() -> superior.valueCount() == 1);
        assertEquals(AgencyUsers.uid(agent), superior.values().get(0).getUid());
    }
}
