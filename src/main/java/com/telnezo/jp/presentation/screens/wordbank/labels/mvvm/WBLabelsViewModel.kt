/*
 * Keeps the labels screen state in step with the WordBank service. onCreate must come first: it
 * stores the mode, subscribes for change callbacks and collects loadState. Both paths end in
 * publish, which rebuilds the screen state and carries over the checked labels. Label create,
 * rename and delete write to the word bank and fill the single lastAction slot that undo reads and
 * clears. Name problems and deletions go out as events to the registered listeners, and onDestroy
 * drops the subscription.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels.mvvm

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.BaseEventEmitter
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelActionData
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelManager
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelRenameActionData
import com.telnezo.jp.presentation.screens.wordbank.WordBankLastAction
import com.telnezo.jp.presentation.screens.wordbank.WordBankLastActionType
import com.telnezo.jp.presentation.screens.wordbank.labels.WBLabelAndSelectionState
import com.telnezo.jp.presentation.screens.wordbank.labels.WBLabelsScreenState
import com.telnezo.jp.presentation.screens.wordbank.labels.WBNewLabelScreenState
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragmentArgs
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import kotlinx.coroutines.launch

/**
 * The word bank labels: the user's labels with the word counts, the edit mode (1) in which labels
 * are checked, and label create, rename and delete (with or without their words) with one undo.
 */
