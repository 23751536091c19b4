/*
 * Supplies theme-dependent colors as read-only extension properties, a few on Material Colors and
 * most on Color.Companion, grouped by screen. Each getter is composable and calls
 * isSystemInDarkTheme, so it can only be read during composition. It picks one of two fixed ARGB
 * values from the system dark-mode setting, not from any theme the caller passes in. Nothing is
 * cached or shared: every read re-runs the check, so a dark-mode change appears on the reading
 * composable's next recomposition.
 */
package com.telnezo.jp.common_views.compose_colors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * Hangs off Colors so it reads as MaterialTheme.colors.primaryTextColor, but the getter never uses
 * the receiver; the result depends only on the dark-mode flag.
 */
val Colors.primaryTextColor: Color @Composable get() = when(isSystemInDarkTheme()) {
    true -> Color.White
    else -> Color.Black
}

/**
 * Holds the same value pair as editPathwaysButtonTextColor below, so changing one alone makes the
 * button's outline and label differ.
 */
val Colors.editPathwaysButtonBorderColor: Color @Composable get() = when(isSystemInDarkTheme()) {
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFF636666)
}

val Colors.editPathwaysButtonTextColor: Color @Composable get() = when(isSystemInDarkTheme()) {
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFF636666)
}



//region lesson
// Lesson background
val Colors.lessonBackgroundColor: Color @Composable get() = when(isSystemInDarkTheme()){
  // Color(Long) takes ARGB, so the leading FF byte makes both values fully opaque.
  true -> Color(0xFF000000)
  else -> Color(0xFFCACBCA)
}
// Lesson button background
val Colors.lessonButtonBackgroundColor: Color @Composable get() = when(isSystemInDarkTheme()){
  // The light value's leading 0x99 byte is alpha, 153 of 255 (about 60%), so whatever lies behind
  // shows through in light mode only.
  true -> Color(0xFF1C1C1E)
  else -> Color(0x99FDFDFE)
}
// Lesson button completed text color
val Colors.lessonButtonCompletedTextColor: Color @Composable get() = when(isSystemInDarkTheme()){
  // Both branches return the same value, so this color is identical in both themes.
  true -> Color(0xFF00843D)
  else -> Color(0xFF00843D)
}
// Lesson button border color
val Colors.lessonButtonBorderColor: Color @Composable get() = when(isSystemInDarkTheme()){
  // Dark uses a translucent value with alpha 0x99; the light value equals lessonBackgroundColor's
  // light value.
  true -> Color(0x99545458)
  else -> Color(0xFFCACBCA)
}

// Lesson main color
val Color.Companion.lessonMainColor @Composable get() = when(isSystemInDarkTheme()){
    // No type is declared, so Kotlin infers Color from the two branches; properties from here on
    // extend Color.Companion and are read as Color.lessonMainColor.
    true -> Color(0xFF000000)
    else -> Color(0xFFEAEBF2)
}

// Lesson text sub color
val Color.Companion.lessonTextSubColor @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFF323739)
}
// Lesson text main color
val Color.Companion.lessonTextMainColor @Composable get() = when(isSystemInDarkTheme()){
    // Same value pair as lessonDescriptionTextColor and shortAnswerYourScore_YouScored_Color.
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFF212121)
}

// Lesson media button colors
val Color.Companion.lessonMediaButtonColor @Composable get() = when(isSystemInDarkTheme()){
    // Same in both themes.
    true -> Color(0xFF0076CF)
    else -> Color(0xFF0076CF)
}

val Color.Companion.lessonMediaButtonTextColor @Composable get() = when(isSystemInDarkTheme()){
    // Swaps between themes, while lessonMediaButtonColor above stays the same in both.
    true -> Color(0xFF000000)
    else -> Color(0xFFFFFFFF)
}

// Lesson media colors
val Color.Companion.lessonMediaItemTextColor @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFF000000)
}
val Color.Companion.lessonMediaSeparatorColor @Composable get() = when(isSystemInDarkTheme()){
    // Same in both themes.
    true -> Color(0xFFCACBCA)
    else -> Color(0xFFCACBCA)
}
val Color.Companion.lessonMediaPanelColor @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFF1C1C1E)
    else -> Color(0xFFFFFFFF)
}

// Locked media item text color
val Color.Companion.lessonLockedMediaItemTextColor @Composable get() = when(isSystemInDarkTheme()){
    // Same in both themes.
    true -> Color(0xFF525252)
    else -> Color(0xFF525252)
}

// Lesson sub header color
val Color.Companion.lessonSubHeaderColor @Composable get() = when(isSystemInDarkTheme()){
    // Same value pair as lessonMainColor.
    true -> Color(0xFF000000)
    else -> Color(0xFFEAEBF2)
}

