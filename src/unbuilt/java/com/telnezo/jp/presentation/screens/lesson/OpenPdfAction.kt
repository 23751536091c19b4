package com.telnezo.jp.presentation.screens.lesson

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.presentation.screens.PdfViewActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.axive.StringUtils
import java.io.File

/**
 * Checks the downloaded PDF, tracks its remote url and opens it in [PdfViewActivity].
 *
 * @property outer owner of this action, [OnAudioListener] instance
 * @property file downloaded PDF file
 * @property remoteUrl remote url of the PDF, tracked when not blank
 * @property pdfFile [PdfFile] instance for passing type to [PdfViewActivity]
 */
internal class OpenPdfAction(
    private val outer: OnAudioListener,
    private val file: File,
    private val remoteUrl: String,
    private val pdfFile: PdfFile
) : () -> Unit {

    override fun invoke() {
        // A non-blank result means the file cannot be shown, so nothing is tracked or opened.
        val loadError = PdfViewActivity.checkPdfFile(file)
        if (StringUtils.isNotBlank(loadError)) {
            LessonFragment.showErrorMessage(
                fragment = outer.fragment,
                title = "PDF downloadLessons error",
                message = loadError,
                finishOnDismiss = false
            )
        } else {
            // Only remote PDFs are tracked; a blank url skips the event but still opens the file.
            if (StringUtils.isNotBlank(remoteUrl)) {
                Log.d("Track pdf (remote): $remoteUrl", "IL101")
                val event = EventEntity(
                    type = "pdf",
                    entityId = outer.fragment.getLessonInfo().getLesson().getLessonId(),
                    url = remoteUrl,
                    language = outer.fragment.getLessonInfo().getLanguage()
                )
                // The event is queued and then sent right away, so it is not left waiting for a
                // later flush.
                LessonFragment.getLogTrackerOf(outer.fragment).addEvent(event)
                LessonFragment.getLogTrackerOf(outer.fragment).sendEvents()
            }

            // The path of this file Uri is the local path of the file, for example "/data/x.pdf".
            val localPath = Uri.fromFile(file)
            val intent = Intent(outer.fragment.context, PdfViewActivity::class.java).apply {
                putExtra("url", localPath.path)
                putExtra("header", pdfFile.type)
            }
            try {
                // Progress is hidden before the start call; if no activity can take the intent,
                // the progress view reports the open failure instead.
                outer.fragment.getProgress().hide()
                outer.fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("Download PDF: Can't start PDF activity: ${e.message}", "IL101")
                outer.fragment.getProgress().onOpenFailed()
            }
        }
    }
}
