/*
 * A fixed "Line-By-Line" item whose lock state is decided by whoever creates it. When it is
 * unlocked, a click passes the offline flag, the lesson and the NavController to
 * LineByLineClickHandler.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import com.telnezo.jp.R
import androidx.navigation.NavController
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LineByLineClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class LineByLineUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    private val lessonDetails: LessonDetails,
    override val isLocked: Boolean,
    val clickHandler: LineByLineClickHandler,
    private val isOffline: Boolean,
    private val findNavController: NavController,
) : LessonUnit(lockoutScreenHandler) {
    override val source: LockoutSource = LockoutSource.LINE_BY_LINE
    /**
     * Also sent as the label, together with LINE_BY_LINE, when a locked item is clicked.
     */
    override val text: String = "Line-By-Line"
    override val icon: Int = R.drawable.ic_line_by_line
    override val isShowMoreIcon = true

    /**
     * Reached only through LessonUnit.onClick, and only when isLocked is false.
     */
    override fun onCanClick() {
        clickHandler.onClick(
            isOffline,
            lessonDetails,
            findNavController
        )
    }

}
