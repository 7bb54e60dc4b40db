package com.zallevio.core.network.base

import com.zallevio.core.network.entity.ApiEmptyResponse
import com.zallevio.core.network.entity.ApiFailedResponse
import com.zallevio.core.network.entity.ApiResponse
import com.zallevio.core.network.entity.ApiSuccessResponse
import kotlinx.coroutines.CancellationException

open class BaseRepository {

    /**
     * Runs the call and sorts its answer into success, empty or failed; an exception (no network,
     * bad JSON) becomes a failed response carrying its message.
     */
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            val response = block()
            val data = response.data
            when {
                // Checked before data, so any non-zero code fails even when data came with it. A
                // null errorCode also counts as failure.
                response.errorCode != 0 -> ApiFailedResponse(response.errorCode, response.errorMsg)
                // Only an empty list counts as empty; an empty map or string still counts as
                // success.
                data == null || (data is List<*> && data.isEmpty()) ->
                    ApiEmptyResponse(data, response.errorCode, response.errorMsg)
                else -> ApiSuccessResponse(data, response.errorCode, response.errorMsg)
            }
        } catch (e: CancellationException) {
            // A cancelled scope is not a failed request: let the coroutine stop.
            throw e
        } catch (e: Exception) {
            // No server code exists here, so errorCode is null.
            ApiFailedResponse(null, e.message)
        }
    }
}
