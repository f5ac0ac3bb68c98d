/*
 * Two bar link kinds, each tagged with a fixed negative code that getValue returns.
 */
package com.pelvilor.main;

public enum HrefBarClass {

    WebGame(-1),
    Activity(-2),


    ;
    private final int value;


    HrefBarClass(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
