/*
 * Base view model that keeps one screen state in LiveData and runs work in its own coroutine scope
 * on the IO dispatcher, which onCleared cancels. All updates go through postState. changeState,
 * postError and postEvent do nothing until a first state has been posted.
 */
package com.telnezo.jp.core.presentation.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnezo.jp.utils.CoroutineDispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel<T : BaseState>(val dispatchers: CoroutineDispatchers) : ViewModel(), CoroutineScope {
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext = dispatchers.IO + job
    val stateLiveData = MutableLiveData<T>()

    open val state: LiveData<T>
        get() = stateLiveData

    public override fun onCleared() {
        job.cancel()
    }

    /**
     * Changes current state. Does nothing while there is no state yet.
     *
     * @param changeState receives current state and returns a new state with changes
     */
    fun changeState(changeState: (T) -> T) {
        val currentState = currentState() ?: return
        postState(changeState(currentState))
    }

    suspend fun suspendChangeState(changeState: suspend (T) -> T) {
        currentState() ?: return
        postState(changeState(currentState()!!))
    }

    fun currentState(): T? = state.value

    fun ifStateNotNull(changeState: (T) -> Unit) {
        val state = currentState() ?: return
        changeState(state)
    }

    fun postState(newState: T) {
        // postValue delivers on the main thread later, and several posts made before then collapse
        // into the last one.
        if (isUIThread()) stateLiveData.value = newState
        else {
            stateLiveData.postValue(newState)
        }
    }

    fun postError(error: Exception) {
        // The same state object is changed and posted again, so observers get it back with the new
        // error appended.
        changeState { it.apply { addError(error) } }
    }

    fun postEvent(event: BaseEvent) {
        changeState { it.apply { addEvent(event) } }
    }

    fun safe(
        action: suspend () -> Unit,
        handleError: (Exception) -> Unit
    ) {
        // Runs on the IO dispatcher under the scope's job; cancellation is ignored, and any other
        // exception goes to handleError inside the same coroutine.
        launch {
            try {
                action()
            } catch (ignore: CancellationException) {
                // do nothing
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }
}
