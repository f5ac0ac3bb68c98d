package com.pelvilor.sugar.interfaces;

/**
 * A tap on an entry of the room's function panel (LiveFunctionDialogFragment), by its id.
 */
public interface LiveFunctionClickListener {

    void onClick(int functionID);
}
