package com.telnezo.jp.utils.typeConvertors

import androidx.room.TypeConverter

class StringListTypeConvertor {

    /**
     * Reads "null" back as a null list and any other text as SPLITER-joined elements.
     */
    @TypeConverter
    fun from(data: String): List<String>? {
        if (data == "null") {
            return null
        }
        // An empty list is stored as "" and read back empty.
        if (data.isEmpty()) return emptyList()
        return data.split(SPLITER)
    }

    @TypeConverter
    fun to(data: List<String>?): String {
        if (data == null) {
            return "null"
        }
        // Elements are joined by SPLITER, so ["a", "b"] gives "a|-*-*-*|b" (and [] gives "").
        return data.joinToString(SPLITER)
    }

    companion object {

        const val SPLITER = "|-*-*-*|"
    }
}
