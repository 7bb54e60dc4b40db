/*
 * Immutable data holder pairing two string fields with a list of banner strings and two GoodBean
 * lists.
 */
package com.zallevio.test_core.bean

data class HomeBean(
    val more: String,
    val get_status: String,
    val banner: List<String>,
    val goods: List<GoodBean>,
    val xianshi: List<GoodBean>
)
