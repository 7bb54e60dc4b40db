/*
 * Task home data wrapping a TaskInfo alongside plain status strings.
 */
package com.zallevio.test_core.bean

data class TaskHome(
    val info: TaskInfo,
    val fruit: String,
    val is_vip: String,
    val auth: String,
 ) {
    /**
     * True when do reaches or exceeds need, so do 3 with need 3 counts as complete.
     */
    fun isComplete(): Boolean {
        return info.doX >= info.need
    }
}
