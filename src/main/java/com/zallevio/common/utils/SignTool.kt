package com.zallevio.common.utils

import android.content.pm.PackageManager
import android.util.Log
import com.zallevio.common.CommonManager
import java.security.MessageDigest

object SignTool {

    const val TAG = "SignTool"

    /**
     * Logs the MD5 of each certificate the app is signed with, as colon-separated hex (the form the
     * SDK consoles ask for). Reads CommonManager.app, so initCommon must have run.
     */
    fun printSignatureMD5() {
        val pi = CommonManager.app.packageManager.getPackageInfo(
            CommonManager.app.packageName, PackageManager.GET_SIGNATURES
        )
        // A null signatures array logs nothing. Bytes 1, 2, 3 log "MD5
        // 52:89:DF:73:7D:F5:73:26:FC:DD:22:59:7A:FB:1F:AC".
        pi.signatures?.forEach { signature ->
            val md5 = MessageDigest.getInstance("MD5").digest(signature.toByteArray())
            // %02X prints every byte as two upper-case digits; a negative byte prints as its
            // unsigned value, e.g. -1 as FF.
            Log.d(TAG, "MD5 " + md5.joinToString(":") { "%02X".format(it) })
        }
    }
}
