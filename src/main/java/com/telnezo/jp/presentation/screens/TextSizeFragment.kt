/*
 * Lets the user choose a text scale with a seek bar and applies it as soon as it changes. On view
 * creation the saved scale is read from preferences, shown as a percentage, and the seek bar is
 * moved to the matching step. Each progress change maps the step back to a scale. setPercents then
 * saves that scale, updates the title and refreshes both the preview view and
 * ScalableTextStateObserver.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.presentation.views.textSize.textView.ScalableTextStateObserver
import com.telnezo.jp.utils.binding.viewBinding
import com.obvefen.obvefen101.databinding.FragmentTextSizeBinding

class TextSizeFragment : BaseFragment(R.layout.fragment_text_size) {
    private val binder: FragmentTextSizeBinding by viewBinding(FragmentTextSizeBinding::bind)

    private var seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser is ignored, so any progress change is treated as a new choice and saved.
            processProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    private val onBackClicked = View.OnClickListener {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InnovativeApplication.instance.toolbarConstructor.initLeftIconToolbar(
            getString(R.string.text_size),
            viewToolbar = binder.innerBinding.root,
            leftIconId = R.drawable.back_white,
            onClickLeftIcon = onBackClicked
        )
        val scale = preferences.textScale
        // This also re-saves the scale that was just read and refreshes the observers once on
        // open.
        setPercents(scale)
        setProgressBarPosition(scale)

        // The listener is attached only after the initial position is set, so that programmatic
        // change does not run processProgress.
        binder.seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    // Seek bar steps 0..6 map to scales 75%..225% in 25% steps
    private fun processProgress(progress: Int) {
        when (progress) {
            0 -> setPercents(0.75f)
            1 -> setPercents(1.0f)
            2 -> setPercents(1.25f)
            3 -> setPercents(1.5f)
            4 -> setPercents(1.75f)
            5 -> setPercents(2.0f)
            6 -> setPercents(2.25f)
        }
    }

    private fun setPercents(percents: Float) {
        // toInt truncates, so 1.25f becomes 125 and the title shows "125%".
        val text = (percents * 100).toInt().toString() + "%"
        binder.titleView.text = text
        preferences.saveTextScale(percents)
        binder.previewView.update()
        ScalableTextStateObserver.update()
    }

    private fun setProgressBarPosition(percents: Float) {
        // Floats are compared exactly. A stored scale outside the seven steps, such as 1.1f, puts
        // the thumb at step 1 while the title still shows "110%".
        binder.seekBar.progress = when (percents) {
            0.75f -> 0
            1f -> 1
            1.25f -> 2
            1.5f -> 3
            1.75f -> 4
            2f -> 5
            2.25f -> 6
            else -> 1
        }
    }
}
