package com.zallevio.core.network.base

import androidx.lifecycle.ViewModel

/**
 * Base of the view models that BaseActivity / BaseFragment create from their type argument.
 */
open class BaseViewModel : ViewModel()
