/*
 * Models a quiz question that Gson parses from JSON, with viewMode and isSkippableQuestions kept
 * as extra Room columns. The visible options are derived from the raw _options list, and skippable
 * questions get an added skip choice. Images, videos and a cleaned description are pulled out of
 * description through DescriptionParser and cached in private body fields. Those fields stay out
 * of the data-class equals, hashCode and copy.
 */
package com.telnezo.jp.assignments.domain.models

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import java.io.Serializable

data class Question(
    @SerializedName(value = "Id")
    val id: Int,
    @SerializedName(value = "OrderNumber")
    val orderNum: Int,
    @SerializedName(value = "AnswerType")
    val answerType: String? = null,
    @SerializedName(value = "Text")
    val text: String? = null,
    @SerializedName(value = "Description")
    val description: String,
    @SerializedName(value = "AudioUrl")
    val audioUrl: String? = null,
    @SerializedName(value = "Answer")
    var answer: String? = null,
    @SerializedName(value = "CorrectAnswer")
    val correctAnswer: String? = null,
    @SerializedName(value = "Points")
    val points: Float = 0f,
    @SerializedName(value = "PointsPossible")
    val pointsPossible: Float = 0f,
    @SerializedName(value = "Feedback")
    val feedback: String? = null,
    @SerializedName(value = "Options")
    var _options: List<String>? = null,
    @SerializedName(value = "Links")
    var links: List<Link>? = null,
    @ColumnInfo
    var viewMode: String? = QuestionViewMode.UnassignedMode.name,
    @ColumnInfo var isSkippableQuestions: Boolean = false
) : Serializable {

    /**
     * Combines every constructor property in declaration order with multiplier 31, counting null
     * as 0 and the boolean as 1 or 0, so it covers the same fields that the generated equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + orderNum
        result = 31 * result + (answerType?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (correctAnswer?.hashCode() ?: 0)
        result = 31 * result + points.hashCode()
        result = 31 * result + pointsPossible.hashCode()
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (_options?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (viewMode?.hashCode() ?: 0)
        result = 31 * result + (if (isSkippableQuestions) 1 else 0)
        return result
    }

    // Skippable questions get an extra "skip" option in front of the real ones
    val options: List<String>
        get() = if (isSkippableQuestions) {
            // A null raw list gives an empty result with no skip entry. Otherwise every real
            // option's index shifts by one, so [A, B] becomes [skip, A, B].
            _options?.let { listOf("I'm not sure / Skip question") + it } ?: emptyList()
        } else {
            _options ?: emptyList()
        }

    private var _images: List<String>? = null

    val images: List<String>
        get() {
            // An empty cached list counts as unset, so a description with no images is parsed
            // again on every access.
            if (_images.isNullOrEmpty()) _images = with(DescriptionParser) { description.fetchImages() }
            return _images!!
        }

    private var _videos: List<String>? = null

    val videos: List<String>
        get() {
            if (_videos.isNullOrEmpty()) _videos = with(DescriptionParser) { description.fetchVideos() }
            return _videos!!
        }

    private var descriptionWithoutImages: String? = null

    val descriptionWithoutImagesAndVideo: String
        get() {
            // Here only null means unset, so an empty cleaned description is cached after the
            // first parse.
            if (descriptionWithoutImages == null) {
                descriptionWithoutImages = with(DescriptionParser) { description.fetchCleanedDescription() }
            }
            return descriptionWithoutImages!!
        }
}
