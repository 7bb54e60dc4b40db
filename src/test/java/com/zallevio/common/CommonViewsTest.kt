/*
 * Robolectric tests for the common views and helpers: the banner, GlideHelper's load extensions,
 * and the PictureSelector setup with its image and compress engines. They also cover the
 * MagicIndicator tabs, TwoTextview's attributes and setters, and the captcha dialog. Test images
 * are real JPEG files in the cache directory. Most checks wait until Glide or other background
 * work has put a drawable or result in place before asserting.
 */
package com.zallevio.common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.dx.mobile.captcha.DXCaptchaView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zallevio.common.banner.BannerData
import com.zallevio.common.banner.init
import com.zallevio.common.banner.setData
import com.zallevio.common.dx_captcha.CapchaUtils
import com.zallevio.common.dx_captcha.DxDialog
import com.zallevio.common.helper.GlideHelper.loadFile
import com.zallevio.common.helper.GlideHelper.loadGif
import com.zallevio.common.helper.GlideHelper.loadImage
import com.zallevio.common.helper.PictureSelectorHelper
import com.zallevio.common.indicator.init
import com.zallevio.common.password.widget.TwoTextview
import com.zallevio.core.extension.color
import com.zhpan.bannerview.BannerViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {

    /**
     * A new activity per test, created and resumed before the test body runs.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Passes the 0.6 s / 1 s tap guards of the picker and safeClickListener (the test clock starts near 0). */
    private fun pastTapGuards() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Writes a size by size bitmap to a temporary JPEG at quality 100; pixel receives each pixel's
     * index and returns its colour, so image(40) { Color.RED } is 1600 red pixels.
     */
    private fun image(size: Int, pixel: (Int) -> Int) = File.createTempFile("img", ".jpg", activity.cacheDir).apply {
        val bitmap = Bitmap.createBitmap(IntArray(size * size, pixel), size, size, Bitmap.Config.ARGB_8888)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /**
     * Samples pixel (5, 5) against thresholds rather than an exact colour, as JPEG encoding shifts
     * colours slightly.
     */
    private fun ImageView.red() = (drawable as BitmapDrawable).bitmap.getPixel(5, 5).let { Color.red(it) > 200 && Color.blue(it) < 50 }

    /**
     * Fixed 40 by 40 layout params give Glide a target size without waiting for a layout pass.
     */
    private fun imageView() = ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }

    @Test
    fun bannerShowsOnePagePerUrlLoadedByGlide() {
        val banner = BannerViewPager<BannerData>(activity)
        activity.setContentView(banner)
        banner.init(activity.lifecycle)
        // Two files of different colours give two distinct paths to tell the pages apart.
        val urls = listOf(image(40) { Color.RED }.path, image(40) { Color.BLUE }.path)
        banner.setData(urls)
        // The banner's first child is taken to be its ViewPager2, whose own first child is the
        // RecyclerView holding the pages.
        val pager = banner.getChildAt(0) as ViewPager2
        assertEquals(2, pager.adapter!!.itemCount)
        for (page in 0..1) {
            pager.setCurrentItem(page, false)
            // Looked up again on each poll, since a page's holder exists only after the pager has
            // laid it out.
            val img = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)
                ?.itemView?.findViewById<ImageView>(R.id.img_banner) }
            waitUntil { img()?.drawable != null }
            // Glide tags the view with its request, and the request's text names its model, which
            // must be that page's own path.
            val request = img()!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
            assertTrue("$request".contains("[model=${urls[page]},"))
        }
    }

    @Test
    fun glideHelperLoadsPathResourceIntoFragmentAndGifErrorIcon() {
        val fragment = Fragment()
        // commitNow attaches the fragment at once, before a load is tied to it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val views = List(4) { imageView() }
        views[0].loadImage(image(40) { Color.RED }.path)
        views[1].loadFile(R.drawable.ic_noda)
        views[2].loadImage(image(40) { Color.RED }.path, fragment)
        // The error icon should replace the failed GIF load; the last assertion tells it apart
        // from a decoded bitmap.
        views[3].loadGif(R.drawable.ic_noda, errorIcon = R.drawable.abc_vector_test) // a PNG is no GIF
        waitUntil { views.all { it.drawable != null } }
        assertTrue(views[0].red() && views[2].red())
        assertFalse(views[3].drawable is BitmapDrawable)
    }

    @Test
    fun pickPhotoConfiguresPickerAndHandsOnResultOrCancel() {
        pastTapGuards()
        val answers = mutableListOf<Any>()
        shadowOf(activity.application).checkActivities(true) // an undeclared picker fails
        PictureSelectorHelper.pickPhoto(activity, isSingle = false, maxNum = 3, onCancel = { answers.add("cancel") }) { answers.add(it) }
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        // The picker's settings are read back from the shared configuration in SelectorProviders.
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectModeConfig.MULTIPLE to 3, config.selectionMode to config.maxSelectNum)
        // the picker UI's side: a pick, then a back-out
        val photo = LocalMedia()
        // Calls the result listener as the picker screen would, one pick and then a cancel, which
        // must arrive in that order.
        config.onResultCallListener.onResult(arrayListOf(photo))
        config.onResultCallListener.onCancel()
        assertEquals(listOf(arrayListOf(photo), "cancel"), answers)

        val cell = imageView()
        config.imageEngine.loadGridImage(activity, image(40) { Color.RED }.path, cell)
        // 800 by 800 random pixels compress poorly, so the JPEG is large enough for the compress
        // engine to shrink.
        val big = image(800) { Random.nextInt() }
        var compressed: String? = null
        config.compressFileEngine.onStartCompress(activity, arrayListOf(Uri.fromFile(big))) { _, out -> compressed = out }
        waitUntil { cell.drawable != null && compressed != null }
        // The compressed output must hold some bytes and be smaller than the source.
        assertTrue(File(compressed!!).length() in 1 until big.length())

        pastTapGuards()
        // With no mode arguments the picker falls back to single selection.
        PictureSelectorHelper.pickPhoto(activity) {}
        assertEquals(SelectModeConfig.SINGLE, SelectorProviders.getInstance().selectorConfig.selectionMode)
    }

    /**
     * Collects the title views depth first in child order, so they come out in tab order.
     */
    private fun View.titles(): List<ColorTransitionPagerTitleView> = when (this) {
        is ColorTransitionPagerTitleView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).titles() }
        else -> emptyList()
    }

    @Test
    fun tabsFollowAndMovePagerOrSelectWithoutOne() {
        // A minimal three-page adapter whose pages are empty views, so only the indices matter.
        val pager = ViewPager(activity).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
                override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
            }
        }
        val tabs = MagicIndicator(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(tabs); addView(pager) })
        tabs.init(listOf("A", "B", "C"), pager)
        pastTapGuards()
        val titles = tabs.titles()
        // The colours an unselected and a selected title should show.
        val (normal, selected) = activity.color(R.color.ps_color_grey) to activity.color(R.color.color_theme)
        assertEquals(listOf("A", "B", "C"), titles.map { it.text.toString() })
        // Page 0 starts selected.
        assertEquals(listOf(selected, normal), titles.take(2).map { it.currentTextColor })
        // Clicking the third title must move the pager there and swap which title shows the
        // selected colour.
        titles[2].performClick()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(normal, selected), listOf(titles[0], titles[2]).map { it.currentTextColor })

        // Without a pager, a click selects the tab itself.
        val alone = MagicIndicator(activity).apply { init(listOf("X", "Y")) }.titles()
        alone[1].performClick()
        assertTrue(alone[1].isSelected && alone[1].currentTextColor == selected)
    }

    @Test
    fun twoTextviewTakesAttributesAndSetters() {
        // Attributes as a layout would give them; twoGravity 2 should right-align the top text's
        // row and topSize 30px should give a 30 pixel text size.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.topText, "Top")
            .addAttribute(R.attr.bottomText, "Bottom").addAttribute(R.attr.topColor, "#ff0000")
            .addAttribute(R.attr.topSize, "30px").addAttribute(R.attr.twoGravity, "2").build()
        val view = TwoTextview(activity, attrs)
        val (top, bottom) = view.tv_top to view.tv_bottom
        assertEquals("Top" to "Bottom", top.text.toString() to bottom.text.toString())
        assertEquals(Color.RED to Color.WHITE, top.currentTextColor to bottom.currentTextColor)
        assertEquals(30f, top.paint.textSize)
        assertEquals(Gravity.RIGHT, (top.parent as LinearLayout).gravity and Gravity.HORIZONTAL_GRAVITY_MASK)

        // The assertions below check the bottom text with its 人 suffix, the top text's colour and
        // the left image's visibility.
        view.setBottomText2("12")
        view.setTxBothColor(Color.BLUE)
        view.setImg_left(R.drawable.ic_noda)
        assertEquals("12人", bottom.text.toString())
        assertEquals(Color.BLUE, top.currentTextColor)
        assertEquals(View.VISIBLE, view.img_left.visibility)
    }

    @Test
    fun captchaDialogHandsTokenOnSuccess() {
        var token = ""
        // The token callback must fire with a non-empty value once the captcha view is clicked,
        // and the dialog must then be closed.
        CapchaUtils.show(activity) { token = it }
        val dialog = ShadowDialog.getLatestDialog() as DxDialog
        dialog.findViewById<DXCaptchaView>(R.id.cv_captcha)!!.performClick() // the user completes the captcha
        assertTrue(token.isNotEmpty())
        assertFalse(dialog.isShowing)
    }
}
