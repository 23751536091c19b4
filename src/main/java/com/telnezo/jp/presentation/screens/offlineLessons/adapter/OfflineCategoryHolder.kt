/*
 * Fills one offline-path row in two layouts. In edit mode the row shows a checkbox and a size
 * label, and tapping it records a selection. In browse mode it shows optional lesson progress and
 * an open button, and tapping it opens the path screen. Each call to bind sets visibility, the
 * title's end constraint and the root click listener in both branches. A recycled row therefore
 * never keeps the previous item's mode or action. Selection is stored on the OfflinePath itself
 * through isChecked, and the listener is then told so the selected count can be recomputed.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.domain.models.library.path.OfflinePath
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragmentDirections
import com.telnezo.jp.presentation.screens.offlineLessons.adapter.OfflineCategoriesAdapter.CountOfSelectedChangedListener
import com.telnezo.jp.utils.expansions.navigateTo
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.OfflineLessonsCategoriesListItemBinding
import java.text.DecimalFormat

class OfflineCategoryHolder(
    private val binder: OfflineLessonsCategoriesListItemBinding,
    private val fontsManager: FontsManager,
    private val context: Context,
    private val format: DecimalFormat
) : RecyclerView.ViewHolder(binder.root) {

    @SuppressLint("CheckResult")
    fun bind(
        item: OfflinePath,
        isEditMode: Boolean,
        listener: CountOfSelectedChangedListener?
    ) {
        binder.categoryItemTitle.typeface = fontsManager.museoSans500
        binder.categoryItemTitle.text = item.title
        // The edit layout ends the title at the size label, so the long title cannot run under the
        // checkbox column.
        if (isEditMode) {
            val params = binder.categoryItemTitle.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = binder.categoryItemSize.id
            binder.categoryItemTitle.layoutParams = params
            binder.categoryProgressBar.visibility = View.GONE
            binder.categoryProgressText.visibility = View.GONE
            binder.categoryOpenBtn.visibility = View.GONE
            binder.categoryItemSize.visibility = View.VISIBLE
            binder.checkCategory.visibility = View.VISIBLE
            binder.checkCategory.isChecked = item.isChecked
            // The divide by 1048576 happens before formatting with "#.#", which keeps at most one
            // decimal and drops a trailing zero. For example, 3145728 gives "3".
            val size = format.format(item.filesSize / 1048576)
            binder.categoryItemSize.text =
                context.getString(R.string.item_list_size, size.toString())
            binder.categoryItemSize.typeface = fontsManager.helveticaLt
            // A tap on the checkbox has already toggled it, so this handler only copies its new
            // state.
            binder.checkCategory.setOnClickListener { view -> countCategory(item, this, listener, view) }
            // A tap anywhere else on the row has to flip the checkbox itself.
            binder.root.setOnClickListener { view -> checkingCategory(item, this, listener, view) }
        } else {
            binder.checkCategory.visibility = View.GONE
            binder.categoryItemSize.visibility = View.GONE
            binder.categoryOpenBtn.visibility = View.VISIBLE
            val params = binder.categoryItemTitle.layoutParams as ConstraintLayout.LayoutParams
            // Progress views appear only after at least one lesson is completed; otherwise the
            // title stretches to the open button.
            if (item.completed > 0) {
                binder.categoryProgressBar.visibility = View.VISIBLE
                binder.categoryProgressText.visibility = View.VISIBLE
                // The max is set before progress, because ProgressBar clamps progress to the
                // current max. With completed 5 and lessonNum 10, the bar shows half and the text
                // gets "5" and "10".
                binder.categoryProgressBar.max = item.lessonNum
                binder.categoryProgressBar.progress = item.completed
                binder.categoryProgressText.text = context.resources.getString(
                    R.string.lessons_progress,
                    item.completed.toString(),
                    item.lessonNum.toString()
                )
                binder.categoryProgressText.typeface = fontsManager.helveticaLt
                // The check drawable is used only when every lesson is completed, as in 10 of 10;
                // any other count gets the list drawable.
                binder.categoryProgressBar.progressDrawable = if (item.completed == item.lessonNum)
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.layer_categories_check,
                        null
                    ) else ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.layer_categories_list,
                    null
                )
                // The title ends at the progress bar here, because the bar now sits between it and
                // the open button.
                params.endToStart = binder.categoryProgressBar.id
                binder.categoryItemTitle.layoutParams = params
            } else {
                binder.categoryProgressBar.visibility = View.GONE
                binder.categoryProgressText.visibility = View.GONE
                params.endToStart = binder.categoryOpenBtn.id
                binder.categoryItemTitle.layoutParams = params
            }
            // This replaces the edit-mode row listener, so in browse mode a tap navigates instead
            // of toggling selection.
            binder.root.setOnClickListener { view ->
                moveToPathwayFragment(
                    item,
                    this,
                    view
                )
            }
        }
    }

    companion object {
        /**
         * Navigation starts from the row's root view, using the path's id, title, level, type and
         * layout type as arguments.
         */
        private fun moveToPathwayFragment(path: OfflinePath, holder: OfflineCategoryHolder, view: View) {
            val action = OfflineLessonsFragmentDirections.actionOfflineLessonsFragmentToPathwayFragment(
                    path.pathId,
                    path.title,
                    path.level,
                    true,
                    path.type,
                    path.layoutType
                )
            holder.binder.root.navigateTo(action)
        }

        private fun countCategory(
            path: OfflinePath,
            holder: OfflineCategoryHolder,
            listener: CountOfSelectedChangedListener?,
            view: View
        ) {
            // Writes to the shared OfflinePath so the selection survives rebinding, and
            // checkCategory reads it back on the next bind.
            path.isChecked = holder.binder.checkCategory.isChecked
            listener?.onCountChanged()
        }

        private fun checkingCategory(
            path: OfflinePath,
            holder: OfflineCategoryHolder,
            listener: CountOfSelectedChangedListener?,
            view: View
        ) {
            // The state is flipped first and then copied, so the model and the checkbox always
            // agree before the listener runs.
            holder.binder.checkCategory.isChecked = !holder.binder.checkCategory.isChecked
            path.isChecked = holder.binder.checkCategory.isChecked
            listener?.onCountChanged()
        }
    }
}
