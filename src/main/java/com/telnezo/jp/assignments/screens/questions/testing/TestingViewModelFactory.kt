/*
 * Builds the testing screen's ViewModel from an audio player, a database, a logger, preferences
 * and a media-upload request handler. These are captured at construction and handed over
 * unchanged.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger

class TestingViewModelFactory(
    private val player: AudioPlayer,
    private val database: Database,
    private val logger: Logger,
    private val preferences: Preferences,
    private val getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest,
            GetUploadMediaDataResponse.Data>,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a TestingViewModel, so the cast to T only holds when
     * that ViewModel is the one requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TestingViewModel(player,
            database,
            logger,
            preferences,
            getUploadMediaDataRequestHandler
            ) as T

    }
}
