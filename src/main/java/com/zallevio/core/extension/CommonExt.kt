/*
 * Coroutine helpers that run a request returning ApiResponse on the main dispatcher through one
 * shared BaseRepository, send success, empty and failed results to the caller's callbacks, and
 * turn maps into JSON request bodies.
 */
package com.zallevio.core.extension

import com.google.gson.Gson
import com.zallevio.core.network.base.BaseRepository
import com.zallevio.core.network.entity.ApiEmptyResponse
import com.zallevio.core.network.entity.ApiFailedResponse
import com.zallevio.core.network.entity.ApiResponse
import com.zallevio.core.network.entity.ApiSuccessResponse
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Created on first use and shared by every launchUI call.
 */
private val repository: BaseRepository by lazy { BaseRepository() }

fun <T> CoroutineScope.launchUI(
    block: suspend () -> ApiResponse<T>,
    onFail: (code: Int, msg: String?) -> Unit = { _, _ -> },
    onSuccessMsg: (msg: String, code: Int) -> Unit = { _, _ -> },
    onSuccess: ((T) -> Unit)
) {
    launch(Dispatchers.Main) {
        // The result of executeHttp decides which callback branch runs.
        when (val resp = repository.executeHttp { block() }) {
            is ApiSuccessResponse -> {
                // Null data still reaches onSuccess through an unchecked cast, so T must accept
                // null; onSuccessMsg always follows onSuccess.
                resp.data?.let {
                    onSuccess(it)
                } ?: onSuccess(resp.data as T)
                onSuccessMsg(resp.errorMsg ?: "", resp.errorCode ?: 0)
            }
            is ApiEmptyResponse -> {
                resp.data?.let {
                    onSuccess(it)
                } ?: onSuccess(resp.data as T)
                onSuccessMsg(resp.errorMsg ?: "", resp.errorCode ?: 0)

            }
            is ApiFailedResponse -> {
                when {
                    // A failed response carrying 200 counts as success with null data, and 1001
                    // posts true on the logout channel; both return before onFail and the toast.
                    resp.errorCode == 200 -> {
                        onSuccess(null as T)
                        return@launch
                    }
                    resp.errorCode == 1001 -> {
                        LiveEventBus.get<Boolean>("logout").post(true)
                        return@launch
                    }
                }
                // A missing code becomes -1, and the toast shows the same message onFail receives.
                onFail(resp.errorCode ?: -1, resp.errorMsg)
                ToastUtils.show(resp.errorMsg)
            }
        }
    }
}

fun Map<String, Any>.toBody(): RequestBody {
    // A new Gson is made on each call, so mapOf("a" to 1) becomes {"a":1} and is sent as UTF-8
    // JSON.
    val json = Gson().toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
