/*
 * Maps a playlist entry's LessonId, OrderNumber and AudioFiles JSON keys through Gson; each field
 * is nullable and defaults to null.
 */
package com.telnezo.jp.domain.models.playlist

import com.google.gson.annotations.SerializedName

data class LibraryPlayListItem(
    @SerializedName("LessonId") var lessonId: Int? = null,
    @SerializedName("OrderNumber") var orderNumber: Int? = null,
    @SerializedName("AudioFiles") var audioFiles: List<PlaylistAudioFile>? = null
)
