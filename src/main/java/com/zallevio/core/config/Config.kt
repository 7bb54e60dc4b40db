/*
 * Keeps the application object and sets up app-wide libraries in one call: the default
 * pull-to-refresh header and footer, key-value storage, toast placement and style, and crash
 * reporting. Reading context before init has stored an application throws, so init must run first.
 */
package com.zallevio.core.config

import android.app.Application
import android.view.Gravity
import com.zallevio.core.extension.color
import com.zallevio.core.widget.CustomToastStyle
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

object Config {

    private var app: Application? = null

    fun init(app: Application) {
        this.app = app
        // The creator runs once for each refresh layout, so the header color is read from
        // ThemeConfig at that moment, and a later ThemeConfig.config call still affects layouts
        // created afterwards.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).setColorSchemeColors(context.color(ThemeConfig.rightActionColor))
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(16f).setFinishDuration(200)
        }
        MMKV.initialize(app)
        ToastUtils.init(app)
        ToastUtils.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        ToastUtils.setStyle(CustomToastStyle())
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * Throws IllegalArgumentException while app is still null.
     */
    val context
        get() = app ?: throw IllegalArgumentException("need init config by config.init(application)")

}
