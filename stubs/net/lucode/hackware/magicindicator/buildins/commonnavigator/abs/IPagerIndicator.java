// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the view that marks the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** The title views in page order, laid out in the same parent coordinates as the indicator. */
    void onTitlesAdded(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
