/*
 * Builds the lesson-page row that files a problem report. A tap forwards the path title to
 * ReportClickHandler, and the row reports itself as never locked.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class ReportProblemUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    private val pathTitle: String,
    private val reportSender: ReportClickHandler
) : LessonUnit(lockoutScreenHandler) {

    /**
     * Sends only the path title given at construction.
     */
    override fun onCanClick() {
        reportSender.send(pathTitle)
    }

    override val icon: Int get() {
        return R.drawable.ic_report_a_problem
    }

    override val text: String get() {
        return "Report a Problem"
    }

    override val isShowMoreIcon: Boolean get() {
        return false
    }

    /**
     * Returns the PDF lockout source, although isLocked below is constantly false.
     */
    override val source: LockoutSource get() {
        return LockoutSource.PDF
    }

    override val isLocked: Boolean get() {
        return false
    }
}
