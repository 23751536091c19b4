/*
 * Room converter that stores a string-to-string map as one string, and parses it back.
 */
package com.telnezo.jp.data.database.typeConvertors

import android.arch.persistence.room.TypeConverter

class StringStringTypeConvertor {
    @TypeConverter
    fun mapToString(map: Map<String, String>?): String {
        // An empty map is stored as "null" too, as it has no last entry to write.
        if (map.isNullOrEmpty()) return "null"
        val sb = StringBuilder()
        // {"a":"1","b":"2"} becomes "a|-*-*-*|1||||||||b|-*-*-*|2", with the last entry lacking a
        // trailing entry separator.
        for (i in 0 until map.entries.size - 1) {
            val item = map.entries.toList()[i]
            sb.append(item.key + "|-*-*-*|" + item.value + "||||||||")
        }
        val last = map.entries.toList().last()
        sb.append(last.key + "|-*-*-*|" + last.value)
        return sb.toString()
    }

    @TypeConverter
    fun stringToMap(data: String): Map<String, String>? {
        // The stored "null" comes back as null, so an empty map round-trips to null.
        if (data == "null") return null
        // Splits entries, then splits keys from values. With duplicate keys, toMap keeps the last
        // one.
        return data.split("||||||||")
                .map { it.split("|-*-*-*|") }
                .map { it[0] to it[1] }
                .toMap()
    }

    companion object
}
