/*
 * Holds one pathway as a record that Gson reads and writes under the SerializedName keys. Its
 * update time is stored as UTC text, and updatedAt() and updatedAt(Long) convert between that text
 * and epoch milliseconds. fromEntity and fromLong build instances from a database entity or from
 * raw values, and both also format the time through the shared companion formatter.
 */
package com.telnezo.jp.domain.models.library.pathway

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.domain.models.library.path.lesson.types.PathwayMode
import com.telnezo.jp.domain.models.library.path.lesson.types.PathwaysLayoutType
import com.telnezo.jp.domain.models.library.path.lesson.types.PathwaysMediaType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class MyPathway(
    @SerializedName("PathId")
    val pathId: Int,
    @SerializedName("Position")
    var ordinal: Int,
    @SerializedName("UpdatedAt")
    var updatedAt: String? = null,
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("Type")
    val type: String = PathwaysMediaType.AUDIO,
    @SerializedName("LayoutType")
    val layoutType: String,
    @SerializedName("Level")
    val level: String = "",
    @SerializedName("LessonNum")
    val lessonNum: Int = 0,
    @SerializedName("AssignmentNum")
    val assignmentsNum: Int = 0,
    @SerializedName("AssignmentCompletedNum")
    val completedAssignmentsNum: Int = 0,
    @SerializedName("Status")
    var mode: String = PathwayMode.CLASSIC,
    @SerializedName("IconURI")
    val iconUri: String? = "",
    @SerializedName("LessonCompletedNum")
    val completed: Int = 0
) {
    /**
     * Saves the fallback time into updatedAt before parsing, so later calls return that same
     * stored value.
     */
    fun updatedAt(): Long {
        // A missing or zero timestamp is replaced by the current time
        if (updatedAt == null || updatedAt == ZERO_TIME) updatedAt = format.format(Date())

        // parse throws ParseException when the text does not match the formatter's pattern.
        return format.parse(updatedAt).time
    }

    fun updatedAt(updatedAt: Long) {
        // The pattern ends at seconds, so milliseconds are lost: writing 1500 and reading back
        // gives 1000.
        this.updatedAt = format.format(Date(updatedAt))
    }

    companion object {

        /**
         * The UTC zone and Locale.US keep the text independent of device zone and language, and
         * every instance shares this one object.
         */
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        }

        const val ZERO_TIME = "0000-00-00 00:00:00"

        /**
         * Converts the entity's lastChange milliseconds to text and maps name to title; the middle
         * arguments are positional and follow the constructor's order.
         */
        fun fromEntity(entity: MyPathwayEntity): MyPathway = with(entity) {
            MyPathway(
                pathId, ordinal,
                updatedAt = format.format(Date(lastChange)),
                title = name, type, layoutType, level, lessonNum, assignmentsNum,
                completedAssignmentsNum, mode, iconUri, completed = completed
            )
        }

        /**
         * Takes the update time in milliseconds; completedLessonsNum becomes completed, and
         * layoutType defaults to SERIES, which PathwaysLayoutType maps to Mixed.
         */
        fun fromLong(
            pathId: Int,
            ordinal: Int,
            updatedAt: Long,
            name: String = "",
            type: String = PathwaysMediaType.AUDIO,
            layoutType: String = PathwaysLayoutType.SERIES,
            level: String = "",
            lessonNum: Int = 0,
            assignmentsNum: Int = 0,
            mode: String = PathwayMode.CLASSIC,
            iconUri: String? = "",
            completedLessonsNum: Int = 0,
            completedAssignmentsNum: Int = 0
        ): MyPathway = MyPathway(
            pathId, ordinal, format.format(Date(updatedAt)),
            title = name, type, layoutType, level, lessonNum, assignmentsNum, completedAssignmentsNum,
            mode, iconUri, completed = completedLessonsNum
        )
    }
}
