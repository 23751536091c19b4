/*
 * Models a level as Gson deserializes it, with each @SerializedName key mapping a JSON field onto
 * a property, and turns the level string into drawable and color resource ids for display. The
 * instance members hand level to the companion lookups, so one string decides the icon, background
 * and text color. Each lookup returns a default resource for any string it does not match. The
 * lookups differ in case handling, so the same string can match in one and fall back in another.
 */
package com.telnezo.jp.domain.services.level

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.telnezo.jp.R
import java.util.Locale

data class UserLevel(
    @SerializedName("level_number")
    val num: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("you_can")
    val youCan: String,
    @SerializedName("words_you_know")
    val wordsYouKnow: String,
    @SerializedName("is_hidden")
    val isHidden: Int,
    @SerializedName("recommende")
    val recommended: RecommendedPathway

) {

    /**
     * Passes level unchanged to a case-sensitive match on lowercase names, so "beginner" gets
     * beginner_back while "Beginner" gets default_level_background.
     */
    @get:ColorRes
    val backgroundColor: Int get() = getBackgroundColor(level)

    /**
     * getIconFor lowercases level first, so "Beginner" and "beginner" both resolve to ic_beginner.
     */
    @DrawableRes
    fun getIcon(): Int = getIconFor(level)

    /**
     * White only for these four exact lowercase names; "absolute beginner", title-cased and
     * unknown strings all get black.
     */
    @get:ColorRes
    val textColor: Int get() = when (level) {
        "beginner", "upper intermediate", "advanced", "intermediate" -> R.color.white
        else -> R.color.black
    }


    /**
     * Deserialized from the object under the "recommende" key, with each property filled from the
     * JSON key named in its annotation.
     */
    data class RecommendedPathway(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("lessons_count")
        val lessons_count: Int,
        @SerializedName("assignments_count")
        val assignments_count: Int,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("audiovideo")
        val audiovideo: String,
        @SerializedName("layout_type")
        val layoutType: String,
        @SerializedName("complete")
        val complete: Int,
        @SerializedName("total")
        val total: Int,
        @SerializedName("percent")
        val percent: Int,
        @SerializedName("image_url")
        val imageUrl: String
    )

    companion object {
        /**
         * Matches title-cased names exactly, unlike the other lookups, so "beginner" falls through
         * to levels_placeholder.
         */
        @DrawableRes
        fun getLevelPlaceholder(level: String): Int = when (level) {
            "Absolute Beginner" -> R.drawable.placeholder_absolute_beginner
            "Beginner" -> R.drawable.placeholder_beginner
            "Intermediate" -> R.drawable.placeholder_intermediate
            "Advanced" -> R.drawable.placeholder_advanced
            "Upper Intermediate" -> R.drawable.placeholder_upper_intermediate
            else -> R.drawable.levels_placeholder
        }

        @DrawableRes
        fun getIconFor(level: String) = when (level.lowercase(Locale.getDefault())) {
            "absolute beginner" -> R.drawable.ic_absolute_beginner
            "beginner" -> R.drawable.ic_beginner
            "upper intermediate" -> R.drawable.ic_upper_intermediate
            "advanced" -> R.drawable.ic_advanced
            "intermediate" -> R.drawable.ic_intermediate
            else -> R.drawable.levels_placeholder
        }

        /**
         * Exact, case-sensitive match, also used by backgroundColor.
         */
        fun getBackgroundColor(level: String): Int = when (level) {
            "absolute beginner" -> R.color.absolute_beginner_back
            "beginner" -> R.color.beginner_back
            "upper intermediate" -> R.color.upper_intermediate_back
            "advanced" -> R.color.advanced_back
            "intermediate" -> R.color.intermediate_back
            else -> R.color.default_level_background
        }
    }

}
