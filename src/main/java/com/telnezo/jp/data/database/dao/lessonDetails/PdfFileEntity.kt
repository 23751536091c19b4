/*
 * Stores one PDF file of a lesson as a Room row, kept separately for each path, lesson, login and
 * language.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Url and type are part of the key, so one lesson can hold several PDFs, and the same url can
 * recur once under each type.
 */
@Entity(primaryKeys = ["pathId", "lessonId", "login", "language", "url", "type"])
data class PdfFileEntity(
    @ColumnInfo
    var lessonId: Int,
    @ColumnInfo
    var pathId: Int,
    @ColumnInfo
    var login: String,
    @ColumnInfo
    var language: String,
    @ColumnInfo
    val type: String = "",
    @ColumnInfo
    var locked: Boolean = true,
    @ColumnInfo
    var url: String,
    @ColumnInfo
    var level: String? = null,
) {
    companion object {
        const val TABLE_NAME = "lesson_pdf_files"
        const val URL = "Url"
        const val TYPE = "Type"
    }
}
