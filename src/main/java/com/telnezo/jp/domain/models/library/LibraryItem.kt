/*
 * Models one library entry read from JSON through Gson and sets how entries compare, hash and
 * sort. layoutType picks the entry kind, and equals and hashCode use the same subset of fields.
 */
package com.telnezo.jp.domain.models.library

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.domain.StudentLevel

/**
 * completed is a transient field, which Gson skips by default, so it stays 0 until set in code.
 */
open class LibraryItem(
    @SerializedName("PathId") val pathId: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Type") val type: String,
    @SerializedName("LayoutType") val layoutType: String,
    @SerializedName("Level") val level: String,
    @SerializedName("LessonNum") val lessonNum: Int,
    @SerializedName("AssignmentsNum") val assignmentsNum: Int,
    @SerializedName("CompleteAssignmentsNum") val completedAssignmentsNum: Int,
    @SerializedName("IconURI") val imageUrl: String?,
    @Transient var completed: Int = 0
) {
    fun isPlaylist() = layoutType == "Playlist"

    fun isSeries() = layoutType == "Series"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LibraryItem

        // description, layoutType and completedAssignmentsNum are left out, so items that differ
        // only there are equal.
        if (pathId != other.pathId) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (level != other.level) return false
        if (lessonNum != other.lessonNum) return false
        if (imageUrl != other.imageUrl) return false
        if (assignmentsNum != other.assignmentsNum) return false
        if (completed != other.completed) return false

        return true
    }

    /**
     * Mixes exactly the fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = pathId
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + lessonNum
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + assignmentsNum
        result = 31 * result + completed
        return result
    }

    override fun toString(): String {
        return "LibraryItem(pathId=$pathId, title='$title', type='$type', level='$level'," +
            " lessonNum=$lessonNum, imageUrl=$imageUrl, completed=$completed, assignmentsNum=$assignmentsNum)"
    }

    companion object {
        fun sort(library: List<LibraryItem>): List<LibraryItem> {
            // Orders by level ordinal first, with title as the tiebreak: items titled B and A at
            // one level come out A, then B.
            return library.sortedWith(compareBy({ StudentLevel(it.level).ordinal }, { it.title }))
        }
    }
}
