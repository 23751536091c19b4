/*
 * Maps a lesson playlist through Gson. Unlike LibraryPlayListItem, its fields default to 0 or
 * empty lists, and it also carries MediaFiles entries.
 */
package com.telnezo.jp.domain.models.playlist

import com.google.gson.annotations.SerializedName

data class Playlist(
    @SerializedName("LessonId")
    var lessonId: Int = 0,

    @SerializedName("OrderNumber")
    var orderNumber: Int = 0,

    @SerializedName("AudioFiles")
    var audioFiles: List<PlaylistAudioFile> = ArrayList(),

    @SerializedName("MediaFiles")
    var mediaFiles: List<PlaylistMediaFile> = ArrayList()
)
