/*
 * Checks CurrencyUtil's gold and fiat conversions, with a gold show ratio of 100 and a stored
 * coin-to-fiat ratio of "2.5".
 */
package com.pelvilor.common.utils;

import static org.junit.Assert.assertEquals;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyUtilTest {

    private final CurrencyUtil util = CurrencyUtil.getInstance();

    /**
     * Both values live in app-wide singletons and preferences, so they are reset before every
     * test.
     */
    @Before
    public void setUp() {
        ConfigBean config = new ConfigBean();
        config.setGoldShowRatio(100);
        CommonAppConfig.getInstance().setConfig(config);
        SpUtil.getInstance().setStringValue("coin_fiat_money_ratio", "2.5");
    }

    @Test
    public void storedGoldIsShownDividedByTheShowRatio() {
        // Example: "2500" / 100 = 25, and 25 * 100 = 2500. Non-numeric text reads as 0.
        assertEquals(25, util.handleGold("2500"), 0);
        assertEquals(2500, util.recoverGold(25), 0);
        // Example: 123456.0 / 100 = 1234.56, formatted with a separator. Text that is not a number
        // is returned unchanged.
        assertEquals("1,234.56", util.handleGoldCurrencyString(123456.0));
        assertEquals(0, util.handleGold("abc"), 0);
        assertEquals("abc", util.handleGoldCurrencyString("abc"));
    }

    @Test
    public void fiatValuesUseTheStoredCoinRatio() {
        // Example: 100 / 2.5 = 40 gold per fiat unit, so 10 gold shows as 10 / 40 = 0.25.
        assertEquals("0.25", util.handleGoldRatioValue(10));
        assertEquals("40", util.getGoldNeedFaitMoneyValue());
    }
}
