/*
 * Stores each member's word-bank log entries in one preferences string and hands out temporary
 * label ids from a stored counter. saveLogs writes the entries comma-joined without brackets;
 * getLogs wraps that text back into a JSON array before parsing, and clearLogs writes an empty
 * array. getNewTemporaryLabelIndex returns the current counter and stores the next lower value.
 */
package com.telnezo.jp.services.wordbank

import android.content.SharedPreferences
import com.google.gson.JsonParser
import com.telnezo.jp.domain.services.wordbank.WBPreferences

class WBPreferencesImpl(private val preferences: SharedPreferences) : WBPreferences {
    private val EMPTY_JSON_ARRAY: String = "[]"
    private val parser: JsonParser = JsonParser()

    override fun getLogs(memberId: String): List<String> {
        val prefs = preferences.getString(String.format("%s.%s", WB_LOG_JSON_FIELD, memberId), null)
        return try {
            prefs?.let { logLine ->
                // stored logs are joined without brackets, wrap them into a JSON array
                val str = if (!logLine.startsWith("[") || !logLine.endsWith("]")) {
                    "[$logLine]"
                } else {
                    logLine
                }

                // Each element becomes its JSON text, so string elements keep their quotes.
                parser.parse(str)
                    .asJsonArray.map { it.toString() }
            } ?: emptyList()
        } catch (e: Exception) {
            // Text that cannot be parsed gives an empty list instead of throwing.
            mutableListOf()
        }
    }

    override fun saveLogs(memberId: String, logs: List<String>) {
        val spEditor = preferences.edit()
        // Empty entries are dropped, and an empty list stores an empty string, which getLogs reads
        // back as an empty list.
        spEditor.putString(
            String.format("%s.%s", WB_LOG_JSON_FIELD, memberId),
            logs.filter { it.isNotEmpty() }
                .joinToString(",")
        )
        spEditor.apply()
    }

    override fun clearLogs(memberId: String) {
        val spEditor = preferences.edit()
        val log = EMPTY_JSON_ARRAY
        spEditor.putString(String.format("%s.%s", WB_LOG_JSON_FIELD, memberId), log)
        spEditor.apply()
    }

    override fun getTempLabelId(): Int = preferences.getInt(TEMP_LABEL_FIELD, -2)

    override fun getNewTemporaryLabelIndex(): Int {
        val result = getTempLabelId()
        // With no stored value, the first call returns -2 and stores -3, and the next call returns
        // -3.
        saveTempLabelId(result - 1)
        return result
    }

    override fun saveTempLabelId(id: Int) {
        val spEditor = preferences.edit()
        spEditor.putInt(TEMP_LABEL_FIELD, id)
        spEditor.apply()
    }

    companion object {
        private const val WB_LOG_JSON_FIELD = "com.telnezo.jp.wb_log_json"
        private const val TEMP_LABEL_FIELD = "com.telnezo.jp.wb_temp_label"
    }
}
