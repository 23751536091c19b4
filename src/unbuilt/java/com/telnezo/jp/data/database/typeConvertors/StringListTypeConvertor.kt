/*
 * Room converter that stores a string list as one string, joined with a fixed separator.
 */
package com.telnezo.jp.data.database.typeConvertors

import android.arch.persistence.room.TypeConverter

class StringListTypeConvertor {
    @TypeConverter
    fun fromList(list: List<String>?): String {
        if (list == null) return "null"
        val sb = StringBuilder()
        // ["a","b","c"] becomes "a|-*-*-*|b|-*-*-*|c". An empty list gives the empty string.
        for (i in 0 until list.size - 1) {
            sb.append(list[i] + "|-*-*-*|")
        }
        if (list.isNotEmpty()) sb.append(list.last())
        return sb.toString()
    }

    companion object
}
