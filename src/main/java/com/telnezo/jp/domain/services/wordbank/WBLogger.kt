/*
 * Contract for a log that records WBLogAction entries and exposes them as a nullable JSONArray.
 */
package com.telnezo.jp.domain.services.wordbank

import com.telnezo.jp.services.wordbank.actions.WBLogAction
import org.json.JSONArray

interface WBLogger {
    val logJson: JSONArray?

    fun load()
    fun destroy()
    fun refresh()
    fun saveAction(action: WBLogAction)
    fun clearLog()
}
