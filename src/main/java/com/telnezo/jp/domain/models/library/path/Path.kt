package com.telnezo.jp.domain.models.library.path

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem

/**
 * A pathway with its lessons and assignments, as the path endpoint sends it under data.Path.
 */
data class Path(
    @SerializedName("PathId") var pathId: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Type") val type: String,
    @SerializedName("Lessons") val lessonsShortInfo: MutableList<LessonShortInfo> = mutableListOf(),
    @SerializedName("Assignments") val assignments: MutableList<AssignmentShortInfo>? = null,
    @SerializedName("LayoutType") val layoutType: String? = null
) {
    /** Lessons and assignments together, in the pathway's order. */
    fun sortItems(): List<PathwayListItem> =
        (lessonsShortInfo + assignments.orEmpty()).sortedBy { it.sortingNumber }

    /** A copy of the path with its lessons in the pathway's order. */
    fun sortLessons(): Path =
        copy(lessonsShortInfo = lessonsShortInfo.sortedBy { it.sortingNumber }.toMutableList())
}
