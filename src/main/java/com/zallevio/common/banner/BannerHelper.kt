/*
 * Extensions that set up a BannerViewPager with BannerAdapter and a lifecycle, then feed it image
 * paths wrapped as BannerData.
 */
package com.zallevio.common.banner

import androidx.annotation.ColorRes
import androidx.lifecycle.Lifecycle
import com.zallevio.common.CommonManager
import com.zallevio.common.R
import com.zallevio.core.extension.color
import com.zhpan.bannerview.BannerViewPager

fun BannerViewPager<BannerData>.init(
    lifecycle: Lifecycle,
    @ColorRes normalColor: Int = R.color.white,
    @ColorRes checkedColor: Int = R.color.color_theme
) {
    setAdapter(BannerAdapter())
    setLifecycleRegistry(lifecycle)
    setInterval(3000)    //自动轮播间隔
    setScrollDuration(800) //切换动画时间
    setIndicatorStyle(4)
    setIndicatorGravity(0)
    // Colour ids are resolved through CommonManager.app, so CommonManager.initCommon must have run
    // first.
    setIndicatorSliderColor(
        CommonManager.app.color(normalColor),
        CommonManager.app.color(checkedColor)
    )
    create()
}

fun BannerViewPager<BannerData>.setData(url: List<String>) {
    // Each string becomes one page, in list order.
    refreshData(url.map {
        BannerData(it)
    })
}
