/*
 * Turns word-bank data into panel state. onCreate subscribes this model to changes and loads data.
 * Each WBState, whether loaded or pushed, is posted as its get3LabelsWithLastAddedWords labels
 * plus its word count. Disabled or failed loads post an empty state, and onDestroy must undo the
 * subscription.
 */
package com.telnezo.jp.presentation.screens.dashboard.wordbank

import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import kotlinx.coroutines.launch

class WBPanelViewModel(
    private val logger: Logger,
    val wordBank: WordBank,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
): BaseViewModel<WBPanelState>(dispatchers), WBState.WBStateSubscriber {

    /**
     * Pushed changes read the bank's current state instead of reloading.
     */
    override fun onDataChanged() {
        setWBState(wordBank.state)
    }

    fun onCreate(enable: Boolean) {
        wordBank.subscribeOnChanges(this)
        loadData(enable)
    }

    private fun loadData(enable: Boolean) {
        if (enable) {
            launch {
                try {
                    // Every value the flow emits is posted in turn; an exception from loading or
                    // collecting ends collection and falls back to the empty state.
                    wordBank.loadState().collect {
                        setWBState(it)
                    }
                } catch (e: Exception) {
                    postState(WBPanelState())
                }
            }
        } else {
            postState(WBPanelState())
        }
    }

    fun onDestroy() {
        wordBank.unsubscribe(this)
    }

    fun createLabel(name: String) {
        launch {
            wordBank.createLabel(name, true)
        }
    }

    /**
     * A null state is ignored, leaving the last posted panel state in place.
     */
    private fun setWBState(wbState: WBState?) {
        wbState?.let {
            postState(WBPanelState(
                labels = wbState.get3LabelsWithLastAddedWords(),
                numOfAllWords = wbState.words.size
            ))
        }
    }

    private fun doAfterRefresh() {
        launch {
            try {
                wordBank.loadState().collect {
                    setWBState(it)
                }
            } catch (e: Exception) {
                postState(WBPanelState())
            }

        }
    }

    fun refresh(enable: Boolean) {
        if (enable) {
            // Reloading happens only when the word bank invokes the callback.
            launch { wordBank.refresh { doAfterRefresh() } }
        } else {
            postState(WBPanelState())
        }

    }
}
