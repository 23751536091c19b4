package com.telnezo.jp.core.data.networking.downloading

import io.reactivex.Observable

import java.io.File

/**
 * In FileDownloaderImpl, with an interrupter failures don't reach onError: the stream completes and
 * the error is only visible through the interrupter. Without one they go to onError.
 */
interface FileDownloader {

    /**
     * Downloads file and sends information about downloading progress
     * @param url - URL from where you want to download a file
     * @param file - Destination file
     * @param interrupter - can be used to interrupt method executing (optional)
     * @return Observable<Int> - number of downloaded bytes per 1 write (can be used to send progress)
     */
    fun downloadToFile(url: String, file: File, interrupter: DownloadInterrupter?): Observable<Int>

}
