package com.telnezo.jp.services.wordbank.actions

import com.telnezo.jp.domain.models.wordbank.WBState
import org.json.JSONObject

/**
 * A logged word bank operation. It can replay itself on a WBState and serialize itself to JSON.
 */
abstract class WBLogAction {

    abstract fun getAction(): String

    abstract fun applyAction(wbState: WBState)

    /**
     * Sets "api" to getAction(). Subclasses call this and add their own fields.
     */
    open fun getJSON(): JSONObject {
        val res = JSONObject()
        res.put(API_FIELD, getAction())

        // return an object with the API field; subclasses add their own fields to it
        return res
    }

    companion object {
        private const val API_FIELD: String = "api"
    }
}
