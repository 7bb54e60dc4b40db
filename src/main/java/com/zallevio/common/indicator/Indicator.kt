/*
 * Builds a MagicIndicator tab strip from a list of titles. A CommonNavigator adapter creates one
 * colour-transition title per entry and a rounded line indicator under the selected tab. When a
 * ViewPager is passed, tapping a title changes the page, and ViewPagerHelper.bind keeps the strip
 * in step with swipes. Without a ViewPager, taps move the selection on the navigator directly.
 */
package com.zallevio.common.indicator

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zallevio.common.R
import com.zallevio.core.extension.color
import com.zallevio.core.extension.safeClickListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * viewpager的tabLayout
 */
fun MagicIndicator.init(tabs:List<String>, viewpager: ViewPager?=null, normalColor:Int=context.color(R.color.ps_color_grey), selectedColor:Int= context.color(R.color.color_theme), isAdjustMode:Boolean = true, fontSize :Float =12.0f) {

    val commonNavigator = CommonNavigator(context)
    //自适应宽度，设置为true不可滑动
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter(){
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val pagerTitleView  = ColorTransitionPagerTitleView(context)
            pagerTitleView.normalColor = normalColor
            pagerTitleView.selectedColor = selectedColor
            pagerTitleView.text = tabs[index]
            pagerTitleView.textSize=fontSize
            pagerTitleView.safeClickListener {
                // With no ViewPager nothing drives the navigator, so the tap selects the tab
                // itself. With a ViewPager, setting currentItem lets the bound listener move the
                // indicator.
                if (viewpager==null){
                    commonNavigator.onPageSelected(index)
                    pagerTitleView.isSelected=true
                }else{
                    viewpager.currentItem = index
                }
            }
            return pagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // MODE_WRAP_CONTENT sizes the line to the title's content rather than to the full tab
            // width.
            return LinePagerIndicator(context).apply {
                lineHeight= 4F
                roundRadius = 3F
                setColors(selectedColor)
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
            }
        }
    }
    navigator = commonNavigator
    if (viewpager!=null)
        // Binding forwards the pager's scroll and selection events to this indicator, so the strip
        // follows swipes as well as taps.
        ViewPagerHelper.bind(this, viewpager)
}
