package com.zallevio.core.network.entity

/**
 * The server's answer `{"errorCode", "errorMsg", "data"}`; errorCode 0 means success.
 * A plain class with a no-argument constructor so Gson can build it for a service's return type.
 */
open class ApiResponse<T>(
    val data: T? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
)

/**
 * errorCode 0 with data.
 */
class ApiSuccessResponse<T>(data: T, errorCode: Int?, errorMsg: String?) :
    ApiResponse<T>(data, errorCode, errorMsg)

/**
 * errorCode 0 without data (null or an empty list, which is kept).
 */
class ApiEmptyResponse<T>(data: T?, errorCode: Int?, errorMsg: String?) :
    ApiResponse<T>(data, errorCode, errorMsg)

/**
 * Any other errorCode; a thrown exception gives a null code and the exception's message.
 */
class ApiFailedResponse<T>(errorCode: Int?, errorMsg: String?) :
    ApiResponse<T>(null, errorCode, errorMsg)
