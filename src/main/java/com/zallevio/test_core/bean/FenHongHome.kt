/*
 * Pairs a list of FenHongbean entries with a single update_time string.
 */
package com.zallevio.test_core.bean

data class FenHongHome(
    val `data`: List<FenHongbean>,
    val update_time: String
)
