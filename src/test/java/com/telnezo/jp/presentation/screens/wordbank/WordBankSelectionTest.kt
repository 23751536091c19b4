/*
 * Tests the selection and action-text logic of the word bank screen states as plain JVM code, with
 * no Android runtime. Every state method returns a state, which the tests chain or branch from:
 * selecting words or labels, selecting all, clearing, and deleting words. The label test builds a
 * WBState of two labels and three words, and reads the word ids that travel with a selected label.
 */
package com.telnezo.jp.presentation.screens.wordbank

import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.presentation.screens.wordbank.labels.WBLabelAndSelectionState
import com.telnezo.jp.presentation.screens.wordbank.labels.WBLabelsScreenState
import com.telnezo.jp.presentation.screens.wordbank.words.WBWordsScreenState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WordBankSelectionTest {

    /**
     * Builds a word with its dictionary id and the given label ids.
     */
    private fun word(id: Int, vararg labelIds: Int) = WBWord().apply {
        dictionaryId = id
        labelIds.forEach { addLabelId(it) }
    }

    private fun label(id: Int, name: String) = WBLabel().apply { this.id = id; this.name = name }

    /**
     * The words list of label 1, each word wrapped as a VocabularyWord from its snapshot; at the
     * start no word is checked.
     */
    private fun wordsState(vararg ids: Int) = WBWordsScreenState(
        label = label(1, "Food").snapshot,
        words = ids.map { VocabularyWord(wordBankData = word(it).snapshot) }
    )

    @Test
    fun wordSelectionTogglesOneWordAndSelectAllAlternates() {
        val state = wordsState(10, 20)
        val one = state.select(state.words[0])
        assertEquals(listOf(true, false), one.words.map { it.isSelected })
        // isSelectAll stays true while any word is unchecked, and turns false only once both are
        // checked.
        assertTrue("a word is still unchecked", one.isSelectAll)
        val both = one.select(one.words[1])
        assertFalse(both.isSelectAll)

        // Select all alternates: on an all-checked list it unchecks every word.
        val all = state.selectAll()
        assertTrue(all.words.all { it.isSelected })
        assertTrue(all.selectAll().words.none { it.isSelected })
        assertTrue(all.clearSelection().selected.isEmpty())
    }

    @Test
    fun deletedWordsLeaveTheListByDictionaryId() {
        // Word 20 is checked first, so the deletion also removes a checked word.
        val state = wordsState(10, 20, 30).let { it.select(it.words[1]) }
        // These are fresh WBWords with only their ids, so the rows are matched by dictionary id:
        // deleting 20 and 30 from 10, 20, 30 leaves 10.
        val left = state.deleteWords(listOf(word(20), word(30)))
        assertEquals(listOf(10), left.words.map { it.getDictionaryId(true) })
    }

    @Test
    fun labelSelectionFlipsOneLabelAndCarriesItsWords() {
        val wbState = WBState().apply {
            addLabel(label(1, "Food"))
            addLabel(label(2, "Verbs"))
            // Word 10 is in Food, word 20 in Food and Verbs, and word 30 in no label.
            addWords(listOf(word(10, 1), word(20, 1, 2), word(30)), false)
        }
        // The rows follow the order of wbState.labels, so rows[1] is Verbs.
        val rows = wbState.labels.map { WBLabelAndSelectionState(it.snapshot) }
        // The counts and the mode are passed in as given; the state does not compute them here.
        val state = WBLabelsScreenState(wbState, rows, allWords = 3, noLabel = 1, mode = 1)
        val selected = state.select(rows[1])
        assertEquals(listOf("Verbs"), selected.getSelected().map { it.label.name })
        assertEquals(1, selected.countOfSelected())
        // Pairs each selected label with the ids of its words: Verbs carries only word 20.
        val withWords = selected.getLabelsWithWordsID(selected.getSelected()).single()
        assertEquals(listOf(20), withWords.wordsIDs)
        // Selecting the same row again unchecks it, so the count drops back to 0.
        assertEquals(0, selected.select(selected.labels[1]).countOfSelected())
    }

    @Test
    fun labelActionTextsCountLabelsAndWords() {
        // Labels and words are each pluralized by their own count, and a word count that is not
        // given reads as "0 Words".
        assertEquals("Delete 1 Label", WBPopupType.MODE_DELETE_LABELS.getActionText(1))
        assertEquals("Delete 2 Labels and 1 Word", WBPopupType.MODE_DELETE_LABELS_AND_WORDS.getActionText(2, 1))
        assertEquals("Delete 1 Label and 0 Words", WBPopupType.MODE_DELETE_LABELS_AND_WORDS.getActionText(1))
    }
}
