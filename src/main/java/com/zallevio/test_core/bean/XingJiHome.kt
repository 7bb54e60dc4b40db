/*
 * Pairs an optional list of XingJiInfo entries with one SelfXingJi value.
 */
package com.zallevio.test_core.bean

/**
 * group is nullable, so callers must handle a missing array.
 */
data class XingJiHome(val group:List<XingJiInfo>?, val self:SelfXingJi)
