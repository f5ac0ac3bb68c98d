/*
 * Abstract hook: subclasses implement callback(), a method without arguments or result.
 */
package com.pelvilor.common.callback;

public abstract class Callback {
    public abstract void callback();
}
