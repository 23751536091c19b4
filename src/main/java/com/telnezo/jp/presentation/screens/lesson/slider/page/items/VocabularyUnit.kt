/*
 * Builds the lesson-page row that opens vocabulary. The lesson details, offline flag and
 * NavController are captured at construction and passed unchanged to VocabularyClickHandler on a
 * tap. The locked state comes from the caller, not from the lesson data.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import androidx.navigation.NavController
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.VocabularyClickHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class VocabularyUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    private val lessonDetails: LessonDetails,
    private val locked: Boolean,
    val vocabularyClickHandler: VocabularyClickHandler,
    private val isOffline : Boolean,
    private val findNavController : NavController
) :LessonUnit(lockoutScreenHandler) {
    /**
     * Passes the NavController captured at construction, so it must still belong to the screen
     * showing this row when the tap happens.
     */
    override fun onCanClick() {
        vocabularyClickHandler.onClick(isOffline, lessonDetails, findNavController)
    }

    override val icon: Int get() {
        return R.drawable.ic_vocab
    }

    override val text: String get() {
        return "Vocabulary"
    }

    /**
     * The one unit here that asks for the more icon.
     */
    override val isShowMoreIcon: Boolean get() {
        return true
    }

    override val source: LockoutSource get() {
        return LockoutSource.VOCABULARY
    }

    override val isLocked: Boolean get() {
        return locked
    }
}
