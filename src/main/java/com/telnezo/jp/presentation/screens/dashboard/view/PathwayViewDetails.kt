/*
 * A pathway view that inflates its own layout with a progress bar and reports lessons and
 * assignments together as one progress count. setData lets the base class apply the pathway first,
 * then sets the bar's max and progress, the "current/max" text, a full or partial drawable, and a
 * text colour chosen by the completed fraction. The card image and title views are handed to the
 * base class through the overridden getters.
 */
package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.views.pathway.PathwayCardView
import com.telnezo.jp.utils.expansions.drawable
import com.obvefen.obvefen101.databinding.PathwayViewBinding

open class PathwayViewDetails : PathwayView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private lateinit var binding: PathwayViewBinding

    override fun initView(attrs: AttributeSet?, defStyle: Int) {
        super.initView(attrs, defStyle)
        val inflater = LayoutInflater.from(context)
        binding = PathwayViewBinding.inflate(inflater, this, true)
    }

    override fun setData(pathway: MyPathway) {
        super.setData(pathway)
        // Example: 3 lessons plus 2 assignments completed, out of 8 lessons plus 2 assignments,
        // gives 5 of 10.
        val totalProgress = pathway.completed + pathway.completedAssignmentsNum
        val maxProgress = pathway.lessonNum + pathway.assignmentsNum
        setProgress(totalProgress, maxProgress)
    }

    private fun setProgress(current: Int, max: Int) {
        // A max of 0 counts as fully complete (1f), so the text turns black.
        val currentPercent = if (max == 0) 1f else current * 1f / max
        binding.progressBar.max = max
        binding.progressBar.progress = current
        val progressText = context.resources.getString(R.string.pathway_progress, current.toString(), max.toString())
        binding.progressText.text = progressText
        // Also true when max and current are both 0, so an empty pathway shows the full drawable.
        if (current >= max) {
            binding.progressBar.progressDrawable = resources.drawable(R.drawable.bg_pathways_progress_full)
        } else {
            binding.progressBar.progressDrawable = resources.drawable(R.drawable.bg_pathways_progress)
        }
        // Example: 5/10 = 0.5 gives white text, while 7/10 = 0.7 is above 0.66 and gives black.
        val textColorRes = if (currentPercent > 0.66f) R.color.black else R.color.white
        // API 23 and later use the theme-aware overload with a null theme. Older versions fall
        // back to the deprecated single-argument call.
        val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(textColorRes, null)
        } else @Suppress("DEPRECATION") resources.getColor(textColorRes)
        binding.progressText.setTextColor(color)
    }

    override fun getPathwayCardView(): PathwayCardView = binding.cardImage

    override fun getTitle(): TextView = binding.title
}
