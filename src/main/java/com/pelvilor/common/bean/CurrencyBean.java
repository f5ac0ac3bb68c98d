package com.pelvilor.common.bean;

/**
 * A fiat currency the app takes, as GetFiatMoneyList lists it.
 */
public class CurrencyBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
