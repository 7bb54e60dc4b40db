/*
 * Cart response with a more string and a mutable list of cart items.
 */
package com.zallevio.test_core.bean

data class CarHome(
    val more: String,
    val car: MutableList<CarInfo> // 购物列表
)
