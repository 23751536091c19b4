/*
 * Shows a tappable card with the word's vocabulary and English text beside an 80 dp image that
 * Picasso loads. A LaunchedEffect keyed on the image id builds the URL and passes a remembered
 * Target to Picasso. The target's callbacks write either the bitmap or a failure flag into two
 * Compose states, and the recomposition this triggers swaps the spinner for the image, or empties
 * the slot on failure.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.R
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.utils.Log
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

@Composable
fun WordOfTheDayWidget(
    word: WordOfTheDay,
    onPress: () -> Unit = {}
) {
    // Saved across configuration changes so a loaded bitmap survives recreation; null means no
    // image has arrived yet.
    val bitmapState = rememberSaveable { mutableStateOf<Bitmap?>(null) }
    // Set only by onBitmapFailed and cleared by the effect; plain remember, so it starts false
    // again after recreation.
    val errorState = remember { mutableStateOf(false) }

    // Picasso target that writes the loaded bitmap or the failure into the given states
    class TargetByState(
        private val bitmapState: MutableState<Bitmap?>,
        private val errorState: MutableState<Boolean>
    ) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            bitmapState.value = bitmap
            Log.log("WordOfTheDayWidget: image loaded")
        }

        /**
         * Leaves bitmapState untouched; this flag alone hides both the spinner and the image.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            errorState.value = true
            Log.log("WordOfTheDayWidget: unable to load image: ${e?.message}")
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            Log.log("WordOfTheDayWidget: preparing to load the image")
        }
    }

    // Picasso holds its targets weakly, so the target is remembered to outlive the effect below.
    val targetByState = remember { TargetByState(bitmapState, errorState) }
    // Keying the effect on this id restarts the load when the image id changes, while a
    // recomposition with the same id does not restart it.
    val imageId = word.word.imageId
    LaunchedEffect(imageId) {
        Log.log("WordOfTheDayWidget: trying to load the image")
        // Clearing both states first shows the spinner again and drops any bitmap or error left
        // from the previous image.
        bitmapState.value = null
        errorState.value = false
        // Joins the base URL, the id and a fixed suffix with nothing in between, so any separator
        // has to be part of baseImageUrl already.
        val url = word.word.baseImageUrl + word.word.imageId + "_fit160.jpg"
        Picasso.get()
            .load(url)
            .into(targetByState)
    }
    // The outer box draws the rounded background and takes taps for the whole card. The inner Row
    // repeats the 100 dp minimum height so its content can center vertically.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 100.dp)
            .background(
                colorResource(id = R.color.bgComponent),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onPress)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 100.dp)
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill set to true gives the text column all the width the 80 dp image
            // slot leaves, so long text wraps instead of pushing the image out.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val museoSansFont = FontFamily(
                    Font(R.font.museo_sans_700)
                )

                Text(
                    text = word.word.vocab,
                    color = colorResource(id = R.color.text),
                    fontSize = 18.sp,
                    fontFamily = museoSansFont,
                    lineHeight = 27.sp,
                )

                val museoSansRoundedFont = FontFamily(
                    Font(R.font.museo_sans_rounded_500)
                )

                Text(
                    text = word.word.english,
                    color = colorResource(id = R.color.text),
                    fontSize = 16.sp,
                    fontFamily = museoSansRoundedFont,
                    lineHeight = 24.sp,
                )
            }
            // Three cases: if the error flag is true, the slot stays empty; with no error and a
            // bitmap, the clipped image shows; with no error and a null bitmap, a 40 dp spinner is
            // centered in an 80 dp box of the same size as the image.
            if (!errorState.value) {
                bitmapState.value?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "word of the day image",
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(12.dp))
                    )
                } ?: Box(
                    modifier = Modifier
                        .size(80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .graphicsLayer {
                                this.shape = RoundedCornerShape(14.dp)
                                this.clip = true
                            }
                    )
                }
            }
        }
    }
}
