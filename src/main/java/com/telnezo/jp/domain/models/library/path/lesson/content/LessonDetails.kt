package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * A lesson with its media, PDFs, transcript, vocabulary and expansion, as the lesson endpoint
 * sends it under data.Lesson. The lock and completion flags are worked out on the device.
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
    @Transient var audioIsLocked: Boolean = false
    @Transient var videoIsLocked: Boolean = false
    @Transient var pdfIsLocked: Boolean = false
    @Transient var transcriptIsLocked: Boolean = false
    @Transient var vocabularyIsLocked: Boolean = false
    @Transient var expansionIsLocked: Boolean = false

    /**
     * Every file of the lesson that can be stored on the device: audio, videos with their
     * subtitles, PDFs, transcript lines, vocabulary, and the expansion terms, definitions and
     * samples. The objects are the lesson's own, so a changed URL changes the lesson.
     */
    val files: List<LessonFile>
        get() = ArrayList<LessonFile>().apply {
            audioFiles?.let { addAll(it) }
            videoFiles?.forEach { video ->
                add(video)
                addAll(video.subtitleFiles)
            }
            lessonPdfs?.let { addAll(it) }
            transcripts?.forEach { addAll(it.lines) }
            vocabulary?.let { addAll(it) }
            expansion?.forEach { item ->
                add(item.term)
                item.definition?.let { add(it) }
                addAll(item.samples)
            }
        }

    /**
     * Bytes a download of the lesson takes, from the audio, video and PDF sizes the server sends.
     */
    val downloadSize: Long
        get() = (audioSize ?: 0).toLong() + (videoSize ?: 0) + (pdfsSize ?: 0)
}
