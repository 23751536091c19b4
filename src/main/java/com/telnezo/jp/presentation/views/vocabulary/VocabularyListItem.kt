/*
 * Draws one vocabulary row that can be swiped sideways to reveal strips of action buttons, and
 * runs an action when the row is swiped fully to either side. The composable holds a swipeable
 * state with anchors, and its offset drives two things: how far the word content slides and how
 * wide each button strip behind it grows. When the settled value reaches an outermost anchor,
 * executeFullSwipeAction runs. It goes through resetSwipeState, which may collapse the row,
 * animates back to rest and then fires the chosen callback. A parent-supplied currentIdSwiped lets
 * one swiped row close all the others through the same reset path.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnezo.jp.domain.models.wordbank.WBLabel
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// Collapsing is set before the animation starts, so the row shrinks while it slides back.
// action runs when the job completes, and also when it is cancelled.
@OptIn(ExperimentalMaterialApi::class)
internal fun resetSwipeState(
    scope: CoroutineScope,
    visibleState: MutableState<Boolean>,
    swipeableState: SwipeableState<Int>,
    shouldCollapse: Boolean = false,
    action: () -> Unit = ResetSwipeState,
) {
    if (shouldCollapse) {
        visibleState.value = false
    }
    // The animation runs in the caller's scope, so this function returns at once. Anchor value 0
    // is always present in the composable's anchor map, so the row always has a rest position to
    // animate to.
    val job = scope.launch {
        swipeableState.animateTo(0)
    }
    job.invokeOnCompletion {
        action()
    }
}

/**
 * Settles the row back to rest after a full swipe, collapsing it first if the side's flag asks for
 * it. The callback runs only after the animation job ends, and it gets the word's dictionary id
 * for the current wordBankMode.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun executeFullSwipeAction(
    swipeActions: VocabularyListItemSwipeActions,
    word: VocabularyWord,
    wordBankMode: Boolean,
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    swipeableState: SwipeableState<Int>,
    isLeftToRight: Boolean,
) {
    // The -2 anchor (content dragged left, right strip showing) passes true, so fromRightSide is
    // true exactly when the right strip was pulled out fully.
    val fromRightSide = isLeftToRight
    // The collapse flag follows the side. A full left swipe collapses only if
    // shouldCollapseOnLeftFull is set, and a full right swipe only if shouldCollapseOnRightFull is
    // set.
    resetSwipeState(
        scope,
        visible,
        swipeableState,
        !fromRightSide && swipeActions.shouldCollapseOnLeftFull ||
            fromRightSide && swipeActions.shouldCollapseOnRightFull,
    ) {
        with(swipeActions) {
            // execute full swipe action
            if (!fromRightSide) {
                // The first left item is the one whose colour fills the left strip background, so
                // the action matches the colour the user swiped across. If the list is empty,
                // firstOrNull yields null and nothing runs.
                if (useNearestActionForLeftFullSwipe) {
                    leftSwipeItems.firstOrNull()?.action?.invoke(
                        word.getDictionaryId(wordBankMode),
                    )
                } else {
                    leftFullSwipeAction(
                        word.getDictionaryId(wordBankMode),
                    )
                }
            } else if (useNearestActionForRightFullSwipe) {
                // The last right item's colour fills the right strip background, so it is the item
                // used here. An empty list runs nothing.
                rightSwipeItems.lastOrNull()?.action?.invoke(
                    word.getDictionaryId(wordBankMode),
                )
            } else {
                rightFullSwipeAction(
                    word.getDictionaryId(wordBankMode),
                )
            }
        }
    }
}

/**
 * Takes the number as dp directly, with no density conversion, so any pixel-to-dp conversion must
 * happen before calling. For example, 220px at density 2.75 must arrive as 80f.
 */
internal fun setResultingHeight(mutableState: MutableState<Dp>, height: Float) {
    mutableState.value = height.dp
}

