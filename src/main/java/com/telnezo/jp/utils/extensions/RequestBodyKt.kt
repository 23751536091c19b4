/*
 * Renders an OkHttp request body as UTF-8 text; a null body yields an empty string.
 */
package com.telnezo.jp.utils.extensions

import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

fun RequestBody?.bodyToString(): String {
    return try {
        val buffer = Buffer()
        this?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        return "did not work"
    }
}
