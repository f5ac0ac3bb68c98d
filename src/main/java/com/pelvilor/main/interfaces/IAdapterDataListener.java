package com.pelvilor.main.interfaces;

/**
 * Fills a holder's views with its data, for holders that leave the binding to their owner.
 */
public interface IAdapterDataListener<VH, T> {

    void onSetData(VH viewHolder, T data);
}
