package com.telnezo.jp.presentation.screens.lockout

import androidx.annotation.StringRes

/**
 * Each value pairs a title and a description string resource. Several values share one (AUDIO and
 * VIDEO share a description), so an id pair does not identify a value.
 */
enum class LockoutSource(
  @StringRes val titleId: Int,
  @StringRes val descriptionId: Int
) {
  /**
   * These ids are literal integers, not R references. They stay correct only while the app's
   * resources keep these numbers.
   */
  MY_ASSESSMENTS(titleId = 2131886773, descriptionId = 2131886774),
  AUDIO(titleId = 2131886150, descriptionId = 2131886651),
  AUDIO_PREMIUM_PLUS(titleId = 2131886150, descriptionId = 2131886838),
  VIDEO(titleId = 2131887240, descriptionId = 2131886651),
  VIDEO_PREMIUM_PLUS(titleId = 2131887240, descriptionId = 2131886838),
  LESSON_NOTES(titleId = 2131886585, descriptionId = 2131886586),
  LESSON_TRANSCRIPT(titleId = 2131886588, descriptionId = 2131886589),
  PDF(titleId = 2131886857, descriptionId = 2131886858),
  PDF_PREMIUM_PLUS(titleId = 2131886857, descriptionId = 2131886839),
  VOCABULARY(titleId = 2131887255, descriptionId = 2131887254),
  LINE_BY_LINE(titleId = 2131886593, descriptionId = 2131886595),
  EXPANSION(titleId = 2131886469, descriptionId = 2131886470),
  MULTIPLE_CHOICE_ASSESSMENT(titleId = 2131886771, descriptionId = 2131886772),
  HAND_GRADED_ASSESSMENT(titleId = 2131886523, descriptionId = 2131886524),
  LOCKED_LESSON(titleId = 2131886603, descriptionId = 2131886604),
  WORD_BANK(titleId = 2131887324, descriptionId = 2131887325),
  MY_TEACHER(titleId = 2131886782, descriptionId = 2131886781);
}
