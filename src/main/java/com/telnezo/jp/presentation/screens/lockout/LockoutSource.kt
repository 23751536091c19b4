/*
 * Maps each kind of locked content to the pair of string resources used as its lockout title and
 * description. A constant holds only these two resource ids, so a caller picks a constant and then
 * reads titleId and descriptionId.
 */
package com.telnezo.jp.presentation.screens.lockout

import androidx.annotation.StringRes
import com.telnezo.jp.R

enum class LockoutSource(
  @StringRes val titleId: Int,
  @StringRes val descriptionId: Int
) {
  MY_ASSESSMENTS(titleId = R.string.my_assessments_lockout_title, descriptionId = R.string.my_assessments_lockout_description),
  /**
   * AUDIO and VIDEO share lockout_media_description and differ only in their title.
   */
  AUDIO(titleId = R.string.audio_lockout_title, descriptionId = R.string.lockout_media_description),
  /**
   * Each PREMIUM_PLUS constant reuses its base constant's title and differs only in description;
   * AUDIO and AUDIO_PREMIUM_PLUS both use audio_lockout_title.
   */
  AUDIO_PREMIUM_PLUS(titleId = R.string.audio_lockout_title, descriptionId = R.string.paywall_media_premium_plus_description),
  VIDEO(titleId = R.string.video_lockout_title, descriptionId = R.string.lockout_media_description),
  VIDEO_PREMIUM_PLUS(titleId = R.string.video_lockout_title, descriptionId = R.string.paywall_media_premium_plus_description),
  LESSON_NOTES(titleId = R.string.lesson_notes_lockout_title, descriptionId = R.string.lesson_notes_lockout_description),
  LESSON_TRANSCRIPT(titleId = R.string.lesson_transcript_lockout_title, descriptionId = R.string.lesson_transcript_lockout_description),
  PDF(titleId = R.string.pdf_lockout_title, descriptionId = R.string.pdf_lockout_description),
  PDF_PREMIUM_PLUS(titleId = R.string.pdf_lockout_title, descriptionId = R.string.paywall_pdf_premium_plus_description),
  VOCABULARY(titleId = R.string.vocabulary_lockout_title, descriptionId = R.string.vocabulary_lockout_description),
  LINE_BY_LINE(titleId = R.string.line_by_line_lockout_title, descriptionId = R.string.line_by_line_lockout_description),
  EXPANSION(titleId = R.string.expansion_lockout_title, descriptionId = R.string.expansion_lockout_description),
  MULTIPLE_CHOICE_ASSESSMENT(titleId = R.string.multiple_choice_lockout_title, descriptionId = R.string.multiple_choice_lockout_description),
  HAND_GRADED_ASSESSMENT(titleId = R.string.hand_graded_lockout_title, descriptionId = R.string.hand_graded_lockout_description),
  LOCKED_LESSON(titleId = R.string.locked_lesson_title, descriptionId = R.string.locked_lesson_description),
  WORD_BANK(titleId = R.string.word_bank_lockout_title, descriptionId = R.string.word_bank_lockout_description),
  /**
   * The constant names match the text LockoutScreenFragmentArgs carries as source, whose default
   * "MY_ASSESSMENTS" is the name of the first constant.
   */
  MY_TEACHER(titleId = R.string.my_teacher_lockout_title, descriptionId = R.string.my_teacher_lockout_description);
}
