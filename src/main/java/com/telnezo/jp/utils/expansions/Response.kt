/*
 * Reads an OkHttp response body as text through a peeked source, so the original body stays
 * unconsumed; a null body throws.
 */
package com.telnezo.jp.utils.expansions

import java.io.EOFException
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

@Throws(EOFException::class)
fun Response.getRawString(): String {
    val responseBody = body!!
    val source = responseBody.source().peek()
    val buffer = Buffer()
    source.request(Long.MAX_VALUE) // Buffer the entire body.
    buffer.write(source, minOf(Long.MAX_VALUE, source.buffer.size))
    return buffer.asResponseBody(responseBody.contentType(), buffer.size).string()
}
