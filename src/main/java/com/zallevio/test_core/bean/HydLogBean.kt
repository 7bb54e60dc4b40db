/*
 * Immutable record of name, num, time and type, all held as plain strings.
 */
package com.zallevio.test_core.bean

data class HydLogBean(val name: String, val num: String, val time: String, val type: String)
