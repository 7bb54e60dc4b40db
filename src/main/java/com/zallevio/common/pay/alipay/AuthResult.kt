package com.zallevio.common.pay.alipay

/**
 * 授权结果
 * Read from the map that AuthTask.authV2 returns: resultStatus, and the "result" string of
 * key=value pairs joined by "&" that holds result_code and auth_code. With removeBrackets the
 * quotes around each value are dropped. Missing values are empty strings.
 */
class AuthResult(rawResult: Map<String, String?>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    /**
     * Pieces without "=" are dropped; a repeated key keeps its last value.
     */
    private val fields: Map<String, String> = (rawResult?.get("result") ?: "").split("&")
        .filter { it.contains("=") }
        .associate {
            // Splits at the first "=" only, so a value may itself contain "=". removeSurrounding
            // strips quotes only when both ends have one.
            val value = it.substringAfter("=")
            it.substringBefore("=") to if (removeBrackets) value.removeSurrounding("\"") else value
        }
    val resultCode: String = fields["result_code"] ?: ""
    val authCode: String = fields["auth_code"] ?: ""
}
