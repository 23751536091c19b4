/*
 * Hands DetailResultsViewModel instances to the ViewModelProvider. It holds the view model's
 * dependencies and passes them through on each create call, leaving dispatchers at their default.
 */
package com.telnezo.jp.assignments.screens.questions.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger

class DetailResultsViewModelFactory(
    private val player: AudioPlayer,
    private val database: Database,
    private val logger: Logger,
    private val preferences: Preferences,
    private val getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a DetailResultsViewModel is always returned; the cast to T is
     * unchecked, so asking for any other class fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DetailResultsViewModel(
            player,
            database,
            logger,
            preferences,
            getUploadMediaDataRequestHandler
        ) as T
    }
}
