/*
 * Carries three notification toggles: campaign, my-teacher and assessment-graded.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.request_handler.Request

data class SetNotificationSettingsRequest(
    val isCampaign: Boolean,
    val isMyTeacher: Boolean,
    val isAssessmentGraded: Boolean
) : Request()
