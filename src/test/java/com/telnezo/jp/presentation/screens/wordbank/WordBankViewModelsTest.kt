/*
 * Runs the labels, words and lesson-vocabulary view models against a WordBank that changes one
 * in-memory WBState at once, and asserts on that state after each action and each undo. Work that
 * a view model posts to the main looper is drained by idle() before state is read, and the events
 * it raises are collected in order by a listener. JUnit builds a new test instance for each test,
 * so every test starts from the freshly seeded bank.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wordbank.labels.WBLabelsScreenState
import com.telnezo.jp.presentation.screens.wordbank.labels.WBNewLabelScreenState
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragmentArgs
import com.telnezo.jp.presentation.screens.wordbank.labels.mvvm.WBLabelsViewModel
import com.telnezo.jp.presentation.screens.wordbank.words.WordBankWordsFragmentArgs
import com.telnezo.jp.presentation.screens.wordbank.words.mvvm.WBWordsViewModel
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.simple_audio_player.player.AudioPlayerImpl
import com.telnezo.jp.simple_audio_player.playlist.SimplePlaylist
import com.telnezo.jp.utils.ProdLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The word bank view models over a word bank that keeps its state in memory (the server-backed
 * WordBankImpl is not built yet): labels Food(1, words 10, 20) and Verbs(2, word 20), word 30
 * unsorted (spec 2 label 9), and the all-words list (spec 1 label 8).
 */
@RunWith(RobolectricTestRunner::class)
class WordBankViewModelsTest {

    /**
     * Every change goes straight to wbState, whatever the send flags say, and new labels get ids
     * counting up from 100.
     */
    private class MemoryWordBank : WordBank {
        val wbState = WBState()
        private var nextLabelId = 100
        /**
         * Emits the same WBState object once, so the view models see later changes through that
         * object.
         */
        override suspend fun loadState(): Flow<WBState> = flowOf(wbState)
        /**
         * Runs the callback at once, as if the refresh had already finished.
         */
        override suspend fun refresh(doAfterRefresh: () -> Unit) = doAfterRefresh()
        override val state get() = wbState
        override fun subscribeOnChanges(subscriber: WBState.WBStateSubscriber) = wbState.subscribeOnChanges(subscriber)
        override fun unsubscribe(subscriber: WBState.WBStateSubscriber) {}
        /**
         * Creates the label first and then labels the words with its new id; labelWords also adds
         * words that are not yet in the bank.
         */
        override suspend fun createLabel(title: String, words: List<WBWord>) = createLabel(title, false).also { labelWords(words, it) }
        override suspend fun createLabel(title: String, send: Boolean): Int {
            wbState.addLabel(WBLabel().apply { id = nextLabelId++; name = title })
            // Returns the id just used: the first new label gets 100 and the next gets 101.
            return nextLabelId - 1
        }
        override suspend fun createLabels(labels: List<LabelsWithWordsID>, addWords: List<WBWord>?) {
            // Words are added first, so labelWordsByID can find them by id.
            addWords?.let { wbState.addWords(it, false) }
            labels.forEach { wbState.labelWordsByID(it.wordsIDs, createLabel(it.labelName, false)) }
        }
        override fun labelWords(words: List<WBWord>, labelId: Int) {
            // Adding before labelling puts words that are new to the bank into the state.
            wbState.addWords(words, false)
            wbState.labelWords(words, labelId)
        }
        override fun labelWords(words: List<WBWord>, labelIds: List<Int>) = labelIds.forEach { labelWords(words, it) }
        override fun unlabelWords(words: List<Int>, labelId: Int, send: Boolean) = words.forEach { wbState.unlabelWord(it, labelId) }
        override fun deleteWords(wordIds: List<Int>, send: Boolean) = wbState.deleteWords(wordIds)
        override fun deleteLabels(labelIds: List<Int>, send: Boolean) = labelIds.forEach { wbState.deleteLabel(it) }
        override fun updateLabel(labelId: Int, newTitle: String) = wbState.updateLabel(labelId, newTitle)
        /**
         * A word is counted once even if it carries several of the listed labels: for labels 1 and
         * 2 the seed gives words 10 and 20, so 2.
         */
        override fun getWordCountForLabels(labelIds: List<Int>) = wbState.words.count { w -> labelIds.any { w.hasLabelId(it) } }
        /**
         * Only spec 0 labels, the user's own, count as labels here. Seeded word 30 carries only
         * special labels 8 and 9, so it counts as unlabelled and the result is 1.
         */
        override fun getCountUnlabeledWords() = wbState.words.count { w -> wbState.labels.none { it.spec == 0 && w.hasLabelId(it.id) } }
        override fun getCountAllWords() = wbState.words.size
        /**
         * Returns the first label with that spec, or null if none has it.
         */
        override fun getLabelForSpecialSpec(spec: Int) = wbState.labels.firstOrNull { it.spec == spec }
        override fun moveWords(fromLabelId: Int, toLabelId: Int, words: List<WBWord>) {}
    }

