/*
 * Keeps one word bank list in step with the WordBank service and drives its audio. onCreate stores
 * labelId and spec, registers with the player and the word bank, and collects loadState. Every
 * update goes through publish, which picks the list's label and words and rebuilds the state while
 * keeping the user's checks, sorting, display and translation modes and the playing url. Word
 * actions record a single lastAction before writing to the word bank so that undo can revert them,
 * and the label actions work on this list's own label.
 */
package com.telnezo.jp.presentation.screens.wordbank.words.mvvm

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.BaseEventEmitter
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wordbank.LabelsWithWordsID
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelActionData
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelManager
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelRenameActionData
import com.telnezo.jp.presentation.screens.wordbank.WordBankLastAction
import com.telnezo.jp.presentation.screens.wordbank.WordBankLastActionType
import com.telnezo.jp.presentation.screens.wordbank.labels.mvvm.WBLabelsViewModel
import com.telnezo.jp.presentation.screens.wordbank.words.WBWordsScreenState
import com.telnezo.jp.presentation.screens.wordbank.words.WordBankWordsFragmentArgs
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyLabelManager
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.simple_audio_player.models.SimpleAudioModel
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.launch

/**
 * The words of one word bank list: a label (spec 0), all words (spec 1) or the unsorted words
 * (spec 2). Removing a word from a label only detaches it; from the special lists it is deleted.
 */
