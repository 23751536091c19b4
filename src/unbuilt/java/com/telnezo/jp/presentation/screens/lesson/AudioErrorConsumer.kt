package com.telnezo.jp.presentation.screens.lesson

import io.reactivex.functions.Consumer

/**
 * To be executed when downloading is failed.
 *
 * @param outer owner of this consumer
 */
internal class AudioErrorConsumer(
    private val outer: OnAudioListener
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(error: Throwable) {
        error.printStackTrace()
        // The error is only logged and reported to the progress view, never rethrown.
        outer.fragment.getProgress().onDownloadFailed()
    }
}
