/*
 * Holds one shop category: its numeric id and its display name.
 */
package com.zallevio.test_core.bean

data class GoodSort(
    val shop_category_id: Int,
    val name: String
)
