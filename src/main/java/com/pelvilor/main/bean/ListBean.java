package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.bean.UserBean;

/**
 * A user in a list (rankings, search): totalcoin is the user's total in the ranking, isattention
 * 1 when the signed-in user follows them.
 */
public class ListBean extends UserBean {

    private String totalcoin;
    private int isattention;

    @JSONField(name = "totalcoin")
    public String getTotalCoin() {
        return totalcoin;
    }

    @JSONField(name = "totalcoin")
    public void setTotalCoin(String totalCoin) {
        this.totalcoin = totalCoin;
    }

    @JSONField(name = "isattention")
    public int getAttention() {
        return isattention;
    }

    @JSONField(name = "isattention")
    public void setAttention(int attention) {
        this.isattention = attention;
    }
}
