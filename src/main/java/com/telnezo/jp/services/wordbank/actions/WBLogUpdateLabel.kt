/*
 * Log action that renames a label: applyAction passes the label id and new title to the state's
 * updateLabel. getJSON always writes both fields, including the default -1 id and empty title if
 * they were never set.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import org.json.JSONObject

class WBLogUpdateLabel : WBLogAction() {
    private val action = "updatelabel"
    var labelId = -1
    var newTitle = ""

    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        wbState.updateLabel(labelId, newTitle)
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()
        json.put(LABEL_ID_FIELD, labelId)
        json.put(NEW_TITLE_FIELD, newTitle)
        return json
    }

    companion object {
        private const val LABEL_ID_FIELD = "label_id"
        private const val NEW_TITLE_FIELD = "new_title"
    }
}
