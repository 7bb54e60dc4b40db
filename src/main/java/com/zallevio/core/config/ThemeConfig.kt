/*
 * Holds theme resource IDs that the core module reads internally, such as the refresh header color
 * used in Config.
 */
package com.zallevio.core.config

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.zallevio.core.R

object ThemeConfig {

    internal var grayBar: Boolean = false
    internal var themeColor: Int = R.color.color_theme
    internal var textColor: Int = R.color.color_white
    internal var rightActionColor: Int = R.color.color_white
    internal var titleSize = R.dimen.sp_18
    internal var titleActionSize = R.dimen.sp_18
    internal var bacIcon = R.drawable.abc_vector_test

    /**
     * Every field is overwritten in one call, so an argument left out resets its field to the
     * parameter default rather than keeping the earlier value. For example, titleActionSize
     * becomes sp_14, while before any call it starts as sp_18.
     */
    fun config(@ColorRes themeColor: Int = R.color.color_theme,
               @ColorRes textColor: Int = R.color.color_white,
               @ColorRes rightActionColor: Int = R.color.color_white,
               grayBar: Boolean = false,
               @DimenRes titleSize: Int = R.dimen.sp_18,
               @DimenRes titleActionSize: Int = R.dimen.sp_14,
               @DrawableRes bacIcon: Int = R.drawable.abc_vector_test) {
        this.themeColor = themeColor
        this.textColor = textColor
        this.rightActionColor = rightActionColor
        this.grayBar = grayBar
        this.titleSize = titleSize
        this.titleActionSize = titleActionSize
        this.bacIcon = bacIcon
    }
}
