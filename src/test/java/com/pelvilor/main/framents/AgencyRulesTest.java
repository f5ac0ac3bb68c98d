/*
 * Checks the server's refusals for binding and transfers, made through the app's own requests.
 * Once member is bound under agent, three more bindings are refused even with the right card code:
 * a second agent taking the member, the member taking its own superior, and an agent taking
 * itself. A transfer is refused, and gold stays put, when no payment password is set, for 99
 * coins, for more than the balance, or to oneself. Sending the full balance then succeeds.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.reactivex.observers.TestObserver;

/**
 * The rules that binding and transfers rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyRulesTest {

    @Test
    public void aUserHasOneSuperiorAndNoCircle() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        Map<String, Object> other = AgencyUsers.create("Other", 1);
        AgencyUsers.bind(agent, member);

        // Other tries to take a member who already has a superior.
        refused(other, member);
        // Binding one's own superior would close a circle.
        refused(member, agent);
        refused(agent, agent);
    }

    @Test
    public void aTransferNeedsAPaymentPasswordAndStaysWithinBalanceAndLimits() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        AgencyUsers.put(agent, "gold", 500L);
        AgencyUsers.signIn(agent);
        // No pay_pass is stored yet, so even an empty password is refused.
        assertNotEquals(0, AgencyUsers.transfer(member, 200, ""));

        AgencyUsers.put(agent, "pay_pass", "123456");
        assertNotEquals(0, AgencyUsers.transfer(member, 99, "123456"));
        assertNotEquals(0, AgencyUsers.transfer(member, 600, "123456"));
        assertNotEquals(0, AgencyUsers.transfer(agent, 200, "123456"));
        // None of the four refused transfers moved any gold.
        assertEquals(500, AgencyUsers.gold(agent));
        // Exactly the balance, 500, is allowed and leaves 0.
        assertEquals(0, AgencyUsers.transfer(member, 500, "123456"));
        assertEquals(0, AgencyUsers.gold(agent));
    }

    /** agent may not bind user, even with the code on user's card. */
    private static void refused(Map<String, Object> agent, Map<String, Object> user) {
        String code = AgencyUsers.codeOf(user);
        AgencyUsers.signIn(agent);
        // codeOf signs user in, so signIn(agent) must come after it, or the bind would be sent as
        // the user.
        TestObserver<String> bound = MainHttpUtil.bindSubordinate(Integer.parseInt(AgencyUsers.uid(user)), code).test();
        // A refusal arrives as the observable's error, not as a value.
        Wait.until(() -> bound.errorCount() == 1);
    }
}
