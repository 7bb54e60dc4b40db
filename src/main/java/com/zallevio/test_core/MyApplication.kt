/*
 * Application class that installs MultiDex in attachBaseContext, before onCreate runs. onCreate
 * then sets the theme colors, initializes Config and the common module, calls
 * SignTool.printSignatureMD5 and prepares the update HTTP client. Last, on Android P and later, it
 * uses reflection to set ActivityThread's hidden-API warning flag.
 */
package com.zallevio.test_core

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import com.zallevio.common.CommonManager
import com.zallevio.common.apkupdate.UpdateHttpUtil
import com.zallevio.common.utils.SignTool
import com.zallevio.core.config.Config
import com.zallevio.core.config.ThemeConfig

class MyApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        ThemeConfig.config(
            R.color.white,
            R.color.color_333333,
            R.color.tab_select_color,
            true
        )

        Config.init(this)

        //common
        CommonManager.initCommon(this)

        SignTool.printSignatureMD5()

        UpdateHttpUtil.initClient()

        disableAPIDialog()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex has to be installed this early so classes in secondary dex files can load
        // before any startup code uses them.
        MultiDex.install(this)
    }

    private fun disableAPIDialog() {
        // The flag is only looked up from API 28 on, so older versions return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val currentActivityThread = clazz.getDeclaredMethod("currentActivityThread")
            currentActivityThread.isAccessible = true
            val activityThread = currentActivityThread.invoke(null)
            val mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            // Setting the flag to true marks the warning as already shown on the current
            // ActivityThread.
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            // A reflection failure is only printed, so startup carries on.
            e.printStackTrace()
        }
    }
}
