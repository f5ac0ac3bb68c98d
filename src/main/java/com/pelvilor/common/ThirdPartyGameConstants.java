/*
 * Maps numeric error codes to named cases. getTypeByValue scans every case in turn, so 1005 yields
 * WALLET_NOT_RECOVERED, while an unlisted value such as 9999 falls back to NONE.
 */
package com.pelvilor.common;

public class ThirdPartyGameConstants {
    public enum ErrorCode {
        NONE(0),
        UNREGISTERED(1007), // 未注册
        WALLET_NOT_RECOVERED(1005), // 钱包未回收
        IN_THE_GAME(1010)// 已经在游戏中
        ;

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ErrorCode getTypeByValue(int value) {
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.getValue() == value) {
                    return errorCode;
                }
            }
            // Unknown codes collapse into NONE, so they cannot be told apart from a true 0.
            return ErrorCode.NONE;
        }
    }
}
