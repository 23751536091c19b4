/*
 * Holds one Gson-mapped video lesson file and exposes its url and locked flag through LessonFile.
 * Subtitles arrive as a language-to-URL map. subtitleFiles turns that map into a SubtitleFile list
 * on first read, and updateSubtitles writes the list back into the map. So subtitleFiles must be
 * read before updateSubtitles is called.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName

data class VideoFile(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("Url")
    var url: String,
    @SerializedName("Subtitles")
    var subtitles: Map<String, String>? = null,
    @SerializedName("Locked")
    var locked: Boolean,
    @SerializedName("Duration")
    var duration: Int,
    @SerializedName("Level")
    val level: String? = null,
) : LessonFile {
    override var URL: String
        get() = url
        set(url) {
            this.url = url
        }

    override val isLocked: Boolean
        get() = locked

    private var subtitleFileFiles: ArrayList<SubtitleFile>? = null
    val subtitleFiles: ArrayList<SubtitleFile>
        get() {
            // The list is built only once, so later changes to the subtitles map are not picked up
            // here.
            if (subtitleFileFiles == null) {
                subtitleFileFiles = arrayListOf()
                subtitles?.let { subtitles ->
                    try {
                        subtitles.keys.forEach { key ->
                            subtitleFileFiles!!.add(
                                SubtitleFile(
                                    lang = key,
                                    url = subtitles[key]!!
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // an unreadable entry stops filling the list; what was added so far is kept
                    }
                }
            }
            return subtitleFileFiles!!
        }


    fun updateSubtitles() {
        subtitles ?: return
        // For {"en": "a.vtt"} the list holds SubtitleFile(en, a.vtt), and this rebuilds the same
        // map; a repeated lang keeps its last url.
        subtitles = subtitleFileFiles!!.associate { it.lang to it.url }
    }
}
