/*
 * Checks ParseUtil's number parsers: empty, null or unreadable text gives zero, and valid numbers
 * parse normally.
 */
package com.pelvilor.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilTest {

    @Test
    public void emptyOrUnparsableNumbersGiveZero() {
        assertEquals(0, ParseUtil.parseToDouble(""), 0);
        assertEquals(0, ParseUtil.parseToDouble("abc"), 0);
        assertEquals(12.5, ParseUtil.parseToDouble("12.5"), 0);
        assertEquals(0f, ParseUtil.parseToFloat(null), 0);
        assertEquals(0.25f, ParseUtil.parseToFloat("0.25"), 0);
    }

    @Test
    public void intsAreReadFromTheDigitsOnly() {
        // "1,000" gives 1000, so non-digit characters are dropped before the int is read.
        assertEquals(1000, ParseUtil.parseToInt("1,000"));
        assertEquals(42, ParseUtil.parseToInt("42"));
        assertEquals(0, ParseUtil.parseToInt(""));
        assertEquals(0, ParseUtil.parseToInt("abc"));
        // 3000000000 is above the int maximum of 2147483647, and it yields 0 rather than a wrapped
        // value.
        assertEquals(0, ParseUtil.parseToInt("3000000000"));
    }
}
