/*
 * Runs a Retrofit service built by TestClient against a local MockWebServer and checks how
 * launchUI sorts each ApiResponse into its callbacks. launch() starts one call from a screen and
 * pumps the main looper until a callback fires, a given condition holds or ten seconds pass. It
 * then returns what the callbacks recorded, in order. The second test calls the service directly
 * with toBody, toPartBody and toPartBody2 and reads the raw requests. Answers are queued before
 * each call and taken with takeRequest in the same order.
 */
package com.zallevio.core.network

import android.os.Looper
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallevio.core.base.TestActivity
import com.zallevio.core.extension.launchUI
import com.zallevio.core.extension.toBody
import com.zallevio.core.extension.toPartBody
import com.zallevio.core.extension.toPartBody2
import com.zallevio.core.network.base.BaseRetrofitClient
import com.zallevio.core.network.entity.ApiResponse
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Three endpoints relative to the base URL: a list, a raw body and a multipart part map.
 */
interface TestService {
    @GET("list")
    suspend fun list(): ApiResponse<List<String>>

    @POST("body")
    suspend fun send(@Body body: RequestBody): ApiResponse<String>

    @Multipart
    @POST("parts")
    suspend fun upload(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): ApiResponse<String>
}

object TestClient : BaseRetrofitClient() {
    /**
     * This header goes on requests; the first test finds it on the server.
     */
    override fun getHeaders() = mapOf("token" to "t-1")
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // An extra interceptor added through handleBuilder. The via header on the server proves
        // the hook ran on the client's builder.
        builder.addInterceptor { it.proceed(it.request().newBuilder().header("via", "builder").build()) }
    }
}

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * getService takes the base URL, here the root of this server.
     */
    private val service = TestClient.getService(TestService::class.java, server.url("/").toString())

    @After
    fun stop() = server.shutdown()

    private fun answer(json: String) = server.enqueue(MockResponse().setBody(json))

    /** Runs one launchUI call from a screen, as the app does, and returns what its callbacks got. */
    private fun launch(activity: TestActivity, until: () -> Boolean = { false }): List<Any?> {
        val got = mutableListOf<Any?>()
        // The arguments follow launchUI's order: the request, a failure with code and message, a
        // message with message and code, and the data. Each callback records a tagged string or
        // the data itself.
        activity.launchUI({ service.list() }, { code, msg -> got += "fail $code $msg" },
            { msg, code -> got += "msg $msg $code" }) { data: List<String>? -> got.add(data) }
        // Polls with a 10-second limit. If no callback fires in time, an empty list comes back.
        val end = System.currentTimeMillis() + 10_000
        while (got.isEmpty() && !until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return got
    }

    @Test
    fun launchUiSortsServerAnswers() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        answer("""{"errorCode":0,"errorMsg":"ok","data":["a","b"]}""")
        // Code 0 with data: the data callback fires first, then the message callback.
        assertEquals(listOf(listOf("a", "b"), "msg ok 0"), launch(activity))
        val request = server.takeRequest()
        assertEquals("t-1", request.getHeader("token"))
        assertEquals("builder", request.getHeader("via"))

        answer("""{"errorCode":0,"errorMsg":"none","data":[]}""")
        // An empty list still counts as data.
        assertEquals(listOf(emptyList<String>(), "msg none 0"), launch(activity))
        answer("""{"errorCode":200,"errorMsg":"done"}""")
        // Code 200 with no data gives the data callback null and no message.
        assertEquals(listOf(null), launch(activity))
        answer("""{"errorCode":500,"errorMsg":"busy"}""")
        // Other codes go to the failure callback, and the message is also shown as a toast.
        assertEquals(listOf("fail 500 busy"), launch(activity))
        assertEquals("busy", (ShadowToast.getLatestToast().view as TextView).text.toString())

        var loggedOut = false
        LiveEventBus.get<Boolean>("logout").observeForever { loggedOut = it }
        answer("""{"errorCode":1001,"errorMsg":"expired"}""")
        // Code 1001 fires no callback. Instead true is posted on the logout event, which is the
        // stop condition here.
        assertEquals(emptyList<Any?>(), launch(activity) { loggedOut })
        assertTrue(loggedOut)

        // With the server gone, the call fails with code -1 and a non-null message.
        server.shutdown()
        val failed = launch(activity).single() as String
        assertTrue(failed, failed.startsWith("fail -1 ") && !failed.endsWith("null"))
    }

    @Test
    fun requestBodiesReachTheServer() = runBlocking<Unit> {
        // One queued answer for each of the three requests below.
        repeat(3) { answer("""{"errorCode":0,"data":"ok"}""") }
        service.send(mapOf("name" to "Li", "age" to 3).toBody())
        val json = server.takeRequest()
        assertEquals("application/json; charset=utf-8", json.getHeader("Content-Type"))
        // The map becomes a JSON body with its keys in insertion order.
        assertEquals("""{"name":"Li","age":3}""", json.body.readUtf8())

        val picture = File.createTempFile("pic", ".jpg").apply { writeText("JPEG") }
        service.send(picture.path.toPartBody(mutableMapOf("uid" to 7)))
        val multipart = server.takeRequest().body.readUtf8()
        // The extra field is sent as its own form part, before the file part.
        assertTrue(multipart, multipart.indexOf("name=\"uid\"\r\nContent-Length: 1\r\n\r\n7") in 0 until
                multipart.indexOf("name=\"file\"; filename=\"${picture.name}\""))
        assertTrue(multipart.contains("image/*") && multipart.contains("JPEG"))

        // toPartBody2 gives a part map: the file under the name file, plus a part for each extra
        // field.
        service.upload(picture.path.toPartBody2(mutableMapOf("token" to "abc")))
        val parts = server.takeRequest().body.readUtf8()
        assertTrue(parts, parts.contains("form-data; name=\"file\"; filename=\"${picture.name}\"") &&
                parts.contains("JPEG") && parts.contains("name=\"token\"") && parts.contains("abc"))
    }
}
