/*
 * Draws one vocabulary list row inside a caller's ConstraintLayout. It shows a selection checkbox,
 * a play or stop speaker button, an offline marker when offline, a column of term texts, a word
 * bank button or an empty placeholder, and a trailing chevron. In word bank mode it can also show
 * a strip of label icons. The class holds the row's state and callbacks as constructor values, and
 * invoking it emits the composables. Each composable is placed by a constraint object that points
 * at other references from the same createRefs call. Clicks go to action objects built from the
 * word, the mode and the matching callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.views.textSize.textView.ScalableText

/**
 * All values are read-only, so the row changes only when the caller builds a new instance and
 * invokes it again. The scope must belong to the enclosing ConstraintLayout, because invoke
 * creates its references and constraints on it.
 */
class VocabularyListItemContent(
    private val scope: ConstraintLayoutScope,
    private val isSelected: Boolean,
    private val isOffline: Boolean,
    private val isPlaying: Boolean,
    private val wordBankMode: Boolean,
    private val displayedLabels: List<WBLabel>,
    private val word: VocabularyWord,
    private val onSelectionChange: (Boolean, String) -> Unit,
    private val onPlayButtonPress: (String) -> Unit,
    private val displayTranslation: Boolean,
    private val displayMode: VocabularyDisplayMode,
    private val onWordBankButtonPress: (String) -> Unit,
    private val isInWordBank: Boolean
) {
    /**
     * FlowRow in the terms column is an experimental layout API, so the opt-in is needed for it to
     * compile.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Running inside the scope gives access to createRefs and constrainAs, which every child
        // below uses.
        with(scope) {
            // The last reference is created but not attached to any child
            val (checkBox, speakerButton, availableOffline, termsContainer, wordBankButton, chevron, labelsRow) = createRefs()

            // The checkbox drawable depends on two flags: selected or not, and offline or not.
            // Tint Unspecified keeps the drawable's own colors.
            Icon(
                painter = painterResource(
                    when {
                        // The cases are checked in order. For example, selected and offline picks
                        // checked_offline, and unselected and online falls through to the plain
                        // unchecked drawable.
                        isSelected && isOffline -> R.drawable.vocab_item_checkbox_checked_offline
                        isSelected && !isOffline -> R.drawable.vocab_item_checkbox_checked
                        !isSelected && isOffline -> R.drawable.vocab_item_checkbox_unchecked_offline
                        else -> R.drawable.vocab_item_checkbox_unchecked
                    }
                ),
                contentDescription = "word selection",
                modifier = Modifier
                    .constrainAs(checkBox, StartConstraint)
                    .clickable(
                        onClick = SelectionChangeAction(
                            wordBankMode = wordBankMode,
                            word = word,
                            onSelectionChange = onSelectionChange,
                            isSelected = isSelected
                        )
                    ),
                tint = Color.Unspecified
            )

            // The speaker button is 36dp square. It is clipped to 100 percent rounded corners
            // before clickable, so the click ripple stays inside a circle. Its constraint is
            // remembered and keyed on the checkbox reference, so the same object is reused while
            // that reference stays the same.
            Icon(
                painter = painterResource(
                    when {
                        // The icon shows stop while audio plays and play otherwise. The action
                        // gets no playing flag, so the callback decides what a press means.
                        isPlaying -> R.drawable.ic_item_speaker_stop
                        else -> R.drawable.ic_item_speaker_play
                    }
                ),
                contentDescription = "speaker button",
                modifier = Modifier
                    .width(36f.dp)
                    .height(36f.dp)
                    .clip(RoundedCornerShape(100))
                    .constrainAs(speakerButton, remember(checkBox) { CheckboxConstraint(checkBox) })
                    .clickable(
                        onClick = PlayButtonAction(
                            wordBankMode = wordBankMode,
                            word = word,
                            onPlayButtonPress = onPlayButtonPress
                        )
                    ),
                tint = Color.Unspecified
            )

            // The offline marker is placed relative to the speaker button and is emitted only when
            // offline. Otherwise its reference has no child.
            if (isOffline) {
                Icon(
                    painter = painterResource(R.drawable.ic_available_offline),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(availableOffline, remember(speakerButton) { AudioButtonConstraint(speakerButton) }),
                    tint = Color.Unspecified
                )
            }

            // The terms column sits between the speaker button and the wordBankButton reference.
            // Both branches of the word bank block attach a child to that reference, so this
            // constraint always has a target.
            Column(
                modifier = Modifier
                    .constrainAs(
                        termsContainer,
                        remember(speakerButton, wordBankButton) { WordBankControlConstraint(speakerButton, wordBankButton) }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // FlowRow moves pieces to a new line when they don't fit the column width, with
                // 6dp between pieces.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Both short texts are read before layout, so the empty checks further down
                    // decide whether each piece appears.
                    val shortClassText = word.getWordClassShortText(wordBankMode)
                    val shortGenderText = word.getGenderShortText(wordBankMode)

                    // The main text depends on the display mode. ALTERNATE falls back to the term
                    // text when the alternate text is empty, while ROMANIZED has no fallback.
                    val mainText = when (displayMode) {
                        VocabularyDisplayMode.DEFAULT -> word.getTermText(wordBankMode)
                        VocabularyDisplayMode.ALTERNATE -> word.getAlternateText(wordBankMode).ifEmpty { word.getTermText(wordBankMode) }
                        VocabularyDisplayMode.ROMANIZED -> word.getRomanizedText(wordBankMode)
                    }

                    // Aligning by FirstBaseline keeps the 18sp, 13sp and 10sp texts on one
                    // baseline instead of aligning their tops.
                    ScalableText(
                        text = mainText,
                        modifier = Modifier.alignBy { it[FirstBaseline] },
                        color = colorResource(R.color.primary_light),
                        size = 18.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Outside DEFAULT mode, the term is also shown as smaller secondary text. If
                    // ALTERNATE falls back because the alternate text is empty, the term appears
                    // in both places.
                    if (displayMode != VocabularyDisplayMode.DEFAULT) {
                        ScalableText(
                            text = word.getTermText(wordBankMode),
                            modifier = Modifier.alignBy { it[FirstBaseline] },
                            color = colorResource(R.color.primary),
                            size = 13.sp
                        )
                    }

                    // The gender and class tags come in that order, and each is skipped when its
                    // text is empty.
                    if (shortGenderText.isNotEmpty()) {
                        ScalableText(
                            text = shortGenderText,
                            modifier = Modifier.alignBy { it[FirstBaseline] },
                            color = colorResource(R.color.text_tertiary),
                            size = 10.sp
                        )
                    }

                    if (shortClassText.isNotEmpty()) {
                        ScalableText(
                            text = shortClassText,
                            modifier = Modifier.alignBy { it[FirstBaseline] },
                            color = colorResource(R.color.text_tertiary),
                            size = 10.sp
                        )
                    }
                }

                // The translation shows only when the flag is set and the text is not empty. The
                // 2dp spacer sits in the same branch, so there is no stray gap when the
                // translation is hidden.
                val translation = word.getTranslationText(wordBankMode)
                if (displayTranslation && translation.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    ScalableText(
                        text = translation,
                        color = colorResource(R.color.primary_light),
                        size = 12.sp,
                        fontFamily = FontFamily(Font(R.font.museo_sans_500))
                    )
                }
            }

            // Outside word bank mode this is a real 36dp button. In word bank mode a zero-width
            // box takes the same reference, so the terms column still has an end anchor.
            if (!wordBankMode) {
                // The first clip rounds the ripple area, and the later CircleShape clip and
                // clipToBounds also clip the drawn content.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .width(36f.dp)
                        .height(36f.dp)
                        .clip(RoundedCornerShape(100))
                        .constrainAs(wordBankButton, remember(chevron) { EndChevronConstraint(chevron) })
                        .clickable(
                            onClick = WordBankButtonAction(
                                word = word,
                                onWordBankButtonPress = onWordBankButtonPress
                            )
                        )
                        .clip(CircleShape)
                        .clipToBounds()
                ) {

                    // When online, a drawn circle plus an icon shows whether the word is in the
                    // word bank. When offline, only the unavailable icon is shown.
                    if (!isOffline) {
                        val borderColor = colorResource(R.color.icon_gray)
                        val fillColor = colorResource(R.color.secondary)
                        val strokeWidth = 1.dp
                        // The filled icon marks a word already in the word bank, and the outline
                        // icon marks one that is not.
                        val wordBankIcon =
                            if (isInWordBank) R.drawable.ic_filled_wb_icon else R.drawable.ic_wb_icon
                        // The radius is half the smaller side minus 1dp. For the 36dp box that
                        // gives 17dp. The stroke is 1.5dp wide and centred on that radius, so it
                        // reaches 17.75dp and stays inside the 18dp half-width. The fill is the
                        // secondary color only when the word is in the bank, and the ring is white
                        // then and gray otherwise.
                        Canvas(
                            modifier = Modifier
                                .fillMaxSize(),
                            onDraw = {
                                val radius = size.minDimension / 2 - strokeWidth.toPx()
                                drawCircle(
                                    color = if (isInWordBank) fillColor else Color.Transparent,
                                    radius = radius,
                                    style = Fill
                                )
                                drawCircle(
                                    color = if (isInWordBank) Color.White else borderColor,
                                    radius = radius,
                                    style = Stroke(
                                        width = (strokeWidth + 0.5.dp).toPx()
                                    )
                                )
                            }
                        )

                        // Box stacks children in order and centres them, so this icon is drawn on
                        // top of the canvas circle.
                        Icon(
                            painter = painterResource(wordBankIcon),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.ic_wb_icon_unavailable),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                }
            } else {
                // This empty placeholder is 0dp wide and 36dp high, so it takes no horizontal
                // space but keeps the reference attached.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .width(0.dp)
                        .height(36.dp)
                        .constrainAs(wordBankButton, remember(chevron) { EndChevronConstraint(chevron) })
                ) { }
            }

            // The chevron is anchored by EndConstraint, and the word bank button is chained to it.
            // Placing the chevron moves everything to its left.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                tint = Color.Unspecified,
                modifier = Modifier
                    .width(20f.dp)
                    .height(20f.dp)
                    .constrainAs(chevron, EndConstraint),
                contentDescription = "right chevron"
            )

            // Labels appear only in word bank mode and only when there is at least one.
            if (wordBankMode && displayedLabels.isNotEmpty()) {
                // The box spans the full width inside 8dp side padding and is moved up 8dp. TopEnd
                // alignment pushes the label strip to its right side.
                Box(
                    contentAlignment = Alignment.TopEnd,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 8f.dp, end = 8f.dp)
                        .offset(y = (-8).dp)
                        .wrapContentSize()
                ) {
                    // Negative spacing of -6dp makes the 12dp icons overlap by half. For example,
                    // three labels take 12 + 6 + 6 = 24dp.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.spacedBy((-6).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Every label gets the same drawable, tinted with that label's own color
                        // value. Their order follows the list order.
                        displayedLabels.forEach {
                            Icon(
                                painter = painterResource(R.drawable.ic_wb_label),
                                tint = Color(it.color),
                                modifier = Modifier
                                    .width(12f.dp)
                                    .height(12f.dp),
                                contentDescription = "label icon"
                            )
                        }
                    }
                }
            }

        }
    }
}
