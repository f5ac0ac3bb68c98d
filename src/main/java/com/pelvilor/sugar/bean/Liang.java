package com.pelvilor.sugar.bean;

/**
 * A pretty number a user holds: its name, "0" when there is none.
 */
public class Liang {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
