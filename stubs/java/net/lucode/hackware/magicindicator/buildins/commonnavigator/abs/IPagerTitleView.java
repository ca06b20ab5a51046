package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from its callers in
 * this repo: a title in a CommonNavigator, told how selected it is.
 */
public interface IPagerTitleView {

    /** The title's page became the current one. */
    void onSelected(int index, int totalCount);

    /** Another page became the current one. */
    void onDeselected(int index, int totalCount);

    /** While scrolling: leavePercent 0 = still fully selected, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** While scrolling: enterPercent 0 = not selected yet, 1 = fully selected. */
    void onEnter(int index, int totalCount, float enterPercent);
}
