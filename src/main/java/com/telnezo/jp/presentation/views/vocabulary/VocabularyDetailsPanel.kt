/*
 * Renders one vocabulary word as a vertically stacked panel with three blocks: a play/stop button
 * with an optional offline badge, a text column with the word and its details, and, for words
 * carrying word bank data, a wrapping row of label pills ending in an add pill. Every text comes
 * from a getter on the word, and each getter is passed the wordBankMode flag. The panel keeps no
 * state of its own: playback, offline status and the labels to show arrive as parameters, and taps
 * go back to the caller only through the three callbacks.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel

/**
 * Every parameter except word has a default, so a caller can render a plain word with no playback,
 * labels, translation toggle or offline badge.
 */
@Composable
@Preview
fun VocabularyDetailsPanel(
    word: VocabularyWord,
    displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    displayTranslation: Boolean = true,
    isPlaying: Boolean = false,
    isOffline: Boolean = false,
    wordBankMode: Boolean = false,
    onPlayButtonPress: () -> Unit = {},
    displayedLabels: List<WBLabel> = listOf(),
    onAddLabelPress: () -> Unit = {},
    onLabelPress: (WBLabel) -> Unit = {}
) {
    val bottomMargin = 15.dp

    // The 20dp spacing separates the button area, the text column and the label row; the
    // background is drawn before the padding, so it covers the whole filled area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.cBackground),
                shape = RectangleShape
            )
            .padding(start = 15.dp, end = 15.dp, bottom = bottomMargin, top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the icon changes with isPlaying; the same onPlayButtonPress callback fires in both
        // states, so the caller decides whether a press starts or stops playback.
        val playIcon = if (isPlaying) {
            R.drawable.mi_stop
        } else {
            R.drawable.mi_play
        }

        ConstraintLayout{
            // The offline reference is created on every pass but is attached to a composable only
            // when the badge is shown.
            val (play, offline) = createRefs()

            // RoundedCornerShape(100) is a percentage, giving a circle; clip comes before
            // clickable so the press ripple stays inside that circle.
            Icon(
                painter = painterResource(id = playIcon),
                contentDescription = "speaker button",
                tint = Color.Unspecified,
                modifier = Modifier
                    .width(36.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(100))
                    .constrainAs(play) {

                    }
                    .clickable(onClick = onPlayButtonPress)
            )

            if (isOffline) {
                Icon(
                    painter = painterResource(id = R.drawable.cloud_slash),
                    contentDescription = "",
                    tint = Color.Unspecified,
                    modifier = Modifier.constrainAs(offline) {
                        // Negative margins pull the badge 4dp back over the play icon's bottom and
                        // end edges, so it overlaps the button's corner instead of sitting beside
                        // it.
                        top.linkTo(play.bottom, margin = -4.dp)
                        start.linkTo(play.end, margin = -4.dp)
                    }
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            val wordClass = word.getWordClassText(wordBankMode)
            val cGender = word.getGenderText(wordBankMode)
            // With ALTERNATE mode and an empty alternate text, the large line falls back to the
            // plain term; the secondary line below then shows that same term again.
            val cTerm = when (displayMode) {
                VocabularyDisplayMode.DEFAULT -> word.getTermText(wordBankMode)
                VocabularyDisplayMode.ROMANIZED -> word.getRomanizedText(wordBankMode)
                VocabularyDisplayMode.ALTERNATE -> word.getAlternateText(wordBankMode).ifEmpty {
                    word.getTermText(wordBankMode)
                }
            }

            Text(
                text = cTerm,
                fontSize = 31.sp,
                color = colorResource(id = R.color.cText),
                fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                textAlign = TextAlign.Center
            )

            // In ROMANIZED or ALTERNATE mode the plain term is added in smaller text under the
            // large line, so the original form stays visible.
            if (displayMode != VocabularyDisplayMode.DEFAULT) {
                val cDefaultTerm = word.getTermText(wordBankMode)

                Text(
                    text = cDefaultTerm,
                    fontSize = 17.sp,
                    color = colorResource(id = R.color.cMainFont),
                    textAlign = TextAlign.Center
                )
            }

            if (displayTranslation) {
                val cTranslation = word.getTranslationText(wordBankMode)

                Text(
                    text = cTranslation,
                    fontSize = 18.sp,
                    color = colorResource(id = R.color.cWhite),
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center
                )
            }

            // Empty strings are skipped so they leave no blank row in the column.
            if (wordClass.isNotEmpty()) {
                Text(
                    text = wordClass,
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.cSettingsFont),
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center
                )
            }

            if (cGender.isNotEmpty()) {
                Text(
                    text = cGender,
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.cSettingsFont),
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center
                )
            }
        }

        //Display word bank labels and add new button
        if (word.wordBankData != null) {
            // The label row, including the add pill, appears only when wordBankData is non-null;
            // otherwise displayedLabels is ignored.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // colorCode is used as an index into WBLabel.cColorCodes; an index outside the
                // list gives null, and -1 is passed instead.
                displayedLabels.forEach {
                    WordBankLabelPill(
                        labelText = it.name,
                        labelColor = WBLabel.cColorCodes.getOrNull(it.colorCode) ?: -1,
                        isOffline = isOffline,
                        onPress = { onLabelPress(it) }
                    )
                }

                // The add pill always comes after every label, and it is shown even when
                // displayedLabels is empty.
                WordBankLabelPill(
                    isAdd = true,
                    isOffline = isOffline,
                    onPress = onAddLabelPress
                )
            }
        }
    }
}
