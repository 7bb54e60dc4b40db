package com.zallevio.zalrinia.ext

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zallevio.common.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ThreePickUtilsTest {

    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    @Test
    fun pickFromShippedJsonReturnsCodesAndZeroWithoutCitiesOrDistricts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picks = mutableListOf<List<Any>>()
        val picker = ThreePickUtils(activity) { p, c, a, pName, cName, aName -> picks += listOf(p, c, a, pName, cName, aName) }
        picker.parseJson("""[{"name":"台湾省","code":710000}]""") // a province without cities, ahead of the json
        picker.initJson()
        waitUntil { runCatching { picker.show() }.isSuccess } // show() fails until the parsed json built the picker
        val views = ShadowDialog.getLatestDialog().window!!.decorView.all()
        val (provinces, cities, districts) = views.filterIsInstance<ListView>()
        val submit = views.filterIsInstance<TextView>().single { it.text == "确定" }

        submit.performClick()
        picker.show()
        provinces.performItemClick(null, 2, 2)
        cities.performItemClick(null, 2, 2)
        submit.performClick()
        picker.show()
        provinces.performItemClick(null, 1, 1)
        districts.performItemClick(null, 1, 1)
        submit.performClick()
        assertEquals(listOf(
            listOf(710000L, 0L, 0L, "台湾省", "台湾省", "台湾省"),
            listOf(440000L, 441900L, 0L, "广东省", "东莞市", "东莞市"),
            listOf(110000L, 110100L, 110102L, "北京市", "北京市", "西城区")), picks)
    }
}
