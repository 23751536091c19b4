/*
 * Opens a lesson PDF, downloading and caching it first when no local copy exists. onClick first
 * looks for a non-empty file either under storage.pdfsPackage or at pdfUrl taken as a path, and
 * opens it at once. Otherwise it shows a wait dialog, builds a full URL and a keyed download URL,
 * and looks for a cached copy named after the encoded full URL; a miss starts an RxJava download
 * on the IO scheduler. Both the cache hit and the finished download go through the local
 * onFilePrepared, which validates the file, records a tracking event and starts PdfViewActivity,
 * and every outcome of this branch hides the wait dialog.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.core.data.networking.downloading.DownloadInterrupter
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.presentation.screens.PdfViewActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.getUTCTime
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder
import java.util.Locale

/**
 * Context is used for resources, for starting activities and for building AlertDialogs, so it must
 * be able to do all three.
 */
class PdfClickHandler(
    private val context: Context,
    private val storage: Storage,
    private val account: Account,
    private val currentLessonHolder: CurrentLessonHolder,
    private val language: Language,
    private val dialogs: Dialogs,
    private val logTracker: LogTracker,
    private val urlHelper: UrlHelper,
) {
    @SuppressLint("CheckResult")
    fun onClick(pdfUrl: String, type: String) {
        // An empty pdfUrl does nothing: no dialog, no download and no tracking.
        if (StringUtils.isEmpty(pdfUrl)) {
            return
        }
        var pdfFile = File(storage.pdfsPackage, pdfUrl)
        val pdfFile2 = File(pdfUrl)
        // && binds tighter than ||, so either candidate counts when it exists and is non-empty; a
        // zero-length file is treated as missing and falls through to the download path.
        if (pdfFile.exists() && pdfFile.length() > 0 || pdfFile2.exists() && pdfFile2.length() > 0) {
            try {
                PdfViewActivity.start(context, pdfUrl, type)
            } catch (e: ActivityNotFoundException) {
                Log.error("Open PDF: Can't start PDF activity: ${e.message}")
                dialogs.showCantStartPDFActivity()
            }
        } else {
            // Show wait dialog
            val message = context.resources.getString(R.string.pd_message)
            dialogs.showWaitDialog(message)
            var fullUrl = pdfUrl
            if (!urlHelper.isFullUrl(pdfUrl)) {
                // A relative path is joined to the language base URL, e.g. "docs/a.pdf" becomes
                // "<baseUrl>/docs/a.pdf".
                fullUrl = "${language.baseUrl}/$pdfUrl"
            }
            // The download URL carries the account key; the local file name does not
            var downloadUrl = fullUrl
            // The check ignores case so an existing key is not added twice. A trailing slash is
            // dropped first, so ".../b.pdf/" becomes ".../b.pdf?key=…"; a URL that already has a
            // query gets "&key=" instead.
            if (!fullUrl.lowercase(Locale.US).contains("?key=")) {
                var keylessUrl = fullUrl
                if (fullUrl.endsWith("/"))
                    keylessUrl = fullUrl.substring(0, fullUrl.length - 1)
                downloadUrl = keylessUrl + (if (fullUrl.contains("?")) "&key=" else "?key=") + account.key
            }
            val appComponent = InnovativeApplication.instance.component
            // URL-encoding turns characters such as '/' and ':' into escapes, so the whole full
            // URL becomes one flat file name inside pdfsPackage; the same full URL always maps to
            // the same file, which lets the check below reuse an earlier download.
            pdfFile = File(storage.pdfsPackage, URLEncoder.encode(fullUrl, "UTF-8"))

            // A val copy, so the local function and the download callbacks all use this file even
            // though pdfFile is a var.
            val finalPdfFile = pdfFile
            fun onFilePrepared() {
                // A non-empty error means the saved content is not a usable PDF; the file is
                // deleted so the next click downloads again instead of reusing it.
                val error = PdfViewActivity.checkResponseInPdfFile(finalPdfFile)
                if (StringUtils.isNotEmpty(error)) {
                    finalPdfFile.delete()
                    dialogs.hideWaitDialog()
                    showErrorMessage("PDF downloadLessons error", error)
                    return
                }


                // Notify server for track
                Log.info("Track pdf (remote): $pdfUrl")
                // Tracking records the pdfUrl as passed in, not the full or keyed URL, and happens
                // only on this cache-or-download path, not when onClick opens a local file
                // directly.
                val event = EventEntity("pdf", currentLessonHolder.currentLesson.lessonId, pdfUrl, getUTCTime())
                logTracker.trackEvent(event)
                logTracker.sendLog()


                val uri = Uri.fromFile(finalPdfFile)
                val pdfViewActivity = Intent(context, PdfViewActivity::class.java)
                // The viewer gets the cached file's absolute path as "url" and type as "header".
                pdfViewActivity.putExtra("url", uri.path)
                pdfViewActivity.putExtra("header", type)
                try {
                    dialogs.hideWaitDialog()
                    context.startActivity(pdfViewActivity)
                } catch (e: ActivityNotFoundException) {
                    Log.error("Download PDF: Can't start PDF activity: ${e.message}")
                    dialogs.showCantStartPDFActivity()
                }
            }

            if (finalPdfFile.exists() && finalPdfFile.length() > 0) {
                onFilePrepared()
            } else {
                val interrupter = DownloadInterrupter()
                // Subscribing on the IO scheduler keeps the download off the main thread, and
                // observing on the main thread lets the callbacks touch dialogs; onNext is
                // ignored, errors show a connection message, and completion is checked against the
                // interrupter.
                appComponent.downloadFileService
                    .downloadToFile(downloadUrl, finalPdfFile, interrupter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {},
                        { throwable ->
                            throwable.printStackTrace()
                            dialogs.hideWaitDialog()
                            dialogs.showInternetErrorMessage()
                        },
                        {
                            dialogs.hideWaitDialog()
                            // A download can complete without an error signal yet still report a
                            // problem through the interrupter; that case gets the generic PDF
                            // error instead of opening the file.
                            if (interrupter.isThereError()) {
                                val title = context.resources.getString(R.string.pdf_title)
                                val errorMessage = context.resources.getString(R.string.pdf_error)
                                showErrorMessage(title, errorMessage)
                            } else {
                                onFilePrepared()
                            }
                        })
            }
        }
    }

    /**
     * The dialog is not cancelable, so only OK dismisses it; any exception from building or
     * showing it is printed instead of thrown.
     */
    private fun showErrorMessage(title: String, message: String?) {
        try {
            Log.warn("LessonUIFragment: showErrorMessage MSG: $title - $message")
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
