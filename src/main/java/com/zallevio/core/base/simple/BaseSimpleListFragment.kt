/*
 * List fragment base with no view model, leaving the observer setup hook empty.
 */
package com.zallevio.core.base.simple

import androidx.viewbinding.ViewBinding
import com.zallevio.core.base.BaseListFragment
import com.zallevio.core.base.NoViewModel

abstract class BaseSimpleListFragment<T, DB : ViewBinding> : BaseListFragment<T, NoViewModel, DB>() {
    override fun initObserver() = Unit
}
