/*
 * Holds one entry as an integer type paired with a seed string.
 */
package com.zallevio.test_core.bean

data class FenHongbean(
    val type: Int,
    val seed: String
)
