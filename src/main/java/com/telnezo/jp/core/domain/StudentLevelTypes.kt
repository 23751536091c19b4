/*
 * Limits annotated String values, at lint time only, to the seven StudentLevel title constants,
 * including the empty Unknown title.
 */
package com.telnezo.jp.core.domain

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
        StudentLevel.ABSOLUTEBEGINNER,
        StudentLevel.BEGINNER,
        StudentLevel.INTERMEDIATE,
        StudentLevel.UPPER_INTERMEDIATE,
        StudentLevel.ADVANCED,
        StudentLevel.BONUS,
        StudentLevel.UNKNOWN
)
annotation class StudentLevelTypes
