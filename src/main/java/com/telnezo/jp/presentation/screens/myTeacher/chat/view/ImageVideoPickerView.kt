/*
 * A collapsible panel that previews a chosen photo or video before it is sent in chat. Setting
 * imagePath loads the photo with Picasso and clears the video flag. setVideo loads the clip's
 * first frame on an IO thread and shows a button that opens the clip in VideoActivity. show and
 * hide animate the panel's height using a dimension resource, and hide also cancels any pending
 * frame load. Send asks for confirmation in a dialog, then hides the panel and calls onClickSend.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.presentation.screens.VideoActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.animateIncreasing
import com.telnezo.jp.utils.expansions.animateReducingAndGone
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ImageVideoPickerView : FrameLayout {

    companion object {
        const val ANIM_DURATION = 500L
    }

    /**
     * Expanded panel height in pixels, read once; show and hide truncate it to Int for their
     * animations.
     */
    private val initHeight = context.resources.getDimension(R.dimen.image_video_view_height)

    /**
     * These lookups resolve only on first use, which must come after init has inflated the layout,
     * or requireViewById fails.
     */
    private val image: ImageView by lazy { requireViewById(com.telnezo.jp.core.R.id.image) }
    private val delete: ImageView by lazy { requireViewById(R.id.delete) }
    private val send: ImageView by lazy { requireViewById(R.id.send) }
    private val close: ImageView by lazy { requireViewById(R.id.close) }
    private val video: ImageView by lazy { requireViewById(R.id.video) }
    private val picasso: Picasso by lazy { InnovativeApplication.instance.component.picasso }

    var onClickSend: (() -> Unit)? = null
    var isVideo: Boolean = false
        private set
    var videoUri: Uri? = null
        private set

    var imagePath: Uri? = null
        set(value) {
            field = value
            // Cancels a frame load still in flight, so a late video frame cannot overwrite this
            // photo.
            disposable?.dispose()
            picasso.load(value)
                .fit()
                .centerCrop(Gravity.CENTER)
                .into(image)
            // Resetting the flag makes the send dialog use photo wording and hides the video
            // button.
            isVideo = false
            video.visibility = View.GONE
        }

    /**
     * Holds the current first-frame load; imagePath, setVideo and hide each dispose it.
     */
    private var disposable: Disposable? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Must run before the listeners below, since each view field resolves lazily on first
        // access.
        inflate(context, R.layout.view_image_video_picker, this)

        close.setOnClickListener {
            hide()
        }

        // Swallows taps on the panel background
        setOnClickListener {}

        delete.setOnClickListener {
            hide()
        }

        video.setOnClickListener {
            openVideo()
        }

        send.setOnClickListener {
            onSendClicked()
        }
    }

    private fun openVideo() {
        if (videoUri == null) return
        VideoActivity.start(context, videoUri.toString(), true)
    }

    private fun onSendClicked() {
        Log.info("ImageVideoPickerView: on click send")

        // Title and message follow isVideo, so they match whichever of imagePath or setVideo was
        // called last.
        AlertDialog.Builder(context).apply {
            setTitle(
                if (isVideo) R.string.send_video_dialog_title
                else R.string.send_photo_dialog_title
            )
            setMessage(
                if (isVideo) resources.getString(R.string.send_video_dialog_message)
                else resources.getString(R.string.send_photo_dialog_message)
            )
            setCancelable(true)
            setPositiveButton(R.string.send) { dialog, _ ->
                dialog.dismiss()
                Log.info("ImageVideoPickerView: send dialog; YES")
                // Collapses the panel before the callback runs.
                hide()
                onClickSend?.invoke()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                Log.info("ImageVideoPickerView: send dialog; NO")
            }
        }.show()
    }

    fun hide() {
        disposable?.dispose()
        animateReducingAndGone(initHeight.toInt(), 0, ANIM_DURATION)
    }

    fun setVideo(uri: Uri, helper: VideoHelper) {
        videoUri = uri

        disposable?.dispose()
        // subscribeOn puts the frame decoding on the IO scheduler, and observeOn delivers the
        // bitmap to the main thread for setImageBitmap. Errors are only logged, leaving the
        // previous image in place.
        disposable = helper.loadFirstVideoFrameFromFile(context, uri)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                image.setImageBitmap(it)
            }, {
                Log.error("Error loading first video frame.\nVideo path: $videoUri")
                Log.logException(it)
            })

        // Set at once rather than after the frame loads, so the send dialog treats the content as
        // video even while decoding or if decoding fails.
        video.visibility = View.VISIBLE
        isVideo = true
    }

    fun show() {
        animateIncreasing(initHeight.toInt(), ANIM_DURATION)
    }
}