/**
 * Builds the row as overlapping layers inside one Box: a background row with the two button
 * strips, and the word content on top of it, shifted by the swipe offset. The strips are sized
 * from that same offset, so they exactly fill the gap the content leaves.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun VocabularyListItem(
    word: VocabularyWord,
    isSelected: Boolean = false,
    isPlaying: Boolean = false,
    displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    displayTranslation: Boolean = true,
    isInWordBank: Boolean = false,
    isOffline: Boolean = false,
    wordBankMode: Boolean = false,
    displayedLabels: List<WBLabel> = emptyList(),
    swipeActions: VocabularyListItemSwipeActions = VocabularyListItemSwipeActions(),
    currentIdSwiped: Int = -1,
    onSelectionChange: (Boolean, String) -> Unit = { _, _ -> },
    onPlayButtonPress: (String) -> Unit = {},
    onWordBankButtonPress: (String) -> Unit = {},
    onPress: () -> Unit = {},
    onSwipeStateChange: (id: Int, swipeState: Int) -> Unit = { _, _ -> },
) {
    // Width is in pixels and starts at 1 until the first layout reports the real width. Until then
    // the full-swipe anchors sit at ±1px.
    var componentWidth by remember { mutableStateOf(1) }
    val visible = remember {
        mutableStateOf(true)
    }
    val interactionSource = remember { MutableInteractionSource() }
    val swipeableState = rememberSwipeableState(0)
    val scope = rememberCoroutineScope()

    val localDensity = LocalDensity.current
    // Each action button is 72dp wide. For example, at density 2.75 that is 198px, so two right
    // items put anchor -1 at -396px.
    val minimumActionWidth = with(localDensity) { 72.dp.toPx() }
    // setup the anchors, the outermost ones are for full swipes
    var swipeAnchors = mapOf(0f to 0)
    // Negative offsets move the content left and reveal the right strip. Anchor -1 shows all the
    // right buttons, and -2 (the full row width, for example -1080px) is the full swipe.
    if (swipeActions.rightSwipeItems.isNotEmpty()) {
        swipeAnchors = swipeAnchors +
            (-(swipeActions.rightSwipeItems.size * minimumActionWidth) to -1) +
            ((-componentWidth).toFloat() to -2)
    }
    // Positive offsets mirror the right side: anchor 1 shows all the left buttons, and 2 is the
    // full row width. A side with no items gets no anchors, so the row cannot be dragged that way.
    if (swipeActions.leftSwipeItems.isNotEmpty()) {
        swipeAnchors = swipeAnchors +
            ((minimumActionWidth * swipeActions.leftSwipeItems.size) to 1) +
            (componentWidth.toFloat() to 2)
    }
    val density = localDensity.density
    // Starts at 0dp and receives the content's measured height, so the button strips match the
    // word content's height.
    val resultingHeight = remember {
        mutableStateOf(0.dp)
    }

    AnimatedVisibility(
        visible = visible.value,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .background(shape = RectangleShape, color = colorResource(id = R.color.light_bg_label))
                .onGloballyPositioned {
                    // Updating this state recomposes the row, and the anchors are rebuilt with the
                    // measured width.
                    componentWidth = it.size.width
                },
        ) {
            // snapshotFlow emits the current value on start; the effect is keyed only on the
            // state, so new swipeActions and word are read without restarting it. Because every
            // full swipe animates back to 0, the next full swipe is a new value and fires again.
            val currentSwipeActions by rememberUpdatedState(swipeActions)
            val currentWord by rememberUpdatedState(word)
            // Only the settled value is watched, so dragging past an outer anchor without settling
            // there fires nothing.
            LaunchedEffect(swipeableState) {
                snapshotFlow { swipeableState.currentValue }.collect { value ->
                    // the outermost anchors trigger the full swipe actions
                    when (value) {
                        -2 -> executeFullSwipeAction(currentSwipeActions, currentWord, wordBankMode, scope, visible, swipeableState, isLeftToRight = true)
                        2 -> executeFullSwipeAction(currentSwipeActions, currentWord, wordBankMode, scope, visible, swipeableState, isLeftToRight = false)
                    }
                }
            }
            // Reports the word's id and the anchor it leaves when a drag starts.
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect(
                    DragStartCollector(onSwipeStateChange, word, wordBankMode, swipeableState)
                )
            }
            // This also runs on first composition. -1 means no row is swiped; any other id closes
            // every row but the swiped one.
            LaunchedEffect(currentIdSwiped) {
                // close this item when another one is swiped
                if (currentIdSwiped != -1 && currentIdSwiped != word.getDictionaryId(wordBankMode)) {
                    // This closes the row without collapsing it, using the default completion
                    // action.
                    resetSwipeState(scope, visible, swipeableState)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(resultingHeight.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Offset divided by density gives dp, so the strip is exactly as wide as the gap
                // left of the content. For example, 198px at density 2.75 gives 72dp, which is one
                // button. A negative offset clamps the width to 0.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width((swipeableState.offset.value / density).coerceAtLeast(0f).dp)
                        .background(
                            shape = RectangleShape,
                            color = if (swipeActions.leftSwipeItems.isNotEmpty()) {
                                swipeActions.leftSwipeItems.first().backgroundColor
                            } else {
                                Color.Unspecified
                            },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Left buttons have a fixed 72dp width, which matches minimumActionWidth used
                    // for anchor 1.
                    swipeActions.leftSwipeItems.forEachIndexed { _, leftSwipeItem ->
                        Box(
                            modifier = Modifier
                                .width(72.dp)
                                .fillMaxHeight()
                                .background(
                                    shape = RectangleShape,
                                    color = leftSwipeItem.backgroundColor,
                                )
                                .clickable(
                                    onClick = SwipeResetAction(leftSwipeItem, word, wordBankMode, scope, visible, swipeableState),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painter = painterResource(id = leftSwipeItem.iconResource),
                                contentDescription = "left swipe button",
                                tint = Color.White,
                            )
                        }
                    }
                }
                // The weighted spacer takes the remaining width, which pushes the right strip
                // against the right edge.
                Spacer(modifier = Modifier.fillMaxHeight().weight(1f, fill = true))
                // This mirrors the left strip using the negated offset, so it only has width while
                // the content is dragged left.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width((-swipeableState.offset.value / density).coerceAtLeast(0f).dp)
                        .background(
                            shape = RectangleShape,
                            color = if (swipeActions.rightSwipeItems.isNotEmpty()) {
                                swipeActions.rightSwipeItems.last().backgroundColor
                            } else {
                                Color.Unspecified
                            },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Right buttons use 72dp only as a minimum, so wider content can make them
                    // larger than the step the anchors assume.
                    swipeActions.rightSwipeItems.forEachIndexed { _, rightSwipeItem ->
                        Box(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 72.dp)
                                .fillMaxHeight()
                                .background(
                                    shape = RectangleShape,
                                    color = rightSwipeItem.backgroundColor,
                                )
                                .clickable(
                                    onClick = SwipeResetActionB(rightSwipeItem, word, wordBankMode, scope, visible, swipeableState),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painter = painterResource(id = rightSwipeItem.iconResource),
                                contentDescription = "right swipe button",
                                tint = Color.White,
                            )
                        }
                    }
                }
            }
            // The size is read before the offset is applied, so sliding does not change the
            // reported height. With a minimum of 80dp, the strips are never shorter than 80dp once
            // measured. For swipeable, a threshold of 0.5 settles on the next anchor once the drag
            // passes half the gap between anchors. The 0.5dp velocity threshold lets almost any
            // fling move on to the neighbouring anchor.
            Box(
                modifier = Modifier
                    .onSizeChanged(ResultingHeightUpdater(density, resultingHeight))
                    .defaultMinSize(minHeight = 80.dp)
                    .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                    .swipeable(
                        state = swipeableState,
                        anchors = swipeAnchors,
                        thresholds = { _, _ -> FractionalThreshold(0.5f) },
                        orientation = Orientation.Horizontal,
                        interactionSource = interactionSource,
                        velocityThreshold = 0.5.dp,
                    )
                    .background(shape = RectangleShape, color = colorResource(id = R.color.light_bg_label)),
            ) {
                // The click is added before the padding, so the 16dp padding area is tappable too.
                // The background is drawn outside the padding, so it covers it.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .defaultMinSize(minHeight = 80.dp)
                        .background(shape = RectangleShape, color = colorResource(id = R.color.vocabulary_item_background))
                        .clickable(onClick = PressInvoker(onPress))
                        .padding(vertical = 16.dp),
                ) {
                    // The content function receives the ConstraintLayout scope, and the composable
                    // it returns is invoked at once inside that scope.
                    VocabularyListItemContent(
                        scope = this,
                        isSelected = isSelected,
                        isOffline = isOffline,
                        isPlaying = isPlaying,
                        wordBankMode = wordBankMode,
                        displayedLabels = displayedLabels,
                        word = word,
                        onSelectionChange = onSelectionChange,
                        onPlayButtonPress = onPlayButtonPress,
                        displayTranslation = displayTranslation,
                        displayMode = displayMode,
                        onWordBankButtonPress = onWordBankButtonPress,
                        isInWordBank = isInWordBank,
                    )()
                }
            }
        }
    }
}
