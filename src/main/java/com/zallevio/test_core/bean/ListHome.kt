/*
 * Generic wrapper pairing a list of any item type with a more string flag.
 */
package com.zallevio.test_core.bean

data class ListHome<T>(val more: String, val data: List<T>) {
    /**
     * This is an exact string match: "1" gives true, while "0", "", "01" or " 1" all give false.
     */
    fun isMore() = more == "1"
}
