package com.pelvilor.test;

import com.pelvilor.common.CommonAppConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Changes the stand-in server's config as its operator would ("StubAdmin.setConfig"), e.g.
 * setConfig("{\"guest_login\":0}").
 */
public final class StubAdmin {

    private StubAdmin() {
    }

    public static void setConfig(String fields) {
        try {
            URL url = new URL(CommonAppConfig.HOST + "/appapi/?service=StubAdmin.setConfig&fields="
                    + URLEncoder.encode(fields, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                while (in.read() >= 0) {
                    // the reply is the whole config; it is not needed
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
