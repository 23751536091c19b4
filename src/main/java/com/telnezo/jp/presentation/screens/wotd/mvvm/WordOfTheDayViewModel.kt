/*
 * Backs the word-of-the-day screen. It keeps a three-day window of words (previous, current, next)
 * in the screen state, loading them by date from the repository and, when asked, matching each one
 * against the word bank so the screen knows which words are saved. Every load goes through
 * tryToLoad, whether it starts from initState, loadForDate or shiftTo. A one-day step reuses the
 * neighbour already held in state instead of fetching it again. Word bank edits (add, delete,
 * label, unlabel) each record a single lastAction that undo reverses, and onDataChanged re-derives
 * the bank flags from the bank state. Audio plays through the injected player, and onCreate and
 * onDestroy add and remove this object as a player listener and word bank subscriber.
 */
package com.telnezo.jp.presentation.screens.wotd.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.models.wordbank.WBWordSnapshot
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.BaseEventEmitter
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModel
import com.telnezo.jp.presentation.screens.wotd.WOTDWordState
import com.telnezo.jp.presentation.screens.wotd.WordOfTheDayFragmentArgs
import com.telnezo.jp.presentation.screens.wotd.WordOfTheDayScreenState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyLabelManager
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.simple_audio_player.models.SimpleAudioModel
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Screen data goes out through liveState, while failures to load go out as UnableToLoadWordEvent
 * to the registered listeners rather than through the state.
 */
