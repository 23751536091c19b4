/*
 * Holds one lesson entry read by Gson, with defaults for the optional fields. lessonNumber finds
 * this lesson's position in its own path by searching appearsIn for the entry whose pathId
 * matches.
 */
package com.telnezo.jp.domain.models.library.newest

import com.google.gson.annotations.SerializedName

data class NewestLesson(
    @SerializedName("LessonId")
    val lessonId: Int,
    @SerializedName("LessonTitle")
    val lessonTitle: String,
    @SerializedName("PathTitle")
    val pathTitle: String,
    @SerializedName("PathId")
    val pathId: Int,
    @SerializedName("Level")
    val level: String,
    @SerializedName("LayoutType")
    val layoutType: String,
    @SerializedName("Locked")
    val locked: Boolean,
    @SerializedName("Duration")
    val duration: Int = 0,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("AppearsIn")
    val appearsIn: List<PathIdAndOrderNumber> = emptyList(),
    @SerializedName("CompletionId")
    val completionId: Int? = null
) {
    fun lessonNumber(): Int {
        // first throws NoSuchElementException when no entry matches, including an empty appearsIn;
        // e.g. pathId 7 with appearsIn [(3,2),(7,5)] returns 5.
        return appearsIn.first { it.pathId == pathId }.orderNumber
    }
}
