/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.pelvilor.common.event;

public class UpdateFieldEvent {
}
