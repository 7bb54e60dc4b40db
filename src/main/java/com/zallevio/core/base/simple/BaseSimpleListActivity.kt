/*
 * List activity base with no view model, leaving the observer setup hook empty.
 */
package com.zallevio.core.base.simple

import androidx.viewbinding.ViewBinding
import com.zallevio.core.base.BaseListActivity
import com.zallevio.core.base.NoViewModel

abstract class BaseSimpleListActivity<T, DB : ViewBinding> : BaseListActivity<T, NoViewModel, DB>() {
    override fun initObserver() = Unit
}
