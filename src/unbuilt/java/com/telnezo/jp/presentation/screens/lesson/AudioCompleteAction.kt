package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.R
import com.telnezo.jp.services.download.DownloadInterrupter
import io.reactivex.functions.Action

/**
 * Should be executed when downloading is finished.
 *
 * @property interrupter keeps some data about download
 * @param outer owner of this action, [OnAudioListener] instance
 */
internal class AudioCompleteAction(
    private val outer: OnAudioListener,
    private val interrupter: DownloadInterrupter,
    private val onConnected: () -> Unit
) : Action {

    override fun run() {
        // Progress is hidden first, so it goes away on both the error and the success path.
        outer.fragment.getProgress().hide()
        if (interrupter.hasError()) {
            // The fragment stays open after this dialog, so the user can retry.
            LessonFragment.showErrorMessage(
                fragment = outer.fragment,
                title = outer.fragment.resources.getString(R.string.internet_error_title),
                message = outer.fragment.resources.getString(2131624179),
                finishOnDismiss = false
            )
        } else {
            // Runs only when the interrupter recorded no error.
            onConnected()
        }
    }
}
