package com.zallevio.test_core.net

import com.zallevio.core.network.entity.ApiResponse
import com.zallevio.test_core.bean.InviteBean
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface GuoTaoService {

    companion object {
        /**
         * Server root; read once when GuoTaoRetrofitClient builds the service, so a run sets it
         * before the first call.
         */
        var baseurl = "http://api.webapp.example/"
    }

    /**
     * Uploads the multipart map made by toPartBody2; data carries the uploaded file's url.
     */
    @Multipart
    @POST("v1/common/upload")
    suspend fun uploadFile(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): ApiResponse<InviteBean>
}
