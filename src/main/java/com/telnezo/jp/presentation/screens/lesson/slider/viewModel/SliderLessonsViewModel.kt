/*
 * Drives a lesson pager that wraps around. It builds a list of lazily loaded lessons with a copy
 * of the last lesson at the front and a copy of the first lesson at the end, and keeps a cursor
 * into that padded list. Each page change first posts a swiping state. The mapped position then
 * goes through LastValueAfterDelayObserver (given 700), which sets the cursor, posts the full
 * state and preloads the neighbouring lessons. Download-queue callbacks reload the affected lesson
 * and then repost. setInitialLesson must be called before onResume, or loadInitialLesson does
 * nothing.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.viewModel

import androidx.annotation.VisibleForTesting
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.presentation.BaseDownloadingLessonsViewModel
import com.telnezo.jp.presentation.screens.lesson.Lesson
import com.telnezo.jp.presentation.screens.lesson.di.LessonPresentationComponent
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import com.telnezo.jp.presentation.screens.lesson.slider.LessonsListForSlider
import com.telnezo.jp.presentation.screens.lesson.slider.SliderState
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotLoadLessonException
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonDataState
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.LastValueAfterDelayObserver
import com.telnezo.jp.utils.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SliderLessonsViewModel(
    private val lessonsListForSlider: LessonsListForSlider,
    queue: DownloadingQueue,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseDownloadingLessonsViewModel<SliderState>(queue, coroutineDispatchers){

    /**
     * Stays null until setInitialLesson is called; loadInitialLesson returns early while it is
     * null.
     */
    private var initialLessonPointer: LessonSliderFragmentArgs? = null
    /**
     * Holds the padded list. The end entries are the same Lesson objects as the real first and
     * last lessons, so loading a copy loads the shared lazyData.
     */
    private var lessonsList: List<Lesson> = listOf()
    /**
     * Index into the padded list, so real lessons start at 1.
     */
    private var currentCursor = 0
    var isPlaying = false
        private set
    var playingUri: String = ""
        private set
    /**
     * Set only after a state has been posted, which makes onResume repost instead of building the
     * list again.
     */
    private var isDataLoaded = false

    private val lastPagesValueObserver = LastValueAfterDelayObserver<Int>({ position ->
        currentCursor = position
        launch {
            postCurrentState()
            preloadNearLessons()
        }
    }, 700)

    /**
     * Needs a valid currentCursor, because indexing with -1 or into an empty list throws.
     */
    private fun buildCurrentState(): SliderState = SliderState(
        lessons = lessonsList,
        position = currentCursor,
        currentLesson = lessonsList[currentCursor]
    )


    @Throws(SliderState.CurrentLessonIsNullException::class)
    private suspend fun getCurrentLessonState(currentState: SliderState): LessonDataState.Success {
        // currentLesson is nullable in SliderState, so a missing lesson is turned into an
        // exception here.
        return currentState.currentLesson?.lazyData?.getData()
            ?: throw SliderState.CurrentLessonIsNullException()
    }

    private suspend fun loadFirstLesson() {
        if (lessonsList.isEmpty()) return
        try {
            lessonsList[currentCursor].lazyData.preloadData()
        } catch (e: Exception) {
            // The error is posted instead of thrown, so loadInitialLesson still goes on to post
            // the state.
            postError(CannotLoadLessonException(e))
        }
    }

    private fun loadInitialLesson() {
        Log.log("SliderLessonsViewModel.loadInitialLesson: start")
        val lessonPointer = initialLessonPointer ?: return
        Log.log("SliderLessonsViewModel.loadInitialLesson: lessonPointer is $lessonPointer")
        launch {
            try {
                // A list that is already built is only reposted. Otherwise the list is built, the
                // current lesson is preloaded, and then the state is posted.
                if (lessonsList.isNotEmpty()) {
                    Log.log("SliderLessonsViewModel.loadInitialLesson@launch: lesson list is not empty")
                    postCurrentState()
                } else {
                    Log.log("SliderLessonsViewModel.loadInitialLesson@launch: trying to create list of lazy lessons")
                    createListOfLazyLessons(lessonPointer)
                    Log.log("SliderLessonsViewModel.loadInitialLesson@launch: trying to load first lesson")
                    loadFirstLesson()
                    postCurrentState()
                }
            } catch (e: CancellationException) {
                Log.log("SliderLessonsViewModel.loadInitialLesson: cancelled")
                e.printStackTrace()
            } catch (e: Exception) {
                // Any other failure, including an empty lesson list making first() throw in
                // createListOfLazyLessons, becomes a state with no lessons and one error.
                postInitialErrorState(CannotLoadLessonException(e))
                e.printStackTrace()
            }
        }
    }

    private suspend fun postCurrentState() {
        safe({
            val currentState = buildCurrentState()
            // a failure to load the current lesson is only logged; the state is posted anyway
            try {
                getCurrentLessonState(currentState)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            postState(currentState)
            // Becomes true only when postState was reached without an exception.
            isDataLoaded = true
        }, { e ->
            e.printStackTrace()
        })
    }

    private fun postInitialErrorState(e: Exception) {
        val state = SliderState()
        state.addError(e)
        postState(state)
    }

    private fun preloadNearLessons() {
        if (lessonsList.isEmpty()) return
        launch {
            // With the cursor on 1 in [C, A, B, C, A], this preloads 0 (the copy of C) and 2 (B).
            tryToPreload(listOf(currentCursor-1, currentCursor+1))
        }
    }

    // preload failures are ignored
    private suspend fun tryToPreload(indexes: List<Int>) {
        indexes.forEach { index ->
            if (index < 0) return@forEach
            if (index < lessonsList.size) {
                try {
                    lessonsList[index].lazyData.preloadData()
                } catch (e: Exception) {
                }
            }
        }
    }

    private suspend fun reloadAtIndex(index: Int) {
        if (lessonsList.isEmpty() || index > lessonsList.size-1) return
        try {
            // reload = true reloads a lesson whose download state changed, even if it was already
            // preloaded.
            lessonsList[index].lazyData.preloadData(reload = true)
        } catch (e: Exception) {
            postError(CannotLoadLessonException(e))
        }
    }

    fun pageChanged(position: Int) {
        // the list with duplicates at the end and the beginning (see [createListOfLazyLessons]) so it needed to be adjusted
        val adjustedCursor = when (position){
            0 -> lessonsList.size-2
            lessonsList.size-1 -> 1
            else -> position
        }
        lastPagesValueObserver.postValue(adjustedCursor)
        // Shows the swiping marker and the page's preloaded data at once, until the observer
        // callback posts the full state.
        changeState {
            it.copy(
                position = IN_SWIPING_PROCESS,
                preloadedLessonData = it.lessons[adjustedCursor].preloaded
            )
        }
    }

    @VisibleForTesting
    suspend fun createListOfLazyLessons(lessonPoinder: LessonSliderFragmentArgs) {
        Log.log("SliderLessonsViewModel.createListOfLazyLessons: start (args: $lessonPoinder)")
        lessonsList = lessonsListForSlider.get(
            pathId = lessonPoinder.pathId,
            isOffline = lessonPoinder.isOffline,
            isFromNewest = lessonPoinder.isFromNewest,
            throwLocked = lessonPoinder.throwLocked
        )
        Log.log("SliderLessonsViewModel.createListOfLazyLessons: got list with ${lessonsList.size} items")
        // For instance, [A, B, C] becomes [A, B, C, A] and then [C, A, B, C, A]. A single lesson
        // [A] becomes [A, A, A], and a pointer to A gives index 1.
        val withFirstAtEnd = lessonsList + listOf(lessonsList.first())
        lessonsList = listOf(lessonsList.last()) + withFirstAtEnd
        // This takes the first match after the leading copy, so for [C, A, B, C, A] a pointer to C
        // gives index 3, the real lesson.
        val index = lessonsList.subList(1, lessonsList.size)
            .indexOfFirst { it.lessonId == lessonPoinder.lessonId }
            .let { if (it < 0) it else it + 1 }
        currentCursor = index
        Log.log("SliderLessonsViewModel.createListOfLazyLessons: current cursor is $index")
    }

    fun get(lessonId: Int, pathId: Int): Lesson {
        // Returns the first match in the padded list. For the last lesson that is the leading
        // copy, which is the same object.
        return lessonsList.firstOrNull { it.pathId == pathId && it.lessonId == lessonId }
            ?: throw Exception("No lesson (lessonId = $lessonId, pathId = $pathId) in \nlist: $lessonsList")
    }

    fun setInitialLesson(lessonPointer: LessonSliderFragmentArgs) {
        initialLessonPointer = lessonPointer
    }

    fun onResume() {
        launch {
            // The first resume runs the full initial load; later resumes only repost the current
            // state.
            if (isDataLoaded) {
                postCurrentState()
            } else {
                loadInitialLesson()
            }
        }
    }

    override fun onQueueChanged(items: MutableList<DownloadingLesson>) {
        super.onQueueChanged(items)
        // Reposting rebuilds the state from the current list and cursor.
        launch {
            postCurrentState()
        }
    }

    override fun onItemChanged(downloadingLesson: DownloadingLesson?) {
        super.onItemChanged(downloadingLesson)
        // A null item is ignored.
        if (downloadingLesson != null) {
            val item = lessonsList.firstOrNull { it.lessonId == downloadingLesson.lessonId && it.pathId == downloadingLesson.pathId}
            if (item != null) {
                launch {
                    // indexOf gives the first occurrence, which may be a padding copy holding the
                    // same lazyData. The loadInitialLesson call that follows reposts the state
                    // once the list exists.
                    reloadAtIndex(lessonsList.indexOf(item))
                    loadInitialLesson()
                }
            } else {
                // A lesson not in the list still triggers the initial load, which either reposts
                // the state or builds the list.
                loadInitialLesson()
            }
        }
    }

    override fun onItemDownloaded(item: DownloadingLesson) {
        super.onItemDownloaded(item)
        val lesson = lessonsList.firstOrNull { it.lessonId == item.lessonId && it.pathId == item.pathId}
        if (lesson != null) {
            launch {
                // Works the same way as onItemChanged: the lesson is reloaded and then the state
                // is reposted.
                reloadAtIndex(lessonsList.indexOf(lesson))
                loadInitialLesson()
            }
        } else {
            loadInitialLesson()
        }
    }

    override fun onCleared() {
        super.onCleared()
        LessonPresentationComponent.release()
        // The observer is released so that it does not call back into this cleared view model.
        lastPagesValueObserver.release()
    }

    /**
     * With autoplay on, a tapped audio or video leads to the autoplay screen instead of playing
     * on its own.
     */
    fun navigateToOverview() {
        // Sent as a one-off event instead of a change to the state.
        postEvent(SliderState.NavigateToOverviewEvent())
    }

    fun openLesson(lessonId: Int) {
        // Searches the padded list, so for [C, A, B, C, A] an id of C gives 0 (the leading copy)
        // and an unknown id gives -1.
        currentCursor = lessonsList.indexOfFirst { it.lessonId == lessonId }
        launch {
            postCurrentState()
        }
    }

    companion object {
        /**
         * Used as the position while a swipe waits for the observer callback; it is never a valid
         * index.
         */
        const val IN_SWIPING_PROCESS = -1
    }
}