class WordOfTheDayViewModel(
    private val wordOfTheDayRepository: WordOfTheDayRepository,
    private val wordBank: WordBank,
    private val player: AudioPlayer,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<WordOfTheDayScreenState>(dispatchers),
    AudioPlayingListener,
    Player.Listener,
    VocabularyLabelManager,
    BaseEventEmitter,
    WBState.WBStateSubscriber {

    private var args: WordOfTheDayFragmentArgs? = null

    /**
     * Set from outside. onDataChanged only refreshes bank flags while this is true. It is separate
     * from the alsoLoadWordBank flag that each load takes.
     */
    var wordBankEnabled = false
    /**
     * The last playback state, true while buffering or ready. The same value is copied into the
     * screen state.
     */
    var isPlaying = false

    /**
     * The one undoable word bank action. Each new add, delete, label or unlabel overwrites it, so
     * undo only reverts the latest one, and each undo path resets it to null.
     */
    private var lastAction: VocabularyViewModel.LastAction? = null
    /**
     * Alias of the base class stateLiveData. The word bank methods read its value directly.
     */
    private val stateData = stateLiveData

    val liveState: MutableLiveData<WordOfTheDayScreenState> get() = stateData

    /**
     * Kept as a list, so a listener registered twice receives each event twice.
     */
    private val eventListeners: MutableList<BaseEventListener> = mutableListOf()

    /**
     * Set when a clip starts and cleared again in onStop.
     */
    private var currentPlayingUrl = ""

    /**
     * The in-flight load. It is cancelled whenever a new load starts, so a slow load for an
     * earlier date cannot overwrite the state of a newer one.
     */
    private var loadJob: Job? = null

    /**
     * Must run before playback or bank updates are expected, because it adds this object to both
     * the player and the word bank.
     */
    fun onCreate(args: WordOfTheDayFragmentArgs) {
        this.args = args
        player.addListener(this)
        wordBank.subscribeOnChanges(this)
    }

    /**
     * Counterpart of onCreate. Without it, the player and the word bank would keep calling back
     * into this view model.
     */
    fun onDestroy() {
        player.removeListener(this)
        wordBank.unsubscribe(this)
    }

    fun openShortUrlForPlaying(url: String) {
        playShortUrl(url)
    }

    /**
     * Replaces the playlist with this single clip before playing, then stores the url both in the
     * field and in the state.
     */
    private fun playShortUrl(url: String) {
        player.playlist.setAudio(SimpleAudioModel(url, false))
        player.play()
        currentPlayingUrl = url
        this.changeState {
            it.copy(
                currentPlayingUrl = url
            )
        }
    }

    /**
     * Only the display mode changes. The loaded words stay as they are.
     */
    fun setDisplayMode(displayMode: VocabularyDisplayMode) {
        this.changeState {
            it.copy(
                displayMode = displayMode
            )
        }
    }

    fun setTranslationMode(isEnabled: Boolean) {
        this.changeState {
            it.copy(
                translationEnabled = isEnabled
            )
        }
    }

    /**
     * direction is -1, 0 or 1. With ±1, the neighbour already in state becomes the new current
     * word and the old current word moves into the opposite slot. With 0, or any other value, all
     * three days are fetched.
     */
    private fun tryToLoad(
        date: Date,
        zone: TimeZone,
        alsoLoadWordBank: Boolean,
        direction: Int
    ) {
        // Day strings are the repository keys. They are formatted in the caller's zone and with
        // Locale.US, so the digits stay ASCII whatever the device locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        dateFormat.timeZone = zone
        Log.log("WordOfTheDayWM: tryToLoad")
        val dateString = dateFormat.format(date)
        // The day arithmetic runs on a Calendar that starts from the same instant. Adding 1 day
        // gives the next date, and adding -2 from there gives the previous one.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextDate = calendar.time
        val nextDateString = dateFormat.format(nextDate)
        calendar.add(Calendar.DAY_OF_YEAR, -2)
        val prevDate = calendar.time
        val prevDateString = dateFormat.format(prevDate)
        // Cancels any earlier load before the new coroutine replaces loadJob.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val data = currentState()
                // Example: if the state holds prev A, current B and next C, then direction 1 makes
                // C the current word without a fetch, B becomes prev, and only the day after C is
                // fetched. If C had failed to load (its word is null), it is fetched by date.
                val newWord = when {
                    direction == -1 && data?.prevWordData?.word != null -> {
                        data.prevWordData!!.word
                    }

                    direction == 1 && data?.nextWordData?.word != null -> {
                        data.nextWordData!!.word
                    }

                    else -> wordOfTheDayRepository.get(dateString)
                }
                // A failed load of a neighbouring day leaves that day empty
                val prevWord =
                    if (direction == 1 && data?.currentWordData != null) data.currentWordData!!.word
                    else try {
                        // Only fetched when the old current word cannot be shifted into this slot.
                        // A failure becomes null instead of aborting the load.
                        wordOfTheDayRepository.get(prevDateString)
                    } catch (e: Exception) {
                        null
                    }
                val nextWord =
                    if (direction == -1 && data?.currentWordData != null) data.currentWordData!!.word
                    else try {
                        wordOfTheDayRepository.get(nextDateString)
                    } catch (e: Exception) {
                        null
                    }

                // A missing main word leaves the state untouched and drops the neighbours that
                // were loaded. If the main fetch throws instead, the catch below handles it.
                if (newWord == null) {
                    Log.log("WorldOfTheDayViewModel: unable to load word for date $dateString")
                    emitEvent(WordOfTheDayScreenState.UnableToLoadWordEvent())
                } else {
                    // Without the word bank, every slot gets a null vocabWord and isInWordBank
                    // false.
                    if (!alsoLoadWordBank) {
                        this@WordOfTheDayViewModel.changeState {
                            it.copy(
                                date = date,
                                currentWordData = WOTDWordState(
                                    word = newWord,
                                    vocabWord = null,
                                    date = date,
                                    isInWordBank = false
                                ),
                                prevWordData = WOTDWordState(
                                    word = prevWord,
                                    vocabWord = null,
                                    date = prevDate,
                                    isInWordBank = false
                                ),
                                nextWordData = WOTDWordState(
                                    word = nextWord,
                                    vocabWord = null,
                                    date = nextDate,
                                    isInWordBank = false
                                )
                            )
                        }
                    } else {
                        // Each emission of the bank state flow rebuilds all three slots. The job
                        // therefore keeps running and updating while the flow emits, until a later
                        // load cancels it.
                        wordBank.loadState().collect { wordBankState ->
                            var newWordInBank: WBWord? = null
                            var prevWordInBank: WBWord? = null
                            var nextWordInBank: WBWord? = null
                            // Bank entries are matched to the dictionary word by dictionaryId.
                            if (newWord != null) {
                                newWordInBank =
                                    wordBankState.words.firstOrNull { it.dictionaryId == newWord.word.dictionaryId }
                            }
                            if (prevWord != null) {
                                prevWordInBank =
                                    wordBankState.words.firstOrNull { it.dictionaryId == prevWord.word.dictionaryId }
                            }
                            if (nextWord != null) {
                                nextWordInBank =
                                    wordBankState.words.firstOrNull { it.dictionaryId == nextWord.word.dictionaryId }
                            }
                            // Prefers the bank entry's snapshot. Otherwise it builds one from the
                            // dictionary word through toWBWord, so every loaded word gets a
                            // VocabularyWord whether saved or not.
                            val newVocabWord = (newWordInBank?.snapshot
                                ?: newWord?.word?.toWBWord()?.snapshot)?.let {
                                VocabularyWord(
                                    wordBankData = it
                                )
                            }
                            val prevVocabWord = (prevWordInBank?.snapshot
                                ?: prevWord?.word?.toWBWord()?.snapshot)?.let {
                                VocabularyWord(
                                    wordBankData = it
                                )
                            }
                            val nextVocabWord = (nextWordInBank?.snapshot
                                ?: nextWord?.word?.toWBWord()?.snapshot)?.let {
                                VocabularyWord(
                                    wordBankData = it
                                )
                            }
                            // isInWordBank is true only when a matching bank entry was found
                            // above.
                            this@WordOfTheDayViewModel.changeState {
                                it.copy(
                                    date = date,
                                    currentWordData = WOTDWordState(
                                        word = newWord,
                                        vocabWord = newVocabWord,
                                        date = date,
                                        isInWordBank = newWordInBank != null
                                    ),
                                    prevWordData = WOTDWordState(
                                        word = prevWord,
                                        vocabWord = prevVocabWord,
                                        date = prevDate,
                                        isInWordBank = prevWordInBank != null
                                    ),
                                    nextWordData = WOTDWordState(
                                        word = nextWord,
                                        vocabWord = nextVocabWord,
                                        date = nextDate,
                                        isInWordBank = nextWordInBank != null
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a newer load cancelling this one does not show
                // an error event.
                if (e is CancellationException) throw e
                Log.log("WorldOfTheDayViewModel: unable to load word for date dateString: ${e.message}")
                emitEvent(WordOfTheDayScreenState.UnableToLoadWordEvent())
            }
        }
    }

    override fun registerEventListener(listener: BaseEventListener) {
        eventListeners.add(listener)
    }

    override fun removeEventListener(listener: BaseEventListener) {
        eventListeners.remove(listener)
    }

    /**
     * Hands the event to every registered listener in the order they were registered.
     */
    override fun emitEvent(event: BaseEvent) {
        eventListeners.forEach {
            it.addEvent(event)
        }
    }

    override fun clearEventListeners() {
        eventListeners.clear()
    }

    /**
     * Resets the state with no current word and then loads with direction 0, so all three days are
     * fetched. displayMode and translationEnabled are set here and otherwise only by their
     * setters.
     */
    fun initState(
        date: Date,
        displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
        timeZone: TimeZone,
        translationEnabled: Boolean = false,
        alsoLoadWordBank: Boolean = false
    ) {
        this.postState(
            WordOfTheDayScreenState(
                currentWordData = null,
                date = date,
                displayMode = displayMode,
                translationEnabled = translationEnabled
            )
        )
        tryToLoad(date, timeZone, alsoLoadWordBank, 0)
    }

    /**
     * direction is passed through unchanged. Only -1 and 1 reuse a cached neighbour, so it must
     * agree with how date relates to the date currently shown.
     */
    fun loadForDate(date: Date, timeZone: TimeZone, alsoLoadWordBank: Boolean, direction: Int) {
        tryToLoad(date, timeZone, alsoLoadWordBank, direction)
    }

    /**
     * A pager swipe: moves the shown date one day in the given direction. The step is passed on to
     * tryToLoad, so the cached neighbouring word becomes the current one.
     */
    fun shiftTo(direction: NavigationDirection, timeZone: TimeZone, alsoLoadWordBank: Boolean) {
        // Without a shown date there is nothing to step from, so a swipe does nothing.
        val date = currentState()?.date ?: return
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, direction.step)
        // Recorded before the load starts, so the direction is already in the state even if the
        // load fails.
        changeState { it.copy(lastNavigationDirection = direction) }
        tryToLoad(calendar.time, timeZone, alsoLoadWordBank, direction.step)
    }

    /**
     * The step values are the same -1 and 1 that tryToLoad checks for when reusing a neighbour.
     */
    enum class NavigationDirection(val step: Int) {
        PREVIOUS(-1),
        NEXT(1)
    }

    /**
     * Returns whatever id the word bank gives back, which may be null.
     */
    override suspend fun createLabelAndGetId(name: String): Int? {
        return wordBank.createLabel(name, false)
    }

    fun labelWords(
        words: List<VocabularyWord>,
        labelIDs: List<Int>,
        createdLabelIDs: List<Int>?
    ) {
        // Without a bank state the label call is dropped and lastAction is kept.
        val wbState = wordBank.state ?: return
        // Words without bank data are skipped.
        val wbWords = words.mapNotNull { it.wordBankData?.origin }

        // Only labels a word lacks are recorded. If a word already has label 3 and labelIDs is [3,
        // 5], only 5 is stored, so undo removes 5 and keeps 3. newWords lists words absent from
        // the bank so that undo can delete them.
        lastAction = VocabularyViewModel.LastAction(
            action = VocabularyViewModel.VocabularyAction.LABEL,
            wordsAndLabels = wbWords.map { word ->
                Pair(word, labelIDs.filter { !word.hasLabelId(it) })
            },
            newWords = wbWords.filter { word -> wbState.words.firstOrNull { it.dictionaryId == word.dictionaryId } == null },
            createdLabels = createdLabelIDs,
        )

        // Runs after lastAction is built, so newWords was computed from the bank state before
        // these words were added.
        wordBank.labelWords(
            wbWords,
            labelIDs
        )
    }

    /**
     * Each word is paired with the one label, so undo re-applies that label to each word.
     */
    fun unlabelWords(words: List<WBWordSnapshot>, labelID: Int) {
        lastAction = VocabularyViewModel.LastAction(
            action = VocabularyViewModel.VocabularyAction.UNLABEL,
            wordsAndLabels = words.map {
                Pair(it.origin, listOf(labelID))
            },
            newWords = null,
            createdLabels = null
        )
        wordBank.unlabelWords(
            words.map { it.dictionaryId },
            labelID
        )
    }

    /**
     * Reverses a DELETE by putting the deleted words back into the bank and restoring the labels
     * they had.
     */
    private fun undoAddWords() {
        val lastAction = lastAction ?: return
        val words = lastAction.wordsAndLabels.map { it.first }
        val wordsWithLabels = words.filter { word ->
            word.labelsCount > 0
        }
        // Computed before clearLabels below, since clearing would make hasLabelId false and the
        // groups would come out empty.
        val labelsWithWords = wordBank.state?.labels?.map { label ->
            Pair(label, wordsWithLabels.filter { it.hasLabelId(label.id) })
        }?.filter { it.second.isNotEmpty() } ?: listOf()

        // Re-adds every word under the label returned by getLabelForSpecialSpec(2), the same label
        // addCurrentWordToWB uses.
        wordBank.labelWords(
            words,
            wordBank.getLabelForSpecialSpec(2)!!.id
        )
        // Clears the labels on the recorded word objects themselves before they are labelled again
        // per group.
        wordsWithLabels.forEach { word ->
            word.clearLabels()
        }

        // Re-applies each label to the words that had it when they were deleted.
        labelsWithWords.forEach { pair ->
            wordBank.labelWords(pair.second, pair.first.id)
        }

        this.lastAction = null
    }

    /**
     * Reverses an ADD by deleting the added words by dictionaryId.
     */
    private fun undoDeleteWords() {
        val lastAction = lastAction ?: return
        wordBank.deleteWords(
            lastAction.wordsAndLabels.map { it.first.dictionaryId }
        )
        this.lastAction = null
    }

    /**
     * Reverses an UNLABEL by re-applying each word's recorded labels, one word at a time.
     */
    private fun undoLabelWords() {
        val lastAction = lastAction ?: return
        lastAction.wordsAndLabels.forEach {
            wordBank.labelWords(listOf(it.first), it.second)
        }
        this.lastAction = null
    }

    /**
     * Reverses a LABEL in three steps: it removes the labels that were added, deletes the words
     * that the label action brought into the bank, and then deletes the labels created for it.
     */
    @Synchronized
    private fun undoUnlabelWords() {
        val lastAction = lastAction ?: return
        lastAction.wordsAndLabels.forEach {
            val wordIDs = listOf(it.first.dictionaryId)
            // Each recorded label is removed with its own call, one word at a time.
            it.second.forEach { labelID ->
                wordBank.unlabelWords(
                    wordIDs,
                    labelID
                )
            }
        }
        lastAction.newWords?.let {
            wordBank.deleteWords(
                it.map { word -> word.dictionaryId }
            )
        }

        lastAction.createdLabels?.let {
            wordBank.deleteLabels(it)
        }

        this.lastAction = null
    }

    /**
     * Each action maps to its inverse. After the dispatched undo resets lastAction, a second call
     * does nothing.
     */
    fun undo() {
        // No screen state means undo does nothing.
        state.value ?: return
        val lastAction = lastAction ?: return
        when (lastAction.action) {
            VocabularyViewModel.VocabularyAction.ADD -> undoDeleteWords()
            VocabularyViewModel.VocabularyAction.DELETE -> undoAddWords()
            VocabularyViewModel.VocabularyAction.LABEL -> undoUnlabelWords()
            VocabularyViewModel.VocabularyAction.UNLABEL -> undoLabelWords()
            else -> {}
        }
    }

    /**
     * Needs a current word with bank data, and does nothing otherwise.
     */
    fun deleteCurrentWordFromWB() {
        val stateData = this.stateData.value ?: return
        val word = stateData.currentWordData ?: return
        val origin = word.word ?: return
        val vocabWord = word.vocabWord ?: return
        val bankData = vocabWord.wordBankData!!
        val sourceBankWord = bankData.origin

        val action = VocabularyViewModel.VocabularyAction.DELETE

        // Keeps the bank label ids that this word carries, so that undoing the delete can restore
        // them.
        val wordsAndLabels: List<Pair<WBWord, List<Int>>> =
            listOf(Pair(sourceBankWord, wordBank.state?.labels?.map { it.id }?.filter {
                sourceBankWord.hasLabelId(
                    it
                )
            } ?: listOf()))

        lastAction = VocabularyViewModel.LastAction(
            action = action,
            wordsAndLabels = wordsAndLabels,
            newWords = null,
            createdLabels = null
        )

        // Deletes by the dictionary id of the word of the day itself.
        wordBank.deleteWords(
            listOf(origin.word.dictionaryId)
        )
    }

    /**
     * Does nothing when there is no current word or when the word bank returns no label for
     * getLabelForSpecialSpec(2).
     */
    fun addCurrentWordToWB() {
        val stateData = this.stateData.value ?: return
        val word = stateData.currentWordData?.word
        val addWordsLabel = wordBank.getLabelForSpecialSpec(2)
        if (addWordsLabel == null || word == null) return

        val bankData = word.word.toWBWord()

        // The ADD record carries no labels, because undoing it only deletes the word.
        lastAction = VocabularyViewModel.LastAction(
            action = VocabularyViewModel.VocabularyAction.ADD,
            wordsAndLabels = listOf(Pair(bankData, listOf())),
            newWords = null,
            createdLabels = null
        )

        // The word is added to the bank by labelling it with that label.
        wordBank.labelWords(listOf(bankData), addWordsLabel.id)
    }

    // region PLAYER EVENTS
    override fun onDataChanged() {
        // Recomputes the bank flags of the three slots from the current bank state. It does
        // nothing without a screen state, while wordBankEnabled is false, without a current word,
        // or without a bank state.
        if (stateData.value == null) return
        if (wordBankEnabled && stateData.value?.currentWordData != null) {
            val state = stateData.value!!
            val wordBankState = wordBank.state ?: return
            // The list order (prev, current, next) must match the indices 0, 1 and 2 written back
            // below.
            val words = listOf(
                state.prevWordData, // prev
                state.currentWordData, // current
                state.nextWordData // next
            )
                .map { word ->
                    val origin = word?.word ?: return@map word
                    // An empty slot or a slot without a word is passed through unchanged by the
                    // return above.
                    val bankWord =
                        wordBankState.words.firstOrNull { it.dictionaryId == origin.word.dictionaryId }
                    // Same choice as in tryToLoad: the bank snapshot when the word is saved,
                    // otherwise one built from the dictionary word.
                    val bankData = bankWord?.snapshot ?: origin.word.toWBWord().snapshot
                    word.copy(
                        vocabWord = VocabularyWord(wordBankData = bankData),
                        isInWordBank = bankWord != null
                    )
                }
            this.changeState {
                it.copy(
                    prevWordData = words[0], // prev
                    currentWordData = words[1], // current
                    nextWordData = words[2] // next
                )
            }
        }
    }

    /**
     * These Player.Listener callbacks do nothing. Only onPlaybackStateChanged feeds the screen
     * state.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // BUFFERING and READY count as playing. IDLE and ENDED set isPlaying to false, for example
        // once a clip finishes.
        isPlaying = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY
        this.changeState {
            it.copy(
                isPlaying = isPlaying
            )
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>) {

    }

    override fun onCues(cueGroup: CueGroup) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    /**
     * This callback and the next three only call the AudioPlayingListener default; the qualified
     * super call selects that interface's version.
     */
    override fun onResume() {
        super<AudioPlayingListener>.onResume()
    }

    override fun onPlay() {
        super<AudioPlayingListener>.onPlay()
    }

    override fun onPause() {
        super<AudioPlayingListener>.onPause()
    }

    override fun onProgressChanged(current: Int, total: Int) {
        super<AudioPlayingListener>.onProgressChanged(current, total)
    }

    /**
     * After the default stop handling, it clears the playing url both in the field and in the
     * screen state.
     */
    override fun onStop() {
        super<AudioPlayingListener>.onStop()
        currentPlayingUrl = ""
        changeState {
            it.copy(
                currentPlayingUrl = ""
            )
        }
    }

    // endregion
}
