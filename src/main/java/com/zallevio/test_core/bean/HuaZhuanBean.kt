/*
 * Immutable value grouping a cont string list, a fruit string and a Double shouxu, which can be
 * fractional.
 */
package com.zallevio.test_core.bean

data class HuaZhuanBean(val cont: List<String>, val fruit: String, val shouxu: Double)
