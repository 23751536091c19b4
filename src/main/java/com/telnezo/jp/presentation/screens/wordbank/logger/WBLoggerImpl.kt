/*
 * Keeps word bank log entries in memory and saves them to preferences under the account's member
 * id after each add or clear. Entries are read in a take-then-settle cycle: takeLogs copies the
 * current entries into takenLogs and returns them as one bracketed string, then clear removes only
 * those copied entries, or untake drops the copy. init should run first so stored entries are
 * loaded.
 */
package com.telnezo.jp.presentation.screens.wordbank.logger

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.services.wordbank.WBPreferences
import java.util.Collections

class WBLoggerImpl(
    private val logsPreferences: WBPreferences,
    private val account: Account
): WBLogger {

    private val logs = Collections.synchronizedList(mutableListOf<String>())
    private val takenLogs = Collections.synchronizedList(mutableListOf<String>())

    private fun loadFromStorage() = logsPreferences.getLogs(account.memberId)
    private fun store() = logsPreferences.saveLogs(account.memberId, logs)

    /**
     * Both lists are emptied before loading, so calling init again does not duplicate the stored
     * entries.
     */
    override fun init() {
        logs.clear()
        takenLogs.clear()
        val oldLogs = loadFromStorage()
        logs.addAll(oldLogs)
    }

    override fun addLog(log: String) {
        logs.add(log)
        store()
    }

    override fun takeLogs(): String {
        takenLogs.clear()
        takenLogs.addAll(logs)

        // Empty entries are dropped before joining, so logs a, an empty entry and b give "[a,b]",
        // and no logs give "[]".
        return takenLogs
            .filter { it.isNotEmpty() }
            .joinToString(",").let { "[$it]" }
    }

    override fun untake() {
        takenLogs.clear()
    }

    override fun clear() {
        // Removes one occurrence per taken entry, so a newer equal entry is kept.
        synchronized(logs) {
            takenLogs.toList().forEach { logs.remove(it) }
        }
        takenLogs.clear()
        store()
    }

    override fun destroy() {
        takenLogs.clear()
        logs.clear()
        logsPreferences.clearLogs(account.memberId)
    }

    override fun isEmpty() = logs.isEmpty()
}
