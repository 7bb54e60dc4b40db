/*
 * Loading dialog whose message text can be changed while it is in use.
 */
package com.zallevio.core.dialog

import android.content.Context
import android.view.View
import com.zallevio.core.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog(context) {
    private val mBinding by lazy {
        DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun getDialogView(): View {
        return mBinding.root
    }

    override fun initView() {
        mBinding.run {

        }
    }

    /**
     * Reading the lazy binding inflates it if needed, so text set before show stays in the same
     * view that is shown later.
     */
    fun updateLoadingText(text: String) {
        mBinding.tvLoadingText.text = text
    }
}
