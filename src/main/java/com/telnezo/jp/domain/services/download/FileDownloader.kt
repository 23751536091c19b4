/*
 * Downloads a URL into a file, emitting Int values as an Observable, with an optional interrupter.
 */
package com.telnezo.jp.domain.services.download

import com.telnezo.jp.services.download.DownloadInterrupter
import io.reactivex.Observable
import java.io.File

interface FileDownloader {
    fun download(url: String, output: File,interrupter: DownloadInterrupter?): Observable<Int>
}
