/*
 * Integer result codes, with 0 meaning success.
 */
package com.pelvilor.common;

public class HttpConstants {
    public static final int SUCCESS = 0;

    /**
     * Groups the codes specific to one request.
     */
    public static class GetForgetCode {
        public static final int NO_MOBILE_PHONE = 1004;
    }
}
