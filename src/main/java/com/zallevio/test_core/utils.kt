package com.zallevio.test_core

import android.content.Context
import android.content.Intent

object utils {

    /**
     * Starts the launcher activity of the installed app [packageName]; calls [onFail] when the
     * app is missing or has none.
     */
    fun doStartApplicationWithPackageName(packageName: String, context: Context, onFail: () -> Unit) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            onFail()
            return
        }
        // Needed when context is not an Activity, such as the application; without it
        // startActivity would throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
