/*
 * Checks that colour lookups need Config to be initialised, and that init sets up the refresh
 * header, the footer and the title colour. ThemeConfig.config is called before Config.init and
 * before the screen is built, and the title text then shows the chosen colour.
 */
package com.zallevio.core.config

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.zallevio.core.R
import com.zallevio.core.base.ListActivity
import com.zallevio.core.extension.getColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    @Test
    fun contextNeedsInitAndInitSetsUpRefreshAndTheme() {
        // The test Application already ran Config.init: put Config back to its state before that.
        Config::class.java.getDeclaredField("app").apply { isAccessible = true }.set(null, null)
        // With no application set, getColor throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { getColor(R.color.color_theme) }

        ThemeConfig.config(textColor = R.color.color_999999)
        Config.init(RuntimeEnvironment.getApplication())
        assertEquals(0xff2f7cf6.toInt(), getColor(R.color.color_theme))
        // ListActivity from the base tests gives a refresh layout and a title bar built after
        // init.
        val activity = Robolectric.buildActivity(ListActivity::class.java).setup().get()
        assertTrue(activity.refreshLayout.refreshHeader is MaterialHeader)
        assertTrue(activity.refreshLayout.refreshFooter is ClassicsFooter)
        assertEquals(0xff999999.toInt(), activity.baseBindView.titleView.binding.titleCenter.currentTextColor)
    }
}
