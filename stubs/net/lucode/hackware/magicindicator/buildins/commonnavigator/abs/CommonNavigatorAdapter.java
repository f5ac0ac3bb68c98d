/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies a CommonNavigator with the
 * number of pages, a title view per page and an optional indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Drawn under the titles; null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
