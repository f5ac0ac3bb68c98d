package com.pelvilor.main.interfaces;

/**
 * A page that loads its data each time it is shown.
 */
public interface DataLoader {
    void loadData();
}