class WBLabelsViewModel(
    private val logger: Logger,
    private val wordBank: WordBank,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<WBLabelsScreenState>(dispatchers),
    Player.Listener,
    BaseEventEmitter,
    WordBankLabelManager,
    WBState.WBStateSubscriber {

    /**
     * Mirrors the player's playing flag, so each published state carries it.
     */
    var isPlaying = false
    /**
     * Only the latest action is kept; each new one replaces it.
     */
    var lastAction: WordBankLastAction? = null
    /**
     * 0 is the plain list and 1 is the edit mode with checkboxes.
     */
    private var mode = 0
    private val eventListeners = mutableListOf<BaseEventListener>()

    fun onCreate(args: WordBankLabelsFragmentArgs) {
        mode = args.mode
        wordBank.subscribeOnChanges(this)
        // A failing load is logged and ends the collection; later updates then arrive only through
        // onDataChanged.
        viewModelScope.launch {
            try {
                wordBank.loadState().collect { publish(it) }
            } catch (e: Exception) {
                logger.error("WordBank labels load error: ${e.message}")
            }
        }
    }

    fun onDestroy() {
        wordBank.unsubscribe(this)
    }

    override fun onDataChanged() {
        // Does nothing while the word bank holds no state.
        wordBank.state?.let { publish(it) }
    }

    /** Builds the screen state from the word bank, keeping the labels that were checked. */
    private fun publish(wbState: WBState) {
        // Checks are kept by label id. If labels 3 and 5 were checked and a refresh still contains
        // both, they stay checked, while a deleted label simply drops out. Only ordinary labels
        // (spec 0) become rows.
        val selectedIds = currentState()?.getSelected()?.map { it.label.id }.orEmpty()
        postState(
            WBLabelsScreenState(
                wbState = wbState,
                labels = wbState.labels.filter { it.spec == 0 }
                    .map { WBLabelAndSelectionState(it.snapshot, it.id in selectedIds) },
                allWords = wordBank.getCountAllWords(),
                noLabel = wordBank.getCountUnlabeledWords(),
                mode = mode,
                isPlaying = isPlaying
            )
        )
    }

    fun refresh(doAfterRefresh: () -> Unit) {
        viewModelScope.launch { wordBank.refresh(doAfterRefresh) }
    }

    // region selection

    /** Switches between the list (0) and the edit mode (1); leaving the edit mode clears the checks. */
    fun switchMode() {
        // Leaving edit mode unchecks every row, so a later deleteLabels sees no leftover checks.
        mode = if (mode == 1) 0 else 1
        changeState { state ->
            state.copy(mode = mode, labels = if (mode == 0) state.labels.map { it.copy(isSelected = false) } else state.labels)
        }
    }

    fun onClickLabel(label: WBLabelAndSelectionState) {
        // Flips only the tapped label.
        setSelection(listOf(label.label.id)) { !it.isSelected }
    }

    fun toggleLabelSelectionPositive(noLabel: Int, label: WBLabelAndSelectionState, selected: Boolean) {
        setSelection(listOf(label.label.id)) { selected }
    }

    fun setAllSelected(newState: Boolean, allWords: Int, labels: List<WBLabelSnapshot>) {
        // setSelection ignores any ids that are absent from the current rows.
        setSelection(labels.map { it.id }) { newState }
    }

    private fun setSelection(ids: List<Int>, selected: (WBLabelAndSelectionState) -> Boolean) {
        changeState { state ->
            state.copy(labels = state.labels.map { if (it.label.id in ids) it.copy(isSelected = selected(it)) else it })
        }
    }

    // endregion

    // region label actions

    override fun checkIfLabelNameExists(name: String): Boolean =
        wordBank.state?.labels.orEmpty().any { it.name.equals(name.trim(), ignoreCase = true) }

    /** Emits why name can't be a new label name, or returns true when it can. */
    private fun isNameFree(name: String): Boolean {
        // The reserved check runs first on the trimmed, lowercased name, so " All Words" is
        // refused as forbidden. The existing-name check runs next; it is trimmed, case-insensitive
        // and covers every label in the word bank state. Each refusal emits one event and returns
        // false.
        when {
            name.trim().lowercase() in RESERVED_NAMES -> emitEvent(WBNewLabelScreenState.ForbiddenNameEvent(name))
            checkIfLabelNameExists(name) -> emitEvent(WBNewLabelScreenState.NameExistsEvent(name))
            else -> return true
        }
        return false
    }

    override fun createLabel(name: String) {
        if (!isNameFree(name)) return
        viewModelScope.launch {
            // A null id from the word bank ends the job with lastAction untouched. Otherwise the
            // recorded id lets undo delete the new label.
            val id = wordBank.createLabel(name.trim(), true) ?: return@launch
            lastAction = WordBankLastAction(WordBankLastActionType.CREATE_LABEL, createdLabels = listOf(id))
        }
    }

    override fun renameLabel(id: Int, newName: String) {
        // An unknown id returns silently.
        val label = wordBank.state?.labels.orEmpty().firstOrNull { it.id == id } ?: return
        // A change only in case, for example "verbs" to "Verbs", skips validation, because the
        // existence check would otherwise match the label itself.
        if (!newName.trim().equals(label.name, ignoreCase = true) && !isNameFree(newName)) return
        // The old name is read before the update so that undo can restore it.
        val oldName = label.name
        wordBank.updateLabel(id, newName.trim())
        lastAction = WordBankLastAction(
            WordBankLastActionType.RENAME_LABEL,
            labelActionData = WordBankLabelActionData(
                labels = emptyList(),
                renameActionData = WordBankLabelRenameActionData(id, oldName, newName.trim())
            )
        )
    }

    override fun countLabelledWords(labelIds: List<Int>): Int = wordBank.getWordCountForLabels(labelIds)

    override fun deleteLabels(withWords: Boolean) {
        val state = currentState() ?: return
        delete(state.getSelected(), withWords)
    }

    override fun deleteLabel(name: String, withWords: Boolean) {
        val state = currentState() ?: return
        delete(listOfNotNull(state.getByName(name)), withWords)
    }

    private fun delete(labels: List<WBLabelAndSelectionState>, withWords: Boolean) {
        val state = currentState() ?: return
        // An empty list returns before lastAction is touched, so the previous action stays
        // undoable.
        if (labels.isEmpty()) return
        val labelIds = labels.map { it.label.id }
        // The words carrying any of the labels are gathered from the state before deletion. They
        // are stored for undo only when they are deleted too.
        val words = state.wbState.words.filter { word -> labelIds.any { word.hasLabelId(it) } }
        lastAction = WordBankLastAction(
            if (withWords) WordBankLastActionType.DELETE_LABEL_WITH_WORDS else WordBankLastActionType.DELETE_LABEL,
            labelActionData = WordBankLabelActionData(
                labels = state.getLabelsWithWordsID(labels),
                words = if (withWords) words else null
            )
        )
        // The words go first, then the labels.
        if (withWords) wordBank.deleteWords(words.map { it.dictionaryId }, false)
        wordBank.deleteLabels(labelIds)
        emitEvent(WBLabelsScreenState.LabelDeletedEvent())
    }

    /** Reverts the last label action once. */
    fun undo() {
        // The slot is cleared before reverting, so a second undo does nothing.
        val action = lastAction ?: return
        lastAction = null
        val data = action.labelActionData
        when (action.actionType) {
            WordBankLastActionType.DELETE_LABEL,
            WordBankLastActionType.DELETE_LABEL_WITH_WORDS -> data?.let {
                // Deleted labels come back through createLabels, in a coroutine, with the saved
                // labels. For DELETE_LABEL_WITH_WORDS the saved words come back with them; for a
                // plain delete words is null.
                viewModelScope.launch { wordBank.createLabels(it.labels, it.words) }
            }
            WordBankLastActionType.CREATE_LABEL -> action.createdLabels?.let { wordBank.deleteLabels(it) }
            WordBankLastActionType.RENAME_LABEL -> data?.renameActionData?.let { wordBank.updateLabel(it.id, it.oldName) }
            else -> {}
        }
    }

    // endregion

    // region events and playback

    override fun registerEventListener(listener: BaseEventListener) {
        eventListeners.add(listener)
    }

    override fun removeEventListener(listener: BaseEventListener) {
        eventListeners.remove(listener)
    }

    override fun emitEvent(event: BaseEvent) {
        // Dispatches over a copy, so a listener may register or remove listeners while it handles
        // an event.
        eventListeners.toList().forEach { it.addEvent(event) }
    }

    override fun clearEventListeners() {
        eventListeners.clear()
    }

    fun updatePlaybackState() {
        changeState { it.copy(isPlaying = isPlaying) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Called by the player; stores the flag and pushes it into the state.
        this.isPlaying = isPlaying
        updatePlaybackState()
    }

    // endregion

    companion object {
        /** The names of the two fixed lists, which no label may take. */
        val RESERVED_NAMES = listOf("no label", "all words")
    }
}
