/*
 * Declares a log buffer whose entries are taken, then cleared.
 */
package com.telnezo.jp.presentation.screens.wordbank.logger

interface WBLogger {
    fun init()
    fun addLog(log: String)
    fun takeLogs(): String
    fun untake()
    fun clear()
    fun destroy()
    fun isEmpty(): Boolean
}
