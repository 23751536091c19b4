/*
 * Streams an HTTP GET response body into a file through an Observable that emits the byte count of
 * each write, at most 1024 per emission. The download runs when subscribed and blocks on
 * execute(). The DownloadInterrupter is checked before the request and before every read. When one
 * is passed, failures are stored in it and the stream completes; without one, they reach onError.
 */
package com.telnezo.jp.core.data.networking.downloading

import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.createCleanFileWithPackage

import io.reactivex.Observable

import java.io.File
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloaderImpl(private val httpClient: OkHttpClient): FileDownloader {

    companion object {

        private const val SIZE_BUFFER = 1024

    }

    override fun downloadToFile(url: String, file: File, interrupter: DownloadInterrupter?): Observable<Int> {
        Log.info("Start downloading file: $url")
        return Observable.create<Int> { emitter ->
            try {
                // An interrupter that is already set completes the stream at once, without
                // touching the file or the network.
                if (interrupter != null && interrupter.isInterrupted()) {
                    emitter.onComplete()
                    return@create
                }
                file.createCleanFileWithPackage()
                val request = Request.Builder().url(url).build()
                val response = httpClient.newCall(request).execute()
                // A non-2xx status becomes an IOException, so the outer catch handles it like any
                // other failure.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected HTTP status ${response.code}")
                }

                val body = response.body
                val inputStream = body!!.source().inputStream()
                val outputStream = file.outputStream()
                val data = ByteArray(SIZE_BUFFER)

                try {
                    var readBytes = 0
                    // The flag is checked before each read, so an interrupt stops before the next
                    // buffer and keeps the bytes already written. A read of -1 marks the end of
                    // the stream.
                    while (!(interrupter?.isInterrupted() ?: false) && inputStream.read(data).also { readBytes = it } != -1) {
                        outputStream.write(data, 0, readBytes)
                        emitter.onNext(readBytes)
                    }
                } catch (e: Exception) {
                    // Errors are stored in the interrupter when one is passed; otherwise they go to onError.
                    if (interrupter == null) throw e
                    interrupter?.interrupt()
                    interrupter?.error = e
                    Log.info("Error downloading file: $url \n ${e.message}")
                } finally {
                    body.close()
                    outputStream.close()
                    inputStream.close()
                }

            } catch (e: Exception) {
                // This catch covers file creation, the call and the status check. With an
                // interrupter, the error is recorded and control falls through to onComplete
                // below.
                interrupter?.interrupt()
                interrupter?.error = e
                Log.info("Error downloading file: $url \n ${e.message}")
                if (interrupter == null) {
                    emitter.onError(e)
                    return@create
                }
            }
            // Also reached after an interruption, or after an error when an interrupter is passed,
            // so this log does not prove success.
            Log.info("File is downloaded: $url")
            emitter.onComplete()
        }
    }

}
