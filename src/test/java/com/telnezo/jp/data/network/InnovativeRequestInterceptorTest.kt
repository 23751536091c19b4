/*
 * Sends POST requests through an OkHttpClient whose first interceptor is
 * InnovativeRequestInterceptor and whose second records the request it receives and answers with a
 * canned 200. Nothing leaves the process, so the recorded request is exactly what the interceptor
 * produced, and the post helper returns its form fields. The account reads the key "K1" from
 * preferences.
 */
package com.telnezo.jp.data.network

import android.content.Context
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.InnAccount
import com.telnezo.jp.core.domain.models.DefaultLanguage
import com.telnezo.jp.utils.AppBuildSettings
import com.telnezo.jp.utils.ProdLogger
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InnovativeRequestInterceptorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val language = DefaultLanguage(context)
    /**
     * The key is saved before InnAccount is built, so the interceptor has a key to add.
     */
    private val account = InnAccount(Preferences(context.getSharedPreferences("t", Context.MODE_PRIVATE), language, ProdLogger())
        .apply { saveKey("K1") })
    private val settings = AppBuildSettings(context)

    private var seen: Request? = null
    /**
     * Application interceptors run in the order added, so the recorder sees the request after
     * InnovativeRequestInterceptor has rewritten it.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(InnovativeRequestInterceptor(account, settings))
        .addInterceptor(Interceptor { chain ->
            seen = chain.request()
            // Returning a response here ends the chain, so no connection is made.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }).build()

    private fun post(path: String, body: FormBody): List<String> {
        client.newCall(Request.Builder().url("http://127.0.0.1:8765/$path").post(body).build()).execute().close()
        // The recorded body is read as UTF-8 and split on "&"; the filter drops the single empty
        // piece that splitting an empty body would give.
        return Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8().split("&").filter { it.isNotEmpty() }
    }

    @Test
    fun postsAreSentAsFormsWithTheKeyOnlyWhereTheServerNeedsItInTheBody() {
        // setwotd gets key=K1 after its own field, subscription keeps its own key=K0 and gets no
        // second key, and check_email_available gets no key; the content type and User-Agent
        // checks read the last recorded request.
        assertEquals(listOf("user=a", "key=K1"), post("learningcenter/json/setwotd", FormBody.Builder().add("user", "a").build()))
        assertEquals(listOf("key=K0"), post("learningcenter/json/subscription", FormBody.Builder().add("key", "K0").build()))
        assertEquals(listOf("email=b"), post("learningcenter/json/check_email_available", FormBody.Builder().add("email", "b").build()))
        assertEquals("application/x-www-form-urlencoded", seen!!.body!!.contentType()!!.let { "${it.type}/${it.subtype}" })
        assertEquals(settings.getDeviceString(), seen!!.header("User-Agent"))
    }
}
