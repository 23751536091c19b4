/*
 * Log action that attaches a label to words already known by their dictionary ids. With the
 * default labelId -1, applyAction does nothing and the JSON omits the label id.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import org.json.JSONArray
import org.json.JSONObject

class WBLogLabelWords : WBLogAction() {
    private val action = "addwords"
    var words: List<Int> = mutableListOf()
    var labelId = -1
    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        if (labelId != -1) {
            // Words are not added to the state first; only labelWordsByID is called, with the raw
            // ids.
            wbState.labelWordsByID(words, labelId)
        }
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()

        val dictionaryIDs = JSONArray()
        for (word in words) {
            dictionaryIDs.put(word)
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
