/*
 * Robolectric tests of AgencyHierarchy, which loads two cards: the signed-in user's and the
 * superior's. The first test binds a member under an agent, checks both cards, then edits the
 * member's card through AgencyEditCard and checks that the saved values are read back. The second
 * starts with an agent who has no superior, so the superior card shows its empty view. It checks
 * that saving reloads both cards and that returning from the editor after a binding shows the new
 * boss. The group view appears only once the user's own card has loaded.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgencyHierarchyTest {

    @Test
    public void theCardsShowMeAndMySuperiorAndAnEditIsReadBack() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        // The member's code is read before binding, and the card must still show it afterwards.
        String code = AgencyUsers.codeOf(member);
        AgencyUsers.bind(agent, member);
        AgencyUsers.signIn(member);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.loadRootFragment(R.id.container, new AgencyHierarchy());
        AgencyUsers.layout(activity.getWindow().getDecorView());
        View self = activity.findViewById(R.id.myself);
        View superior = activity.findViewById(R.id.superviser);
        // The two cards arrive in either order; the group shows once the user's own card is in.
        Wait.until(() -> text(superior, R.id.nicknameValue).equals("Agent")
                && activity.findViewById(R.id.group).getVisibility() == View.VISIBLE);
        assertEquals("Member", text(self, R.id.nicknameValue));
        assertEquals(code, text(self, R.id.codeValue));
        // Until an IM handle is set, the card shows the unassigned string.
        assertEquals(activity.getString(R.string.live_unassigned), text(self, R.id.wechatValue));

        self.findViewById(R.id.edit).performClick();
        AgencyUsers.layout(activity.getWindow().getDecorView());
        // The editor is found under its class name as the fragment tag.
        Fragment edit = activity.getSupportFragmentManager().findFragmentByTag(AgencyEditCard.class.getName());
        View card = edit.getView();
        ((TextView) card.findViewById(R.id.im_number)).setText("member-chat");
        ((ComponentLabelInput) card.findViewById(R.id.telephone)).getInput().setText("0812345678");
        ((TextView) card.findViewById(R.id.signature_value)).setText("Ask me about the games");
        // Submitting saves the IM handle, phone and signature typed above.
        card.findViewById(R.id.submit).performClick();
        // Success is seen through the latest toast text.
        Wait.until(() -> "Your card is saved".equals(ShadowToast.getTextOfLatestToast()));

        // The page reloads the user's card after the save, so polling is needed until the new
        // phone appears.
        Wait.until(() -> text(self, R.id.telephoneValue).equals("0812345678"));
        // The editor is closed, either mid-removal or already detached.
        assertTrue(edit.isRemoving() || !edit.isAdded());
        assertEquals("Ask me about the games", text(self, R.id.signatureValue));
        // Once an IM handle is set, the label reads "Line" and the value shows the handle.
        assertEquals("Line", text(self, R.id.wechat));
        assertEquals("member-chat", text(self, R.id.wechatValue));
    }

    @Test
    public void anAgentWithNoSuperiorSavesTheCardAndThePageReloads() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        AgencyUsers.signIn(agent);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.loadRootFragment(R.id.container, new AgencyHierarchy());
        AgencyUsers.layout(activity.getWindow().getDecorView());
        View superior = activity.findViewById(R.id.superviser);
        // With no superior, the superior card shows its empty view, and the group still shows once
        // the user's own card has loaded.
        Wait.until(() -> superior.findViewById(R.id.empty).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.group).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.myself).findViewById(R.id.edit).performClick();
        AgencyUsers.layout(activity.getWindow().getDecorView());
        View card = activity.getSupportFragmentManager().findFragmentByTag(AgencyEditCard.class.getName()).getView();
        ((TextView) card.findViewById(R.id.signature_value)).setText("No boss here");
        card.findViewById(R.id.submit).performClick();
        // back on the page, which loads both cards again: the superior's fails again
        Wait.until(() -> text(activity.findViewById(R.id.myself), R.id.signatureValue).equals("No boss here"));
        // The superior request fails again, so the empty view stays.
        assertEquals(View.VISIBLE, superior.findViewById(R.id.empty).getVisibility());

        // bound under a boss meanwhile: the next return to the page shows the boss's card
        AgencyUsers.bind(AgencyUsers.create("Boss", 1), agent);
        AgencyUsers.signIn(agent);
        // The editor is opened and left with back, without saving; the return alone makes the page
        // load both cards again.
        activity.findViewById(R.id.myself).findViewById(R.id.edit).performClick();
        AgencyUsers.layout(activity.getWindow().getDecorView());
        activity.onBackPressed();
        Wait.until(() -> text(superior, R.id.nicknameValue).equals("Boss")
                && superior.findViewById(R.id.empty).getVisibility() == View.GONE);
    }

    /**
     * Returns the TextView text under a card for the given id.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
