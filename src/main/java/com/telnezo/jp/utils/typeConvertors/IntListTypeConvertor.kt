/*
 * Room converter that stores a nullable list of integers as one string: null becomes "null", an
 * empty list becomes "", and other lists become their numbers joined by SPLITER.
 */
package com.telnezo.jp.utils.typeConvertors

import androidx.room.TypeConverter

class IntListTypeConvertor {

    @TypeConverter
    fun from(data: String): List<Int>? {
        if (data == "null") {
            return null
        }
        if (data.isEmpty()) {
            return emptyList()
        }
        return data.split(SPLITER).map { it.toInt() }
    }

    @TypeConverter
    fun to(data: List<Int>?): String {
        if (data == null) {
            return "null"
        }
        if (data.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        // Every element but the last is followed by SPLITER, so [1, 2, 3] gives
        // "1|-*-*-*|2|-*-*-*|3".
        for (index in 0 until data.size - 1) {
            builder.append(data[index].toString() + SPLITER)
        }
        return builder.append(data.last()).toString()
    }

    companion object {
        const val SPLITER = "|-*-*-*|"
    }
}
