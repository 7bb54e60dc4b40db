package com.zallevio.core.base

import android.os.Bundle

/**
 * @desc : 提供初始化的方法,初始化控制View的层级
 */
interface BaseView {
    //get layout id
    fun initLayoutId(): Int

    //初始化ui
    fun initView(savedInstanceState: Bundle?)

    //初始化数据
    fun initData()

    //初始化观察者模式
    fun initObserver()

    //显示加载框
    fun showLoading()

    //隐藏加载框
    fun dismissLoading()
}
