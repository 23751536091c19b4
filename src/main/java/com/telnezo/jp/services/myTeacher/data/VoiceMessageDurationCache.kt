/*
 * Keeps voice message durations as longs in a private SharedPreferences file, keyed by
 * caller-supplied strings. Writes go through apply, which commits them asynchronously.
 */
package com.telnezo.jp.services.myTeacher.data

import android.content.Context
import android.content.SharedPreferences
import com.telnezo.jp.core.data.cache.disk.DiskCache

class VoiceMessageDurationCache(context: Context) :
    DiskCache<Long> {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("il101_voice_message_duration", Context.MODE_PRIVATE)

    override fun fetch(key: String): Long? {
        val fetchedValue: Long = sharedPreferences.getLong(key, 0L)

        // A stored 0 cannot be told apart from a missing key, so a zero duration reads back as
        // null.
        return if (fetchedValue == 0L) null else fetchedValue
    }

    override fun save(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

}
