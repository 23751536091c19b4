/*
 * Defines the Room row for a pathway in a user's own list, keyed by path id, login and language,
 * with an ordinal for its position and a last-change timestamp. Most descriptive columns have
 * defaults, so a row can be built from the key and ordinal alone; deletionPathway relies on this.
 * Equality and hashing cover only path id, ordinal, login and language, so sets and maps treat
 * rows that differ only in title, counts or timestamps as one.
 */
package com.telnezo.jp.data.database.dao.myPathways

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = MyPathwayEntity.TABLE_NAME,
    primaryKeys = [
        MyPathwayEntity.PATH_ID,
        MyPathwayEntity.LOGIN,
        MyPathwayEntity.LANGUAGE
    ]
)
/**
 * lastChange defaults to the clock at construction, so each new instance gets a fresh timestamp
 * unless one is passed; completed has no explicit name, so Room uses the field name as its column.
 */
data class MyPathwayEntity(
    @ColumnInfo(PATH_ID) val pathId: Int,
    @ColumnInfo(ORDINAL) val ordinal: Int,
    @ColumnInfo(LAST_CHANGE) var lastChange: Long = System.currentTimeMillis(),

    @ColumnInfo(TITLE) val name: String = "",
    @ColumnInfo(TYPE) val type: String = "Audio",
    @ColumnInfo(LAYOUT_TYPE) val layoutType: String = "Series",

    @SuppressLint("WrongConstant")
    @ColumnInfo(LEVEL) val level: String = "",
    @ColumnInfo(LESSONS_NUM) val lessonNum: Int = 0,
    @ColumnInfo(MODE) val mode: String = "Classic",
    @ColumnInfo(ICON_URI) val iconUri: String? = "",
    @ColumnInfo(ASSIGNMENTS_NUM) val assignmentsNum: Int = 0,
    @ColumnInfo(COMPLETED_ASSIGNMENTS_NUM) val completedAssignmentsNum: Int = 0,
    @ColumnInfo var completed: Int = 0,

    @ColumnInfo(LOGIN) val login: String,
    @ColumnInfo(LANGUAGE) val language: String,

    ) {

    // Identity is defined by path, position, user and language only
    override fun equals(other: Any?): Boolean {
        // Null and any other type are rejected before the cast below, so the four field
        // comparisons alone decide equality.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyPathwayEntity

        if (pathId != other.pathId) return false
        if (ordinal != other.ordinal) return false
        if (login != other.login) return false
        if (language != other.language) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same four fields as equals with multiplier 31, so equal objects hash equally;
        // for example pathId 2 and ordinal 1 give 31*2+1 = 63 before the login and language hashes
        // are folded in.
        var result = pathId
        result = 31 * result + ordinal
        result = 31 * result + login.hashCode()
        result = 31 * result + language.hashCode()
        return result
    }

    companion object {
        const val TABLE_NAME = "my_pathways"

        const val PATH_ID = "path_id"
        const val TITLE = "title"
        const val TYPE = "type"
        const val LAYOUT_TYPE = "layout_type"
        const val LEVEL = "level"
        const val LESSONS_NUM = "lessons_num"
        const val COMPLETED_LESSONS_NUM = "completed_lessons_num"
        const val ASSIGNMENTS_NUM = "assignments_num"
        const val COMPLETED_ASSIGNMENTS_NUM = "completed_assignments_num"
        const val MODE = "mode"
        const val ICON_URI = "icon_uri"

        const val ORDINAL = "ordinal"
        const val LAST_CHANGE = "last_change"

        const val LOGIN = "login"
        const val LANGUAGE = "language"

        /**
         * Builds a minimal row whose path id is the negation of the given one (7 becomes -7), with
         * ordinal 0 and every other column at its default, including a lastChange of the current
         * time.
         */
        fun deletionPathway(pathId: Int, login: String, language: String): MyPathwayEntity {
            return MyPathwayEntity(
                pathId = -pathId,
                ordinal = 0,
                login = login,
                language = language
            )
        }
    }
}
