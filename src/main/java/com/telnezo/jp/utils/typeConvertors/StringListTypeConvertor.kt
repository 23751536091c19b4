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
        return data.split(SPLITER)
    }

    @TypeConverter
    fun to(data: List<String>?): String {
        if (data == null) {
            return "null"
        }
        // Elements are joined by SPLITER, so ["a", "b"] gives "a|-*-*-*|b".
        val builder = StringBuilder()
        for (index in 0 until data.size - 1) {
            builder.append(data[index].toString() + SPLITER)
        }
        return builder.append(data.last()).toString()
    }

    companion object {

        const val SPLITER = "|-*-*-*|"
    }
}
