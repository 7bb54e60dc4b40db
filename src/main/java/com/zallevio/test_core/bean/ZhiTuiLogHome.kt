/*
 * Wraps a list of TeamSearchItem entries together with a separate more string.
 */
package com.zallevio.test_core.bean

data class ZhiTuiLogHome(
		val more: String,
		val data: List<TeamSearchItem>
)
