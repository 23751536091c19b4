package com.telnezo.jp.domain.models.library.path.lesson

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem

/**
 * A lesson as a pathway lists it. The download flags and the check mark are set on the device.
 */
data class LessonShortInfo(
    @SerializedName("LessonId") val lessonId: Int,
    @SerializedName("Title") override val title: String,
    @SerializedName("LayoutType") val layoutType: String?,
    @SerializedName("Duration") override val duration: Int,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("Number") val number: Int,
    @SerializedName("Thumbnail") val thumbnail: String,
    @SerializedName("Locked") override val isLocked: Boolean,
    @SerializedName("PathId") val pathId: Int,
    @SerializedName("AppearsIn") val appearsIn: List<Int>,
    @SerializedName("IsCompleted") var isCompleted: Boolean,
    @SerializedName("OriginalContext") val originalContext: OriginalContext
) : PathwayListItem {

    @Transient override var isChecked: Boolean = false
    @Transient var isDownloaded: Boolean = false
    @Transient var isDownloading: Boolean = false
    @Transient var isInQueue: Boolean = false

    /** Lessons and assignments of a pathway are ordered by the server's Number. */
    override val sortingNumber: Int
        get() = number

    /** The pathway the lesson first appeared in and its place there. */
    data class OriginalContext(
        @SerializedName("Name") val name: String,
        @SerializedName("Order") val order: Int
    )
}
