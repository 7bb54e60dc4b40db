/*
 * Wraps a list of HydLogBean records together with a more string.
 */
package com.zallevio.test_core.bean

data class HydLogHome(val more: String, val data: List<HydLogBean>)
