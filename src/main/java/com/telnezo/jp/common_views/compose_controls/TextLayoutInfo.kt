package com.telnezo.jp.common_views.compose_controls

// Information about text layout
internal data class TextLayoutInfo(val textWidth: Int, val containerWidth: Int)
