/*
 * Represents the expansion entry among the lesson units, with a fixed label, icon, lockout source
 * and show-more flag, and a locked state taken from the constructor. A click reaching onCanClick
 * goes to ExpansionClickHandler along with the lesson details, offline flag and NavController
 * stored here.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import androidx.navigation.NavController
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class ExpansionUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    private val lessonDetails: LessonDetails,
    private val locked: Boolean,
    val expansionClickHandler: ExpansionClickHandler,
    private val isOffline: Boolean,
    private val findNavController: NavController
) : LessonUnit(lockoutScreenHandler) {

    override val text: String get() = "Expansion"

    override val icon: Int get() = R.drawable.ic_expansion

    override val isLocked: Boolean get() = locked

    /**
     * The stored offline flag and lesson details are passed on unchanged, and the handler carries
     * out the navigation.
     */
    override fun onCanClick() {
        expansionClickHandler.onClick(isOffline, lessonDetails, findNavController)
    }

    override val source: LockoutSource get() = LockoutSource.EXPANSION

    override val isShowMoreIcon: Boolean get() = true
}
