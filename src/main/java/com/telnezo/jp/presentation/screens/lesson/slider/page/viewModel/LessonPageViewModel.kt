/*
 * Drives one lesson page of the slider. It loads the lesson from the slider view model, adds
 * completion and download status, and publishes the result as LessonDataState. It also mirrors the
 * media service: two observers registered in init feed playback state and metadata into a
 * self-rescheduling 100 ms loop on a main-thread handler. That loop turns them into position,
 * now-playing, playing and player-active flows. Completion toggles, downloads, deletes and media
 * taps act only on a Success state, and onCleared detaches both observers.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.RateEventsObserver
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotDeleteLessonWhilePlayingAudioException
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotLoadLessonException
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonDataState
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModel
import com.telnezo.jp.services.media.audioservice.EMPTY_PLAYBACK_STATE
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile

class LessonPageViewModel(
    private val storage: Storage,
    private val downloader: DownloadLessonService,
    private val completionRepository: CompletionRepository,
    private val logger: Logger,
    private val mediaServiceConnection: MediaServiceConnection,
    private val mediaPlayerManager: MediaPlayerManager,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<LessonDataState>(coroutineDispatchers) {

    /**
     * Latest state from the service, read by the polling loop to extrapolate the position; it
     * holds EMPTY_PLAYBACK_STATE until the first callback.
     */
    private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE
    /**
     * Duration read from the latest now-playing metadata and written on the main thread after a
     * 100 ms delay.
     */
    val currentDuration = MutableLiveData<Long>()

    /**
     * Each new playback state replaces the cached one and restarts the polling loop, so the
     * position is computed from the fresh anchor.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        checkPlaybackPosition()
    }

    /**
     * Metadata changes update only the playing id and duration; the polling loop picks up the new
     * id on its next tick.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        checkNowPlaying(it)
    }


    /**
     * Defers by 100 ms on the main handler, then stores the media id (an empty string when absent)
     * and the duration.
     */
    private fun checkNowPlaying(metadata: MediaMetadataCompat): Boolean {
        return handler.postDelayed({
            viewModelScope.launch {
                _playingUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
                currentDuration.value = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            }
        }, 100L)
    }

    // Polls the player every 100 ms and keeps the position and playing flags up to date
    @Synchronized
    private fun checkPlaybackPosition(): Boolean {
        handler.removeCallbacks(positionCheck)
        return handler.postDelayed(Runnable {
            viewModelScope.launch {
                // Example: while playing, with position 10000, a last update 2000 ms ago and speed
                // 1.0, the result is 12000. In any other state the stored position is used
                // unchanged.
                val currPosition = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                    (timeDelta * playbackState.playbackSpeed + playbackState.position).toLong()
                } else {
                    playbackState.position
                }
                _mediaPosition.emit(currPosition)
                // The position is emitted in every state, but the flags below need Success data.
                // Otherwise the loop returns here without rescheduling, and only a new playback
                // state or a load restarts it.
                val state  = currentState()
                if(state !is LessonDataState.Success) return@launch
                val isStateNowPlaying = state.isNowPlaying(playingAudioUrl = _playingUrl)
                // The URL is exposed only when this lesson owns the playing media and the player
                // is neither idle nor stopped; otherwise an empty string is emitted.
                if(isStateNowPlaying && playbackState.state != PlaybackStateCompat.STATE_NONE && playbackState.state != PlaybackStateCompat.STATE_STOPPED)
                    _nowPlayingUrl.emit(_playingUrl)
                else{
                    _nowPlayingUrl.emit("")
                }
                // Buffering counts as playing, but only for media that belongs to this lesson.
                _isPlaying.emit( (playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING)
                        && isStateNowPlaying)
                // Reschedules the next tick, so the loop keeps running as long as the state stays
                // Success.
                checkPlaybackPosition()
                // Unlike isPlaying, this flag ignores which lesson owns the media and also counts
                // the paused state.
                _isPlayerActive.emit(playbackState.state == PlaybackStateCompat.STATE_PLAYING ||playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||playbackState.state == PlaybackStateCompat.STATE_PAUSED)
            }
        }.also { positionCheck = it }, 100L)
    }

    // NowPlaying state

    private val _mediaPosition = MutableStateFlow(0L)

    /**
     * Bound to the main looper, so every delayed check runs on the main thread, including those
     * posted from other threads.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // The pending position check, removed before the next is posted so that a resume, a load or a
    // playback-state change restarts the one loop instead of starting another (loads post from the
    // IO thread, hence the lock on checkPlaybackPosition).
    private var positionCheck = Runnable {}

    /**
     * True only while refresh is running its reload.
     */
    private val _isRefreshing = MutableStateFlow(false)

    private val _isAutoplay = MutableStateFlow(false)

    private val _nowPlayingUrl = MutableStateFlow("")
    /**
     * Media id from the latest metadata; it is written only inside the delayed main-thread block
     * and read by the loop.
     */
    private var _playingUrl = ""
    private val _isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)


    /**
     * Starts from the metadata present at construction, then is kept current by the polling loop.
     */
    private val _isPlayerActive = MutableStateFlow(false)

    /**
     * Seeds the active flag and URL from any metadata that is already present, before the
     * observers fire; the player counts as active when the media id is non-null and non-empty.
     */
    init {
        mediaServiceConnection.nowPlaying.value?.apply {
            _isPlayerActive.value = this.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                .isNullOrEmpty().not()
            _nowPlayingUrl.value = this.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
        }
        // Registered without a lifecycle owner, so callbacks keep arriving until onCleared removes
        // them.
        mediaServiceConnection.playbackState.observeForever(playbackStateObserver)
        mediaServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
    }

    fun load(lessonId: Int, pathId: Int, sliderViewModel: SliderLessonsViewModel) {
        launch {
            innerLoad(lessonId, pathId, sliderViewModel)
        }
    }

    private suspend fun innerLoad(lessonId: Int, pathId: Int, sliderViewModel: SliderLessonsViewModel) {
        try {
            // Pipeline: fetch the lazy data, read completion from the repository, then read the
            // download flags from storage and the queue, and post the state once.
            val lesson = sliderViewModel.get(lessonId, pathId)
            val lessonState = updateDownloading(
                updateCompletion( lesson.lazyData.getData())
            )
            postState(lessonState)
            // Restarts the loop now that Success data exists, since a loop that met a non-Success
            // state has stopped.
            checkPlaybackPosition()
        } catch (e: Exception) {
            logger.logException(e)
            postState(LessonDataState.Error())
            postError(CannotLoadLessonException(e))
        }
    }

    /**
     * Re-reads completion from the repository for a Success state and leaves other states
     * untouched.
     */
    private suspend fun postCompletionState(){
        suspendChangeState {
            when(it){
                is LessonDataState.Success -> updateCompletion(it)
                else -> it
            }
        }
    }

    private suspend fun updateCompletion(state: LessonDataState.Success): LessonDataState.Success {
        val completion = completionRepository.isCompleted(state.lesson.lessonId)
        return state.copy(isCompleted = completion)
    }

    /**
     * Not suspending. The downloaded flag comes from lessons storage for originLesson, and the
     * downloading flag is true when the queue holds this path and lesson pair.
     */
    private fun updateDownloading(state: LessonDataState.Success): LessonDataState.Success {
        val lesson = state.lesson
        val isDownloaded = storage.lessonsStorage.isLessonDownloaded(state.originLesson)
        val isDownloading = downloader.queue.isContains(lesson.pathId, lesson.lessonId)
        return state.copy(
                isDownloaded = isDownloaded,
                isDownloading = isDownloading
        )
    }

    /**
     * Same work as load, bracketed by the refreshing flag; innerLoad catches its own exceptions,
     * so a failed load still reaches the reset.
     */
    fun refresh(lessonId: Int, pathId: Int, sliderViewModel: SliderLessonsViewModel) {
        viewModelScope.launch {
            _isRefreshing.emit(true)
            innerLoad(lessonId, pathId, sliderViewModel)
            _isRefreshing.emit(false)
        }
    }

    fun complete() {
        setCompletion(true)
    }

    fun uncomplete() {
        setCompletion(false)
    }

    /**
     * Updates optimistically: the flag changes in state first, is then persisted in a coroutine,
     * and is finally re-read from the repository so the state ends at the stored value.
     */
    private fun setCompletion(isCompleted: Boolean) {
        val state = currentState()
        if (state !is LessonDataState.Success) return
        changeState {
            when (it) {
                is LessonDataState.Success -> it.copy(isCompleted = isCompleted)
                else -> it
            }
        }
        launch {
            // Checked again because the state may have changed before the coroutine runs.
            val state2 = currentState()
            if (state2 !is LessonDataState.Success) return@launch
            completionRepository.setCompletion(
                    state2.lesson.lessonId,
                    state2.path.pathId,
                    isCompleted
            )
            postCompletionState()
            // Only completing a lesson, not uncompleting it, counts as a rate event.
            if(isCompleted){
                rateEventsObserver.countRateEvent()
            }
        }
    }

    /**
     * Resolved from the application component on the first completion.
     */
    private val rateEventsObserver: RateEventsObserver by lazy {
        val app = InnovativeApplication.instance
        app.component.rateEventsObserver
    }

    // Media Player states

    val mediaPosition: StateFlow<Long> get() = _mediaPosition.asStateFlow()

    val nowPlayingUrl: StateFlow<String> get() {
        return _nowPlayingUrl.asStateFlow()
    }

    val isAutoplay: StateFlow<Boolean> get() = _isAutoplay.asStateFlow()
    val isPlayerActive get() = _isPlayerActive.asStateFlow()
    val isPlaying get() = _isPlaying.asStateFlow()
    val isRefreshing get() = _isRefreshing.asStateFlow()

    // Actions
    fun setAutoplay(autoplay: Boolean) {
        viewModelScope.launch {
            // The repeat mode is requested before the flag is emitted.
            mediaPlayerManager.setRepeatMode(if (autoplay) 0 else -1)
            _isAutoplay.emit(autoplay)

        }
    }

    /**
     * Tapping an audio or video row queues the current lesson's media and starts the tapped file,
     * through the same handler the lesson units use.
     */
    private val mediaClickHandler: MediaClickHandler by lazy {
        // Built from the application component on the first media tap.
        val component = InnovativeApplication.instance.component
        MediaClickHandler(component.urlHelper, component.lessonHolder, component.logTracker, mediaServiceConnection)
    }

    fun setAudio(audioFile: AudioFile?) = playFile(audioFile)

    fun setVideo(videoFile: VideoFile?) = playFile(videoFile)

    private fun playFile(file: LessonFile?) {
        // Ignored unless the page holds Success data and a file is given; the downloaded and
        // offline flags and the path title are passed on with the file.
        val state = currentState() as? LessonDataState.Success ?: return
        file ?: return
        mediaClickHandler.onClick(file, state.isDownloaded, state.isOffline, state.path.title)
    }

    fun download(){
        val state = currentState() ?: return
        if (state !is LessonDataState.Success) return
        val downloadingLesson = state.lesson.let {
            DownloadingLesson(
                    lessonId = it.lessonId,
                    pathId = it.pathId,
                    lessonName = it.title,
                    lessonNumberInPath = it.lessonNumberInPath,
                    categoryTitle = state.path.title
            )
        }
        // After queuing, the download flags are recomputed from the same snapshot, so
        // isDownloading reflects the queue at once.
        downloader.downloadLesson(downloadingLesson)
        postState(updateDownloading(state))
    }

    fun delete(sliderViewModel: SliderLessonsViewModel) {
        val state = currentState() ?: return
        if(state !is LessonDataState.Success) return
        // The playing URL counts only while isPlaying is true, so paused media from this lesson
        // does not block deletion.
        if(state.isNowPlaying(playingAudioUrl = if(isPlaying.value) _playingUrl else "")){
            postError(
                    CannotDeleteLessonWhilePlayingAudioException()
            )
            return
        }
        // If any item in MediaRepository belongs to this lesson, the player is cleared before its
        // files are removed.
        if(MediaRepository.data.find {
                    it.pathId == state.lesson.pathId && it.lessonId == state.lesson.lessonId
                } != null){
            mediaPlayerManager.clear()
        }
        launch {
            storage.lessonsManager.deleteLesson(state.path.pathId, state.lesson.lessonId)
            // The cached lesson data is cleaned so that the load that follows builds the state
            // again after the deletion.
            val lessonState = sliderViewModel.get(state.lesson.lessonId, state.path.pathId).lazyData
            lessonState.cleanData()
            load(state.lesson.lessonId, state.path.pathId, sliderViewModel)
        }
    }

    /**
     * Both observers are removed here because observeForever does not detach them on its own.
     */
    override fun onCleared() {
        super.onCleared()
        mediaServiceConnection.playbackState.removeObserver(playbackStateObserver)
        mediaServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
    }
}
