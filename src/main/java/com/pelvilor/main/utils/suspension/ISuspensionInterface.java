package com.pelvilor.main.utils.suspension;

/**
 * An item of a list with sticky group headers: the tag of the group it belongs to.
 */
public interface ISuspensionInterface {

    String getSuspensionTag();
}
