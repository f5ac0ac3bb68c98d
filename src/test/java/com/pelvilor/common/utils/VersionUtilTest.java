/*
 * Checks VersionUtil's part-by-part numeric version comparison, and the rule for a forced update.
 */
package com.pelvilor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {

    @Test
    public void versionsComparePartByPartAsNumbers() {
        // Parts compare as numbers, so 10 > 9 even though "1.10" sorts before "1.9" as text.
        assertTrue(VersionUtil.compare("1.10", "1.9") > 0);
        // A missing part counts as 0, which is why "1.2" equals "1.2.0" but is below "1.2.1".
        assertTrue(VersionUtil.compare("1.2", "1.2.1") < 0);
        assertEquals(0, VersionUtil.compare("1.2", "1.2.0"));
        // The leading "v" does not stop "v2.0" from comparing as 2.0.
        assertTrue(VersionUtil.compare("v2.0", "1.9.9") > 0);
        // An empty server version counts as already latest.
        assertTrue(VersionUtil.isLatest(""));
    }

    @Test
    public void onlyAForcedNewerVersionForcesTheUpdate() {
        // An update is forced only when the server version (999.0, far above the app's) is newer
        // and forceUpdate is 1. An empty version never forces one.
        ConfigBean config = new ConfigBean();
        config.setVersion("999.0");
        config.setForceUpdate(1);
        CommonAppConfig.getInstance().setConfig(config);
        assertTrue(VersionUtil.isForceUpdate());
        config.setForceUpdate(0);
        assertFalse(VersionUtil.isForceUpdate());
        config.setForceUpdate(1);
        config.setVersion("");
        assertFalse(VersionUtil.isForceUpdate());
    }
}
