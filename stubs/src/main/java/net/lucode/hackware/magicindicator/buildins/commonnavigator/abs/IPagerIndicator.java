// Stand-in for MagicIndicator 1.6 (net.lucode.hackware.magicindicator): the indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title is, in order, once the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
