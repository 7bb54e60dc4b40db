/*
 * Supplies a paged list screen on top of BaseActivity. initView wires a RecyclerView and a
 * SmartRefreshLayout, taken from LayoutBaseListBinding or set by initListLayout, to the subclass's
 * adapter and an empty view. Pull-to-refresh, load-more and taps on the empty view all adjust the
 * shared page and isRefresh state and then call loadListData. getRequestParam turns page into
 * request parameters. setData uses isRefresh to replace or append rows after ending the refresh
 * animations.
 */
package com.zallevio.core.base

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zallevio.core.databinding.LayoutBaseListBinding
import com.zallevio.core.databinding.LayoutEmptyBinding
import com.zallevio.core.extension.safeClickListener
import com.zallevio.core.extension.string
import com.zallevio.core.network.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Describe : 列表Activity基类
 */
abstract class BaseListActivity<T, VM : BaseViewModel, DB : ViewBinding> :
    BaseActivity<VM, DB>(), BaseListView<T> {

    companion object {
        /**
         * Rows per page, sent to the request as limit.
         */
        const val pageSize = 20
    }

    lateinit var rvList: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * A 1-based page number; refresh and empty-view taps reset it to 1, and load-more adds one
     * before loading.
     */
    override var page = 1
    /**
     * Chooses in setData between replacing and appending rows.
     */
    override var isRefresh = true

    private lateinit var childAdapter: BaseBindingAdapter<*, T>
    private val emptyBinding by lazy {
        LayoutEmptyBinding.inflate(layoutInflater)
    }

    /**
     * 可选初始化
     * 设置自定义的布局,如果你想自己编写自己的界面，复写此方法
     * 使用 LayoutBaseListBinding 布局的，不需要复写此方法
     */
    override fun initListLayout() {}

    /**
     * 初始化View，不建议复写
     * 如果复写，注意存放rvList和refreshLayout的初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (mBinding is LayoutBaseListBinding) {
            (mBinding as LayoutBaseListBinding).apply {
                this@BaseListActivity.rvList = this.rvList
                this@BaseListActivity.refreshLayout = this.refreshLayout
            }
        } else {
            initListLayout()
        }
        emptyBinding.tvEmpty.text = emptyText()
        emptyBinding.imgEmpty.setImageResource(emptyIcon())
        emptyBinding.llEmpty.safeClickListener {
            isRefresh = true
            page = 1
            loadListData()
        }

        // Only rvList is checked here; refreshLayout must also be set by initListLayout, or the
        // later calls on it throw.
        if (!this::rvList.isInitialized) throw IllegalArgumentException("need init rvList and refreshLayout by initListView()")
        rvList.layoutManager = getLayoutManager()
        childAdapter = getAdapter()
        childAdapter.headerWithEmptyEnable = true
        childAdapter.setEmptyView(emptyBinding.root)
        rvList.adapter = childAdapter
        // When canLoadMore returns false the load-more gesture is disabled, and only refresh
        // changes page.
        refreshLayout.setEnableLoadMore(canLoadMore())
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                page = 1
                loadListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                // After two load-mores page is 3, so getRequestParam sends page=3 and limit=20.
                page++
                loadListData()
            }
        })
    }

    /**
     * Starts loading with the initial state, which is page 1 with isRefresh true.
     */
    override fun initData() {
        loadListData()
    }

    /**
     * 重写此方法，自定义布局管理器
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * 完成刷新UI
     */
    override fun finishRefreshUi(hasMore: Boolean) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Marks the end of data, so load-more stays blocked until a later call with hasMore true
        // resets it.
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.resetNoMoreData()
        }
    }

    override fun emptyText(): String = string(com.zallevio.core.R.string.empty_data)

    override fun emptyIcon(): Int = com.zallevio.core.R.drawable.ic_noda

    override fun getRequestParam(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["limit"] = pageSize
        return map
    }

    /**
     * Ends the spinners first. On refresh the rows are replaced, with null passed through;
     * otherwise they are appended, with null appended as an empty list.
     */
    override fun setData(data: List<T>?, hasMore: Boolean) {
        finishRefreshUi(hasMore)
        if (isRefresh) {
            childAdapter.setNewInstance(data?.toMutableList())
        } else {
            childAdapter.addData(data?.toMutableList() ?: mutableListOf())
        }
    }

    open fun canLoadMore(): Boolean {
        return true
    }

}
