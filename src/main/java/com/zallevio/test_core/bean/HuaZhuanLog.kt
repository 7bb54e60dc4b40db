/*
 * Immutable pair of time and num, both held as plain strings.
 */
package com.zallevio.test_core.bean

data class HuaZhuanLog(val time: String, val num: String)
