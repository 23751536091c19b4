/*
 * Wraps content in a full-size Box that records its own measured size. Once the width is non-zero,
 * it draws ColumnAnimation behind the content, passing that size, the column count, the freeze
 * flag and the random values.
 */
package com.telnezo.jp.assignments.screens.questions.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.toSize

@Composable
fun BoxWithColumnAnimation(
    modifier: Modifier,
    columnNumber: Int,
    isFreeze: Boolean = true,
    randomValues: List<Int>,
    content: @Composable BoxScope.() -> Unit
){
    // Size.Zero until the first layout pass reports a real size.
    var boxSize by remember { mutableStateOf(Size.Zero) }
    Box(modifier = modifier
        .onGloballyPositioned {
            boxSize = it.size.toSize()
        }
        .fillMaxSize()) {
        // Skips the animation until measured, so ColumnAnimation never receives a zero-width size.
        if(boxSize.width != 0f){
            ColumnAnimation(modifier = Modifier.fillMaxSize(),
                columnNumber = columnNumber,
                boxSize = boxSize,
                isFreeze = isFreeze,
                randomValues = randomValues)
        }
        // Drawn after the animation, so the content sits on top of it.
        content()
    }
}
