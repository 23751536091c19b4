/*
 * Log action that deletes words from a WBState by dictionary id. Ids enter through
 * addDictionaryIds into a private list that ignores duplicates. applyAction passes the whole list
 * to deleteWords in one call, and getJSON writes it as an array.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import org.json.JSONArray
import org.json.JSONObject

class WBLogDeleteWords() : WBLogAction() {
    private val action = "deletewords"
    private val dictionaryIds = mutableListOf<Int>()

    private fun addDictionaryId(dictionaryId: Int): Boolean {
        if (!dictionaryIds.contains(dictionaryId)) {
            dictionaryIds.add(dictionaryId)
            return true
        }
        return false
    }

    private fun deleteDictionaryId(dictionaryId: Int): Boolean {
        val index = dictionaryIds.indexOf(dictionaryId)
        if (index >= 0) {
            dictionaryIds.removeAt(index)
            return true
        }
        return false
    }

    /**
     * Returns true when any id in the input was new to the list, while null, empty input or only
     * repeats return false; for example, holding [7], input [7, 8] stores 8 and returns true.
     */
    fun addDictionaryIds(dictionaryIds: List<Int>?): Boolean {
        if (dictionaryIds == null) {
            return false
        }
        var result = false
        val iterator = dictionaryIds.iterator()
        while (iterator.hasNext()) {
            val dictionaryId = iterator.next()
            val resultAppend = addDictionaryId(dictionaryId)

            // Once true, the result stays true for the remaining ids.
            if (result || resultAppend) {
                result = true
            }
        }
        return result
    }

    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        wbState.deleteWords(dictionaryIds)
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()

        val dictionaryIDs = JSONArray()
        for (word in dictionaryIds) {
            dictionaryIDs.put(word)
        }
        json.put(DICTIONARY_IDS_FIELD, dictionaryIDs)

        return json
    }

    companion object {
        private const val DICTIONARY_IDS_FIELD = "dictionary_ids"
    }
}
