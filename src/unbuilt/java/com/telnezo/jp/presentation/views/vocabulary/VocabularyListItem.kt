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
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

private data class VaguePressData(
    val variants: List<String>,
    val requireAnotherPress: Boolean = true,
)

@OptIn(ExperimentalMaterialApi::class, ExperimentalGlideComposeApi::class)
@Composable
@Preview
fun VocabularyListItem(
    @PreviewParameter(VocabularyProvider::class)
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
    onSwipeStateChange: (swipeState: Int, id: Int) -> Unit = { _, _ -> },
) {
    // Starts at 1, not 0, so that before the first layout the full-swipe keys (±1f) stay distinct
    // from the resting key 0f. A width of 0 would make -componentWidth equal 0f and overwrite
    // state 0 with -2 or 2.
    var componentWidth by remember { mutableStateOf(1) }
    var visible by remember {
        mutableStateOf(true)
    }
    val interactionSource = remember { MutableInteractionSource() }
    val swipeableState = rememberSwipeableState(0)
    val scope = rememberCoroutineScope()

    val localDensity = LocalDensity.current
    // One action slot in pixels, matching the 72.dp boxes drawn for each action.
    val minimumActionWidth = with(localDensity) { 72.dp.toPx() }
    // setup the anchors, the outermost ones are for full swipes
    var swipeAnchors = mapOf(0f to 0)
    // The map is rebuilt on every recomposition, so the full-swipe anchors follow the width
    // measured in onGloballyPositioned.
    if (swipeActions.rightSwipeItems.isNotEmpty()) {
        swipeAnchors = swipeAnchors +
            (-(swipeActions.rightSwipeItems.size * minimumActionWidth) to -1) +
            ((-componentWidth).toFloat() to -2)
    }
    if (swipeActions.leftSwipeItems.isNotEmpty()) {
        swipeAnchors = swipeAnchors +
            ((minimumActionWidth * swipeActions.leftSwipeItems.size) to 1) +
            (componentWidth.toFloat() to 2)
    }
    val density = localDensity.density
    var resultingHeight by remember {
        mutableStateOf(0.dp)
    }

    // Collapsing is set before the animation starts, so the row shrinks while it slides back.
    // onResetEnd runs when the job completes, and also when it is cancelled.
    fun resetSwipeState(
        shouldCollapse: Boolean = false,
        onResetEnd: () -> Unit = {},
    ) {
        if (shouldCollapse) {
            visible = false
        }
        val job = scope.launch {
            swipeableState.animateTo(0)
        }
        job.invokeOnCompletion {
            onResetEnd()
        }
    }

    // The uncovered area keeps each side row's background color. That color comes from the same
    // item used as the nearest action: the first left item and the last right item.
    fun executeFullSwipeAction(fromRightSide: Boolean) {
        resetSwipeState(
            !fromRightSide && swipeActions.shouldCollapseOnLeftFull ||
                fromRightSide && swipeActions.shouldCollapseOnRightFull,
        ) {
            with(swipeActions) {
                // execute full swipe action
                if (!fromRightSide) {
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

    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .background(shape = RectangleShape, color = colorResource(id = R.color.light_bg_label))
                .onGloballyPositioned {
                    componentWidth = it.size.width
                },
        ) {
            // snapshotFlow emits the current value on start, so a restart caused by new
            // swipeActions while resting at ±2 fires the action again. Because every full swipe
            // animates back to 0, the next full swipe is a new value and fires again.
            LaunchedEffect(swipeableState, swipeActions) {
                snapshotFlow { swipeableState.currentValue }.collect { value ->
                    // the outermost anchors trigger the full swipe actions
                    when (value) {
                        -2 -> executeFullSwipeAction(fromRightSide = true)
                        2 -> executeFullSwipeAction(fromRightSide = false)
                    }
                }
            }
            // Reports targetValue, the anchor the release will settle at, because currentValue has
            // not changed yet when the drag stops. An id that does not parse is reported as -1.
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect { interaction ->
                    if (interaction is DragInteraction.Stop) {
                        onSwipeStateChange(
                            swipeableState.targetValue,
                            word.getDictionaryId(wordBankMode).toIntOrNull() ?: -1,
                        )
                    }
                }
            }
            // This also runs on first composition. An item whose id does not parse compares null
            // against currentIdSwiped, so it is reset on every change.
            LaunchedEffect(currentIdSwiped) {
                // close this item when another one is swiped
                if (currentIdSwiped != word.getDictionaryId(wordBankMode).toIntOrNull()) {
                    resetSwipeState()
                }
            }
            // The action rows sit behind the content Box and take its measured height. For
            // example, 240 px at density 3 gives 80.dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(resultingHeight),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Grows with a rightward drag. Pixels are converted to dp, so an offset of 216 px
                // at density 3 gives 72.dp. A leftward drag clamps it to 0.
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
                    swipeActions.leftSwipeItems.forEachIndexed { _, leftSwipeItem ->
                        Box(
                            modifier = Modifier
                                .width(72.dp)
                                .fillMaxHeight()
                                .background(
                                    shape = RectangleShape,
                                    color = leftSwipeItem.backgroundColor,
                                )
                                .clickable {
                                    leftSwipeItem.action(
                                        word.getDictionaryId(
                                            wordBankMode,
                                        ),
                                    )
                                    resetSwipeState()
                                },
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
                // Keeps the two action rows pinned to opposite edges whatever their widths.
                Spacer(modifier = Modifier.fillMaxHeight().weight(1f, fill = true))
                // Mirror of the left row: the offset is negated, so only a leftward drag gives it
                // width.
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
                    swipeActions.rightSwipeItems.forEachIndexed { _, rightSwipeItem ->
                        Box(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 72.dp)
                                .fillMaxHeight()
                                .background(
                                    shape = RectangleShape,
                                    color = rightSwipeItem.backgroundColor,
                                )
                                .clickable {
                                    rightSwipeItem.action(
                                        word.getDictionaryId(
                                            wordBankMode,
                                        ),
                                    )
                                    resetSwipeState()
                                },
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
            // Order matters. onSizeChanged feeds resultingHeight for the rows behind. offset comes
            // before swipeable and background, so the drag area and the opaque background move
            // with the content and cover the action rows at rest.
            Box(
                modifier = Modifier
                    .onSizeChanged {
                        resultingHeight = (it.height / density).dp
                    }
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
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .defaultMinSize(minHeight = 80.dp)
                        .background(shape = RectangleShape, color = colorResource(id = R.color.vocabulary_item_background))
                        .clickable {
                            onPress()
                        }
                        .padding(vertical = 16.dp),
                ) {
                    // While non-null, the dialog below is shown. A single tap allows another press
                    // inside the dialog, and a double tap does not.
                    var vaguePressData by remember { mutableStateOf<VaguePressData?>(null) }

                    val (checkBox, tsukiPlayer, textSection, wordBankButton) = createRefs()
                    GlideImage(
                        modifier = Modifier
                            .constrainAs(tsukiPlayer) {
                                // When Gone, the text section still uses this view's end as its
                                // end constraint.
                                visibility = if (isPlaying) {
                                    Visibility.Visible
                                } else {
                                    Visibility.Gone
                                }

                                end.linkTo(parent.end, 16.dp)
                                bottom.linkTo(parent.bottom, 4.dp)
                            }
                            .size(70.dp),
                        model = R.drawable.tsuki_dancing_animation,
                        contentDescription = "tsuki_dancing_animation",
                    )
                    // Only one of the checkbox and the simple-mode star button exists, and the
                    // text section's start links to whichever one is present.
                    if (!displayMode.isSimple()) {
                        TsukiiCheckbox(
                            modifier = Modifier.constrainAs(checkBox) {
                                if (isPlaying) {
                                    visibility = Visibility.Gone
                                }
                                start.linkTo(parent.start, 15.dp)

                                centerVerticallyTo(parent)
                            },
                            isChecked = isSelected,
                            onCheckedChanged = {
                                onSelectionChange(it, word.dictionaryId)
                            },
                        )
                    }
                    // The button's end is what the text section starts from in simple mode.
                    if (displayMode.isSimple()) {
                        FilledTsukiiButton(
                            modifier = Modifier.constrainAs(wordBankButton) {

                                top.linkTo(parent.top, 10.dp)
                                start.linkTo(parent.start, 5.dp)
                                height = Dimension.fillToConstraints

                            },
                            onClick = {
                                onWordBankButtonPress(word.getDictionaryId(wordBankMode))
                            },
                            iconId = if (isInWordBank) {
                                R.drawable.ic_star
                            } else {
                                R.drawable.ic_star_border
                            },
                            iconColor = R.color.dark_primary
                        )
                    }

                    Column(
                        modifier = Modifier
                            .constrainAs(textSection) {
                                margin(16.dp)
                                start.linkTo(
                                    if (displayMode.isSimple()) wordBankButton.end else checkBox.end,
                                    margin = if (isPlaying) 15.dp else 10.dp,
                                )
                                end.linkTo(tsukiPlayer.end, 20.dp)
                                width = Dimension.fillToConstraints
                            }
                    ) {
                        if (displayMode.isShowPhrase()) {
                            TextLargeMedium(
                                text = word.phrase,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.pointerInput(Unit) {
                                    detectTapGestures(
                                        onTap = {
                                            vaguePressData = VaguePressData(listOf(word.phrase))
                                        },
                                        onDoubleTap = {
                                            vaguePressData = VaguePressData(listOf(word.phrase), requireAnotherPress = false)
                                        },
                                    )
                                },
                            )
                        }

                        // Shown only when the first translation is non-empty, yet a tap passes
                        // every translation to the dialog.
                        if (displayTranslation && word.translation.firstOrNull()?.isNotEmpty() == true) {

                            TextRegular(
                                text = word.translation.firstOrNull() ?: "",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.pointerInput(Unit) {
                                    detectTapGestures(
                                        onTap = {
                                            vaguePressData = VaguePressData(word.translation)
                                        },
                                        onDoubleTap = {
                                            vaguePressData = VaguePressData(word.translation, requireAnotherPress = false)
                                        },
                                    )
                                }
                            )

                        }
                    }
                    // Items already in the word bank get the reorder button outside word bank
                    // mode. Otherwise the star button may be shown.
                    if (isInWordBank && !wordBankMode && !displayMode.isSimple()) {
                        PlainTsukiiButton(
                            onClick = {
                                onWordBankButtonPress(word.getDictionaryId(wordBankMode))
                            },
                            text = "↑/↓",
                            textColor = R.color.dark_primary,
                            modifier = Modifier
                                .constrainAs(wordBankButton) {
                                    top.linkTo(textSection.top)
                                    start.linkTo(textSection.start)
                                    end.linkTo(textSection.end)
                                }
                        )
                    } else {
                        if (!isOffline && display_download_button && !displayMode.isSimple()) {
                            FilledTsukiiButton(
                                modifier = Modifier.constrainAs(wordBankButton) {
                                    top.linkTo(textSection.top)
                                    start.linkTo(textSection.start)
                                    end.linkTo(textSection.end)
                                    bottom.linkTo(textSection.bottom)
                                    // The later end link replaces the one to textSection.end, so
                                    // with labels present the button spans to the parent's end.
                                    if (displayedLabels.isNotEmpty()) {
                                        end.linkTo(parent.end)
                                    }
                                },
                                onClick = {
                                    onWordBankButtonPress(word.getDictionaryId(wordBankMode))
                                },
                                iconId = if (isInWordBank) {
                                    R.drawable.ic_star
                                } else {
                                    R.drawable.ic_star_border
                                },
                                iconColor = R.color.dark_primary
                            )
                        }
                    }
                    // Label placement by index: 0 at the top, 1 at 40.dp, 2 at 20.dp, and 3 or
                    // more at 40.dp with a 4.dp end margin. horizontalBias 1f pushes each label
                    // toward its end link.
                    displayedLabels.forEachIndexed { index, label ->
                        TextSmallMedium(
                            text = label,
                            maxLines = 2,
                            modifier = Modifier.constrainAs(wordBankButton) {
                                when (index) {
                                    0 -> {
                                        top.linkTo(parent.top)
                                    }

                                    1 -> {
                                        top.linkTo(parent.top, 40.dp)
                                    }

                                    else -> {
                                        end.linkTo(parent.end, 4.dp)
                                        when(index) {
                                            2 -> {
                                                top.linkTo(parent.top, 20.dp)
                                            }

                                            else -> {
                                                top.linkTo(parent.top, 40.dp)
                                            }
                                        }
                                    }
                                }
                                start.linkTo(parent.start)
                                // The first two labels get a 10.dp end margin. The others keep the
                                // 4.dp end link set above.
                                if (index < 2) {
                                    end.linkTo(parent.end,  10.dp)
                                    width = Dimension.wrapContent
                                } else {
                                    width = Dimension.wrapContent
                                }
                                horizontalBias = 1f
                            }
                                .padding(vertical = 4.dp, horizontal = 4.dp)
                                .background(
                                    color = Color(label.color),
                                    shape = RoundedCornerShape(10.dp),
                                )
                        )
                    }

                    // Both the platform dismiss and the dialog's own dismiss clear the state,
                    // which removes the dialog.
                    if (vaguePressData != null) {
                        Dialog(onDismissRequest = { vaguePressData = null }) {
                            VaguePressDialog(
                                words = vaguePressData?.variants ?: emptyList(),
                                onDismissRequest = { vaguePressData = null },
                                permitPressAnother = vaguePressData?.requireAnotherPress ?: true,
                                createWordEntry = null,
                            )
                        }
                    }
                }
            }
        }
    }
}
