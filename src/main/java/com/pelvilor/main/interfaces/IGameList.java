package com.pelvilor.main.interfaces;

import android.os.Bundle;

/**
 * A page of the game tab: it takes its parameters from a Bundle and then loads its list.
 */
public interface IGameList {

    void setParameter(Bundle bundle);

    void loadData();
}
