/*
 * Log action that deletes a set of labels from a WBState. Ids are collected through addLabelIds
 * into a private list that skips duplicates. applyAction then deletes each one in insertion order,
 * and getJSON writes them as an array.
 */
package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import org.json.JSONArray
import org.json.JSONObject

class WBLogDeleteLabels() : WBLogAction() {
    private val action = "deletelabels"
    private val labelIds = mutableListOf<Int>()

    private fun addLabelId(labelId: Int): Boolean {
        // Duplicate ids are ignored, so each label is deleted and serialized once.
        if (!labelIds.contains(labelId)) {
            labelIds.add(labelId)
            return true
        }
        return false
    }

    private fun deleteLabelId(labelId: Int): Boolean {
        val index = labelIds.indexOf(labelId)
        if (index >= 0) {
            labelIds.removeAt(index)
            return true
        }
        return false
    }

    /**
     * Returns true if at least one id was newly added, and false for null, an empty list or only
     * duplicates; for example, with 3 already held, [3, 5] returns true and [3] returns false.
     */
    fun addLabelIds(labelIds: List<Int>?): Boolean {
        if (labelIds == null) {
            return false
        }
        var result = false
        val iterator = labelIds.iterator()
        while (iterator.hasNext()) {
            val labelId = iterator.next()
            val resultAppend = addLabelId(labelId)

            if (!result && !resultAppend) {
                result = false
            } else {
                result = true
            }
        }
        return result
    }

    override fun getAction(): String {
        return action
    }

    override fun applyAction(wbState: WBState) {
        for (labelId in labelIds) {
            wbState.deleteLabel(labelId = labelId)
        }
    }

    override fun getJSON(): JSONObject {
        val json = super.getJSON()

        val labelIDs = JSONArray()
        for (id in labelIds) {
            labelIDs.put(id)
        }
        json.put(LABEL_IDS_FIELD, labelIDs)

        return json
    }

    companion object {
        private const val LABEL_IDS_FIELD = "label_ids"
    }
}
