/*
 * Supplies a default bind for chat rows that show one image, choosing the image URL and tap action
 * from whether the message carries image links or uploaded images. The image is hidden and the
 * placeholder is shown first. The shared Picasso instance then loads the URL with two
 * rounded-corner transforms, and only its success callback swaps the placeholder for the image.
 * Implementers provide the image view and an optional placeholder.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.full_screen_image.FullScreenImage
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.expansions.openWebsite
import com.telnezo.jp.utils.picasso_transforms.TransformationRoundedCorners
import com.squareup.picasso.Callback

interface BaseImageMessageHolder {

    val image: ImageView
    val placeholder: View?

    fun bindImage(message: Message, isAllCorners: Boolean = false) {
        // The image stays hidden until Picasso reports success, so an old image is not shown while
        // the new one loads.
        image.isGone = true

        val url = if (message.isImageLinks) {
            message.imageLinks.firstOrNull()?.image
        } else {
            // The resized copy is preferred for display, while the full-screen handler below
            // prefers the original.
            message.images[0].let { it.resized ?: it.original }
        }

        // Image links open the linked website, plain images open in full screen
        val clickListener = if (message.isImageLinks) {
            View.OnClickListener {
                image.context.openWebsite(message.imageLinks[0].url)
            }
        } else {
            View.OnClickListener {
                val firstImage = message.images[0]
                val fullScreenImage = FullScreenImage.create(image.context)
                val original = firstImage.original ?: firstImage.resized!!
                fullScreenImage.show(original)
            }
        }

        image.setOnClickListener(clickListener)

        fun createTransformation(position: TransformationRoundedCorners.CornerType) = TransformationRoundedCorners(
            5,
            0,
            position
        )
        // The bottom corners are always rounded. The second transform rounds the whole top, or for
        // bubble rows only the top-left on user messages and the top-right otherwise.
        val positionSecondTransformation = if (isAllCorners) {
            TransformationRoundedCorners.CornerType.TOP
        } else {
            if (message.isFromUser) TransformationRoundedCorners.CornerType.TOP_LEFT
            else TransformationRoundedCorners.CornerType.TOP_RIGHT
        }

        placeholder?.isVisible = true
        if (!url.isNullOrEmpty()) {
            InnovativeApplication
                .instance
                .component
                .picasso
                .load(url)
                .transform(createTransformation(TransformationRoundedCorners.CornerType.BOTTOM))
                .transform(createTransformation(positionSecondTransformation))
                .into(
                    image,
                    object : Callback {
                        override fun onSuccess() {
                            placeholder?.isGone = true
                            image.isVisible = true
                        }

                        override fun onError(e: Exception?) {
                        }
                    }
                )
        }
    }
}
