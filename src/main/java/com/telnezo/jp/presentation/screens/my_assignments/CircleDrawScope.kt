/*
 * Draw callback that fills a circle of the stored color; drawCircle's defaults center it, with a
 * radius of half the smaller dimension.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal final class CircleDrawScope(private val circleColor: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(color = this.circleColor)
    }
}
