/*
 * Reads this app's version code and version name from the package manager, using the application
 * held by CommonManager; each getter returns 0 or an empty string when the package lookup throws
 * NameNotFoundException.
 */
package com.zallevio.common.utils

import android.content.pm.PackageManager

import com.zallevio.common.CommonManager

object DeviceUtils {

    fun getVersionCode(): Int {
        var versionCode = 0
        try { // ---get the package info---
            val pi =
                CommonManager.app.packageManager.getPackageInfo(CommonManager.app.packageName, 0)
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionCode
    }

    fun getVersionName(): String {
        var versionName = ""
        try { // ---get the package info---
            val pi =
                CommonManager.app.packageManager.getPackageInfo(CommonManager.app.packageName, 0)
            // A null versionName also becomes an empty string, so callers never get null.
            versionName = pi.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionName
    }
}
