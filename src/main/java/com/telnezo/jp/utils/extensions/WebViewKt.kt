/*
 * Shows a page in a WebView from a local HTML copy kept in the app's external files directory.
 * When online, the page is downloaded off the main thread and overwrites that copy; when offline,
 * an existing non-empty copy is reused. On success the WebView loads the local file on the main
 * thread, and if the download throws or no copy exists it loads the remote URL instead.
 */
@file:JvmName("WebViewKt")

package com.telnezo.jp.utils.extensions

import android.annotation.SuppressLint
import android.webkit.WebView
import com.telnezo.jp.core.data.networking.InternetConnectionService
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.io.FileUtils
import java.io.File
import java.net.URL

@SuppressLint("CheckResult")
fun WebView.loadAndCache(
    url: String, fileNameForCache: String,
    internetConnectionService: InternetConnectionService
) {
    val file = File(context.getExternalFilesDir(null), "$fileNameForCache.html")
    val completable = dispatchingTaskLoadFileFromUrl(url, file, internetConnectionService)

    // subscribeOn runs the download on the IO scheduler wherever it sits in the chain.
    completable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({ loadFileUrl(file) },
            { loadUrl(url) })
}

private fun dispatchingTaskLoadFileFromUrl(
    url: String, file: File,
    internetConnectionService: InternetConnectionService
): Completable = Completable.create { emitter: CompletableEmitter ->
    downloadToFile(internetConnectionService, url, file, emitter)
}

private fun downloadToFile(internetConnectionService: InternetConnectionService, url: String, file: File, emitter: CompletableEmitter) {
    if (internetConnectionService.isInternetAvailable()) {
        // An exception thrown here inside Completable.create reaches onError, which makes the
        // WebView load the remote URL.
        FileUtils.copyURLToFile(URL(url), file)
        emitter.onComplete()
    } else if (file.exists() && file.length() > 0) {
        emitter.onComplete()
    } else {
        emitter.onError(Exception("Net is not available"))
    }
}

private fun WebView.loadFileUrl(file: File) {
    loadUrl("file://${file.path}")
}
