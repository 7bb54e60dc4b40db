/*
 * Opens a captcha dialog with the fixed app id and an empty token config, handing the success
 * token to callBack.
 */
package com.zallevio.common.dx_captcha

import android.content.Context

object CapchaUtils {

    const val dx_appid = "YOUR_DX_APP_ID"

    fun show(context: Context, callBack: (String) -> Unit) {
        val tokenConfig: HashMap<String, String> = HashMap()
        val dialog = DxDialog(context, dx_appid, tokenConfig)
        dialog.callBack = callBack
        dialog.show()
    }

}
