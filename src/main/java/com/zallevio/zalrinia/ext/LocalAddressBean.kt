/*
 * Recursive address tree node whose children list, like name, may be null.
 */
package com.zallevio.zalrinia.ext

data class LocalAddressBean(
    val code: Long,
    val level: Long,
    val name: String?,
    val pid: Long,
    val children:List<LocalAddressBean>?
)
