package com.zallevio.common.pay.alipay

/**
 * 支付结果
 * Read from the map that PayTask.payV2 returns; a missing status is an empty string (not paid).
 */
class PayResult(rawResult: Map<String, String?>?) {
    /**
     * The other entries, such as result and memo, are not read.
     */
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
}
