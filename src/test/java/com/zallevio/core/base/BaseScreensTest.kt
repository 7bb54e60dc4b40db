/*
 * Defines small subclasses of the core base screens and checks what the bases do for them.
 * TestActivity and ModelFragment get their view model and ViewBinding only from type arguments,
 * while LayoutIdActivity gets its body from a layout id. The tests check that the body lands in
 * flBody of the base layout, and that the title, the loading dialog and lazy fragment loading
 * work. They also check that the list screen pages through getRequestParam and reloads from its
 * empty view, and that CustomTitleView reads XML attributes and runs its click actions.
 * TestActivity and ListActivity are also used by other test files as ready screens.
 */
package com.zallevio.core.base

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallevio.core.R
import com.zallevio.core.base.simple.BaseSimpleActivity
import com.zallevio.core.base.simple.BaseSimpleFragment
import com.zallevio.core.base.simple.BaseSimpleListActivity
import com.zallevio.core.databinding.ItemMessageSysBinding
import com.zallevio.core.databinding.LayoutBaseListBinding
import com.zallevio.core.databinding.LayoutEmptyBinding
import com.zallevio.core.dialog.LoadingDialog
import com.zallevio.core.network.base.BaseViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Adds nothing to BaseViewModel. Its class is checked to prove the base builds the type argument
 * rather than the base type.
 */
class TestViewModel : BaseViewModel()

/** A screen as the app writes one: view model and ViewBinding from the type arguments. */
class TestActivity : BaseActivity<TestViewModel, LayoutEmptyBinding>() {
    /**
     * Expose mBinding and viewModel to the tests under these names.
     */
    val body get() = mBinding
    val model get() = viewModel
    /**
     * The title set here is what the base title bar shows in its centre text.
     */
    override fun initView(savedInstanceState: Bundle?) = setTitle("Home")
    override fun initData() {}
    override fun initObserver() {}
}

/**
 * With plain ViewBinding as the type argument, the body comes from the layout id returned below.
 */
class LayoutIdActivity : BaseSimpleActivity<ViewBinding>() {
    override fun initLayoutId() = R.layout.layout_empty
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
}

class LazyFragment : BaseSimpleFragment<LayoutEmptyBinding>() {
    /**
     * Counts lazyLoadData calls. The test expects one on first show and no more after pause and
     * resume.
     */
    var loads = 0
    override fun lazyLoadData() { loads++ }
    override fun initView(savedInstanceState: Bundle?) {}
}

/** Reads its view model in the refresh that runs when its view is created. */
class ModelFragment : BaseFragment<TestViewModel, LayoutEmptyBinding>() {
    /**
     * Stays null until refreshUi runs, then holds the view model the base had at that moment. A
     * TestViewModel here shows the model exists before the first refresh.
     */
    var refreshedWith: BaseViewModel? = null
    override fun refreshUi() { refreshedWith = viewModel }
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initObserver() {}
}

class ItemAdapter : BaseBindingAdapter<ItemMessageSysBinding, String>() {
    override fun convert(holder: VBViewHolder<ItemMessageSysBinding>, item: String) {}
}

