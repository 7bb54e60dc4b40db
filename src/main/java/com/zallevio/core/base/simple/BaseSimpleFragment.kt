/*
 * Fragment base with no view model whose observer setup hook does nothing.
 */
package com.zallevio.core.base.simple

import androidx.viewbinding.ViewBinding
import com.zallevio.core.base.BaseFragment
import com.zallevio.core.base.NoViewModel

abstract class BaseSimpleFragment<DB : ViewBinding> : BaseFragment<NoViewModel, DB>() {
    override fun initObserver() = Unit
}
