/*
 * Shows a count of completed lessons as a text label over a progress bar, and hides itself until
 * at least one lesson is completed. Every constructor calls setProgress(0, 0), which inflates the
 * layout and starts the view hidden.
 */
package com.telnezo.jp.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.IlProgressBarBinding

class ILProgressBar : FrameLayout {

    /**
     * Inflated on first access and attached to this FrameLayout; the first access happens inside
     * the constructor's setProgress call.
     */
    private val binder by lazy { IlProgressBarBinding.inflate(LayoutInflater.from(context), this, true) }

    constructor(context: Context) : super(context) { setProgress(0, 0) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setProgress(0, 0) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { setProgress(0, 0) }

    fun setProgress(completed: Int, lessonNum: Int) {
        // For example, setProgress(3, 10) shows the view with a bar of max 10 at progress 3, the
        // in-progress drawable, and a label formatted with "3" and "10".
        visibility = if(completed == 0) View.GONE else View.VISIBLE
        binder.progressText.text = context.resources.getString(R.string.lessonsCompletedFormatter, completed.toString(), lessonNum.toString())
        binder.progressBar.max = lessonNum
        binder.progressBar.progress = completed
        // The complete drawable is used only when completed equals lessonNum; a higher completed
        // value still gets the in-progress drawable.
        binder.progressBar.progressDrawable = if (completed == lessonNum) ResourcesCompat.getDrawable(context.resources, R.drawable.complete_bar, null) else ResourcesCompat.getDrawable(context.resources, R.drawable.in_progress_bar, null)
    }
}
