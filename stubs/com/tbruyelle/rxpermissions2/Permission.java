/*
 * Stand-in for RxPermissions2's com.tbruyelle.rxpermissions2.Permission: the answer for one or
 * more runtime permissions (name joins the names; granted only if all were granted).
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
