/*
 * Adds nothing to BaseViewModel; it only fills a VM type parameter.
 */
package com.zallevio.core.base

import com.zallevio.core.network.base.BaseViewModel

class NoViewModel : BaseViewModel()
