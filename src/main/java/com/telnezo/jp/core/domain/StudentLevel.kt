/*
 * Maps level names to a fixed enum and each level to a color resource. invoke turns a title string
 * back into a level, and the companion constants repeat the titles so StudentLevelTypes can list
 * them as compile-time strings.
 */
package com.telnezo.jp.core.domain

import androidx.annotation.ColorRes
import com.telnezo.jp.core.R

enum class StudentLevel(val title: String) {
    AbsoluteBeginner("Absolute Beginner"),
    Beginner("Beginner"),
    Intermediate("Intermediate"),
    UpperIntermediate("Upper Intermediate"),
    Advanced("Advanced"),
    Bonus("Bonus"),
    Unknown("");

    /**
     * Unknown falls into the else branch and shares the Bonus color.
     */
    val color: Int
        @ColorRes
        get () {
            return when(this) {
                AbsoluteBeginner -> R.color.absolute_beginner_bage
                Beginner -> R.color.beginner_bage
                Intermediate -> R.color.intermediate_bage
                UpperIntermediate -> R.color.upper_intermediate_bage
                Advanced -> R.color.advanced_bage
                Bonus -> R.color.bonus_bage
                else -> R.color.bonus_bage
            }
        }

    companion object {
        const val ABSOLUTEBEGINNER = "Absolute Beginner"
        const val BEGINNER = "Beginner"
        const val INTERMEDIATE = "Intermediate"
        const val UPPER_INTERMEDIATE = "Upper Intermediate"
        const val ADVANCED = "Advanced"
        const val BONUS = "Bonus"
        const val UNKNOWN = ""

        /**
         * Matches the title exactly and is case-sensitive: "Upper Intermediate" gives
         * UpperIntermediate, while "upper intermediate" or any unmatched text gives Unknown.
         */
        operator fun invoke(value: String): StudentLevel {
            return values().find { it.title == value } ?: Unknown
        }
    }
}