// Lesson description text color
val Color.Companion.lessonDescriptionTextColor @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFF212121)
}

// Download switch color for Active state
val Color.Companion.lessonDownloadSwitchTrackCheckedColor @Composable get() = when(isSystemInDarkTheme()){
    // The track colors change with the theme, while both thumb getters below return opaque white
    // in either theme. Checked and unchecked therefore differ only in track color.
    true -> Color(0xFF30DB5B)
    else -> Color(0xFF00843D)
}

// Download switch color for Inactive state
val Color.Companion.lessonDownloadSwitchTrackUncheckedColor @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFF63666A)
    else -> Color(0xFFCACBCA)
}

val Color.Companion.lessonDownloadSwitchThumbCheckedColor: Color @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFFFFFFFF)
}
val Color.Companion.lessonDownloadSwitchThumbUncheckedColor: Color @Composable get() = when(isSystemInDarkTheme()){
    true -> Color(0xFFFFFFFF)
    else -> Color(0xFFFFFFFF)
}
//endregion lesson


val Color.Companion.settingsSwitchTrackCheckedColor: Color @Composable get() = Color(0xFF1D9DFF)


//region Media Player
val Color.Companion.audioAnimationColumnColor: Color
    @Composable get() = when(isSystemInDarkTheme()) {
        true -> Color(0xFF0076CF)
        else -> Color(0xFF0076CF)
    }
//endregion


//region My Assessments screen

val Color.Companion.myAssessmentsBackgroundColor: Color
    /**
     * Color.Black and Color.White are the predefined opaque constants, equal to 0xFF000000 and
     * 0xFFFFFFFF.
     */
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color.Black
        else -> Color(0xFFEAEBF2)
    }

val Color.Companion.myAssessmentsBackgroundCellColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF323235)
        else -> Color.White
    }

val Color.Companion.myAssessmentsSecondTextColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFBBBBBB)
        else -> Color(0xFF63666A)
    }

/**
 * Good and bad states each come as a background, circle and text trio. In dark mode, circle and
 * text share one value, while in light mode they differ.
 */
val Color.Companion.myAssessmentsGoodBackgroundColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF0A2811)
        else -> Color(0xFFE3EFE8)
    }

val Color.Companion.myAssessmentsGoodCircleColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF30DB5B)
        else -> Color(0xFF00843D)
    }

val Color.Companion.myAssessmentsGoodTextColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF30DB5B)
        else -> Color(0xFF00421F)
    }

/**
 * Bad trio: circle and text match in dark mode only, mirroring the good trio above.
 */
val Color.Companion.myAssessmentsBadBackgroundColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF2B2C2D)
        else -> Color(0xFFE0E6EC)
    }

val Color.Companion.myAssessmentsBadCircleColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF97AFC6)
        else -> Color(0xFF7594B3)
    }

val Color.Companion.myAssessmentsBadTextColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF97AFC6)
        else -> Color(0xFF354A5F)
    }

/**
 * Same values as option_incorrect_background in dark mode. Its RGB part matches
 * shortAnswerBadBackgroundColor in both themes.
 */
val Color.Companion.myAssessmentsNotificationColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFFF6961)
        else -> Color(0xFFC8102E)
    }

/**
 * Taken and graded states each pair a background with a text color.
 */
val Color.Companion.myAssessmentsTakenBackgroundColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF19191A)
        else -> Color(0xFFEDEDED)
    }

val Color.Companion.myAssessmentsTakenTextColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFBBBBBB)
        else -> Color(0xFF323739)
    }

val Color.Companion.myAssessmentsGradedBackgroundColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF001C30)
        else -> Color(0xFFD0E9FD)
    }

val Color.Companion.myAssessmentsGradedTextColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF0A84FF)
        else -> Color(0xFF003B69)
    }


//endregion


//region Essay screens
val Color.Companion.option_correct_background: Color
    /**
     * Snake-case names are read like the rest, as Color.option_correct_background; naming doesn't
     * change access.
     */
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF30DB5D)
        else -> Color(0xFF00843D)
    }

val Color.Companion.option_incorrect_background: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFFF6961)
        else -> Color(0xFFDF1642)
    }


/**
 * Both essay answer colors are white in light mode and differ only in dark mode.
 */
val Color.Companion.essay_Answer_Background_Color: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF323235)
        else -> Color(0xFFFFFFFF)
    }

val Color.Companion.essay_Answer_Insert_Card_Color: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF1C1C1E)
        else -> Color(0xFFFFFFFF)
    }

