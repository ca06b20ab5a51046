package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from its callers in
 * this repo: the mark drawn under the current title of a CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Where the titles sit, index by index, in the indicator's coordinates. */
    void onPositionDataProvide(List<PositionData> dataList);
}