class ListActivity : BaseSimpleListActivity<String, LayoutBaseListBinding>() {
    /**
     * Each loadListData call records the parameters the base hands out, so page and limit can be
     * checked per request.
     */
    val requests = mutableListOf<Map<String, Any>>()
    override fun getAdapter() = ItemAdapter()
    override fun loadListData() { requests += getRequestParam() }
}

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    /**
     * Moves the main looper clock forward by the given seconds and runs the tasks that fall due.
     * With 0 it runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun baseScreenShowsTitleBodyViewModelAndLoading() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        // The inflated binding root is the first child of the base layout's body frame.
        assertEquals(activity.body.root, activity.baseBindView.flBody.getChildAt(0))
        assertEquals(TestViewModel::class.java, activity.model.javaClass)
        assertEquals("Home", activity.baseBindView.titleView.binding.titleCenter.text.toString())
        activity.showLoading()
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog && ShadowDialog.getLatestDialog().isShowing)
        activity.dismissLoading()
        // dismissLoading hides the dialog that showLoading showed, rather than leaving a new one
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val plain = Robolectric.buildActivity(LayoutIdActivity::class.java).setup().get()
        // A body given by layout id is found through its view id inside flBody.
        assertTrue(plain.baseBindView.flBody.findViewById<View>(R.id.tvEmpty) != null)

        val fragment = LazyFragment()
        // commitNow adds the fragment synchronously, so its lazy load has already run at the
        // assertion.
        activity.supportFragmentManager.beginTransaction().add(R.id.fl_body, fragment).commitNow()
        assertEquals(1, fragment.loads)
        // Pausing and resuming brings the fragment back into view. The count staying at 1 shows
        // the load runs once.
        controller.pause().resume()
        assertEquals(1, fragment.loads)
        val modelFragment = ModelFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.fl_body, modelFragment).commitNow()
        assertTrue(modelFragment.refreshedWith is TestViewModel)
    }

    @Test
    fun listScreenPagesRefreshesAndReloadsFromEmptyView() {
        val activity = Robolectric.buildActivity(ListActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.rvList.adapter as BaseQuickAdapter<String, *>
        // setup() already made the first request: page 1 with a limit of 20.
        assertEquals(mapOf("page" to 1, "limit" to 20), activity.requests.last())
        activity.setData(listOf("a", "b"))
        idle(1)
        // Load-more asks for page 2. The idle lets its animation and callback run before the
        // request is read.
        activity.refreshLayout.autoLoadMore()
        idle(2)
        assertEquals(mapOf("page" to 2, "limit" to 20), activity.requests.last())
        // Appending with hasMore false keeps the earlier rows and puts the footer into its
        // no-more-data state. The footer text is checked after the idle.
        activity.setData(listOf("c"), hasMore = false)
        assertEquals(listOf("a", "b", "c"), adapter.data)
        val footer = activity.refreshLayout.refreshFooter!!.view
        idle(2)
        assertTrue(texts(footer).contains(activity.getString(
            com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)))

        // A refresh puts page back to 1.
        activity.refreshLayout.autoRefresh()
        idle(2)
        assertEquals(1, activity.page)
        // Null data empties the adapter and shows the empty view.
        activity.setData(null)
        assertTrue(adapter.data.isEmpty() && adapter.hasEmptyView())
        val before = activity.requests.size
        // Clicking the empty view makes exactly one new request, and it is for page 1.
        adapter.emptyLayout!!.findViewById<View>(R.id.ll_empty)!!.performClick()
        assertEquals(before + 1, activity.requests.size)
        assertEquals(1, activity.requests.last()["page"])
    }

    /**
     * Collects the text of every TextView under a view, depth first, so the footer's label can be
     * found without knowing its view ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun titleViewReadsAttributesAndRunsActions() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Builds the attribute set that a layout file would give CustomTitleView.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.centerText, "Orders")
            .addAttribute(R.attr.rightText, "Edit")
            .addAttribute(R.attr.centerColor, "#ff0000")
            .build()
        val fromXml = CustomTitleView(activity, attrs).binding
        assertEquals("Orders", fromXml.titleCenter.text.toString())
        // The #ff0000 attribute string comes back as the ARGB int 0xffff0000.
        assertEquals(0xffff0000.toInt(), fromXml.titleCenter.currentTextColor)
        // Setting right text makes titleRight visible, while the action button stays gone.
        assertEquals(View.VISIBLE, fromXml.titleRight.visibility)
        assertEquals(View.GONE, fromXml.actionButton.visibility)

        val title = activity.baseBindView.titleView
        var clicks = 0
        // One action serves both the right text and the icon button, so two clicks count 2.
        title.setTitle("Cart", "Clear", R.drawable.ic_noda) { clicks++ }
        title.binding.titleRight.performClick()
        title.binding.actionButton.performClick()
        assertEquals(2, clicks)
        assertEquals(View.VISIBLE, title.binding.actionButton.visibility)
        title.setWhiteBack()
        // setWhiteBack turns the centre title text white.
        assertEquals(0xffffffff.toInt(), title.binding.titleCenter.currentTextColor)
        title.binding.backButton.performClick()
        // The back button finishes the activity that hosts the title.
        assertTrue(activity.isFinishing)
        title.goneBack()
        assertEquals(View.GONE, title.binding.backButton.visibility)
    }
}
