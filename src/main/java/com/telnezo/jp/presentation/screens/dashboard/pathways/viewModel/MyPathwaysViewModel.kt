/*
 * Drives the my-pathways screen state: loading shows cached pathways (or a progress state when the
 * cache is empty) and then the repository's full list, while refresh asks only the remote source.
 * Failures become an empty state carrying the exception. Reordering is saved through edit, which
 * reports its outcome on its own LiveData.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.screens.dashboard.pathways.show.PathwaysState
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

open class MyPathwaysViewModel(
    private val repository: MyPathwaysRepository,
    private val logger: Logger,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<PathwaysState>(dispatchers) {

    /**
     * Compares by list equality against the list held in the current state; when there is no state
     * yet, the result is false.
     */
    private fun isEditDataTheSame(editData: List<MyPathway>): Boolean {
        return stateLiveData.value?.list == editData
    }

    /**
     * An error replaces any shown pathways with an empty, non-loading state, and the log falls
     * back to a fixed text when the exception has no message.
     */
    private fun postErrorState(exception: Exception) {
        PathwaysState(emptyList(), false).apply {
            addError(exception)
            stateLiveData.postValue(this)
        }

        logger.error(exception.message ?: "Error loading my pathways")
    }

    private fun postProgressState() {
        postState(PathwaysState(emptyList(), true))
    }

    private fun postState(pathways: List<MyPathway>) {
        postState(PathwaysState(pathways, false))
    }

    private fun setNewOrderNumbers(items: List<MyPathway>) {
        items.forEachIndexed { index, myPathway ->
            myPathway.ordinal = index
        }
    }

    class OnEditPathwaysResult(val success: Boolean, val exception: Exception? = null)

    /**
     * Each call returns a fresh LiveData; unchanged data reports success at once without calling
     * the repository.
     */
    fun edit(items: List<MyPathway>): LiveData<OnEditPathwaysResult> {
        val result = MutableLiveData<OnEditPathwaysResult>()

        if (isEditDataTheSame(items)) {
            result.value = OnEditPathwaysResult((true))
            return result
        }

        launch {
            try {
                // Ordinals are rewritten in place before saving so they match list positions, e.g.
                // [A, B, C] gets 0, 1, 2.
                setNewOrderNumbers(items)
                val isSuccess = repository.edit(items)
                result.postValue(OnEditPathwaysResult(isSuccess))
            } catch (ignored: CancellationException) {
            } catch (e: Exception) {
                e.printStackTrace()
                result.postValue(OnEditPathwaysResult(false, e))
            }
        }

        return result
    }

    fun loadMyPathways() {
        launch {
            try {
                val cachedData = repository.getAllFromLocal()

                // An empty cache shows progress until the full list arrives; otherwise the cached
                // items stay visible meanwhile.
                if (cachedData.isEmpty()) {
                    postProgressState()
                } else {
                    postState(cachedData)
                }

                val freshData = repository.getAll()
                postState(freshData)
            } catch (ignored: CancellationException) {
            } catch (e: Exception) {
                postErrorState(e)
            }
        }
    }

    fun refresh() {
        launch {
            try {
                val freshData = repository.getAllFromRemote()
                if (freshData.isNotEmpty()) {
                    postState(freshData)
                } else {
                    // An empty remote result keeps the list already shown, only reposting it as
                    // not loading.
                    postState(stateLiveData.value?.list ?: emptyList())
                }
            } catch (ignored: CancellationException) {
            } catch (e: Exception) {
                postErrorState(e)
            }
        }
    }
}
