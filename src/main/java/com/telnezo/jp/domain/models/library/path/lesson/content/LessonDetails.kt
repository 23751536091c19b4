package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * A lesson with its media, PDFs, transcript, vocabulary and expansion, as the lesson endpoint
 * sends it under data.Lesson. The completion flag is worked out on the device.
 */
data class LessonDetails(
    @SerializedName("LessonId") var lessonId: Int,
    @SerializedName("PathId") var pathId: Int,
    @SerializedName("LessonNumber") var lessonNumberInPath: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Url") val url: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("PostDate") val postDate: Date,
    @SerializedName("LayoutType") val layoutType: String,
    @SerializedName("AudioSize") val audioSize: Int? = null,
    @SerializedName("VideoSize") val videoSize: Int? = null,
    @SerializedName("PdfsSize") val pdfsSize: Int? = null,
    @SerializedName("Images") val images: Map<String, String>? = null,
    @SerializedName("AudioFiles") val audioFiles: ArrayList<AudioFile>? = null,
    @SerializedName("VideoFiles") val videoFiles: List<VideoFile>? = null,
    @SerializedName("LessonPdfs") val lessonPdfs: List<PdfFile>? = null,
    @SerializedName("Transcript") val transcripts: List<TranscriptItem>? = null,
    @SerializedName("Vocabulary") val vocabulary: List<LessonDetailsVocabulary>? = null,
    @SerializedName("Expansion") val expansion: List<ExpansionItem>? = null
) : Serializable {
    @Transient var isCompleted: Boolean = false

    /**
     * Every downloadable file of the lesson: audio first, then video with the subtitles of each
     * video, then PDFs.
     */
    val files: List<LessonFile>
        get() = audioFiles.orEmpty() + videoFiles.orEmpty() +
            videoFiles.orEmpty().flatMap { it.subtitleFiles } + lessonPdfs.orEmpty()

    /**
     * The size the server gives for the lesson's audio, video and PDFs together; a missing part
     * counts as 0.
     */
    val downloadSize: Long
        get() = (audioSize ?: 0).toLong() + (videoSize ?: 0) + (pdfsSize ?: 0)
}
