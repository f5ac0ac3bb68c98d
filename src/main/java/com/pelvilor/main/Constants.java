/*
 * Holds shared string keys, recharge bounds and small enums that map integer codes to named
 * states. Each enum stores its code in a final field and looks a code up by scanning values(),
 * returning a fixed default instead of null when nothing matches. AppLink reads LINK_ID as the
 * intent extra key for the container screen.
 */
package com.pelvilor.main;

public class Constants {

    public static final String CHANNEL_LIST = "channel_list";
    // 时间
    public static final String Y_M_D = "yyyy-MM-dd";
    public static final String DATE = "date";

    /**
     * 配置参数
     */
    // 跳转到金币兑换钻石
    public static final String JUMP_TO_GOLD_EXCHANGE_COIN = "gold_exchange_diamonds";
    public static final String JUMP_TO_EXCHANGE_DIAMONDS = "exchange_diamonds";

    // 跳转到动态
    public static final String JUMP_TO_DYNAMIC = "dynamic";
    public static final String PREFERENCE_COUNTRY = "preference_country";
    // 充值金额输入. 最小值
    public static final String RECHARGE_MIN_KEY = "recharge_min";
    /**
     * Lower recharge bound, paired with RECHARGE_MIN_KEY. The upper bound RECHARGE_MAX is
     * 100000000, which is 10000 times this value.
     */
    public static final int RECHARGE_MIN = 10000;

    public static final String RECHARGE_AMOUNT = "recharge_amount";
    public static final String RECHARGE_MAX_KEY = "recharge_max";
    public static final int RECHARGE_MAX = 100000000;
    public static final String PARAMETERS = "parameters";

    /**
     * 三方游戏状态 -1 无, 0 成功, 1 失败, 2 待领取
     */
    public enum ThirdGameStatus {
        /**
         * Codes run from -1 to 2 and are unique, so the lookup below matches at most one constant.
         */
        NONE(-1), SUCCESS(0), FAIL(1),WAIT_DRAW(2);
        private final int value;

        ThirdGameStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans every constant in declaration order. An unmatched code such as 7 returns NONE
         * rather than null, so callers cannot tell an unknown code from -1.
         */
        public static ThirdGameStatus getTypeByValue(int value) {
            ThirdGameStatus[] types = values();
            for (ThirdGameStatus type : types) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }

        public static String getNameByValue(int value) {
            // Lowercases the constant name. For example, 2 gives "wait_draw", and any unknown code
            // gives "none".
            return getTypeByValue(value).name().toLowerCase();
        }
    }

    public enum ActivityCode {
        // 1 主充值 默认充值金额按钮
        NONE(0), MAIN_FIAT_MONEY(1);
        private final int value;

        ActivityCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ActivityCode getTypeByValue(int value) {
            ActivityCode[] types = values();
            for (ActivityCode type : types) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }

    }

    /**
     * 定义     -1 未绑定,  0 绑定拒绝 1 绑定成功 2 审核中
     */
    public enum BankCardState {
        /**
         * BIND_CARD_SUCCESS is declared first, so ordinal() and values() order do not follow the
         * numeric codes. The lookup still works because the codes are unique.
         */
        BIND_CARD_SUCCESS(1),
        NO_BIND_CARD(-1), BIND_CARD_REFUSE(0), BIND_CARD_AUDIT(2);
        private final int value;

        BankCardState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static BankCardState getTypeByValue(int value) {
            BankCardState[] types = values();
            for (BankCardState type : types) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            // An unknown code such as 5 is treated as not bound (-1).
            return NO_BIND_CARD;
        }

    }

    /**
     * 定义提现支付的类型  0 不限
     */
    public enum CardAccountType {
        /**
         * Only 0 and 3 are defined, so codes 1 and 2 fall back to NONE in the lookup.
         */
        NONE(0), BANK_CARD(3);
        private final int value;

        CardAccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CardAccountType getTypeByValue(int value) {
            CardAccountType[] types = values();
            for (CardAccountType type : types) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }

        /**
         * For example, 3 gives "bank_card", and an unmatched code gives "none".
         */
        public static String getNameByValue(int value) {
            return getTypeByValue(value).name().toLowerCase();
        }
    }


    public static final String LINK_ID = "link_id";
    public static final String TRADE_TYPE = "trade_type";
    public static final String STATE = "state";
    public static final String USE_BTN_BACK = "use_btn_back";
}
