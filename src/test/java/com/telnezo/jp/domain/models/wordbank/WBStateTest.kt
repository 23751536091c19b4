/*
 * Exercises WBState, an in-memory word bank that files words under labels, keeps a word count for
 * each label and notifies subscribers after changes. One test follows a label's count through
 * labelling, unlabelling and deleting words; the other checks which labels the dashboard shows
 * first.
 */
package com.telnezo.jp.domain.models.wordbank

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WBStateTest {

    private fun word(id: Int) = WBWord().apply { dictionaryId = id }

    private fun label(id: Int, name: String) = WBLabel().apply { this.id = id; this.name = name }

    @Test
    fun labelCountsFollowTheWordsFiledUnderThem() {
        val state = WBState()
        var changes = 0
        state.subscribeOnChanges(object : WBState.WBStateSubscriber {
            override fun onDataChanged() { changes++ }
        })
        // The second label with id 1 is not added, so id 1 keeps the name "Animals"; labels are
        // listed by name.
        state.addLabel(label(2, "verbs"))
        state.addLabel(label(1, "Animals"))
        state.addLabel(label(1, "duplicate"))
        assertEquals(listOf("Animals", "verbs"), state.labels.map { it.name })

        // Word 10 is added twice but counted once, the unknown id 99 is ignored, and labelling 10
        // again does not count it twice, so label 1 holds 2 words.
        state.addWords(listOf(word(10), word(11), word(10)), false)
        state.labelWordsByID(listOf(10, 11, 99), 1)
        state.labelWordsByID(listOf(10), 1)
        assertEquals(2, state.getLabelById(1)!!.numberOfWords)

        state.unlabelWord(11, 1)
        assertEquals(1, state.getLabelById(1)!!.numberOfWords)
        // Word 11 now has no label, so it is the only word without one.
        assertEquals(listOf(11), state.wordsWithoutLabel.map { it.dictionaryId })

        state.deleteWords(listOf(10))
        // Deleting word 10 also drops it from label 1, leaving a count of 0.
        assertEquals(0, state.getLabelById(1)!!.numberOfWords)
        state.deleteLabel(labelId = 2)
        assertNull(state.getLabelById(2))
        // The name check matches "Animals" regardless of case.
        assertTrue(state.isLabelExists("ANIMALS"))
        // Nine changing calls were made above, and eight notifications are expected.
        assertEquals(8, changes)
    }

    @Test
    fun dashboardShowsTheLabelsOfTheLatestWordsFirst() {
        val state = WBState()
        (1..4).forEach { state.addLabel(label(it, "l$it")) }
        state.addWords((10..13).map(::word), false)
        state.labelWordsByID(listOf(10), 1)
        state.labelWordsByID(listOf(11), 2)
        state.labelWordsByID(listOf(12), 3)
        state.labelWordsByID(listOf(13), 4)
        state.labelWordsByID(listOf(13), 2)
        // Counting back from the latest labelling gives 2 (word 13), 4 (word 13), 3 (word 12),
        // then 2 again, which is skipped, so the three labels are 2, 4, 3.
        assertEquals(listOf(2, 4, 3), state.get3LabelsWithLastAddedWords().map { it.id })
    }
}
