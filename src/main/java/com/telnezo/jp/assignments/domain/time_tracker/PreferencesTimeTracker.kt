/*
 * Keeps a running total of elapsed milliseconds in SharedPreferences, with one key for each
 * combination of current assignment, account login and language. start records a baseline in
 * memory. The no-argument addTime adds the time since that baseline and moves it forward, so
 * repeated calls never count a span twice.
 */
package com.telnezo.jp.assignments.domain.time_tracker

import android.content.SharedPreferences
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class PreferencesTimeTracker(
    private val preferences: SharedPreferences,
    private val account: Account,
    private val language: Language,
    private val database: Database
) : TimeTracker {

    private var startTime = 0L

    /**
     * The key is rebuilt on every call, so changing the current assignment switches to another
     * total; a null id is concatenated as the text null.
     */
    private fun getPropName() =
        PREFIX + database.getCurrentAssignment()?.id + "_" + account.login + "_" + language.name

    override fun start() {
        startTime = System.currentTimeMillis()
    }

    override fun addTime(millis: Long) {
        val propName = getPropName()
        val current = preferences.getLong(propName, 0L)
        preferences.edit().putLong(propName, current + millis).apply()
    }

    override fun addTime() {
        val currT = System.currentTimeMillis()
        val t = currT - startTime
        startTime = currT
        addTime(t)
    }

    override fun getTimeInSec(): Int {
        val time = preferences.getLong(getPropName(), 0L)
        // Integer division truncates, so 2500 ms reads as 2 seconds.
        return (time / 1000).toInt()
    }

    override fun clearTime() {
        val propName = getPropName()
        preferences.edit().putLong(propName, 0L).apply()
    }

    companion object {
        private const val PREFIX = "com.telnezo.jp.assignments.domain.time_tracker_"
    }

}
