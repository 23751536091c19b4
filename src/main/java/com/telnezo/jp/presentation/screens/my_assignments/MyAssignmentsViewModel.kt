package com.telnezo.jp.presentation.screens.my_assignments

import com.google.android.exoplayer2.Player
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.domain.models.my_assignment.MyAssignment
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The member's assignments: the stored list first, then the server's changes since the last
 * update (new or changed assignments saved, removed ids deleted) merged into the store and shown
 * again. Also follows the player, so the screen can leave room for the mini player.
 */
class MyAssignmentsViewModel(
    private val requestHandler: RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>,
    private val cache: GetMyAssignmentsCache
) : BaseViewModel<MyAssignmentsState>(CoroutineDispatchers()), Player.Listener {

    /** Asks the screen to open the lesson of an assignment. */
    class OpenLessonEvent(val assignment: MyAssignment) : BaseEvent()

    private val refreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshing

    private var isPlaying = false

    fun setup() {
        safe({
            postState(MyAssignmentsState.Success(cache.get(GetMyAssignmentsRequest()), isPlaying))
            loadUpdates()
        }, ::showError)
    }

    fun refresh() {
        safe({ loadUpdates() }, ::showError)
    }

    private suspend fun loadUpdates() {
        refreshing.value = true
        try {
            val update = requestHandler.handle(GetMyAssignmentsRequest()) ?: MyAssignmentsUpdate.Empty
            cache.delete(update.assignmentsDelete)
            cache.save(update.assignments)
            postState(MyAssignmentsState.Success(cache.get(GetMyAssignmentsRequest()), isPlaying))
        } finally {
            refreshing.value = false
        }
    }

    private fun showError(error: Exception) {
        postState(MyAssignmentsState.Error(error))
    }

    fun openLesson(assignment: MyAssignment) {
        postEvent(OpenLessonEvent(assignment))
    }

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    /** Shows the list again with the current playing flag. */
    fun updatePlaybackState() {
        ifStateNotNull { state ->
            if (state is MyAssignmentsState.Success && state.isPlaying != isPlaying) {
                postState(state.copy(isPlaying = isPlaying))
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setPlaying(isPlaying)
        updatePlaybackState()
    }
}
