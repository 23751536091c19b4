/*
 * Stateless graphics-layer setup held as a singleton: it clips layer content to a rounded
 * rectangle with 14 percent corners.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

internal object LessonImageLayerAction : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shape = RoundedCornerShape(14)
        graphicsLayer.clip = true
    }
}
