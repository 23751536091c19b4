/*
 * The same layer setup as LessonImageLayerAction: corners at 14 percent of the shorter side, with
 * clipping turned on.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

internal object LessonImageLayerAltAction : (GraphicsLayerScope) -> Unit {
    override fun invoke(it: GraphicsLayerScope) {
        it.shape = RoundedCornerShape(14)
        it.clip = true
    }
}
