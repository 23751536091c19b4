/*
 * Log action that removes one label from a list of words held as dictionary ids. setWords converts
 * WBWord objects to their ids and setWordsIDs takes ids directly, and each replaces the previous
 * list.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import org.json.JSONArray
import org.json.JSONObject

class WBLogUnlabelWords : WBLogAction() {
    private val action = "unlabelwords"
    private var words = listOf<Int>()
    var labelId = -1

    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        // Each word is unlabeled separately, in list order.
        for (wordId in words) {
            wbState.unlabelWord(wordId, labelId)
        }
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()

        val dictionaryIDs = JSONArray()
        for (wordId in words) {
            dictionaryIDs.put(wordId)
        }
        json.put(DICTIONARY_IDS_FIELD, dictionaryIDs)

        if (labelId != -1) {
            json.put(LABEL_ID_FIELD, labelId)
        }

        return json
    }

    fun setWords(words: List<WBWord>) {
        // Only the dictionary ids are kept, so later changes to the WBWord objects do not affect
        // this action.
        this.words = words.map { it.dictionaryId }
    }

    fun setWordsIDs(words: List<Int>) {
        this.words = words
    }

    companion object {
        private const val DICTIONARY_IDS_FIELD = "dictionary_ids"
        private const val LABEL_ID_FIELD = "label_id"
    }
}
