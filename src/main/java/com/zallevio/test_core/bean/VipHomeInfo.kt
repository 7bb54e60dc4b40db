/*
 * Holds a response that Gson maps from JSON using the property names as keys.
 */
package com.zallevio.test_core.bean

/**
 * vip_welfare expects a JSON array of string arrays.
 */
data class VipHomeInfo(val vip_price:String, val end_time:String, val vip_welfare:List<List<String>>)
