/*
 * Groups int-coded enums; every constant carries its code through getValue. Nine of the twelve
 * enums also have getTypeByValue, which walks values() in declaration order and returns the first
 * constant whose code matches. If no code matches, it returns that enum's fixed fallback.
 * PaymentType, MaintenanceState and ChatSocketCode convert only from constant to code.
 */
package com.pelvilor.common;

/**
 * Codes the server and the app share. Each enum maps a server value to a constant; an unknown
 * value maps to the enum's fallback.
 */
public class Constants {

    /**
     * 性别 0 保密, 1 男, 2 女
     */
    public enum Gender {
        /**
         * Code 0 is both NONE and the fallback, so getTypeByValue(0) and getTypeByValue(5) both
         * give NONE.
         */
        NONE(0), MALE(1), FEMALE(2);
        private final int value;

        Gender(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over a three-element array; the same pattern repeats in each enum that has
         * this method.
         */
        public static Gender getTypeByValue(int value) {
            for (Gender type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /**
     * 奖励类型 1 金币, 2 钻石
     */
    public enum RewardType {
        /**
         * NONE(0) is missing from the list above; it serves as the fallback, so getTypeByValue(3)
         * gives NONE.
         */
        NONE(0), GOLD_COIN(1), DIAMOND(2);
        private final int value;

        RewardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static RewardType getTypeByValue(int value) {
            for (RewardType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /**
     * 活动奖励状态 0 未达成, 1 可领取, 2 已领取
     */
    public enum ActivityRewardStatus {
        /**
         * Only AVAILABLE (1) is a claimable state; an unknown status such as 7 falls back to NONE,
         * the not-reached state.
         */
        NONE(0), AVAILABLE(1), RECEIVED(2);
        private final int value;

        ActivityRewardStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ActivityRewardStatus getTypeByValue(int value) {
            for (ActivityRewardStatus type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /**
     * 活动计算媒介 1 钻石, 2 金币
     */
    public enum ActivityMedium {
        /**
         * The codes run the other way from RewardType: here 1 is DIAMONDS and 2 is GOLD_COIN. Each
         * server code must go through its own enum.
         */
        NONE(0), DIAMONDS(1), GOLD_COIN(2);
        private final int value;

        ActivityMedium(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ActivityMedium getTypeByValue(int value) {
            for (ActivityMedium type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /**
     * 转账记录日期页 0 今天, 1 近三天, 2 近七天
     */
    public enum DateType {
        /**
         * No NONE constant here; an unknown code falls back to TODAY, so getTypeByValue(9) selects
         * the today page.
         */
        TODAY(0), LAST_THREE_DAYS(1), LAST_SEVEN_DAYS(2);
        private final int value;

        DateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static DateType getTypeByValue(int value) {
            for (DateType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return TODAY;
        }
    }

    /**
     * 游戏记录日期页 0 今天, 1 昨天, 2 近七天
     */
    public enum DayType {
        /**
         * Code 1 means YESTERDAY here but LAST_THREE_DAYS in DateType, so the two enums are not
         * interchangeable.
         */
        TODAY(0), YESTERDAY(1), LAST_SEVEN_DAYS(2);
        private final int value;

        DayType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static DayType getTypeByValue(int value) {
            for (DayType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return TODAY;
        }
    }

    /**
     * 充值渠道 0 公司入款, 1 三方支付
     */
    public enum RechargeType {
        COMPANY(0), THIRD_PARTY(1);
        private final int value;

        RechargeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static RechargeType getTypeByValue(int value) {
            for (RechargeType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            // The fallback is THIRD_PARTY, not the 0-coded constant: getTypeByValue(0) gives
            // COMPANY, while getTypeByValue(9) gives THIRD_PARTY.
            return THIRD_PARTY;
        }
    }

    /**
     * 充值记录状态 0 处理中, 1 成功, 2 失败, 3 超时
     */
    public enum RechargeRecordState {
        PROCESSING(0), SUCCESSFUL(1), FAILED(2), TIMEOUT(3);
        private final int value;

        RechargeRecordState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static RechargeRecordState getTypeByValue(int value) {
            for (RechargeRecordState type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            // An unrecognized state such as 4 is shown as PROCESSING.
            return PROCESSING;
        }
    }

    /**
     * 拉流线路选择 0 无, 1 自动, 2 显示 ping 弹窗, 3 选择线路
     */
    public enum PingMode {
        NONE(0), AUTO(1), VIEW(2), SELECT(3);
        private final int value;

        PingMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PingMode getTypeByValue(int value) {
            for (PingMode type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            // Unknown modes such as 5 give NONE, the no-selection mode.
            return NONE;
        }
    }

    /**
     * 支付类型 0 不限
     */
    public enum PaymentType {
        /**
         * The only constant, and there is no lookup from a code; getValue is the only conversion.
         */
        NONE(0);
        private final int value;

        PaymentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 维护开关 0 关, 1 开
     */
    public enum MaintenanceState {
        /**
         * No lookup method; a server value has to be compared with getValue directly.
         */
        OFF(0), ON(1);
        private final int value;

        MaintenanceState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 聊天 socket 日志代码
     */
    public enum ChatSocketCode {
        /**
         * Codes start at 1, with no constant for 0, and there is no lookup method.
         */
        CONNECT(1), DISCONNECT(2), CONNECT_ERROR(3), TRY_RECONNECT(4), RELEASE(5), URL_ERROR(6);
        private final int value;

        ChatSocketCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
