/*
 * Adapts a Picasso Target to Compose state: a loaded bitmap or a failure flag is written into
 * MutableState, so composables that read it recompose.
 */
package com.telnezo.jp.assignments.views.handgraded

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.runtime.MutableState

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class TargetByState(
    private val bitmapState: MutableState<Bitmap?>,
    private val errorState: MutableState<Boolean>
) : Target {


    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        bitmapState.value = bitmap
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // Failure only raises the flag, and any earlier bitmap stays in place.
        errorState.value = true
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
