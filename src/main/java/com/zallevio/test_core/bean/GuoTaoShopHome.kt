/*
 * Holds a shop home payload: three text fields and a nullable item list.
 */
package com.zallevio.test_core.bean

data class GuoTaoShopHome(
    val user_name: String,
    val cont: String,
    val more: String,
    val info: List<GuoTaoShopItem>?
)
