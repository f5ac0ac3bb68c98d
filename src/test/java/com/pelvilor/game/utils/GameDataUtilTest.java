/*
 * Clears the game token and runs initGameBetInfo, then checks what it fetches: a new token, the
 * game catalogue with its groups, URLs and keys, and the bet rates of game 1. A bet point missing
 * from the rates reads as 0.
 */
package com.pelvilor.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameDataUtilTest {

    @Test
    public void startFetchesTheTokenTheCatalogueAndTheRates() {
        StubUsers.signIn(0);
        // Cleared so the wait below only ends on the token that initGameBetInfo fetches.
        CommonAppConfig.getInstance().setGameToken(null);
        GameDataUtil util = GameDataUtil.getInstance();
        util.initGameBetInfo();

        Wait.until(() -> CommonAppConfig.getInstance().getGameToken() != null);
        assertEquals(Arrays.asList(1, 2, 3, 4), util.getGameList());
        // Group 2 holds only games 3 and 4.
        assertEquals(Arrays.asList(3, 4), util.getGameListWitGroup(2));
        assertTrue(util.getConfig(1).getUrl().startsWith(CommonAppConfig.HOST + "/"));
        assertEquals(1, util.getGameIdByKey("shaibao"));
        // the rates are asked for once the token is there
        Wait.until(() -> util.getBetRate(1, "1_1") > 0);
        assertEquals(31f, util.getBetRate(1, "1_1"), 0f);
        // A point absent from the rate table gives 0 rather than an error.
        assertEquals(0f, util.getBetRate(1, "9_9"), 0f);
    }
}