class WBWordsViewModel(
    private val wordBank: WordBank,
    private val player: AudioPlayer,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<WBWordsScreenState>(dispatchers),
    AudioPlayingListener,
    Player.Listener,
    BaseEventEmitter,
    VocabularyLabelManager,
    WordBankLabelManager,
    WBState.WBStateSubscriber {

    /**
     * Holds only the latest word or label action.
     */
    var lastAction: WordBankLastAction? = null
    private var labelId = 0
    private var spec = 0
    private var isPlaying = false
    private val eventListeners = mutableListOf<BaseEventListener>()

    fun onCreate(args: WordBankWordsFragmentArgs) {
        labelId = args.labelId
        spec = args.spec
        // Both registrations are removed again in onCleared.
        player.addListener(this)
        wordBank.subscribeOnChanges(this)
        viewModelScope.launch {
            try {
                // A failing load prints its stack trace and ends the collection.
                wordBank.loadState().collect { publish(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        player.removeListener(this)
        wordBank.unsubscribe(this)
        super.onCleared()
    }

    override fun onDataChanged() {
        wordBank.state?.let { publish(it) }
    }

    /**
     * A special list asks the word bank for its label. An ordinary list looks up labelId, which
     * gives null once that label is gone.
     */
    private fun currentLabel(wbState: WBState): WBLabel? =
        if (spec != 0) wordBank.getLabelForSpecialSpec(spec) else wbState.labels.firstOrNull { it.id == labelId }

    /**
     * All words (spec 1) skip the label entirely, and a missing label yields an empty list.
     * Otherwise, unsorted words included, a word belongs when it carries the label's id.
     */
    private fun wordsOf(wbState: WBState, label: WBLabel?): List<WBWord> = when {
        spec == 1 -> wbState.words
        label == null -> emptyList()
        else -> wbState.words.filter { it.hasLabelId(label.id) }
    }

    /** Rebuilds the list from the word bank, keeping the modes and the checked words. */
    private fun publish(wbState: WBState) {
        val label = currentLabel(wbState)
        val old = currentState()
        // Checks are matched by dictionaryId, so they survive a reload.
        val selectedIds = old?.selected?.mapNotNull { it.wordBankData?.dictionaryId }.orEmpty()
        // originalIndex is the word's position in the word bank order before sorting, which
        // DEFAULT sorting restores.
        val words = wordsOf(wbState, label).mapIndexed { index, word ->
            VocabularyWord(
                wordBankData = word.snapshot,
                isSelected = word.dictionaryId in selectedIds,
                originalIndex = index
            )
        }
        // The sorting mode carries over from the previous state and is DEFAULT on the first load.
        val sortingMode = old?.sortingMode ?: VocabularySortingMode.DEFAULT
        // When the label is gone, the state gets a fresh WBLabel's snapshot. isSelectAll is true
        // while any word is unchecked: with three words and two checked it is true, with all three
        // checked it is false, and with no words it is false.
        postState(
            WBWordsScreenState(
                label = label?.snapshot ?: WBLabel().snapshot,
                words = sortWords(words, sortingMode),
                editableLabelTitle = spec == 0,
                isSelectAll = words.any { !it.isSelected },
                isPlaying = isPlaying,
                currentShortUrlPlaying = old?.currentShortUrlPlaying ?: "",
                displayMode = old?.displayMode ?: VocabularyDisplayMode.DEFAULT,
                sortingMode = sortingMode,
                translationEnabled = old?.translationEnabled ?: false
            )
        )
    }

    private fun sortWords(words: List<VocabularyWord>, mode: VocabularySortingMode): List<VocabularyWord> =
        when (mode) {
            // Sorting ignores case. sortedBy is stable, so words with equal keys keep their
            // current order.
            VocabularySortingMode.NATIVE -> words.sortedBy { it.getTermText(true).lowercase() }
            VocabularySortingMode.TRANSLATED -> words.sortedBy { it.getTranslationText(true).lowercase() }
            else -> words.sortedBy { it.originalIndex }
        }

    fun refresh(doAfterRefresh: () -> Unit) {
        viewModelScope.launch { wordBank.refresh(doAfterRefresh) }
    }

    // region modes and selection

    fun setDisplayMode(mode: VocabularyDisplayMode) {
        changeState { it.copy(displayMode = mode) }
    }

    fun setTranslationMode(enabled: Boolean) {
        changeState { it.copy(translationEnabled = enabled) }
    }

    fun applyWordSorting(sortingMode: VocabularySortingMode) {
        // Re-sorts the list already shown, without reloading.
        changeState { it.copy(words = sortWords(it.words, sortingMode), sortingMode = sortingMode) }
    }

    fun toggleAllWordsSelection() {
        changeState { it.selectAll() }
    }

    fun clearSelection() {
        changeState { it.clearSelection() }
    }

    /** A word's checkbox flips that word's selection. */
    fun onSelectionClick(word: VocabularyWord) {
        changeState { it.select(word) }
    }

    fun getLabelsOfWord(word: VocabularyWord): List<WBLabel> {
        val bankWord = word.wordBankData ?: return emptyList()
        // Returns only ordinary labels; a word without word bank data has none.
        return wordBank.state?.labels.orEmpty().filter { it.spec == 0 && bankWord.hasLabelId(it.id) }
    }

    // endregion

    // region word actions

    private fun labelIdsOf(word: WBWord): List<Int> =
        wordBank.state?.labels.orEmpty().map { it.id }.filter { word.hasLabelId(it) }

    /** Swipe removal of the word at index: detached from a label, deleted from the special lists. */
    fun removeWord(index: Int) {
        // index points into the shown, sorted list, and an index out of range does nothing. On a
        // label list the word is only detached; on the special lists it is deleted.
        val word = currentState()?.words?.getOrNull(index) ?: return
        if (spec == 0) removeWordsFromLabel(listOf(word)) else removeWords(listOf(word))
    }

    fun removeWordsFromLabel(words: List<VocabularyWord>) {
        // Words without word bank data are dropped; if none remain, nothing happens.
        val wbWords = words.mapNotNull { it.wordBankData?.origin }
        if (wbWords.isEmpty()) return
        unlabel(wbWords, listOf(labelId))
    }

    fun removeWords(words: List<VocabularyWord>) {
        val wbWords = words.mapNotNull { it.wordBankData?.origin }
        if (wbWords.isEmpty()) return
        // Each word is stored with every label id it carries, special ones included, before it is
        // deleted, so undo can relabel it. The word leaves the screen state at once, then the word
        // bank.
        lastAction = WordBankLastAction(WordBankLastActionType.DELETE_WORD, wbWords.map { Pair(it, labelIdsOf(it)) })
        changeState { it.deleteWords(wbWords) }
        wordBank.deleteWords(wbWords.map { it.dictionaryId })
    }

    /** A label pressed in the word's details is taken off the word. */
    fun onWordLabelPress(word: VocabularyWord, pressedLabel: WBLabel, label: WBLabelSnapshot) {
        val wbWord = word.wordBankData?.origin ?: return
        unlabel(listOf(wbWord), listOf(pressedLabel.id))
    }

    private fun unlabel(words: List<WBWord>, labelIds: List<Int>) {
        // Per word, only the labels it actually carries are recorded. Unlabeling a word that has
        // label 4 but not 7 from [4, 7] stores [4], so undo won't add 7.
        lastAction = WordBankLastAction(
            WordBankLastActionType.UNLABEL_WORD,
            words.map { word -> Pair(word, labelIds.filter { word.hasLabelId(it) }) }
        )
        // unlabelWords runs once per label id over all the words.
        labelIds.forEach { wordBank.unlabelWords(words.map { it.dictionaryId }, it) }
    }

    fun labelWords(words: List<WBWord>, labelIds: List<Int>, createdLabelIds: List<Int>?) {
        // Only the labels a word lacks are recorded, so undo removes just those. createdLabels
        // lets undo also delete labels made for this action.
        lastAction = WordBankLastAction(
            WordBankLastActionType.LABEL_WORD,
            words.map { word -> Pair(word, labelIds.filter { !word.hasLabelId(it) }) },
            createdLabels = createdLabelIds
        )
        wordBank.labelWords(words, labelIds)
    }

    /** Reverts the last word action once. */
    fun undo() {
        val action = lastAction ?: return
        // Cleared first, so each action is undone at most once.
        lastAction = null
        val wordsAndLabels = action.wordActionData.orEmpty()
        when (action.actionType) {
            WordBankLastActionType.DELETE_WORD -> {
                // Deleted words are brought back by putting them on the spec 2 label and then
                // restoring the labels recorded for each word; a word recorded with [4, 7] gets
                // the spec 2 label, then 4 and 7. Without a spec 2 label nothing is restored, and
                // the slot stays empty.
                val addLabel = wordBank.getLabelForSpecialSpec(2) ?: return
                wordBank.labelWords(wordsAndLabels.map { it.first }, addLabel.id)
                wordsAndLabels.filter { it.second.isNotEmpty() }.forEach { wordBank.labelWords(listOf(it.first), it.second) }
            }
            WordBankLastActionType.UNLABEL_WORD ->
                wordsAndLabels.filter { it.second.isNotEmpty() }.forEach { wordBank.labelWords(listOf(it.first), it.second) }
            WordBankLastActionType.LABEL_WORD -> {
                wordsAndLabels.forEach { (word, ids) -> ids.forEach { wordBank.unlabelWords(listOf(word.dictionaryId), it) } }
                // Created labels are deleted only when the list is non-empty.
                action.createdLabels?.takeIf { it.isNotEmpty() }?.let { wordBank.deleteLabels(it) }
            }
            else -> {}
        }
    }

    // endregion

    // region label actions (the label of this list)

    override suspend fun createLabelAndGetId(name: String): Int? = wordBank.createLabel(name, false)

    /**
     * Trimmed and case-insensitive over every label, special ones included.
     */
    override fun checkIfLabelNameExists(name: String): Boolean =
        wordBank.state?.labels.orEmpty().any { it.name.equals(name.trim(), ignoreCase = true) }

    override fun countLabelledWords(labelIds: List<Int>): Int = wordBank.getWordCountForLabels(labelIds)

    override fun createLabel(name: String) {
        // No validation here, and no lastAction is recorded.
        viewModelScope.launch { wordBank.createLabel(name.trim(), true) }
    }

    override fun renameLabel(id: Int, newName: String) {
        val label = wordBank.state?.labels.orEmpty().firstOrNull { it.id == id } ?: return
        when {
            // The reserved check comes first, so a reserved name is refused even when it is the
            // current one. A change only in case skips the existence check.
            newName.trim().lowercase() in WBLabelsViewModel.RESERVED_NAMES ->
                emitEvent(WBWordsScreenState.ForbiddenLabelNameEvent(newName))
            !newName.trim().equals(label.name, ignoreCase = true) && checkIfLabelNameExists(newName) ->
                emitEvent(WBWordsScreenState.LabelNameExistsEvent(newName))
            else -> {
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
        }
    }

    override fun deleteLabels(withWords: Boolean) {
        // Deletes this list's label by name; this screen keeps no label selection.
        val label = currentState()?.label ?: return
        deleteLabel(label.name, withWords)
    }

    /** Deletes this list's label; lastAction then lets the labels screen undo it. */
    override fun deleteLabel(name: String, withWords: Boolean) {
        val wbState = wordBank.state ?: return
        // Only an ordinary label with exactly this name, case included, matches, so special lists
        // are never deleted.
        val label = wbState.labels.firstOrNull { it.spec == 0 && it.name == name } ?: return
        // The words are read before deletion. The record keeps the label's id, name and its words'
        // dictionary ids, plus the words themselves only when they are deleted too.
        val words = wordsOf(wbState, label)
        lastAction = WordBankLastAction(
            if (withWords) WordBankLastActionType.DELETE_LABEL_WITH_WORDS else WordBankLastActionType.DELETE_LABEL,
            labelActionData = WordBankLabelActionData(
                labels = listOf(LabelsWithWordsID(label.id, label.name, words.map { it.dictionaryId })),
                words = if (withWords) words else null
            )
        )
        // The words go first, then the label.
        if (withWords) wordBank.deleteWords(words.map { it.dictionaryId }, false)
        wordBank.deleteLabels(listOf(label.id))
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

    fun onPlayClick(word: VocabularyWord) {
        word.wordBankData?.audioUrl?.let { openShortUrlForPlaying(it) }
    }

    fun openShortUrlForPlaying(url: String) {
        // An empty url is ignored. The player's playlist is set to this single audio and started,
        // and the url is stored so the screen can mark the playing word.
        if (url.isEmpty()) return
        player.playlist.setAudio(SimpleAudioModel(url, false))
        player.play()
        changeState { it.copy(currentShortUrlPlaying = url) }
    }

    fun isPlaying(): Boolean = isPlaying

    fun setPlaying(playing: Boolean) {
        // Only stores the flag; updatePlaybackState pushes it into the state.
        isPlaying = playing
    }

    fun updatePlaybackState() {
        changeState { it.copy(isPlaying = isPlaying) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Called by the player; stores the flag and pushes it into the state.
        this.isPlaying = isPlaying
        updatePlaybackState()
    }

    override fun onStop() {
        // Clears the stored url so no word stays marked as playing.
        changeState { it.copy(currentShortUrlPlaying = "") }
    }

    // endregion
}
