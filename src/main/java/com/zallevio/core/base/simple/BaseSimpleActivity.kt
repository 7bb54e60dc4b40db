/*
 * Activity base with no view model whose observer setup hook does nothing.
 */
package com.zallevio.core.base.simple

import androidx.viewbinding.ViewBinding
import com.zallevio.core.base.BaseActivity
import com.zallevio.core.base.NoViewModel

abstract class BaseSimpleActivity<DB : ViewBinding> : BaseActivity<NoViewModel, DB>() {
    override fun initObserver() = Unit
}
