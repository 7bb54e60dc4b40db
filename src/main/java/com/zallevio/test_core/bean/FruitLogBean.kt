/*
 * Holds one log row where every field, num included, is a plain string.
 */
package com.zallevio.test_core.bean

data class FruitLogBean(
    val name: String,
    val num: String,
    val time: String,
    val type: String
)
