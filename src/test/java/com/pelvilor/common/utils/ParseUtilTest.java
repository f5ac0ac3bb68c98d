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
}
