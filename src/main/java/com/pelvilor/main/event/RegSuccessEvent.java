/*
 * An empty class; its instances carry no data beyond their type.
 */
package com.pelvilor.main.event;

public class RegSuccessEvent {

    public RegSuccessEvent() {
    }
}
