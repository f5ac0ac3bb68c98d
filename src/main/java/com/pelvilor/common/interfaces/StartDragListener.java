package com.pelvilor.common.interfaces;

/**
 * Set on a list adapter whose rows can be dragged.
 */
public interface StartDragListener {
}
