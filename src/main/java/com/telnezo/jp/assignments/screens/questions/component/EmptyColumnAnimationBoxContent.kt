package com.telnezo.jp.assignments.screens.questions.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty content used with BoxWithColumnAnimation in PlayAudioBox
internal val emptyColumnAnimationBoxContent: @Composable BoxScope.() -> Unit = {}
