package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

/**
 * This unit is never locked, so a click always goes straight to the report sender with the path
 * title. It shows no more icon.
 */
class ReportProblemUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    private val pathTitle: String,
    private val reportSender: ReportClickHandler
) : LessonUnit(lockoutScreenHandler, null) {

    override fun onCanClick() {
        reportSender.send(pathTitle)
    }

    override fun getIcon(): Int {
        return R.drawable.ic_report_a_problem
    }

    override fun getText(): String {
        return "Report a Problem"
    }

    override fun isShowMoreIcon(): Boolean {
        return false
    }

    override fun getSource(): LockoutSource {
        return LockoutSource.PDF
    }

    override fun isLocked(): Boolean {
        return false
    }
}
