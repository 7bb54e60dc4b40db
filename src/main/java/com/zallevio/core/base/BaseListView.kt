package com.zallevio.core.base

import androidx.recyclerview.widget.RecyclerView

/**
 * 需要刷新列表的页面接口
 * 具备加载更多，设置分页等功能
 */
interface BaseListView<T> {
    /**
     * 设置列表数据,刷新或加载更多后调用
     * @param data List<T>?
     * @param hasMore Boolean
     */
    fun setData(data: List<T>?, hasMore: Boolean = true)

    //停止刷新ui回调
    fun finishRefreshUi(hasMore: Boolean = true)

    //是否是刷新还是加载
    var isRefresh: Boolean

    //当前页码
    var page: Int

    //可同时重写rv和refreshLayout的布局自定义
    fun initListLayout()

    //默认文字和图标
    fun emptyText(): String
    /**
     * Drawable resource id shown in the empty view.
     */
    fun emptyIcon(): Int

    //默认参数
    fun getRequestParam(): MutableMap<String, Any>

    //adapter布局管理器以及adapter
    fun getLayoutManager(): RecyclerView.LayoutManager
    /**
     * Called once in initView; the returned adapter is kept for every later setData call.
     */
    fun getAdapter(): BaseBindingAdapter<*, T>

    //加载列表数据，具体到业务中自行调用接口实现
    fun loadListData()

}
