package com.zallevio.core.network.base

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    /**
     * Every request carries getHeaders(), read again per request; subclasses tune the builder
     * (timeouts, logging) in handleBuilder before the client is built.
     */
    private val client: OkHttpClient by lazy {
        // Lazy, so the abstract getHeaders and handleBuilder are first called after the subclass
        // is fully constructed.
        val builder = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // header replaces any same-named header the request already had.
            getHeaders().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
        handleBuilder(builder)
        builder.build()
    }

    /**
     * Builds a new Retrofit on every call, but all of them share the one client and its connection
     * pool.
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    abstract fun getHeaders(): Map<String, String>

    abstract fun handleBuilder(builder: OkHttpClient.Builder)
}
