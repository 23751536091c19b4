/*
 * Shows a play/pause button with an equalizer animation inside a frame layout. A tap toggles the
 * equalizer through switch and reports the new state via onClickPlayBtn. Callers push the state
 * with isPlaying(Boolean, Int), which stores the seed and starts or stops the equalizer.
 * numForRandom is used by both paths.
 */
package com.telnezo.jp.assignments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.AudioPlayerViewBinding

open class AudioPlayerView : FrameLayout {

    /**
     * The binding is inflated on first access, which happens in init from every constructor, and
     * it attaches the layout to this view.
     */
    private val binder: AudioPlayerViewBinding by lazy {
        AudioPlayerViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    var onClickPlayBtn: ((Boolean) -> Unit)? = null

    private var isPlaying: Boolean = false
    private var numForRandom: Int = 0


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        binder.btn.setOnClickListener(::onPlayButtonClick)
    }

    private fun onPlayButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // switch decides the new state from the equalizer itself, and the icon and callback follow
        // its result.
        val isPlaying = binder.equalizer.switch(numForRandom)
        if (isPlaying) {
            binder.btn.setImageResource(R.drawable.icn_pause)
        } else {
            binder.btn.setImageResource(R.drawable.icn_play)
        }
        onClickPlayBtn?.invoke(isPlaying)
    }

    fun isPlaying(): Boolean = isPlaying

    fun isPlaying(isPlaying: Boolean, numForRandom: Int) {
        // This is stored before setPlaying so that play uses the new value, and later taps reuse
        // it.
        this.numForRandom = numForRandom
        setPlaying(isPlaying)
    }

    private fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        if (isPlaying) {
            binder.btn.setImageResource(R.drawable.icn_pause)
            binder.equalizer.play(numForRandom)
        } else {
            binder.btn.setImageResource(R.drawable.icn_play)
            binder.equalizer.stop()
        }
    }
}
