/*
 * Draws the example sentences of a vocabulary entry as a column of rows, each with an optional
 * play or pause button and styled text. Incoming samples are first ordered by their flags and then
 * filtered by displayMode, so displayMode decides which rows appear and the romanized and
 * translated flags decide their order. Plain samples can be wrapped for right-to-left display
 * according to displayVariant. Font and color come from sampleType, while font weight comes from
 * isRomanized. Playback state is not kept here: the caller passes currentUrlPlaying and receives
 * taps through onAudioPlay.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.presentation.views.textSize.textView.ScalableText
import com.telnezo.jp.R

/**
 * Describes one sample line. sampleType drives font and color, while the three flags drive
 * ordering, filtering, RTL wrapping and font weight, so the type and the flags must agree for the
 * styling to be consistent.
 */
interface VocabularyDetailsSampleItem {
    val sampleType: VocabularyDetailsSampleItemType
    val sampleText: String
    val audioUrl: String
    val isAlternateText: Boolean
    val isRomanized: Boolean
    val isTranslated: Boolean
}

/**
 * In previews, subItems comes from the provider and every other parameter keeps its default.
 */
@Preview
@Composable
fun VocabularyDetailsItem(
    @PreviewParameter(VocabularyDetailsSampleItemProvider::class)
    subItems: List<VocabularyDetailsSampleItem>,
    displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    displayVariant: VocabularyDisplayVariant = VocabularyDisplayVariant.GENERIC,
    onAudioPlay: (String) -> Unit = {},
    isOffline: Boolean = false,
    currentUrlPlaying: String = ""
) {
    // Sort key of a sample: plain text first, then romanized, then translated
    val subItemsSortOrderPredicate: (isRomanized: Boolean, isTranslated: Boolean) -> Int = { isRomanized, isTranslated ->
        when {
            // Translated is checked first, so a sample flagged both romanized and translated gets
            // key 2 and sorts last.
            isTranslated -> 2
            isRomanized -> 1
            else -> 0
        }
    }

    // Because remember is keyed on displayVariant, the same lambda is kept across recompositions
    // and is rebuilt only when the variant changes.
    val prepareText: (text: String) -> String = remember(displayVariant) {
        { text ->
            // Wraps the text in Unicode right-to-left embedding marks
            if (displayVariant.isRtl) "\u202b${text}\u202c" else text
        }
    }

    val latinTextStyle = TextStyle(
        textDirection = TextDirection.ContentOrLtr,
    )
    // sortedBy is stable, so samples with equal keys keep their input order, and filtering
    // afterwards does not change that order.
    val sortedSubItems = subItems.sortedBy {
        subItemsSortOrderPredicate(it.isRomanized, it.isTranslated)
    }.filter {
        // Example with samples plain, alternate, romanized and translated: DEFAULT keeps plain and
        // translated, ALTERNATE keeps plain, alternate and translated, and ROMANIZED keeps plain,
        // romanized and translated. A sample flagged both alternate and romanized survives only if
        // it is also translated.
        when {
            it.isTranslated -> true
            else -> when(displayMode) {
                VocabularyDisplayMode.DEFAULT -> !(it.isAlternateText || it.isRomanized)
                VocabularyDisplayMode.ALTERNATE -> !it.isRomanized
                VocabularyDisplayMode.ROMANIZED -> !it.isAlternateText
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white_3),
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.ghost_white),
                    shape = RectangleShape
                )
                .padding(start = 18.dp, top = 10.dp, end = 11.dp, bottom = 11.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            sortedSubItems.forEach { subItem ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 36dp box is laid out for every row, even one without audio, which keeps
                    // every row's text at the same horizontal offset.
                    ConstraintLayout(
                        modifier = Modifier
                            .width(36.dp)
                            .height(36.dp)
                    ) {
                        val (audioButtonRef, lockRef) = createRefs()

                        // An empty audioUrl means the row shows neither a play button nor a lock
                        // badge.
                        if (subItem.audioUrl.isNotEmpty()) {
                            Icon(
                                painter = painterResource(id = when {
                                    // The pause icon shows only on the row whose URL equals
                                    // currentUrlPlaying. With the default empty string no row
                                    // matches, because rows with empty URLs draw no icon.
                                    subItem.audioUrl == currentUrlPlaying -> R.drawable.ic_pause_green
                                    else -> R.drawable.ic_play_green
                                }),
                                contentDescription = "speaker button",
                                modifier = Modifier
                                    .width(36.dp)
                                    .height(36.dp)
                                    .clip(RoundedCornerShape(100))
                                    .constrainAs(audioButtonRef) {
                                        centerTo(parent)
                                    }
                                    .clickable {
                                        // The tap only reports the URL, and the caller decides
                                        // whether it starts or stops playback.
                                        onAudioPlay(subItem.audioUrl)
                                    },
                                tint = Color.Unspecified
                            )

                            if (isOffline) {
                                // When offline, a lock badge is pinned to the top-end corner of
                                // the audio button, and the button stays clickable.
                                Icon(
                                    painter = painterResource(id = R.drawable.lock),
                                    contentDescription = "",
                                    modifier = Modifier.constrainAs(lockRef) {
                                        top.linkTo(audioButtonRef.top)
                                        end.linkTo(audioButtonRef.end)
                                    },
                                    tint = Color.Unspecified
                                )
                            }
                        }
                    }

                    // Only plain samples go through prepareText, so translated and romanized text
                    // is never wrapped in RTL marks.
                    val itemText = when {
                        subItem.isTranslated || subItem.isRomanized -> {
                            subItem.sampleText
                        }

                        else -> {
                            prepareText(subItem.sampleText)
                        }
                    }
                    // DEFAULT yields null, which passes no explicit font family to ScalableText.
                    val itemFontFamily: FontFamily? = when (subItem.sampleType) {
                        VocabularyDetailsSampleItemType.DEFAULT -> null
                        VocabularyDetailsSampleItemType.TRANSLATED -> FontFamily(Font(R.font.museo_sans_500))
                        VocabularyDetailsSampleItemType.ROMANIZED -> FontFamily(Font(R.font.helvetica_bold))
                    }
                    // Weight follows the isRomanized flag, not sampleType, so a ROMANIZED-typed
                    // sample without the flag is drawn Bold.
                    val itemFontWeight = when {
                        subItem.isRomanized -> FontWeight.Black
                        else -> FontWeight.Bold
                    }
                    val itemColor = colorResource(
                        id = when (subItem.sampleType) {
                            VocabularyDetailsSampleItemType.DEFAULT -> R.color.scorpion
                            VocabularyDetailsSampleItemType.TRANSLATED -> R.color.fuscous_gray
                            VocabularyDetailsSampleItemType.ROMANIZED -> R.color.bilbao
                        }
                    )

                    ScalableText(
                        text = itemText,
                        color = itemColor,
                        size = 14.sp,
                        fontWeight = itemFontWeight,
                        fontFamily = itemFontFamily,
                        style = latinTextStyle
                    )
                }
            }
        }
    }
}