    /**
     * Keeps events in the order they were raised; removeEvent drops the first equal one.
     */
    private class Events : BaseEventListener {
        val list = mutableListOf<BaseEvent>()
        override fun addEvent(event: BaseEvent) { list.add(event) }
        override fun removeEvent(event: BaseEvent) { list.remove(event) }
        override fun clearEvents() = list.clear()
    }

    private fun word(id: Int, vocab: String, vararg labels: Int) = WBWord().apply {
        dictionaryId = id; this.vocab = vocab; labels.forEach { addLabelId(it) }
    }

    private val bank = MemoryWordBank().apply {
        listOf(1 to "Food", 2 to "Verbs").forEach { (i, n) -> wbState.addLabel(WBLabel().apply { id = i; name = n }) }
        // Label 8 is spec 1, which the all-words screen uses, and label 9 is spec 2, which holds
        // the unsorted words.
        listOf(8 to 1, 9 to 2).forEach { (i, s) -> wbState.addLabel(WBLabel().apply { id = i; name = "special$s"; spec = s }) }
        // Every word carries label 8 as well as its user labels, and word 30 also carries 9.
        wbState.addWords(listOf(word(10, "pan", 1, 8), word(20, "comer", 1, 2, 8), word(30, "agua", 8, 9)), true)
    }
    private val events = Events()

    /**
     * Runs every task queued on the main looper, so work posted by a view model finishes before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The listener is registered before onCreate, so events raised while the model loads are
     * captured too.
     */
    private fun labelsViewModel() = WBLabelsViewModel(ProdLogger(), bank).apply {
        registerEventListener(events)
        onCreate(WordBankLabelsFragmentArgs())
        idle()
    }

    /**
     * A real AudioPlayerImpl is built on the Robolectric application.
     */
    private fun wordsViewModel(labelId: Int, spec: Int) =
        WBWordsViewModel(bank, AudioPlayerImpl(RuntimeEnvironment.getApplication(), SimplePlaylist())).apply {
            onCreate(WordBankWordsFragmentArgs(labelId, spec))
            idle()
        }

    @Test
    fun labelsScreenListsUserLabelsAndChecksThemInEditMode() {
        val vm = labelsViewModel()
        val state = vm.state.value!!
        // Only the spec 0 labels are listed; the special labels 8 and 9 are left out.
        assertEquals(listOf("Food", "Verbs"), state.labels.map { it.label.name })
        assertEquals(3, state.allWords)
        assertEquals(1, state.noLabel)
        // The first switch enters edit mode (mode 1), where clicking a label checks it.
        vm.switchMode()
        vm.onClickLabel(vm.state.value!!.labels[1])
        idle()
        assertEquals(1, vm.state.value!!.mode)
        assertEquals(listOf("Verbs"), vm.state.value!!.getSelected().map { it.label.name })
        vm.switchMode()
        idle()
        assertTrue("leaving the edit mode clears the checks", vm.state.value!!.getSelected().isEmpty())
    }

    @Test
    fun deletingLabelsKeepsOrDeletesTheirWordsAndUndoBringsThemBack() {
        val vm = labelsViewModel()
        // Word 20 stays in the bank after Verbs is deleted, so there are still 3 words.
        vm.deleteLabel("Verbs", withWords = false)
        idle()
        assertTrue(bank.wbState.labels.none { it.name == "Verbs" })
        assertEquals(3, bank.wbState.words.size)
        assertTrue(events.list.last() is WBLabelsScreenState.LabelDeletedEvent)

        // Food takes 10 and 20 with it, so only 30 is left.
        vm.deleteLabel("Food", withWords = true)
        idle()
        assertEquals(listOf(30), bank.wbState.words.map { it.dictionaryId })
        vm.undo()
        idle()
        // Looked up by name, because the restored label may not keep id 1.
        val food = bank.wbState.labels.single { it.name == "Food" }
        assertEquals(listOf(10, 20), bank.wbState.getWordIDsForLabel(food.id))
    }

    @Test
    fun labelNamesAreCheckedAndRenameIsUndone() {
        val vm = labelsViewModel()
        // "food" differs from Food only in case and is still rejected; the events are read by
        // position in the order raised.
        vm.createLabel("food")
        vm.createLabel("All Words")
        idle()
        assertTrue(events.list[0] is WBNewLabelScreenState.NameExistsEvent)
        assertTrue(events.list[1] is WBNewLabelScreenState.ForbiddenNameEvent)
        vm.createLabel("Travel")
        idle()
        assertTrue(bank.wbState.labels.any { it.name == "Travel" })
        // No idle is needed: the undo of the create changes the bank at once, as does the rename
        // below.
        vm.undo()
        assertTrue(bank.wbState.labels.none { it.name == "Travel" })

        vm.renameLabel(1, "Meals")
        assertEquals("Meals", bank.wbState.getLabelById(1)!!.name)
        vm.undo()
        assertEquals("Food", bank.wbState.getLabelById(1)!!.name)
    }

