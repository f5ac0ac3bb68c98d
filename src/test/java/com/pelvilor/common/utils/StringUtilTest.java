/*
 * Checks StringUtil's amount formatting and its parser for separated amounts.
 */
package com.pelvilor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void amountsGetSeparatorsAndAtMostTwoDecimalsCutDown() {
        // 1234.567 becomes "1,234.56", not "1,234.57", so extra decimals are cut rather than
        // rounded.
        assertEquals("1,234.56", StringUtil.toThousands(1234.567));
        // Zero decimals are dropped entirely, so 5.0 shows as "5".
        assertEquals("5", StringUtil.currencyString(5.0));
        assertEquals("0.25", StringUtil.currencyString(0.25));
        // toDecimalString adds no thousands separator.
        assertEquals("1000", StringUtil.toDecimalString(1000.0));
    }

    @Test
    public void separatedAmountsReadBackAndOtherTextIsRefused() {
        assertEquals(1234.56, StringUtil.parseThousands("1,234.56"), 0);
        // Surrounding spaces are ignored.
        assertEquals(5, StringUtil.parseThousands(" 5 "), 0);
        // Empty text, letters and trailing junk all throw NumberFormatException instead of
        // returning zero.
        for (String bad : new String[]{"", "abc", "12x"}) {
            try {
                StringUtil.parseThousands(bad);
                fail(bad);
            } catch (NumberFormatException expected) {
                // refused
            }
        }
    }
}
