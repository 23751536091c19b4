/*
 * Wraps one PdfFile as a lesson item. Its properties are getters, so they are read from the file
 * each time they are used. The lock state comes from the file itself, and an unlocked click opens
 * the file's URL through PdfClickHandler.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class PdfUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    val pdfItem: PdfFile,
    private val isOffline: Boolean,
    private val pdfClickHandler: PdfClickHandler
) : LessonUnit(lockoutScreenHandler) {
    override val source: LockoutSource
        get() = if (pdfItem.level == "premium+") {
            LockoutSource.PDF_PREMIUM_PLUS
        } else if (pdfItem.type == null) {
            LockoutSource.LESSON_NOTES
        } else
            when (pdfItem.type) {
                "Lesson Notes" -> LockoutSource.LESSON_NOTES
                "Lesson Transcript" -> LockoutSource.LESSON_TRANSCRIPT
                else -> LockoutSource.PDF
            }

    /**
     * A missing type is shown as "Lesson Notes", matching the lockout source chosen above.
     */
    override val text get() = pdfItem.type ?: "Lesson Notes"
    override val icon get() = if (pdfItem.isTranscript()) R.drawable.ic_transcript else R.drawable.ic_pdf
    override val isShowMoreIcon get() = false
    override val isLocked get() = pdfItem.isLocked

    override fun onCanClick() {
        pdfClickHandler.onClick(
            pdfItem.url,
            pdfItem.type ?: ""
        )
    }

}
