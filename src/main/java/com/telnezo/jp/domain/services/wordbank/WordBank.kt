/*
 * Declares the word bank service. State can be loaded as a flow, or refreshed with a callback that
 * runs after the refresh. The current state can be read directly, and subscribers can be told of
 * changes. Labels and words are changed through suspend or plain calls, several of which take a
 * send flag that defaults to true.
 */
package com.telnezo.jp.domain.services.wordbank

import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.presentation.screens.wordbank.LabelsWithWordsID
import kotlinx.coroutines.flow.Flow

interface WordBank {

    /**
     * Loads WordBank state
     * @return flow with result
     */
    suspend fun loadState(): Flow<WBState>

    /**
     * Reloads WordBank state
     */
    suspend fun refresh(doAfterRefresh: () -> Unit)

    /**
     * Nullable, so readers must handle there being no state yet.
     */
    val state: WBState?

    fun subscribeOnChanges(subscriber: WBState.WBStateSubscriber)

    fun unsubscribe(subscriber: WBState.WBStateSubscriber)

    /**
     * Both createLabel overloads return a nullable Int, so callers must handle a null result.
     */
    suspend fun createLabel(title: String, words: List<WBWord>): Int?

    suspend fun createLabel(title: String, send: Boolean): Int?

    suspend fun createLabels(labels: List<LabelsWithWordsID>, addWords: List<WBWord>?)

    fun labelWords(words: List<WBWord>, labelId: Int)

    fun labelWords(words: List<WBWord>, labelIds: List<Int>)

    /**
     * Takes word ids, while labelWords takes word objects.
     */
    fun unlabelWords(words: List<Int>, labelId: Int, send: Boolean = true)

    fun deleteWords(wordIds: List<Int>, send: Boolean = true)

    fun deleteLabels(labelIds: List<Int>, send: Boolean = true)

    fun updateLabel(labelId: Int, newTitle: String)

    fun getWordCountForLabels(labelIds: List<Int>): Int

    fun getCountUnlabeledWords(): Int

    fun getCountAllWords(): Int

    fun getLabelForSpecialSpec(spec: Int): WBLabel?

    fun moveWords(fromLabelId: Int, toLabelId: Int, words: List<WBWord>)

}
