/*
 * Log action that adds a new label to a WBState with the given title and temporary id, a randomly
 * chosen color index, zero words and spec 0. It serializes itself with the title and, when set,
 * the id.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import java.util.Random
import org.json.JSONObject

class WBLogAddLabel : WBLogAction() {
    private val action = "addlabel"
    var labelTitle = ""
    var temporaryLabelId = -1

    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        // With the default id -1, the label is added only if the state has no label with id -1
        // yet; any other id is added without that lookup.
        if (temporaryLabelId == -1) {
            if (wbState.getLabelById(temporaryLabelId) == null) {
                val label = WBLabel().also {
                    it.name = labelTitle
                    it.id = temporaryLabelId
                    // The index is chosen from 0 until the size of WBLabel.cColorCodes, anew on
                    // each apply.
                    it.colorCode = Random().nextInt(WBLabel.cColorCodes.size)
                    it.numberOfWords = 0
                    it.spec = 0
                }
                wbState.addLabel(label)
            }
        } else {
            val label = WBLabel().also {
                it.name = labelTitle
                it.id = temporaryLabelId
                it.colorCode = Random().nextInt(WBLabel.cColorCodes.size)
                it.numberOfWords = 0
                it.spec = 0
            }

            wbState.addLabel(label)
        }
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()
        json.put(LABEL_TITLE_FIELD, labelTitle)
        if (temporaryLabelId != -1) {
            json.put(TEMPORARY_LABEL_ID_FIELD, temporaryLabelId)
        }
        return json
    }

    companion object {
        private const val TEMPORARY_LABEL_ID_FIELD = "temporary_label_id"
        private const val LABEL_TITLE_FIELD = "label_title"
    }
}
