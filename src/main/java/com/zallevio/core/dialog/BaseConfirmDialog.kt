/*
 * Yes/no confirmation dialog that shows a title and reports the choice through callBack.
 */
package com.zallevio.core.dialog

import android.content.Context
import android.view.View
import com.zallevio.core.databinding.DialogBaseConfirmBinding
import com.zallevio.core.extension.safeClickListener

class BaseConfirmDialog(context: Context, val title: String = "是否确认？",
                        val callBack: (Boolean) -> Unit = {}) : BaseDialog(context) {

    // Inflated on first access, which BaseDialog.onCreate triggers through getDialogView before
    // initView wires up the buttons.
    private val binding by lazy {
        DialogBaseConfirmBinding.inflate(layoutInflater)
    }

    override fun getDialogView(): View {
        return binding.root
    }

    override fun initView() {
        binding.run {
            tvTitle.setText(title)
            // callBack runs before dismiss, so each button reports false or true and then closes
            // the dialog.
            tvCancle.safeClickListener {
                callBack(false)
                dismiss()
            }
            tvOk.safeClickListener {
                callBack(true)
                dismiss()
            }
        }
    }
}
