package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import androidx.navigation.NavController
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

/**
 * Lesson-slider entry that opens the expansion screen. Lock state and offline flag are fixed at
 * construction, so a change needs a new unit.
 */
class ExpansionUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    private val lessonDetails: LessonDetails,
    private val isLocked: Boolean,
    val expansionClickHandler: ExpansionClickHandler,
    private val isOffline: Boolean,
    private val findNavController: NavController
) : LessonUnit(lockoutScreenHandler) {

    override fun getText(): String = "Expansion"

    override fun getIcon(): Int = 2131231466

    override fun isLocked(): Boolean = isLocked

    override fun onCanClick() {
        // Forwards the offline flag and lesson so the expansion screen receives them unchanged.
        expansionClickHandler.onClick(isOffline, lessonDetails, findNavController)
    }

    override fun getSource(): LockoutSource = LockoutSource.EXPANSION

    override fun isShowMoreIcon(): Boolean = true
}
