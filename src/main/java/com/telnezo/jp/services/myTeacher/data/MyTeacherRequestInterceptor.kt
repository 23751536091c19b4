/*
 * Adds the device User-Agent to every request, and adds the app version header when the URL
 * contains the login path. It also carries a token between calls: the value read from a response
 * header is stored and sent back on each later request.
 */
package com.telnezo.jp.services.myTeacher.data

import com.telnezo.jp.utils.BuildSettings
import okhttp3.Interceptor
import okhttp3.Response

class MyTeacherRequestInterceptor(
    private val buildSettings: BuildSettings
) : Interceptor {

    /**
     * Stays null until some response carries the header, so requests made before that go without
     * it.
     */
    private var jwt: String? = null

    private companion object {
        const val JWT_STR = "ill-jwt"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header("User-Agent", buildSettings.getDeviceString())
        if (MyTeacherAPI.LOGIN in request.url.toString()) {
            builder.header("vApp", "android_${buildSettings.getVersionCode()}")
        }

        jwt?.let {
            builder.header(JWT_STR, it)
        }

        val response = chain.proceed(builder.build())

        // A response without the header keeps the earlier token instead of clearing it.
        jwt = response.header(JWT_STR) ?: jwt

        return response
    }
}
