/*
 * Log action that adds a list of words to a WBState and, when a label id is set, labels them with
 * it. Its JSON carries the words' dictionary ids and the optional label id.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import org.json.JSONArray
import org.json.JSONObject

class WBLogAddWords : WBLogAction() {
    private val action = "addwords"
    var words: List<WBWord> = mutableListOf()
    var labelId = -1
    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        wbState.addWords(words, false)
        if (labelId != -1) {
            wbState.labelWords(words, labelId)
        }
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()

        val dictionaryIDs = JSONArray()
        for (word in words) {
            // Only dictionary ids are serialized, not the full word objects.
            dictionaryIDs.put(word.dictionaryId)
        }
        json.put(DICTIONARY_IDS_FIELD, dictionaryIDs)

        if (labelId != -1) {
            json.put(LABEL_ID_FIELD, labelId)
        }

        return json
    }

    companion object {
        private const val DICTIONARY_IDS_FIELD = "dictionary_ids"
        private const val LABEL_ID_FIELD = "label_id"
    }
}
