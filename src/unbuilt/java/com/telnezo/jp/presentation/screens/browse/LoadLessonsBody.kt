/*
 * Runs loadAndShowLessons and turns any exception into a log entry and an error shown to the user.
 * The loading view is hidden in every case, whether the call succeeds or fails.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.exceptions.OnErrorException
import com.telnezo.jp.utils.Log

@Suppress("TooGenericExceptionCaught")
internal suspend fun BrowseFragment.loadLessonsBody() {
    try {
        loadAndShowLessons()
    } catch (e: Exception) {
        Log.error("BrowseFragment Error loadPercentDataAndSwitchToNecessaryList ","IL101")
        showError(OnErrorException(""))
    } finally {
        viewLoadingInstance.hide()
    }
}