val Color.Companion.essay_Answer_BorderColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFFFFFFF)
        else -> Color(0xFFCACBCA)
    }

/**
 * A secondary color; dark shares its value with myAssessmentsSecondTextColor.
 */
val Color.Companion.essay_Title_Color: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFBBBBBB)
        else -> Color(0xFF7594B3)
    }

val Color.Companion.essayAnswerCardTextColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFFCACFE1)
        else -> Color(0xFF63666A)
    }
//endregion


//region Short Answer
val Color.Companion.shortAnswer_Answer_BorderColor: Color
    /**
     * In dark mode the border equals essay_Answer_Background_Color's dark value.
     */
    @Composable get() = when(isSystemInDarkTheme()) {
        true -> Color(0xFF323235)
        else -> Color(0xFFCACBCA)
    }

val Color.Companion.shortAnswer_Answer_BackgroundColor: Color
    @Composable get() = when(isSystemInDarkTheme()) {
        true -> Color(0xFF434649)
        else -> Color(0xFFFFFFFF)
    }

val Color.Companion.shortAnswer_ExampleAnswer_TextColor: Color
    @Composable get() = when(isSystemInDarkTheme()) {
        true -> Color(0xFFFFFFFF)
        else -> Color(0xFF212121)
    }
/**
 * Light alpha is 0x4D, 77 of 255 (about 30%), so this background is translucent in light mode and
 * opaque in dark.
 */
val Color.Companion.shortAnswer_ExampleAnswer_BackgroundColor: Color
    @Composable get() = when(isSystemInDarkTheme()) {
        true -> Color(0xFF8E8E93)
        else -> Color(0x4DBAC9D9)
    }
//endregion Short Answer

//region Acceptable Answers Scorer
@get:Composable
val Color.Companion.shortAnswerNeutralBackgroundColor: Color
    get() =
        when (isSystemInDarkTheme()) {
            // @get:Composable targets the getter, the same effect as writing @Composable before
            // get() elsewhere. Alpha 0x81 is 129 of 255 (about 51%) in dark and 0x1A is 26 (about
            // 10%) in light, so these tints blend with what lies beneath.
            true -> Color(0x81F06400)
            else -> Color(0x1AF06400)
        }

@get:Composable
val Color.Companion.shortAnswerGoodBackgroundColor: Color
    get() =
        when (isSystemInDarkTheme()) {
            // Dark alpha 0x66 is 102 of 255 (40%), and light is 0x1A (about 10%). The RGB part
            // repeats myAssessmentsGoodCircleColor in each theme.
            true -> Color(0x6630DB5B)
            else -> Color(0x1A00843D)
        }

@get:Composable
val Color.Companion.shortAnswerBadBackgroundColor: Color
    get() =
        when (isSystemInDarkTheme()) {
            // RGB matches myAssessmentsNotificationColor in each theme, at 40% alpha in dark and
            // about 10% in light.
            true -> Color(0x66FF6961)
            else -> Color(0x1AC8102E)
        }

val Color.Companion.shortAnswerYourScore_YouScored_Color: Color
    @Composable
    get() = when (isSystemInDarkTheme()) {
        // Same value pair as lessonTextMainColor.
        true -> Color(0xFFFFFFFF)
        else -> Color(0xFF212121)
    }


//endregion Acceptable Answers Scorer

//region Scroll Indicator
val Color.Companion.scrollBar_Color: Color
    /**
     * Same value pair as lessonMediaPanelColor and audioAnswer_Re_Record_BackgroundColor.
     */
    @Composable get() = when(isSystemInDarkTheme()) {
        true -> Color(0xFF1C1C1E)
        else -> Color(0xFFFFFFFF)
    }
//endregion Scroll Indicator

//region Audio Answer Screen
val Color.Companion.audioAnswer_Re_Record_BackgroundColor: Color
    /**
     * Paired with the border below: in each theme the two getters return different values, so the
     * border stays distinct from its background.
     */
    @Composable get() = when (isSystemInDarkTheme()) {
        true -> Color(0xFF1C1C1E)
        else -> Color(0xFFFFFFFF)
    }

val Color.Companion.audioAnswer_Re_Record_BorderColor: Color
    @Composable get() = when (isSystemInDarkTheme()) {
        // Dark gives opaque white against the 0xFF1C1C1E background above; light gives a different
        // value against a white background.
        true -> Color(0xFFFFFFFF)
        else -> Color(0xFF939593)
    }

//endregion Audio Answer Screen

// Same color components with the given alpha, in the sRGB color space
@Composable
@Stable
private fun Color.withAlpha(alpha: Float): Color =
    Color(red = red, green = green, blue = blue, alpha = alpha, colorSpace = ColorSpaces.Srgb)
