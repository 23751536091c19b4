/*
 * Provides lazy list item content that draws a full-width, transparent, 10 dp tall box, leaving
 * empty vertical space between word bank panel items.
 */
package com.telnezo.jp.presentation.screens.dashboard.wordbank

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Held as a lambda value with a LazyItemScope receiver, so it can be passed directly as item
 * content.
 */
val WBPanelItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .height(10.dp)
    )
}
