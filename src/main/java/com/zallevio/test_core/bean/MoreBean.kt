/*
 * Pairs a GoodBean list with a more string, like ListHome<GoodBean> but without the isMore helper.
 */
package com.zallevio.test_core.bean

data class MoreBean(val goods: List<GoodBean>, val more: String)
