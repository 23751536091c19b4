/*
 * Room entity with one row per lesson per login per language, recording whether that lesson has
 * been checked.
 */
package com.telnezo.jp.data.database.dao.newestLessons

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

/**
 * The four-column key allows only one row per lesson, user and language pair.
 */
@Entity(primaryKeys = ["categoryId", "lessonNumber", "login", "language"])
data class IsNewestLessonCheckedModel(val categoryId: Int, val lessonNumber: Int, val login: String, val language: String, @ColumnInfo private var isChecked: Boolean) {

    /**
     * Room reads and writes the private isChecked field through this getter and setIsChecked.
     */
    fun isChecked() = isChecked

    fun setIsChecked(isChecked: Boolean) {
        this.isChecked = isChecked
    }

    companion object

}
