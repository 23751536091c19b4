/*
 * Backs the autoplay settings screen with six on/off switches. Each switch is read once from
 * Preferences to seed a StateFlow the UI observes. Each setter saves the new value to Preferences
 * first, then publishes it on its flow from a coroutine in viewModelScope. Some setters also act
 * on playback: the main switch sets the repeat mode, the dialog, media and review switches ask the
 * player manager to refresh its playlist, and the next-lesson switch fetches the auto playlist.
 */
package com.telnezo.jp.presentation.screens.autoplay

import androidx.lifecycle.viewModelScope
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AutoplayViewModel(
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<BaseState>(coroutineDispatchers) {
    /**
     * The flow initializers below read preferences, so this lazy value is resolved during
     * construction anyway.
     */
    private val preferences: Preferences by lazy { CoreApplication.instance.coreComponent.preferences }
    private val mediaPlayerManager: MediaPlayerManager by lazy { InnovativeApplication.instance.component.mediaPlayerManager }
    private val connection: MediaServiceConnection by lazy {
        InnovativeApplication.instance.component.provideMediaServiceConnection()
    }

    /**
     * Each flow holds a snapshot taken at construction, so later Preferences changes made outside
     * this class do not reach these flows.
     */
    private val _isAutoplay = MutableStateFlow(preferences.isAutoPlay())
    val isAutoplay: StateFlow<Boolean> = _isAutoplay.asStateFlow()

    private val _isAutoplayMedia = MutableStateFlow(preferences.isAutoPlayMedia())
    val isAutoplayMedia: StateFlow<Boolean> = _isAutoplayMedia.asStateFlow()

    private val _isAutoplayDialog = MutableStateFlow(preferences.isAutoPlayDialog())
    val isAutoplayDialog: StateFlow<Boolean> = _isAutoplayDialog.asStateFlow()

    private val _isAutoplayReview = MutableStateFlow(preferences.isAutoPlayReview())
    val isAutoplayReview: StateFlow<Boolean> = _isAutoplayReview.asStateFlow()

    private val _isAutoplayNexLesson = MutableStateFlow(preferences.isAutoPlayNextLesson())
    val isAutoplayNextLesson: StateFlow<Boolean> = _isAutoplayNexLesson.asStateFlow()

    private val _isAutoplayCompleteLesson = MutableStateFlow(preferences.isAutoPlayCompleteLesson())
    val isAutoplayCompleteLesson: StateFlow<Boolean> = _isAutoplayCompleteLesson.asStateFlow()

    fun setAutoplay(autoplay: Boolean) {
        preferences.saveAutoPlay(autoplay)
        // When autoplay is on, the repeat mode is set to 0; when it is off, it is set to -1.
        mediaPlayerManager.setRepeatMode(
            if (autoplay) {
                0
            } else {
                -1
            }
        )
        // By the time this coroutine runs, the preference has already been saved, so storage can
        // be ahead of the flow for a moment.
        viewModelScope.launch {
            _isAutoplay.emit(autoplay)
        }
    }

    fun setAutoplayCompleteLesson(autoplay: Boolean) {
        preferences.saveAutoPlayCompleteLesson(autoplay)
        viewModelScope.launch {
            _isAutoplayCompleteLesson.emit(autoplay)
        }
    }

    fun setAutoplayDialog(autoplay: Boolean) {
        preferences.saveAutoPlayDialog(autoplay)
        viewModelScope.launch {
            // The playlist refresh is requested before the new switch state reaches observers.
            mediaPlayerManager.needUpdatePlaylist()
            _isAutoplayDialog.emit(autoplay)
        }
    }

    fun setAutoplayMedia(autoplay: Boolean) {
        preferences.saveAutoPlayMedia(autoplay)
        viewModelScope.launch {
            mediaPlayerManager.needUpdatePlaylist()
            _isAutoplayMedia.emit(autoplay)
        }
    }

    fun setAutoplayNextLesson(autoplayNext: Boolean) {
        preferences.saveAutoPlayNextLesson(autoplayNext)
        viewModelScope.launch {
            // This reads the main switch's current flow value. For example, with next-lesson on
            // and main autoplay off, true is still emitted but getAutoPlaylist is skipped. Both
            // branches emit autoplayNext.
            if (autoplayNext && _isAutoplay.value) {
                MediaRepository.getAutoPlaylist()
                _isAutoplayNexLesson.emit(true)
            } else {
                _isAutoplayNexLesson.emit(autoplayNext)
            }
        }
    }

    fun setAutoplayReview(autoplay: Boolean) {
        preferences.saveAutoPlayReview(autoplay)
        viewModelScope.launch {
            mediaPlayerManager.needUpdatePlaylist()
            _isAutoplayReview.emit(autoplay)
        }
    }
}
