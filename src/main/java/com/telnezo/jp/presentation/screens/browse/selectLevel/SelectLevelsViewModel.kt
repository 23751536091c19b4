/*
 * Drives the level picker. load fetches all levels and the current level and posts them as the
 * first state. clickOnLevel replaces the selection within that state, and clickConfirm hands the
 * selection to the level manager with a progress flag set around the call. An error before any
 * state exists posts an empty state carrying the error; later errors go through postError.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.launch

class SelectLevelsViewModel(
    private val levelsManager: UserLevelManager,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers(),
) : BaseViewModel<SelectLevelState>(coroutineDispatchers) {

    private fun handleError(e: Exception) {
        if (currentState() == null) {
            postInitialErrorState(e)
        } else {
            postError(e)
        }
    }

    private fun postInitialErrorState(e: Exception) {
        val state = SelectLevelState(listOf(), null)
        state.addError(e)
        postState(state)
    }

    private fun progress(isShow: Boolean) {
        changeState { it.copy(isShowProgress = isShow) }
    }

    fun clickConfirm() {
        // Confirm does nothing until load has posted a state.
        val state = currentState() ?: return
        safe({
            progress(true)
            levelsManager.changeLevel(state.selectedLevel!!)
            progress(false)
        }, {
            handleError(it)
        })
    }

    fun clickOnLevel(userLevel: UserLevel) {
        changeState { it.copy(selectedLevel = userLevel) }
    }

    fun load() {
        launch {
            postState(
                SelectLevelState(
                    levelsManager.allLevels(),
                    levelsManager.currentLevel()
                )
            )
        }
    }
}
