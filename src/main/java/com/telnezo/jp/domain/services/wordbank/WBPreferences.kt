/*
 * Declares stored word bank preferences: a temporary label id, a new temporary label index, and
 * log lists kept per member id.
 */
package com.telnezo.jp.domain.services.wordbank

interface WBPreferences {

    fun getTempLabelId(): Int

    fun saveTempLabelId(id: Int)

    fun getNewTemporaryLabelIndex(): Int

    fun saveLogs(memberId: String, logs: List<String>)

    fun getLogs(memberId: String): List<String>

    fun clearLogs(memberId: String)

}
