/*
 * Base for dialogs that build their window in onCreate from subclass hooks: the content comes from
 * getDialogView, gravity from the constructor, and outside-touch cancelling and width mode from
 * overridable flags, with initView called last. show wraps the platform show with
 * NavigationBarUtil calls so the dialog window hides the navigation bar.
 */
package com.zallevio.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

abstract class BaseDialog(context: Context, val gravity: Int = Gravity.CENTER) :
        Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(gravity)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The title feature must be requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getDialogView())
        setCanceledOnTouchOutside(canceledOnTouchOutside())
        val params = window?.attributes
        if (needMatch()) {
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back so that the changed width and height take effect.
        window?.attributes = params
        initView()
    }


    override fun show() {
        // super.show runs only inside window?.run, so with no window the dialog is not shown. The
        // window stays non-focusable until after the bar has been hidden.
        window?.run {
            NavigationBarUtil.focusNotAle(this)
            super.show()
            NavigationBarUtil.hideNavigationBar(this)
            NavigationBarUtil.clearFocusNotAle(this)
        }
    }

    /**
     * 点击外边是否取消
     */
    open fun canceledOnTouchOutside() = false

    /**
     * 获取View
     */
    abstract fun getDialogView(): View

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 是否为Match模式
     */
    open fun needMatch() = false
}
