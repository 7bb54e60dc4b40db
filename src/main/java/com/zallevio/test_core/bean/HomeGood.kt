/*
 * Immutable holder for GoodInfo items and a more string; lunbo may be null, so callers must handle
 * that.
 */
package com.zallevio.test_core.bean

data class HomeGood(val goods: List<GoodInfo>, val lunbo: List<String>?, val more: String)
