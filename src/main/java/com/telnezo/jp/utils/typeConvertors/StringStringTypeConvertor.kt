/*
 * Room converter that stores a nullable string-to-string map as one string, writing each pair as
 * key, KEY_VALUE_SPLITER, value, with ENTRIES_SPLITER between pairs.
 */
package com.telnezo.jp.utils.typeConvertors

import androidx.room.TypeConverter

class StringStringTypeConvertor {

    @TypeConverter
    fun from(data: Map<String, String>?): String {
        if (data == null) {
            return "null"
        }
        val builder = StringBuilder()
        val entries = data.entries.toList()
        if (entries.isEmpty()) {
            return ""
        }
        // For {a=1, b=2} this yields "a|-*-*-*|1||||||||b|-*-*-*|2", and pair order follows the
        // map's entry iteration.
        for (index in 0 until entries.size - 1) {
            val entry = entries[index]
            builder.append(entry.key + KEY_VALUE_SPLITER + entry.value + ENTRIES_SPLITER)
        }
        val entry = entries.last()
        return builder.append(entry.key + KEY_VALUE_SPLITER + entry.value).toString()
    }

    @TypeConverter
    fun to(data: String): Map<String, String>? {
        // Both "null" and "" read back as null; other input is split into pairs, and if a key
        // repeats, toMap keeps its last value.
        if (data == "null" || data == "") {
            return null
        }
         return data.split(ENTRIES_SPLITER).map {
            val splited = it.split(KEY_VALUE_SPLITER)
             splited[0] to splited[1]
        }.toMap()
    }

    companion object {

        const val KEY_VALUE_SPLITER = "|-*-*-*|"
        const val ENTRIES_SPLITER = "||||||||"
    }
}
