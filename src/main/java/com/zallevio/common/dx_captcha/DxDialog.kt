/*
 * A dialog hosting the captcha view: initView gives it the app id and token config and starts
 * loading, the listener reports a token on success, and the view is destroyed on detach.
 */
package com.zallevio.common.dx_captcha

import android.content.Context
import android.view.View
import android.webkit.WebViewClient
import com.dx.mobile.captcha.DXCaptchaEvent
import com.dx.mobile.captcha.DXCaptchaListener
import com.zallevio.common.databinding.DialogCaptchaBinding
import com.zallevio.core.dialog.BaseDialog

class DxDialog(
    context: Context,
    private val appId: String,
    private val mTokenConfig: HashMap<String, String>
) : BaseDialog(context) {

    /**
     * Lazy inflation lets getDialogView and initView share one binding, whichever runs first.
     */
    private val binding: DialogCaptchaBinding by lazy {
        DialogCaptchaBinding.inflate(layoutInflater)
    }

    private val mListener: DXCaptchaListener by lazy {
        DXCaptchaListener { _, event, map ->
            if (event == DXCaptchaEvent.DXCAPTCHA_SUCCESS) {
                // A success without a token passes an empty string; other events are ignored and
                // the dialog stays open.
                callBack.invoke(map["token"] ?: "")
                dismiss()
            }
        }
    }

    var callBack: (String) -> Unit = {}

    override fun initView() {
        with(binding) {
            cvCaptcha.init(appId)
            cvCaptcha.initTokenConfig(mTokenConfig)
            cvCaptcha.webViewClient = WebViewClient()
            cvCaptcha.startToLoad(mListener)
        }
    }

    override fun getDialogView(): View {
        return binding.root
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.cvCaptcha.destroy()
    }
}
