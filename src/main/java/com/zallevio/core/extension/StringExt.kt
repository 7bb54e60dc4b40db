/*
 * String helpers for copying to the clipboard, masking an 11-character phone number and placing a
 * call after requesting CALL_PHONE.
 */
package com.zallevio.core.extension

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zallevio.core.utils.PermissionHelper
import com.hjq.toast.ToastUtils
import android.app.Activity

fun String.copyClipboard(context: Context) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val mClipData = ClipData.newPlainText("cl", this)
    cm.setPrimaryClip(mClipData)
    ToastUtils.show("复制成功")
}

fun String.toSafePhone(): String {
    return if (!this.isEmpty() && this.length == 11) {
        // Only length 11 is masked, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901"; other lengths, including empty, return unchanged.
        this.substring(0, 3) + "****" + this.substring(7, this.length)
    } else {
        this
    }
}

/**
 * 打电话
 */
fun String.toCallPhone(context: Context) {
    // The context is cast to Activity, so any other context throws ClassCastException; the call
    // starts only on a true grant result.
    PermissionHelper.requestPermission(context as Activity, arrayOf(Manifest.permission.CALL_PHONE),null, { grantResult ->
        if (grantResult) {
            val intent = Intent(Intent.ACTION_CALL)
            val data = Uri.parse("tel:$this")
            intent.data = data
            context.startActivity(intent)
        }
    })
}
