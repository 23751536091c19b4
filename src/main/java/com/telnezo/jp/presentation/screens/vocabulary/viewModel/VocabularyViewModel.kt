/*
 * Keeps the vocabulary screen's state, rebuilding the word list from the lesson words and the
 * current word bank each time either changes. initWords stores the lesson words, and
 * onDataChanged, called by the word bank subscription, rebuilds and re-sorts them, keeping each
 * word's selection and playing marks. Each word bank action first records a LastAction describing
 * what it changed, then calls the word bank, so undo can reverse exactly those changes. onCreate
 * and onDestroy must be called in pairs, since they register and remove the player listener and
 * the word bank subscription.
 */
package com.telnezo.jp.presentation.screens.vocabulary.viewModel

import com.google.android.exoplayer2.Player
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.models.wordbank.WBWordSnapshot
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.vocabulary.VocabularyState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyLabelManager
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.simple_audio_player.models.SimpleAudioModel
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

/**
 * The lesson vocabulary: the lesson's words joined with their word bank entries, their selection,
 * sorting and display modes, the short audio playing, and the word bank actions with one undo.
 */
class VocabularyViewModel(
    private val logger: Logger,
    private val wordBank: WordBank,
    private val player: AudioPlayer,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<VocabularyState>(dispatchers),
    AudioPlayingListener,
    Player.Listener,
    VocabularyLabelManager,
    WBState.WBStateSubscriber {

    enum class VocabularyAction { ADD, DELETE, LABEL, UNLABEL }

    /**
     * What undo reverts: the words with the label ids the action touched, the words the action
     * brought into the word bank and the labels it created.
     */
    data class LastAction(
        val action: VocabularyAction,
        val wordsAndLabels: List<Pair<WBWord, List<Int>>>,
        val newWords: List<WBWord>?,
        val createdLabels: List<Int>?
    )

    /**
     * The last list passed to initWords; buildWords derives the shown words from it on every
     * rebuild.
     */
    private var lessonWords: List<LessonDetailsVocabulary> = emptyList()
    /**
     * Holds only one step: each word bank action overwrites it, and undo clears it.
     */
    private var lastAction: LastAction? = null

    fun onCreate() {
        player.addListener(this)
        wordBank.subscribeOnChanges(this)
    }

    fun onDestroy() {
        player.removeListener(this)
        wordBank.unsubscribe(this)
    }

    fun initState(
        displayMode: VocabularyDisplayMode,
        translationEnabled: Boolean,
        sortingMode: VocabularySortingMode
    ) {
        // Only these three fields are set; the other fields take VocabularyState's defaults.
        postState(
            VocabularyState(
                displayMode = displayMode,
                translationEnabled = translationEnabled,
                sortingMode = sortingMode
            )
        )
    }

    fun initWords(
        list: List<LessonDetailsVocabulary>,
        sortingMode: VocabularySortingMode,
        displayMode: VocabularyDisplayMode
    ) {
        // Assigned before changeState, because buildWords reads lessonWords.
        lessonWords = list
        changeState { state ->
            state.copy(
                words = sortWords(buildWords(state.words), sortingMode),
                sortingMode = sortingMode,
                displayMode = displayMode
            )
        }
    }

    /** Joins each lesson word with its word bank entry; the selection of kept words stays. */
    private fun buildWords(previous: List<VocabularyWord>): List<VocabularyWord> {
        // With no word bank state, every word gets a null wordBankData and is shown as not in the
        // bank.
        val bankWords = wordBank.state?.words.orEmpty()
        return lessonWords.mapIndexed { index, lessonWord ->
            VocabularyWord(
                word = lessonWord,
                wordBankData = bankWords.firstOrNull { it.dictionaryId == lessonWord.dictionaryId }?.snapshot,
                isSelected = previous.any { it.isSelected && it.word?.vocabularyId == lessonWord.vocabularyId },
                isPlaying = previous.any { it.isPlaying && it.word?.vocabularyId == lessonWord.vocabularyId },
                originalIndex = index
            )
        }
    }

    /**
     * sortedBy is stable, and lowercase makes the order ignore case, so "apple" comes before
     * "Banana". Any other mode restores the lesson order through originalIndex.
     */
    private fun sortWords(words: List<VocabularyWord>, mode: VocabularySortingMode): List<VocabularyWord> =
        when (mode) {
            VocabularySortingMode.NATIVE -> words.sortedBy { it.getTermText().lowercase() }
            VocabularySortingMode.TRANSLATED -> words.sortedBy { it.getTranslationText().lowercase() }
            else -> words.sortedBy { it.originalIndex }
        }

    fun applyWordSorting(sortingMode: VocabularySortingMode) {
        // Re-sorts the current words without rebuilding them from the bank.
        changeState { it.copy(words = sortWords(it.words, sortingMode), sortingMode = sortingMode) }
    }

    fun setDisplayMode(displayMode: VocabularyDisplayMode) {
        changeState { it.copy(displayMode = displayMode) }
    }

    fun setTranslationMode(isEnabled: Boolean) {
        changeState { it.copy(translationEnabled = isEnabled) }
    }

    fun setAllWordsSelection(selected: Boolean) {
        changeState { state -> state.copy(words = state.words.map { it.copy(isSelected = selected) }) }
    }

    fun setWordSelection(wordId: String, selected: Boolean) {
        changeState { state ->
            state.copy(words = state.words.map {
                if (it.word?.vocabularyId == wordId) it.copy(isSelected = selected) else it
            })
        }
    }

    fun getWordBankLabelsForWord(word: VocabularyWord): List<WBLabel> {
        // A word that is not in the word bank has no labels.
        val bankWord = word.wordBankData ?: return emptyList()
        return wordBank.state?.labels.orEmpty().filter { bankWord.hasLabelId(it.id) }
    }

    // region word bank actions

    /** Adds the lesson words with these vocabulary ids to the word bank (the special spec 2 label). */
    fun addWordsToWordBank(vocabularyIds: List<String>) {
        // Without the special label nothing happens, and the previous lastAction is kept.
        val addLabel = wordBank.getLabelForSpecialSpec(2) ?: return
        val words = lessonWords.filter { it.vocabularyId in vocabularyIds }.map { it.toWordBankWord() }
        // Ids that match no lesson word are skipped; if none match, lastAction is not overwritten.
        if (words.isEmpty()) return
        val bankWords = wordBank.state?.words.orEmpty()
        // Built before the call, from the bank as it was. Example: word A is in the bank without
        // the label, and word B is absent. Both record the label, and newWords is [B], so undo
        // unlabels A and B and then deletes B.
        lastAction = LastAction(
            VocabularyAction.ADD,
            words.map { word ->
                Pair(word, listOf(addLabel.id).filter { id -> bankWords.none { it.dictionaryId == word.dictionaryId && it.hasLabelId(id) } })
            },
            words.filter { word -> bankWords.none { it.dictionaryId == word.dictionaryId } },
            null
        )
        wordBank.labelWords(words, addLabel.id)
    }

    /** Deletes the words with these dictionary ids from the word bank. */
    fun deleteWords(dictionaryIds: List<Int>) {
        val bankState = wordBank.state ?: return
        val words = bankState.words.filter { it.dictionaryId in dictionaryIds }
        lastAction = LastAction(
            VocabularyAction.DELETE,
            words.map { word -> Pair(word, bankState.labels.map { it.id }.filter { word.hasLabelId(it) }) },
            null,
            null
        )
        wordBank.deleteWords(dictionaryIds)
    }

    fun labelWords(words: List<VocabularyWord>, labelIds: List<Int>, createdLabelIds: List<Int>?) {
        val bankState = wordBank.state ?: return
        // Words already in the bank use their bank entry, and the rest are converted from the
        // lesson word; words with neither are dropped.
        val wbWords = words.mapNotNull { it.wordBankData?.origin ?: it.word?.toWordBankWord() }
        lastAction = LastAction(
            VocabularyAction.LABEL,
            wbWords.map { word -> Pair(word, labelIds.filter { !word.hasLabelId(it) }) },
            wbWords.filter { word -> bankState.words.none { it.dictionaryId == word.dictionaryId } },
            createdLabelIds
        )
        wordBank.labelWords(wbWords, labelIds)
    }

    fun unlabelWords(words: List<WBWordSnapshot>, labelId: Int) {
        lastAction = LastAction(VocabularyAction.UNLABEL, words.map { Pair(it.origin, listOf(labelId)) }, null, null)
        wordBank.unlabelWords(words.map { it.dictionaryId }, labelId)
    }

    override suspend fun createLabelAndGetId(name: String): Int? = wordBank.createLabel(name, false)

    /** Reverts the last word bank action once. */
    fun undo() {
        val action = lastAction ?: return
        // Cleared before reverting, so a second undo does nothing.
        lastAction = null
        when (action.action) {
            VocabularyAction.DELETE -> {
                val addLabel = wordBank.getLabelForSpecialSpec(2) ?: return
                // Restores the deleted words with the add label first, then gives back each word's
                // recorded labels.
                wordBank.labelWords(action.wordsAndLabels.map { it.first }, addLabel.id)
                action.wordsAndLabels.filter { it.second.isNotEmpty() }
                    .forEach { wordBank.labelWords(listOf(it.first), it.second) }
            }
            VocabularyAction.ADD, VocabularyAction.LABEL -> {
                // Makes one unlabel call per word and label, then deletes the words the action
                // brought in and any labels it created.
                action.wordsAndLabels.forEach { (word, labelIds) ->
                    labelIds.forEach { wordBank.unlabelWords(listOf(word.dictionaryId), it) }
                }
                action.newWords?.takeIf { it.isNotEmpty() }?.let { words -> wordBank.deleteWords(words.map { it.dictionaryId }) }
                action.createdLabels?.takeIf { it.isNotEmpty() }?.let { wordBank.deleteLabels(it) }
            }
            // Puts back the removed label on each recorded word.
            VocabularyAction.UNLABEL -> action.wordsAndLabels.forEach { wordBank.labelWords(listOf(it.first), it.second) }
        }
    }

    override fun onDataChanged() {
        // Rebuilds in the current sorting mode, so a word bank change keeps both the order mode
        // and the selection.
        changeState { it.copy(words = sortWords(buildWords(it.words), it.sortingMode)) }
    }

    // endregion

    // region playback

    fun playWord(word: VocabularyWord) {
        // The lesson URL is preferred, with the bank audio URL as a fallback; with neither,
        // nothing plays.
        val url = word.word?.URL ?: word.wordBankData?.audioUrl ?: return
        playShortUrl(url)
    }

    /** The list item reports the lesson word's vocabulary id. */
    fun playWordById(vocabularyId: String) {
        // An id that matches no shown word is ignored.
        currentState()?.words?.firstOrNull { it.word?.vocabularyId == vocabularyId }?.let { playWord(it) }
    }

    fun openShortUrlForPlaying(url: String) {
        playShortUrl(url)
    }

    private fun playShortUrl(url: String) {
        // An empty URL is ignored, the same value that resetPlaybackState stores.
        if (url.isEmpty()) return
        player.playlist.setAudio(SimpleAudioModel(url, false))
        player.play()
        changeState { state ->
            state.copy(
                currentShortUrlPlaying = url,
                words = state.words.map { it.copy(isPlaying = it.word?.URL == url) }
            )
        }
    }

    /** Whether the lesson player (not the word audio) is playing. */
    fun isPlaying(): Boolean = currentState()?.isPlaying ?: false

    fun setPlaying(isPlaying: Boolean) {
        changeState { it.copy(isPlaying = isPlaying) }
    }

    /**
     * Clears the current URL and every playing mark; onStop calls this when the word audio stops.
     */
    fun resetPlaybackState() {
        changeState { state ->
            state.copy(currentShortUrlPlaying = "", words = state.words.map { it.copy(isPlaying = false) })
        }
    }

    /**
     * Tracks the player's isPlaying flag, kept apart from the word audio marks.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setPlaying(isPlaying)
    }

    override fun onStop() {
        resetPlaybackState()
    }

    // endregion
}
