package com.zallevio.core.extension

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.toPartBody(params: MutableMap<String, Any> = mutableMapOf<String, Any>()): RequestBody {
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)

    if (params.isNotEmpty()) {
        for ((key, value) in params) {
            // Each value is sent as its toString text.
            builder.addFormDataPart(key, value.toString())
        }
    }

    val file = File(this)
    val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
    builder.addFormDataPart("file", file.name, requestBody)

    return builder.build()
}

fun String.toPartBody2(params: MutableMap<String, String> = mutableMapOf<String, String>()): Map<String, RequestBody> {
    val image = File(this)

    val photoRequestBody = image.asRequestBody("image/*".toMediaTypeOrNull())

    val maps: MutableMap<String, RequestBody> = mutableMapOf()
    // The embedded quote closes the name once the key is written as name="key" in a
    // Content-Disposition header: for a.jpg it becomes name="file"; filename="a.jpg".
    maps["file\"; filename=\"" + image.name] = photoRequestBody

    params.forEach {
        val requestBody = it.value.toRequestBody()
        maps[it.key] = requestBody
    }

    return maps
}
