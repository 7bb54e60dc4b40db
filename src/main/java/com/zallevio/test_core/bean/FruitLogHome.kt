/*
 * Groups FruitLogBean rows under data, alongside more, fruit and seed string values.
 */
package com.zallevio.test_core.bean

data class FruitLogHome(
    val more: String,
    val fruit: String,
    val seed: String,
    val `data`: List<FruitLogBean>
)
