/*
 * Streams an HTTP download into a local file and emits each chunk's byte count as the file fills.
 * Nothing runs until something subscribes, and the blocking OkHttp call then runs on the
 * subscribing thread. An optional DownloadInterrupter is shared with the caller: the caller
 * cancels through it, and this code records failures in it. Failures are not passed to onError and
 * the stream ends with onComplete, so callers must check the interrupter's error to tell success
 * from failure.
 */
package com.telnezo.jp.services.download

import com.telnezo.jp.domain.services.download.FileDownloader
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.createFileWithPackage

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream

import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloaderImpl(
    private val httpClient: OkHttpClient
) : FileDownloader {

    override fun download(
        url: String,
        file: File,
        interrupter: DownloadInterrupter?
    ): Observable<Int> {
        Log.info("Start downloading file: $url", tag = "IL101")
        return Observable.create {
            try {
                // If the download was cancelled before it started, complete at once without
                // touching the file.
                if (interrupter?.isCancelled == true) {
                    it.onComplete()
                    return@create
                }

                // Start from an empty target file
                file.createFileWithPackage()
                if (file.length() > 0) {
                    file.delete()
                }
                file.createFileWithPackage()

                val request = Request.Builder().url(url).build()
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw Exception("Unexpected HTTP status ${response.code}")
                }
                val responseBody = response.body!!
                val stream = responseBody.byteStream()
                val os = FileOutputStream(file)
                try {
                    val outputData = ByteArray(1024)
                    var readBytes = 0
                    // Cancellation is checked before each read, so a cancel stops the copy after
                    // at most the chunk in progress. Each emission is one chunk's size, not a
                    // running total; for example, a 2500-byte body might emit 1024, 1024 and 452,
                    // which subscribers must add up.
                    while (!(interrupter?.isCancelled == true) && stream.read(outputData).also { readBytes = it } != -1) {
                        os.write(outputData, 0, readBytes)
                        it.onNext(readBytes)
                    }
                } catch (e: Exception) {
                    interrupter?.cancel()
                    interrupter?.setError(e)
                    Log.error("Error downloading file: $url \n ${e.message}", tag = "IL101")
                } finally {
                    responseBody.close()
                    os.close()
                    stream.close()
                }
            } catch (e: Exception) {
                interrupter?.cancel()
                interrupter?.setError(e)
                Log.error("Error downloading file: $url \n ${e.message}", tag = "IL101")
            }
            Log.error("File is downloaded: $url", tag = "IL101")
            it.onComplete()
        }
    }
}
