/*
 * Starts the stand-in server once, before the tests of a surefire run (pom.xml names this listener),
 * outside Robolectric's sandbox so every test class shares it.
 */
package com.pelvilor.stub;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.startOnce(StubServer.PORT);
    }
}
