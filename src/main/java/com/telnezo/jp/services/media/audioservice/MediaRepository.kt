/*
 * Keeps one shared, ordered list of lesson media tracks and a pointer to the current track, and
 * serves them to the player through the MusicSource iteration and readiness calls. A caller fills
 * the list with init. Then load runs getAutoPlaylist, which either fetches the path's playlist
 * online or reads the downloaded path offline. handlePlayListData, handlePathData and
 * handleLessonsData turn that data into tracks, and each batch is merged through addRange, which
 * removes duplicates, sorts by lesson number, keeps the current track selected and posts
 * playlistUpdateAvailable. After load, state becomes initialized and the callbacks queued by
 * whenReady run, while the list, index and flags stay on the object until clear or init replaces
 * them.
 */
package com.telnezo.jp.services.media.audioservice

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.data.repository.PlaylistRepository
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.playlist.Playlist
import com.telnezo.jp.utils.Log
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object MediaRepository : MusicSource {
    var pathName = ""
        private set

    /**
     * Returns the position of the first entry with the same path id, lesson id and audio name, or
     * -1 when none matches. The uri is not compared, so a local copy and a remote copy of the same
     * file count as one entry.
     */
    private fun getIndexIfExists(
        list: Collection<ILLMediaTrack>,
        media: ILLMediaTrack
    ): Int {
        list.forEachIndexed { index, mediaTrack ->
            if (mediaTrack.pathId == media.pathId && mediaTrack.lessonId == media.lessonId && mediaTrack.audioName == media.audioName) {
                return index
            }
        }
        return -1
    }

    /**
     * addRange posts true here after each merge; postValue lets the merge run on background
     * coroutines.
     */
    val playlistUpdateAvailable = MutableLiveData(false)
    /**
     * Path id of the last getAutoPlaylist run. clear sets it back to 0, so the next online run
     * refetches for any track whose path id is not 0.
     */
    private var playlistPathID = 0

    private var playlistRepository: PlaylistRepository
    internal var lessonsManager: LessonsManager
    private var storage: Storage
    private var getDownloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>
    internal var lessonDetailsRepository: LessonDetailsRepository
    internal var pathsRepository: PathsRepository

    /**
     * Dependencies are read once from the application component here; refresh repeats the same
     * lookups so that a replaced component is picked up.
     */
    init {
        playlistRepository = InnovativeApplication.instance.component.playlistRepository
        lessonsManager = InnovativeApplication.instance.component.mainStorage.lessonsManager
        storage = InnovativeApplication.instance.component.mainStorage
        getDownloadedPathRequestHandler =
            InnovativeApplication.instance.component.downloadedPathRequestHandler
        lessonDetailsRepository = InnovativeApplication.instance.component.lessonDetailsRepository
        pathsRepository = InnovativeApplication.instance.component.pathsRepository
    }

    /**
     * Set when the list was last built from the downloaded path, which makes the next online
     * getAutoPlaylist refetch.
     */
    private var playListIsLocal = false
    var autoplay = false
    /**
     * Set when the last playlist build failed. getAutoPlaylist then retries online, and it returns
     * the negated flag when there is no current track.
     */
    private var playListError = false

    var isOffline = false
        private set
    /**
     * Set by init when the offline flag differs from the previous call. The same-path branch of
     * init resets it after replacing the list; the other branches leave it set.
     */
    var offlineModeChanged = false
        private set

    fun refresh() {
        playlistRepository = InnovativeApplication.instance.component.playlistRepository
        lessonsManager = InnovativeApplication.instance.component.mainStorage.lessonsManager
        storage = InnovativeApplication.instance.component.mainStorage
        getDownloadedPathRequestHandler =
            InnovativeApplication.instance.component.downloadedPathRequestHandler
        lessonDetailsRepository = InnovativeApplication.instance.component.lessonDetailsRepository
        pathsRepository = InnovativeApplication.instance.component.pathsRepository
    }

    /**
     * Sorted by lessonNo after each merge into a non-empty list; currentItemIndex indexes into it.
     */
    var data: ArrayList<ILLMediaTrack> = arrayListOf()
    private var currentItemIndex = 0

    /**
     * Acts only when the list already holds a track of this lesson and the lesson is downloaded.
     * The coroutine reloads the lesson details with file paths rewritten to local files, and
     * addRange swaps the remote entries for the local ones, because the uris differ while path,
     * lesson and audio name match. The lock covers only the check; addRange takes it again when
     * the coroutine merges.
     */
    @Synchronized
    fun reloadLessonIfInPlaylist(pathId: Int, lessonId: Int) {
        if (data.isEmpty()) return
        data.find { it.pathId == pathId && it.lessonId == lessonId } ?: return
        if (storage.lessonsStorage.isLessonDownloaded(pathId, lessonId)) {
            GlobalScope.launch {
                val lessonDetails = lessonDetailsRepository.get(lessonId, pathId)
                    ?.let { lessonsManager.updateFilesPaths(it) }
                handleLessonsData(lessonDetails, true)
            }
        }
    }

    /**
     * Empties the list and resets the index, path id and local flag; pathName and the offline
     * flags are kept.
     */
    fun clear() {
        data.clear()
        currentItemIndex = 0
        playlistPathID = 0
        isStopped = true
        playListIsLocal = false
        Log.info("MediaRepository: clear")
    }

    /**
     * Null details add nothing. Otherwise one track is built per unlocked file: audio files first
     * with the last argument false, then video files with it true. Each is titled with lesson
     * number and title, such as "3. Greetings" for lesson 3 titled Greetings, and tagged with the
     * object's current pathName. The whole lesson goes into a single addRange call, which runs
     * even when every file is locked.
     */
    private fun handleLessonsData(currentLesson: LessonDetails?, isLocalFile: Boolean) {
        if (currentLesson != null) {
            val lessonMedias = arrayListOf<ILLMediaTrack>()
            if (!currentLesson.audioFiles.isNullOrEmpty()) {
                currentLesson.audioFiles!!.forEach { lessonFile ->
                    if (!lessonFile.isLocked) {
                        lessonMedias.add(
                            ILLMediaTrack(
                                "${currentLesson.lessonNumberInPath}. ${currentLesson.title}",
                                lessonFile.type ?: "",
                                isLocalFile,
                                lessonFile.url,
                                currentLesson.lessonNumberInPath,
                                currentLesson.lessonId,
                                currentLesson.pathId,
                                pathName,
                                null,
                                false
                            )
                        )
                    }
                }
            }

            if (!currentLesson.videoFiles.isNullOrEmpty()) {
                currentLesson.videoFiles!!.forEach { lessonFile ->
                    if (!lessonFile.isLocked) {
                        lessonMedias.add(
                            ILLMediaTrack(
                                "${currentLesson.lessonNumberInPath}. ${currentLesson.title}",
                                lessonFile.type ?: "",
                                isLocalFile,
                                lessonFile.url,
                                currentLesson.lessonNumberInPath,
                                currentLesson.lessonId,
                                currentLesson.pathId,
                                pathName,
                                null,
                                true
                            )
                        )
                    }
                }
            }
            addRange(lessonMedias)
        }
    }

    /**
     * Walks the path's unlocked lessons in order and merges each one separately; downloaded
     * lessons get local file paths and are marked local. It returns true whenever it finishes, so
     * failures reach the caller only as exceptions.
     */
    private suspend fun handlePathData(path: Path): Boolean {

        path.lessonsShortInfo.forEach { shortInfo ->
            if (!shortInfo.isLocked) {
                val isLessonDownloaded = storage.lessonsStorage.isLessonDownloaded(
                    path.pathId,
                    shortInfo.lessonId
                )
                var currentLesson = lessonDetailsRepository.get(
                    shortInfo.lessonId,
                    path.pathId,
                )
                if (isLessonDownloaded) {
                    currentLesson = currentLesson?.let { lessonsManager.updateFilesPaths(it) }
                }
                handleLessonsData(currentLesson, isLessonDownloaded)
            }
        }
        return true
    }

    /**
     * A null list counts as success with nothing added. Downloaded lessons are merged at once from
     * their local details, while the rest are collected as remote tracks and merged in one
     * addRange at the end. Any exception, including one from a file with a null url, is logged and
     * reported as false, and the remote tracks collected before it are not merged.
     */
    private suspend fun handlePlayListData(
        dataList: List<Playlist>?,
        pathId: Int,
        pathName: String
    ): Boolean {
        var path: Path? = null
        try {
            if (dataList == null) return true
            val medias = arrayListOf<ILLMediaTrack>()
            // Blocks the running thread until the path is read without refreshing; it is only used
            // to look up lesson titles.
            path = runBlocking(EmptyCoroutineContext) {
                pathsRepository.getPathWithoutRefreshing(pathId)
            }
            dataList.forEach { item ->
                if (storage.lessonsStorage.isLessonDownloaded(pathId, item.lessonId)) {
                    val currentLesson = lessonDetailsRepository.get(
                            item.lessonId, pathId
                        )?.let { lessonsManager.updateFilesPaths(it) }
                    handleLessonsData(currentLesson, true)
                } else {
                    // Falls back to the path name when the path has no short info for this lesson;
                    // for example, order 4 in path "Basics" gives "4. Basics".
                    var title = "${item.orderNumber}. $pathName"
                    path?.lessonsShortInfo?.find { it.lessonId == item.lessonId }?.let {
                        title = "${item.orderNumber}. ${it.title}"
                    }
                    // Without media files, each unlocked audio file becomes a non-video track; a
                    // null locked value counts as unlocked.
                    if (item.mediaFiles.isEmpty()) {
                        item.audioFiles.forEach { lessonFile ->
                            if (lessonFile.locked != true) {
                                medias.add(
                                    ILLMediaTrack(
                                        title,
                                        lessonFile.type ?: "",
                                        false,
                                        lessonFile.url!!,
                                        item.orderNumber,
                                        item.lessonId,
                                        pathId,
                                        pathName,
                                        null,
                                        false
                                    )
                                )
                            }
                        }
                    } else {
                        // Here the last argument comes from the file's media type and is true only
                        // for "video_m4v".
                        item.mediaFiles.forEach { lessonFile ->
                            if (lessonFile.locked != true) {
                                val track = ILLMediaTrack(
                                    title,
                                    lessonFile.type ?: "",
                                    false,
                                    lessonFile.url!!,
                                    item.orderNumber,
                                    item.lessonId,
                                    pathId,
                                    pathName,
                                    null,
                                    lessonFile.mediaType == "video_m4v",
                                )
                                // Each subtitle entry's value is parsed as the URI. Its key goes
                                // in as the language.
                                lessonFile.subtitles?.map {
                                    MediaItem.Subtitle(Uri.parse(it.value), MimeTypes.TEXT_VTT, it.key)
                                }?.also {
                                    track.subtitles = it
                                }
                                medias.add(
                                    track
                                )
                            }
                        }
                    }
                }
            }
            // Skipping an empty batch avoids an addRange call that would only post an update.
            if (medias.isNotEmpty()) {
                addRange(medias)
            }
        } catch (error: Exception) {
            error.message?.let { Log.error(it) }
            return false
        }
        return true
    }

    /**
     * An empty list is simply replaced by the new tracks, with the index at 0. Otherwise the merge
     * works on a copy: new keys are appended, and a matching entry is overwritten when its uri
     * differs or replaceIfExist is set. After sorting by lessonNo, the index is found again by
     * lesson id and audio name. For example, if the current track sat at index 0 and a lesson with
     * a lower number is added, the index becomes 1.
     */
    @Synchronized
    fun addRange(tracks: Collection<ILLMediaTrack>, replaceIfExist: Boolean = false) {
        Log.info("MediaRepository: addRange data:${data.size} tracks:${tracks.size} oldIndex:${currentItemIndex}r")
        if (data.isEmpty()) {
            data = tracks.toMutableList() as ArrayList<ILLMediaTrack>
            currentItemIndex = 0
        } else {
            val tempData = ArrayList(data)
            var newIndex = -1
            tracks.forEach { track ->
                val existIndex = getIndexIfExists(tempData, track)
                if (existIndex == -1) {
                    tempData.add(track)
                } else if (track.uri != tempData[existIndex].uri || replaceIfExist) {
                    tempData[existIndex] = track
                }
            }
            if (tempData.size > 1) {
                tempData.sortBy { it.lessonNo }
            }
            // Keep pointing at the track that was current before the merge
            newIndex = tempData.indexOfFirst { mediaTrack ->
                mediaTrack.lessonId == data[currentItemIndex].lessonId && mediaTrack.audioName == data[currentItemIndex].audioName
            }

            data = tempData
            currentItemIndex = newIndex
        }
        Log.info("MediaRepository: newIndex:${currentItemIndex}r")
        playlistUpdateAvailable.postValue(true)
    }

    /**
     * Returns without fetching when the list is empty, reporting the previous error state.
     */
    suspend fun getAutoPlaylist(): Boolean {
        val media: ILLMediaTrack = current ?: return !playListError

        val pathId: Int = media.pathId
        if (!isOffline) {
            // Online, the playlist is refetched only after a local build, a path change or an
            // error; otherwise the list is kept and the call reports success.
            if (playListIsLocal || playlistPathID != pathId || playListError) {
                try {
                    playListError = false
                    val dataList: List<Playlist> = playlistRepository.getPlaylist(pathId)
                    playListError = !handlePlayListData(
                        dataList, pathId,
                        current!!.pathName
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    playListError = true
                }
            }
        } else {
            // Offline, the list is always rebuilt from the downloaded path and marked local, so
            // going back online forces a refetch.
            playListIsLocal = true
            try {
                val path: Path = getDownloadedPathRequestHandler.handle(
                    GetDownloadedPathRequest(pathId)
                )
                playListError = !handlePathData(path)
            } catch (error: Exception) {
                playListError = true
                error.printStackTrace()
            }
        }
        // Recorded even after a failure; the error flag alone then forces the retry.
        playlistPathID = pathId
        return !playListError
    }

    /**
     * Null only for an empty list; otherwise it indexes data directly.
     */
    val current: ILLMediaTrack?
        get() = if (data.isEmpty()) null else data[currentItemIndex]

    /**
     * The list is replaced outright when there is no current track, the path changes, or the
     * offline flag flipped on the same path; only a same-path call in the same mode merges through
     * addRange. The replacing branches do not post playlistUpdateAvailable. Afterwards the index
     * points at the track whose uri equals the given uri, or at 0.
     */
    @Synchronized
    fun init(
        tracks: Collection<ILLMediaTrack>,
        uri: String?,
        pathId: Int,
        pathName: String,
        isOffline: Boolean,
        replaceIfExist: Boolean = false
    ) {
        offlineModeChanged = isOffline != this.isOffline
        this.isOffline = isOffline
        Log.info("MediaRepository: init isOffline:$isOffline offlineChanged:$offlineModeChanged uri:$uri pathId:$pathId tracks:${tracks.size}")
        if (current == null || pathId != current?.pathId) {
            this.pathName = pathName
            data.clear()
            data.addAll(tracks)
        } else {
            if (offlineModeChanged) {
                data.clear()
                data.addAll(tracks)
                offlineModeChanged = false
            } else {
                addRange(tracks, replaceIfExist)
            }
        }
        // For example, a uri found at index 2 gives 2, while a missing uri gives -1, which is
        // clamped to 0; a null uri also gives 0.
        currentItemIndex = uri?.let { uri ->
            data.indexOfFirst {
                it.uri == uri
            }.let { if (it < 0) 0 else it }
        } ?: 0
        Log.info("MediaRepository: init currentIndex:${currentItemIndex} data:${data.map { it.uri }.joinToString()}")
    }

    override fun iterator(): Iterator<ILLMediaTrack> {
        return data.iterator()
    }

    /**
     * State becomes initialized whatever getAutoPlaylist returns, so waiting listeners receive
     * true even after a failed build; the Boolean result goes only to the caller.
     */
    override suspend fun load(): Boolean {
        return getAutoPlaylist().also {
            state = STATE_INITIALIZED
        }
    }

    /**
     * Moving to initialized or error stores the value and calls every registered listener, passing
     * true only for initialized, under the same lock whenReady uses. Listeners are never removed,
     * so a later move to either state calls them again. Other states are stored without notifying.
     */
    var state: Int = STATE_CREATED
        set(value) {
            if (value == STATE_INITIALIZED || value == STATE_ERROR) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener -> listener(field == STATE_INITIALIZED) }
                }
            } else field = value
        }

    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()
    var isStopped = true

    /**
     * Under the listener lock, a call made while created or initializing queues the action and
     * returns false. In any other state the action runs at once with true unless the state is
     * error, and the call returns true. Sharing the lock with the state setter keeps an action
     * from being queued after the notification loop has run.
     */
    override fun whenReady(performAction: (Boolean) -> Unit): Boolean {
        return synchronized(onReadyListeners) {
            when (state) {
                STATE_CREATED, STATE_INITIALIZING -> {
                    onReadyListeners += performAction
                    false
                }
                else -> {
                    performAction(state != STATE_ERROR)
                    true
                }
            }
        }
    }
}
