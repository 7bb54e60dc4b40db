/*
 * Keeps the Application and starts the X5 web core; initCommon must run before anything reads app,
 * such as the banner indicator colours, because reading a lateinit before it is assigned throws.
 */
package com.zallevio.common

import android.app.Application
import android.util.Log
import com.zallevio.common.utils.SignTool
import com.tencent.smtt.sdk.QbSdk

object CommonManager {

    const val TAG = "CommonManager"

    var placeholder = 0

    lateinit var app: Application

    fun initCommon(application: Application) {
        app = application
        initX5()
        SignTool.printSignatureMD5()
    }

    var x5Init = false

    private fun initX5() {
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(app, object : QbSdk.PreInitCallback {

            override fun onCoreInitFinished() {
                Log.d(TAG, "QbSdk InitFinished")
                // Either callback sets x5Init, so it turns true as soon as the first of the two
                // arrives.
                x5Init = true
            }

            override fun onViewInitFinished(isX5: Boolean) {
                Log.d(TAG, "QbSdk isX5 $isX5")
                x5Init = true
            }

        })
    }
}
