/*
 * Draws a stateless toolbar for a vocabulary list: a selection checkbox, a segmented control for
 * choosing the display mode, a translation toggle, and a sort button that opens a dropdown menu.
 * Every value it shows comes in as a parameter, and every tap only calls a callback, so nothing
 * changes on screen until the caller passes new state back (for example, sortingMenuOpened = true
 * after onSortingMenuOpen). The only local state is the sort icon's position in root pixels. It is
 * recorded each time the icon is placed and read later to position the menu dialog. The layout is
 * a full-width 62dp band holding a ConstraintLayout centred in an area at most 860dp wide.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.R
import com.telnezo.jp.common_views.compose_controls.CheckboxSelectionState

@Composable
@Preview
fun VocabularyToolbar(
    displayVariant: VocabularyDisplayVariant = VocabularyDisplayVariant.ENGLISH,
    selectionState: CheckboxSelectionState = CheckboxSelectionState.UNCHECKED,
    displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    translationEnabled: Boolean = false,
    selectionEnabled: Boolean = true,
    isOffline: Boolean = false,
    sortingEnabled: Boolean = true,
    sortingMenuOpened: Boolean = false,
    sortingMenuItems: List<Pair<String, VocabularySortingMode>> = listOf(),
    backgroundColor: Color? = null,
    backgroundTransparentColor: Color? = null,
    onSelectionChange: (Boolean) -> Unit = {},
    onDisplayModeChange: (VocabularyDisplayMode) -> Unit = {},
    onTranslationStateChange: (isChecked: Boolean) -> Unit = {},
    onSortingMenuOpen: () -> Unit = {},
    onSortingMenuSelect: (VocabularySortingMode) -> Unit = {},
    onSortingMenuDismiss: () -> Unit = {},
) {
    // Captured here to convert the pixel offsets from positionInRoot into dp when padding the menu
    // inside the dialog.
    val localDensity = LocalDensity.current
    // Top-left of the sort icon in root pixels; it starts at zero and is overwritten on each
    // placement, and remember keeps it across recompositions.
    var menuOffset by remember { mutableStateOf(Offset(0f, 0f)) }
    // The outer box paints the opaque band and centres its content horizontally, which is what
    // centres the width-capped area below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(backgroundColor ?: colorResource(id = R.color.shelfBackground), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // This childless box is drawn over the first one because Box stacks children in order, so
        // the second colour is layered on top of the first.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(backgroundTransparentColor ?: colorResource(id = R.color.shelfBackgroundTransparent), RectangleShape)
        )
        // Caps the controls at 860dp so on wide screens they stay grouped in the middle instead of
        // reaching the screen edges.
        Box(
            modifier = Modifier
                .height(62.dp)
                .widthIn(max = 860.dp),
            contentAlignment = Alignment.Center
        ) {
            // The selection control is pinned to the start, the mode row starts at the selection
            // control's end, and the sort button is pinned to the end.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
            ) {
                val (selection, romanization, sorting) = createRefs()

                // When selection is disabled, a zero-size Spacer still claims the selection ref,
                // so the row's start.linkTo(selection.end) keeps a valid anchor and the row begins
                // at the parent's start.
                if (selectionEnabled) {
                    Icon(
                        modifier = Modifier
                            .constrainAs(selection) {
                                start.linkTo(parent.start)
                                centerVerticallyTo(parent)
                            }
                            .clickable {
                                // Sends true only from UNCHECKED; from CHECKED or INTERMEDIATE it
                                // sends false, so tapping a partial selection clears it rather
                                // than completing it.
                                onSelectionChange(selectionState == CheckboxSelectionState.UNCHECKED)
                            },
                        painter = painterResource(
                            id = if (isOffline) {
                                // In offline mode there are only two looks: INTERMEDIATE falls
                                // into the else branch and shows the checked bright drawable.
                                if(selectionState == CheckboxSelectionState.UNCHECKED)
                                    R.drawable.completed_checkbox_unchecked_bright
                                else
                                    R.drawable.completed_checkbox_checked_bright
                            } else {
                                // This is used as an expression with no else, so its branches must
                                // cover every selection state; adding a state requires a branch
                                // here.
                                when(selectionState) {
                                    CheckboxSelectionState.UNCHECKED -> R.drawable.checkbox_unchecked
                                    CheckboxSelectionState.CHECKED -> R.drawable.checkbox_checked
                                    CheckboxSelectionState.INTERMEDIATE -> R.drawable.checkbox_intermediate
                                }
                            }
                        ),
                        contentDescription = "select checkbox",
                        tint = Color.Unspecified
                    )
                } else {
                    Spacer(
                        modifier = Modifier
                            .constrainAs(selection) {
                                start.linkTo(parent.start)
                                centerVerticallyTo(parent)
                            }
                    )
                }


                // Children are vertically centred and spaced 12dp apart; when neither block below
                // is shown, the row is empty.
                Row(
                    modifier = Modifier
                        .constrainAs(romanization) {
                            start.linkTo(selection.end)
                            centerVerticallyTo(parent)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The container's fill is the stroke colour, and the 1dp spacing leaves gaps
                    // between the 36dp segments, so that fill shows through as thin divider lines;
                    // clip rounds the outer segments' corners.
                    if (displayVariant.romanizationAvailable) {
                        Row(
                            modifier = Modifier
                                .background(colorResource(id = R.color.buttonDefaultStroke), RoundedCornerShape(4.dp))
                                .border(1.dp, colorResource(id = R.color.buttonDefaultStroke), RoundedCornerShape(4.dp))
                                .clip(RoundedCornerShape(4.dp))
                                .clipToBounds(),
                            horizontalArrangement = Arrangement.spacedBy(1.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The segment that matches displayMode gets the background colour and
                            // the correct tint, and the others get buttonEmpty and dark_3. A tap
                            // reports its mode even when that mode is already selected.
                            Box(
                                modifier = Modifier
                                    .width(36.dp)
                                    .height(36.dp)
                                    .background(
                                        color = colorResource(
                                            id = if (displayMode == VocabularyDisplayMode.DEFAULT) {
                                                R.color.background
                                            } else {
                                                R.color.buttonEmpty
                                            }
                                        ),
                                        shape = RectangleShape
                                    )
                                    .clickable {
                                        onDisplayModeChange(VocabularyDisplayMode.DEFAULT)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(displayVariant.noTransliterationIcon),
                                    contentDescription = "no transliteration",
                                    tint = colorResource(id = if (displayMode == VocabularyDisplayMode.DEFAULT) { R.color.correct } else { R.color.dark_3 })
                                )
                            }
                            // The control has two segments, or three when the variant offers an
                            // alternate transliteration.
                            if (displayVariant.altTransliterationAvailable) {
                                Box(
                                    modifier = Modifier
                                        .width(36.dp)
                                        .height(36.dp)
                                        .background(
                                            color = colorResource(
                                                id = if (displayMode == VocabularyDisplayMode.ALTERNATE) {
                                                    R.color.background
                                                } else {
                                                    R.color.buttonEmpty
                                                }
                                            ),
                                            shape = RectangleShape
                                        )
                                        .clickable {
                                            onDisplayModeChange(VocabularyDisplayMode.ALTERNATE)
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(displayVariant.altTransliterationIcon),
                                        contentDescription = "kana",
                                        tint = colorResource(id = if (displayMode == VocabularyDisplayMode.ALTERNATE) { R.color.correct } else { R.color.dark_3 })
                                    )
                                }
                            }
                            // Unlike the other segments, this one uses a fixed drawable rather
                            // than an icon taken from displayVariant.
                            Box(
                                modifier = Modifier
                                    .width(36.dp)
                                    .height(36.dp)
                                    .background(
                                        color = colorResource(
                                            id = if (displayMode == VocabularyDisplayMode.ROMANIZED) {
                                                R.color.background
                                            } else {
                                                R.color.buttonEmpty
                                            }
                                        ),
                                        shape = RectangleShape
                                    )
                                    .clickable {
                                        onDisplayModeChange(VocabularyDisplayMode.ROMANIZED)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    modifier = Modifier,
                                    painter = painterResource(R.drawable.romanization),
                                    contentDescription = "romanization",
                                    tint = colorResource(id = if (displayMode == VocabularyDisplayMode.ROMANIZED) { R.color.correct } else { R.color.dark_3 })
                                )
                            }
                        }
                    }
                    // The label is the fixed text "English" whatever the variant is.
                    if (displayVariant.translationAvailable) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Icon(
                                painter = painterResource(
                                    id = if (translationEnabled) {
                                        R.drawable.checkbox_checked
                                    } else {
                                        R.drawable.checkbox_unchecked
                                    }
                                ),
                                contentDescription = "translate checkbox",
                                tint = Color.Unspecified,
                                modifier = Modifier.clickable {
                                    // Reports the opposite of the current flag; the checkbox only
                                    // flips once the caller passes the new value back in.
                                    onTranslationStateChange(!translationEnabled)
                                }
                            )
                            Text(
                                text = "English",
                                color = colorResource(id = R.color.dark_3),
                                fontSize = 14.sp,
                                fontFamily = FontFamily(
                                    Font(R.font.helvetica)
                                )
                            )
                        }
                    }
                }

                // Background and border come before constrainAs and clickable in the chain, so the
                // rounded 36dp frame is drawn whether or not the box is pressed.
                if (sortingEnabled) {
                    Box(
                        modifier = Modifier
                            .height(36.dp)
                            .width(36.dp)
                            .background(
                                color = colorResource(id = R.color.buttonEmpty),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .border(1.dp, colorResource(id = R.color.buttonDefaultStroke), RoundedCornerShape(4.dp))
                            .constrainAs(sorting) {
                                end.linkTo(parent.end)
                                centerVerticallyTo(parent)
                            }
                            .clickable {
                                onSortingMenuOpen()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .onPlaced {
                                    // The 24dp icon sits centred in the 36dp box, so this point
                                    // lies 6dp inside the box's top-left corner. Because it is
                                    // recaptured on each placement, the menu follows layout
                                    // changes such as a new screen width.
                                    val boundsInRoot = it.positionInRoot()
                                    menuOffset = boundsInRoot
                                },
                            painter = painterResource(id = R.drawable.setting),
                            contentDescription = "sort button",
                            tint = colorResource(id = R.color.buttonDefaultStroke)
                        )
                        // The dialog stays open as long as the caller keeps sortingMenuOpened
                        // true. Choosing an item only calls onSortingMenuSelect, so closing the
                        // menu after a choice is up to the caller.
                        if (sortingMenuOpened) {
                            // With usePlatformDefaultWidth off, the dialog content is not narrowed
                            // to the platform's default width, so maxWidth below can match the
                            // window width.
                            Dialog(
                                onDismissRequest = {
                                    onSortingMenuDismiss()
                                },
                                properties = DialogProperties(usePlatformDefaultWidth = false)
                            ) {
                                // The menu fills the window, so the root position applies; it
                                // hangs from the sort button's top, its right edge at the icon's.
                                BoxWithConstraints(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .pointerInput(Unit) {
                                            // Tapping the full-size backdrop around the menu asks
                                            // the caller to close it.
                                            detectTapGestures { onSortingMenuDismiss() }
                                        }
                                ) {
                                // Worked example: with maxWidth 400dp and the icon at x = 340dp,
                                // end = 400 − 340 − 24 = 36dp, so the column's right edge lands at
                                // 364dp, the icon's right edge. coerceAtLeast keeps the value
                                // non-negative, because Compose rejects negative padding. The
                                // padding comes before background, so only the menu items are
                                // painted white.
                                Column(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(
                                            top = with(localDensity) { menuOffset.y.toDp() },
                                            end = (maxWidth - with(localDensity) { menuOffset.x.toDp() } - 24.dp)
                                                .coerceAtLeast(0.dp)
                                        )
                                        .background(colorResource(id = R.color.white))
                                ) {
                                    // Items appear in list order; each shows its label (first) and
                                    // reports its mode (second). An empty list produces an empty
                                    // white column.
                                    sortingMenuItems.forEach {
                                        Text(
                                            text = it.first,
                                            modifier = Modifier.clickable {
                                                onSortingMenuSelect(it.second)
                                            },
                                        )
                                    }
                                }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
