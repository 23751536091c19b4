/*
 * Describes the Room table holding one recommended pathway per row, scoped by language and login,
 * whose column names the DAO's query strings reuse.
 */
package com.telnezo.jp.data.database.dao.level

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is id, language and login but not level, so several pathways may point at the same level
 * string, and the combined DAO query keeps only the first.
 */
@Entity(
    tableName = RecommendedPathwayEntity.TABLE_NAME,
    primaryKeys = [RecommendedPathwayEntity.ID, RecommendedPathwayEntity.LANGUAGE, RecommendedPathwayEntity.LOGIN]
)
class RecommendedPathwayEntity(
    @ColumnInfo(name = ID) val id: Int,
    @ColumnInfo(name = LEVEL) val level: String,
    @ColumnInfo(name = TITLE) val title: String,
    @ColumnInfo(name = LESSONS_COUNT) val lessonsCount: Int,
    @ColumnInfo(name = ASSIGNMENTS_COUNT) val assignmentsCount: Int,
    @ColumnInfo(name = DURATION) val duration: Int,
    @ColumnInfo(name = AUDIO_VIDEO) val audioVideo: String,
    @ColumnInfo(name = LAYOUT_TYPE) val layoutType: String,
    @ColumnInfo(name = COMPLETE) var complete: Int,
    @ColumnInfo(name = TOTAL) val total: Int,
    @ColumnInfo(name = PERCENT) val percent: Int,
    @ColumnInfo(name = IMAGE_URL) val imageUrl: String,
    @ColumnInfo(name = LANGUAGE) var language: String,
    @ColumnInfo(name = LOGIN) var login: String,
) {
    /**
     * Renaming a constant changes both the column name and the SQL built from it in the DAO, so
     * the two stay in step.
     */
    companion object {

        const val TABLE_NAME = "level_recommended_pathways"

        const val ID = "id"
        const val LEVEL = "level"
        const val TITLE = "title"
        const val LESSONS_COUNT = "lessons_count"
        const val ASSIGNMENTS_COUNT = "assignments_count"
        const val DURATION = "duration"
        const val AUDIO_VIDEO = "audiovideo"
        const val LAYOUT_TYPE = "layout_type"
        const val COMPLETE = "complete"
        const val TOTAL = "total"
        const val PERCENT = "percent"
        const val IMAGE_URL = "image_url"
        const val LANGUAGE = "language"
        const val LOGIN = "login"
    }
}
