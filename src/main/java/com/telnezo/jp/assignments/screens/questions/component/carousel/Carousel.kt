package com.telnezo.jp.assignments.screens.questions.component.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.telnezo.jp.assignments.screens.questions.component.foundation.CarouselScrollState
import com.telnezo.jp.common_views.compose_colors.scrollBar_Color

/**
 * A scroll bar for a column scrolled by [state]: the thumb shows how much of the content is in
 * view and where. Nothing is drawn when everything is in view.
 */
@Composable
fun Carousel(state: CarouselScrollState, modifier: Modifier = Modifier) {
    val length = state.scrollableLength
    if (state.maxValue <= 0 || length <= 0 || length == Int.MAX_VALUE) return
    val visible = (length - state.maxValue).toFloat() / length
    ScrollBar(visible, state.value.toFloat() / length, modifier)
}

/**
 * A scroll bar for a lazy list: the thumb size and place follow the items in view.
 */
@Composable
fun Carousel(lazyListState: LazyListState, modifier: Modifier = Modifier) {
    val info = lazyListState.layoutInfo
    val total = info.totalItemsCount
    if (total == 0 || !lazyListState.canScrollForward && !lazyListState.canScrollBackward) return
    val visible = info.visibleItemsInfo.size.toFloat() / total
    ScrollBar(visible, lazyListState.firstVisibleItemIndex.toFloat() / total, modifier)
}

@Composable
private fun ScrollBar(visibleShare: Float, startShare: Float, modifier: Modifier) {
    BoxWithConstraints(modifier.clip(CircleShape).background(Color.scrollBar_Color.copy(alpha = 0.3f))) {
        val thumb: Dp = maxHeight * visibleShare.coerceIn(0.1f, 1f)
        Box(
            Modifier
                .offset(y = (maxHeight - thumb) * (startShare / (1f - visibleShare).coerceAtLeast(0.0001f)).coerceIn(0f, 1f))
                .fillMaxWidth()
                .height(thumb)
                .clip(CircleShape)
                .background(Color.scrollBar_Color)
        )
    }
}
