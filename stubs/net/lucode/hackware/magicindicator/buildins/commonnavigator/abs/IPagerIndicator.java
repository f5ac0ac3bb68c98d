/*
 * Stand-in for MagicIndicator's IPagerIndicator: the mark drawn under the selected tab. The
 * navigator lays a non-null one, when it is a View, over the tabs.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