    @Test
    fun swipeRemovalDetachesFromALabelButDeletesFromAllWords() {
        // The words screen of label 1, which has spec 0.
        val food = wordsViewModel(1, 0)
        food.applyWordSorting(VocabularySortingMode.NATIVE)
        idle()
        // Sorted by term, comer (20) comes before pan (10), so index 0 is word 20.
        assertEquals(listOf("comer", "pan"), food.state.value!!.words.map { it.getTermText(true) })
        food.removeWord(0)
        idle()
        // Removing a word from a label's screen keeps it in the bank and only drops its label 1.
        assertEquals(3, bank.wbState.words.size)
        assertEquals(listOf(10), bank.wbState.getWordIDsForLabel(1))
        food.undo()
        // Sorted, because the undo may put 20 back after 10.
        assertEquals(listOf(10, 20), bank.wbState.getWordIDsForLabel(1).sorted())

        // Label -1 with spec 1 opens the list of all words.
        val all = wordsViewModel(-1, 1)
        assertEquals(3, all.state.value!!.words.size)
        // On the all-words list the removal deletes word 30 from the bank itself.
        all.removeWord(all.state.value!!.words.indexOfFirst { it.getDictionaryId(true) == 30 })
        idle()
        assertEquals(listOf(10, 20), bank.wbState.words.map { it.dictionaryId })
        all.undo()
        // The undo brings 30 back together with its unsorted label 9.
        assertTrue(bank.wbState.words.single { it.dictionaryId == 30 }.hasLabelId(9))
    }

    @Test
    fun lessonWordsJoinTheWordBankAndAddingIsUndone() {
        val vm = lessonWords(VocabularySortingMode.NATIVE)
        // Sorted by term, leche comes before pan; only pan, word 10, is already in the bank.
        assertEquals(listOf("leche" to false, "pan" to true), vm.state.value!!.words.map { it.getTermText() to (it.wordBankData != null) })
        vm.setWordSelection("v1", true)
        // Leche, word 40, goes into the bank with the unsorted label 9.
        vm.addWordsToWordBank(listOf("v2"))
        assertTrue(bank.wbState.words.single { it.dictionaryId == 40 }.hasLabelId(9))
        assertEquals(listOf(true, true), vm.state.value!!.words.map { it.wordBankData != null })
        // Adding v2 does not touch v1's check: leche stays unchecked and pan stays checked.
        assertEquals(listOf(false, true), vm.state.value!!.words.map { it.isSelected })
        vm.undo()
        assertTrue(bank.wbState.words.none { it.dictionaryId == 40 })
        // After the undo, leche, first in the list, is no longer in the bank.
        assertEquals(null, vm.state.value!!.words.first().wordBankData)
    }

    @Test
    fun undoingAnAddKeepsTheChosenWordsThatWereAlreadyInTheWordBank() {
        val vm = lessonWords(VocabularySortingMode.DEFAULT)
        // v1 is pan, which was already in the bank, so only word 40 is new.
        vm.addWordsToWordBank(listOf("v1", "v2"))
        vm.undo()
        // The undo removes only 40; pan keeps its place and its Food label.
        assertEquals(listOf(10, 20, 30), bank.wbState.words.map { it.dictionaryId })
        assertEquals(listOf(10, 20), bank.wbState.getWordIDsForLabel(1))
    }

    /** The vocabulary of a lesson with "pan" (10, in the word bank) and "leche" (40, not in it). */
    private fun lessonWords(sorting: VocabularySortingMode): VocabularyViewModel {
        // The same audio player setup as the words view model.
        val vm = VocabularyViewModel(ProdLogger(), bank, AudioPlayerImpl(RuntimeEnvironment.getApplication(), SimplePlaylist()))
        vm.onCreate()
        // Built with DEFAULT modes; the sorting passed to initWords decides the order of the list.
        vm.initState(VocabularyDisplayMode.DEFAULT, false, VocabularySortingMode.DEFAULT)
        vm.initWords(
            listOf(LessonDetailsVocabulary("v1", term = "pan", dictionaryId = 10), LessonDetailsVocabulary("v2", term = "leche", dictionaryId = 40)),
            sorting,
            VocabularyDisplayMode.DEFAULT
        )
        return vm
    }
}
