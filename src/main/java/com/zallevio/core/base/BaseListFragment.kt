/*
 * Drives a paged, pull-to-refresh RecyclerView list for a fragment whose subclass supplies the
 * adapter and the data request. initView takes rvList and refreshLayout from the shared
 * LayoutBaseListBinding, or from initListLayout otherwise. It then attaches an empty view whose
 * click reloads page one, and maps a pull to page 1 and a load-more to the next page. lazyLoadData
 * starts the first loadListData. The subclass reads page through getRequestParam and must answer
 * with setData, which stops the refresh animations and replaces or appends rows according to
 * isRefresh.
 */
package com.zallevio.core.base

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zallevio.core.R
import com.zallevio.core.databinding.LayoutBaseListBinding
import com.zallevio.core.databinding.LayoutEmptyBinding
import com.zallevio.core.extension.safeClickListener
import com.zallevio.core.extension.string
import com.zallevio.core.network.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 需要刷新列表的基类，所需要刷新控件全部在一个Base布局中
 * 具备自动加载更多，设置分页等功能
 * @property childAdapter BaseBindingAdapter<*, T>
 * @property emptyBinding LayoutEmptyBinding
 * @property refreshLayout SmartRefreshLayout
 */
abstract class BaseListFragment<T, VM : BaseViewModel, DB : ViewBinding> :
    BaseFragment<VM, DB>(), BaseListView<T> {
    /**
     * Starts at 1, is reset to 1 on every refresh and grows by one on each load-more, so after
     * page 2 a load-more requests page 3.
     */
    override var page = 1
    /**
     * True makes setData replace the adapter's rows and false makes it append them; starting true
     * lets the first load replace.
     */
    override var isRefresh = true
    lateinit var rvList: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Inflated on first access, which happens in initView.
     */
    private val emptyBinding: LayoutEmptyBinding by lazy {
        LayoutEmptyBinding.inflate(layoutInflater)
    }
    private lateinit var childAdapter: BaseBindingAdapter<*, T>

    override fun initView(savedInstanceState: Bundle?) {
        //判断是否是公用布局，如果不是外面需要自己初始化rv和refreshLayout
        mBinding.apply {
            // With any other binding type, the subclass must assign rvList and refreshLayout
            // inside initListLayout, or the check below throws.
            if (this is LayoutBaseListBinding) {
                this@BaseListFragment.rvList = this.rvList
                this@BaseListFragment.refreshLayout = this.refreshLayout
            } else {
                initListLayout()
            }
        }
        //绑定空视图数据
        emptyBinding.apply {
            tvEmpty.text = emptyText()
            imgEmpty.setImageResource(emptyIcon())
            llEmpty.safeClickListener {
                isRefresh = true
                page = 1
                loadListData()
            }
        }
        //判断是否初始化rv和refreshLayout
        if (!::rvList.isInitialized) {
            // Only rvList is checked here; if refreshLayout was never assigned, its first use
            // below throws UninitializedPropertyAccessException instead.
            throw IllegalArgumentException("need init rvList and refreshLayout by initListView()")
        }
        rvList.layoutManager = getLayoutManager()
        childAdapter = getAdapter()
        // Lets header views stay visible while the empty view is shown.
        childAdapter.headerWithEmptyEnable = true
        childAdapter.setEmptyView(emptyBinding.root)
        rvList.adapter = childAdapter
        //判断是否可以加载更多
        refreshLayout.setEnableLoadMore(canLoadMore())
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                page = 1
                loadListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                page++
                loadListData()
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadListData()
    }

    //布局管理器,如需更改可重写
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun initListLayout() {

    }

    /**
     * 停止加载控件
     * @param hasMore Boolean
     */
    override fun finishRefreshUi(hasMore: Boolean) {
        refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
            // With hasMore false the footer shows no more data and further load-more stops until a
            // later call passes true and resetNoMoreData runs.
            if (!hasMore) {
                finishLoadMoreWithNoMoreData()
            } else {
                resetNoMoreData()
            }
        }
    }

    //默认文字和图标
    override fun emptyText() = string(R.string.empty_data)
    override fun emptyIcon() = R.drawable.ic_noda

    //默认是否加载更多
    open fun canLoadMore() = true

    //默认参数
    override fun getRequestParam(): MutableMap<String, Any> = mutableMapOf(
        "page" to page,
        "limit" to BaseListActivity.pageSize
    )

    /**
     * 设置列表数据，刷新或加载更多后调用
     * @param data List<T>?
     * @param hasMore Boolean
     */
    override fun setData(data: List<T>?, hasMore: Boolean) {
        // Both animations are finished whichever one was running, since only one is active at a
        // time.
        finishRefreshUi(hasMore)
        //判断是刷新还是加载更多
        if (isRefresh) {
            // On load-more a null list appends nothing, so the existing rows remain.
            childAdapter.setNewInstance(data?.toMutableList())
        } else childAdapter.addData(data?.toMutableList() ?: mutableListOf())
    }
}
