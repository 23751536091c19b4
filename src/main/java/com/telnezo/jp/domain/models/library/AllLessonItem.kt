/*
 * Holds one lesson as read from JSON through Gson, each property bound to a capitalized key by
 * @SerializedName. isCompleted and appearsIn are var, so they can change after parsing; the rest
 * stay fixed.
 */
package com.telnezo.jp.domain.models.library

import com.google.gson.annotations.SerializedName

data class AllLessonItem(
    @SerializedName("LessonId") val lessonId: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("LayoutType") val layoutType: String?,
    @SerializedName("Focus") val focus: String,
    @SerializedName("PostDate") val postDate: String?,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("Number") val number: Int,
    @SerializedName("Thumbnail") val thumbnail: String,
    @SerializedName("Locked") val locked: Boolean,
    @SerializedName("Completed") var isCompleted: Boolean,
    @SerializedName("AppearsIn") var appearsIn: List<Int>,
    @SerializedName("OriginalContext") val originalContext: OriginalContext
    ) {

    /**
     * Filled from the nested JSON object under the OriginalContext key, giving the name, order and
     * level of the lesson's source.
     */
    data class OriginalContext(
        @SerializedName("Name") val name: String,
        @SerializedName("Order") val order: Int,
        @SerializedName("Level") val level: String
    )
}
