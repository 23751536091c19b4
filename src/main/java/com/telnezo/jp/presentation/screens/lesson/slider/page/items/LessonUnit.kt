/*
 * Base for every clickable lesson page item. onClick shows the lockout screen with the unit's
 * source and text when isLocked is true, and otherwise calls the subclass's onCanClick. Subclasses
 * supply the label, icon, lock state and lockout source.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import androidx.annotation.DrawableRes
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

sealed class LessonUnit(private val lockoutScreenHandler: LockoutScreenHandler) {
    abstract val source: LockoutSource
    abstract val text: String
    abstract val isLocked: Boolean
    abstract val isShowMoreIcon: Boolean
    @get:DrawableRes
    abstract val icon: Int

    fun onClick() {
        if (isLocked) {
            lockoutScreenHandler.onClick(source, text)
        } else {
            onCanClick()
        }
    }

    abstract fun onCanClick()
}
