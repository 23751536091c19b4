/*
 * Renders one word-of-the-day entry as a white panel with a date header, a remote image, an audio
 * button, the word text and optional word-bank label pills. The image goes through Picasso into a
 * Target that writes either a bitmap or an error flag into remembered Compose state. A
 * LaunchedEffect keyed on the image id clears that state and starts each new load. The date header
 * text and the next-day arrow's state are computed during every composition, and again in a
 * LaunchedEffect keyed on the date string. Every press is passed up through a callback, and the
 * panel only reads the word it is given.
 */
package com.telnezo.jp.presentation.views.wotd

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.WordBankLabelPill
import com.telnezo.jp.utils.Log
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The opt-in is needed because FlowRow, used for the label pills, is an experimental layout API.
 * With the defaults, the translation is shown, the word bank is hidden and every callback does
 * nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WordOfTheDayDetailsPanel(
    word: WordOfTheDay,
    displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    displayTranslation: Boolean = true,
    wordBankEnabled: Boolean = false,
    isPlaying: Boolean = false,
    isOffline: Boolean = false,
    onPlayButtonPress: () -> Unit = {},
    onPreviousDayPress: () -> Unit = {},
    onNextDayPress: () -> Unit = {},
    onDateHeaderPress: () -> Unit = {},
    displayedLabels: List<WBLabel> = emptyList(),
    onAddLabelPress: () -> Unit = {},
    onLabelPress: (WBLabel) -> Unit = {},
) {
    // A null value means the image is still loading or has not started, and the spinner is shown
    // in its place.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // A true value removes the whole image box (see the check above the image box), so a failed
    // load shows neither the image nor the spinner.
    val errorState = remember { mutableStateOf(false) }

    // The callbacks only write into the remembered state, so a result survives recomposition and
    // triggers a redraw of the image box.
    val targetByState = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // The bitmap parameter is nullable, and storing null keeps the spinner visible.
            bitmapState.value = bitmap
            Log.log("WordOfTheDayDetailsPanel: image loaded")
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            errorState.value = true
            Log.log("WordOfTheDayDetailsPanel: unable to load image: ${e?.message}")
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            Log.log("WordOfTheDayDetailsPanel: preparing to load the image")
        }
    }

    // Keyed on the image id, so a new word that shares the same image id keeps the current bitmap
    // and starts no new load.
    LaunchedEffect(word.word.imageId) {
        Log.log("WordOfTheDayDetailsPanel: trying to load a new image")

        // Both flags are reset before loading so the previous word's image is not shown during the
        // load and an earlier failure no longer hides the box.
        bitmapState.value = null
        errorState.value = false
        // The URL is plain concatenation with no separator added, so a base of "B/" and an id of
        // "42" give "B/42_fit160.jpg". The base URL must already end with whatever separator the
        // path needs.
        val imageUrl = word.word.baseImageUrl + word.word.imageId + "_fit160.jpg"
        Picasso.get().load(imageUrl).into(targetByState)
    }

    // Date navigation logic
    val today = Calendar.getInstance().time
    // remember keeps only the first word's date, so the LaunchedEffect keyed on the date string
    // below is what moves it to a new word's date.
    val selectedDate = remember { mutableStateOf<Date?>(word.dateObject) }
    val selectedDateDisplay = remember { mutableStateOf("") }
    val nextDayAvailable = remember { mutableStateOf(false) }

    // Runs on every composition, so the result is rechecked against the current day each time the
    // panel redraws. Locale.US keeps English month abbreviations whatever the device language is.
    // A formatting failure leaves the header empty.
    selectedDate.value?.let { date ->
        val sdf = SimpleDateFormat("MMM d, yyyy", Locale.US)
        selectedDateDisplay.value = try {
            sdf.format(date)
        } catch (_: Exception) { "" }
        val cal = Calendar.getInstance()
        cal.time = date
        val todayCal = Calendar.getInstance()
        todayCal.time = today
        // Only day, month and year are compared, in the default time zone, so the time of day is
        // ignored. Any date other than today, including a later one, enables the next-day arrow.
        val isDateToday =
            cal.get(Calendar.DAY_OF_MONTH) == todayCal.get(Calendar.DAY_OF_MONTH)
                    && cal.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH)
                    && cal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
        nextDayAvailable.value = !isDateToday
    }

    // Repeats the same header and arrow computation after reading the new word's date. If
    // dateObject is null, the previous header text and arrow state stay as they were.
    LaunchedEffect(word.dateString) {
        selectedDate.value = word.dateObject
        selectedDate.value?.let { date ->
            val sdf = SimpleDateFormat("MMM d, yyyy", Locale.US)
            selectedDateDisplay.value = try {
                sdf.format(date)
            } catch (_: Exception) { "" }
            val cal = Calendar.getInstance()
            cal.time = date
            val todayCal = Calendar.getInstance()
            todayCal.time = today
            val isDateToday =
                cal.get(Calendar.DAY_OF_MONTH) == todayCal.get(Calendar.DAY_OF_MONTH)
                        && cal.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH)
                        && cal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
            nextDayAvailable.value = !isDateToday
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.white), shape = RectangleShape)
            .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Date navigation header
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The previous-day arrow always forwards the press, and no earliest date is checked
            // here.
            Box(modifier = Modifier.size(36.dp).clickable {
                onPreviousDayPress()
            }, contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = "previous day button",
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.dark_900),
                )
            }
            // weight(1f) gives the date text all the width left between the two 36dp arrow boxes,
            // which keeps it centred.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedDateDisplay.value,
                    color = colorResource(R.color.dark_900),
                    fontSize = 18.sp,
                    lineHeight = 28.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.clickable {
                        onDateHeaderPress()
                    }
                )
            }
            Box(modifier = Modifier.size(36.dp).clickable {
                // A press is ignored while the selected date is today, and the icon tint below
                // shows the arrow as disabled in that case.
                if (nextDayAvailable.value) onNextDayPress()
            }, contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "next day button",
                    modifier = Modifier.size(18.dp),
                    tint = if (nextDayAvailable.value) colorResource(R.color.dark_900) else colorResource(R.color.dark_100),
                )
            }
        }

        // The box is shown while the image loads and after it loads, and is hidden only after
        // onBitmapFailed.
        if (!errorState.value)
            Box(
                modifier = Modifier
                    .padding(top = 33.dp, bottom = 25.dp)
                    .size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                // If no bitmap has arrived yet, the elvis branch shows the spinner in the same
                // 80dp box.
                bitmapState.value?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "word of the day image",
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(12.dp)),
                    )
                } ?: CircularProgressIndicator(
                    modifier = Modifier
                        .size(40.dp)
                        .graphicsLayer {
                            // The spinner is clipped through its graphics layer to a rounded
                            // shape.
                            shape = RoundedCornerShape(14.dp)
                            clip = true
                        },
                )
            }

        ConstraintLayout {
            // ConstraintLayout is used so the offline badge can be placed relative to the audio
            // button rather than beside it.
            val (audioButton, offlineIcon) = createRefs()

            Icon(
                painter = painterResource(
                    id = if (isPlaying) R.drawable.ic_audio_button_active
                    else R.drawable.ic_audio_button_not_active
                ),
                contentDescription = "speaker button",
                tint = Color.Unspecified,
                modifier = Modifier
                    .width(36.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(100))
                    .constrainAs(audioButton) {}
                    .clickable {
                        onPlayButtonPress()
                    },
            )
            // The badge and its constraints exist only while offline, and the audio button still
            // responds to presses.
            if (isOffline) {
                Icon(
                    painter = painterResource(R.drawable.ic_offline_indicator),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(offlineIcon) {
                        // The badge's start and top are linked to the button's end and top with
                        // -4dp margins, which places it at the button's top-end corner.
                        start.linkTo(audioButton.end, margin = (-4).dp)
                        top.linkTo(audioButton.top, margin = (-4).dp)
                    },
                    tint = Color.Unspecified,
                )
            }
        }

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            val wordClass = word.word.wordClass
            val gender = word.word.gender

            Text(
                text = when (displayMode) {
                    // ALTERNATE falls back to vocab when alternateText is empty. ROMANIZED has no
                    // fallback and can show an empty string.
                    VocabularyDisplayMode.ALTERNATE -> word.word.alternateText.ifEmpty { word.word.vocab }
                    VocabularyDisplayMode.ROMANIZED -> word.word.romanization
                    VocabularyDisplayMode.DEFAULT -> word.word.vocab
                },
                color = colorResource(R.color.black_200),
                fontSize = 31.sp,
                fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                textAlign = TextAlign.Center,
            )

            // In the two non-default modes, vocab is repeated as a smaller second line so the
            // original form stays visible.
            if (displayMode != VocabularyDisplayMode.DEFAULT) {
                Text(
                    text = word.word.vocab,
                    color = colorResource(R.color.dark_500),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                )
            }

            if (displayTranslation) {
                Text(
                    text = word.word.english,
                    color = colorResource(R.color.wotd_details_text),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center,
                )
            }

            // An empty word class or gender skips its line entirely, so it leaves no blank gap in
            // the column.
            if (wordClass.isNotEmpty()) {
                Text(
                    text = wordClass,
                    color = colorResource(R.color.slate_500),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center,
                )
            }

            if (gender.isNotEmpty()) {
                Text(
                    text = gender,
                    color = colorResource(R.color.slate_500),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // When the word bank is disabled, the whole label area is hidden, including the add pill.
        if (wordBankEnabled) {
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(
                    10.dp,
                    Alignment.Start
                ),
                verticalArrangement = Arrangement.spacedBy(
                    10.dp,
                    Alignment.Top
                ),
            ) {
                displayedLabels.forEach { label ->
                    WordBankLabelPill(
                        labelText = label.name,
                        labelColor = WBLabel.cColorCodes.getOrNull(label.colorCode) ?: Color.White.toArgb(),
                        isAdd = false,
                        isOffline = isOffline,
                        onPress = { onLabelPress(label) },
                    )
                }

                // The add pill always comes last, after any labels, and is shown even when
                // displayedLabels is empty. Its colour argument is 0.
                WordBankLabelPill(
                    labelColor = 0,
                    isAdd = true,
                    isOffline = isOffline,
                    onPress = onAddLabelPress,
                )
            }
        }
    }
}
