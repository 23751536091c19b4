/*
 * Room uses this class to save a lesson's path-and-order list in one text column and to read it
 * back.
 */
package com.telnezo.jp.data.database.dao.newest

import androidx.room.TypeConverter
import com.telnezo.jp.domain.models.library.newest.PathIdAndOrderNumber

class PathIdAndOrderNumberTypeConverter {
    companion object {
        const val SPLITER = "|"
    }

    // Stored as "pathId,orderNumber" pairs joined by SPLITER; malformed data yields an empty list
    @TypeConverter
    fun from(data: String): List<PathIdAndOrderNumber>? {
        // Pairs with the "null" written by to, so a null list reads back as null.
        if (data == "null") return null
        return try {
            data.split(SPLITER).map {
                val list = it.split(",")
                // A piece such as "3,7" becomes pathId 3 and orderNumber 7. An empty column splits
                // into [""] and toInt throws, so the catch returns an empty list.
                PathIdAndOrderNumber(list.first().toInt(), list.last().toInt())
            }
        } catch (e: Exception) {
            listOf()
        }
    }

    @TypeConverter
    fun to(data: List<PathIdAndOrderNumber>?): String {
        if (data == null) return "null"
        if (data.isEmpty()) return ""
        return StringBuilder()
            .apply {
                (0..(data.size - 2)).forEach {
                    append("${data[it].pathId},${data[it].orderNumber}$SPLITER")
                }
                append("${data.last().pathId},${data.last().orderNumber}")
            }
            .toString()
    }
}
