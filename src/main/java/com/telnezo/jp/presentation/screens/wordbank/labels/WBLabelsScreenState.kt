/*
 * Holds immutable state for the word bank labels screen, labels with selection flags, counts, mode
 * and playback flag, plus its one-off events. Each change goes through copy and returns a new
 * state; lookups work on the current labels.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.presentation.screens.wordbank.LabelsWithWordsID

data class WBLabelsScreenState(
    val wbState: WBState,
    val labels: List<WBLabelAndSelectionState>,
    val allWords: Int,
    val noLabel: Int,
    val mode: Int,
    val isPlaying: Boolean = false
) : BaseState() {
    /**
     * Returns the first label whose name matches exactly, or null when none does.
     */
    fun getByName(name: String): WBLabelAndSelectionState? {
        return labels.find { it.label.name == name }
    }

    fun getSelected(): List<WBLabelAndSelectionState> {
        return labels.filter { it.isSelected }
    }

    fun countOfSelected(): Int {
        return getSelected().size
    }

    /**
     * Toggles one label's selection in a copied list, so this state stays unchanged; false becomes
     * true and true becomes false.
     */
    fun select(label: WBLabelAndSelectionState): WBLabelsScreenState {
        // The label must be in labels: indexOf matches by equals, and -1 would make the assignment
        // below throw.
        val index = labels.indexOf(label)
        val newLabel = label.copy(isSelected = !label.isSelected)
        val newList = ArrayList(labels)
        newList[index] = newLabel
        return this.copy(labels = newList)
    }

    /**
     * Uses the given list, not this.labels, and looks up each label's word IDs in wbState.
     */
    fun getLabelsWithWordsID(labels: List<WBLabelAndSelectionState>): List<LabelsWithWordsID> {
        return labels.map { LabelsWithWordsID(it.label.id, it.label.name, wbState.getWordIDsForLabel(it.label.id)) }
    }

    class ShowWordAddedEvent(val count: Int, val name: String? = null) : BaseEvent()
    class NavigateToWordsFragment(val label: WBLabel): BaseEvent()
    class LabelDeletedEvent: BaseEvent()
    object LoadingStateEvent : BaseEvent()
    object CloseScreenEvent: BaseEvent()
}
