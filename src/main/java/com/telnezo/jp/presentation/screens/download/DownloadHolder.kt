/*
 * Binds one DownloadingLesson row of the downloads list. bind first resets the checkbox, progress
 * text and body, then sets fonts, the numbered title, the category header and the separator. Only
 * the row at position 0 goes on to show download progress, and it does so only when totalBites is
 * positive; otherwise that row shows just its body. updateProgress is the lighter path for
 * progress payloads: it refreshes the bar, the megabyte text and the header. Tapping a row flips
 * the lesson's own isChecked flag and reports the change to the adapter's OnSelectedItemListener,
 * so selection state lives on the lesson objects.
 */
package com.telnezo.jp.presentation.screens.download

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.DownloadListItemBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The default format prints at most one decimal digit, and it always uses a dot because its
 * symbols come from Locale.US; the adapter passes only the binding, context and fonts, so this
 * default is the one in use.
 */
class DownloadHolder(
    private val binder: DownloadListItemBinding,
    private val format: DecimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)),
    private val context: Context,
    private val fontsManager: FontsManager
) : RecyclerView.ViewHolder(binder.root) {

    /**
     * Divides by 1024 * 1024, so 1572864 bytes gives "1.5", and 1048576 gives "1" because "#.#"
     * drops a trailing zero.
     */
    private fun bytesToFormattedMB(bytes: Long): String {
        return format.format(bytes.toDouble() / (1024 * 1024))
    }

    private fun calculateCurrentProgress(downloadingLesson: DownloadingLesson): Int {
        // The division is done in Double; with downloadedBites 3145728 and totalBites 12582912 it
        // gives 25. A zero total yields Infinity (toInt gives Int.MAX_VALUE) or NaN (toInt gives
        // 0), and the clamp below brings either into 0..100 for the progress bar.
        var inPercent =
            (downloadingLesson.downloadedBites * 100.0 / downloadingLesson.totalBites).toInt()
        if (inPercent < 0) {
            inPercent = 0
        } else if (inPercent > 100) {
            inPercent = 100
        }
        return inPercent
    }

    private fun initCategoryTitleVisibility(
        isFirstInCategory: Boolean,
        downloadingLesson: DownloadingLesson
    ) {
        // Holders are recycled, so the header must be set to GONE explicitly on rows that are not
        // first in their category; GONE also frees its space.
        if (isFirstInCategory) {
            if (binder.categoryTitle.visibility != View.VISIBLE) {
                binder.categoryTitle.visibility = View.VISIBLE
            }
            binder.categoryTitle.text = downloadingLesson.categoryTitle
        } else {
            binder.categoryTitle.visibility = View.GONE
        }
    }

    private fun setCurrentStateOfDownloadingItem(downloadingLesson: DownloadingLesson) {
        val progress = calculateCurrentProgress(downloadingLesson)
        binder.downloadProgress.progress = progress

        val downloadedInMb = bytesToFormattedMB(downloadingLesson.downloadedBites)
        val totalInMb = bytesToFormattedMB(downloadingLesson.totalBites)
        // When downloadedBites exceeds totalBites, the megabyte text is replaced by a fixed zeros
        // string instead of showing more than the total.
        val progressText = if (downloadingLesson.downloadedBites <= downloadingLesson.totalBites) {
            context.getString(R.string.download_progress, downloadedInMb, totalInMb)
        } else {
            context.getString(R.string.download_progress_zeros)
        }
        binder.downloadProgressText.text = progressText
        // These visibility changes undo what rollbackStateViews hid during bind.
        binder.downloadProgress.visibility = View.VISIBLE
        binder.downloadProgressText.visibility = View.VISIBLE
        binder.body.visibility = View.VISIBLE
    }

    /**
     * Only the body is shown; the progress text stays INVISIBLE and empty, as rollbackStateViews
     * left it.
     */
    private fun setCurrentStateOfNotDownloadingView(holder: DownloadHolder) {
        holder.binder.body.visibility = View.VISIBLE
    }

    private fun initTitle(lesson: DownloadingLesson, holder: DownloadHolder) {
        // For example, lessonNumberInPath 3 and lessonName "Greetings" give "3. Greetings".
        val title = lesson.lessonNumberInPath.toString() + ". " + lesson.lessonName
        holder.binder.lessonTitle.text = title
    }

    /**
     * Clears the state a recycled holder kept from its previous row, and restores the checkbox
     * from the lesson's isChecked.
     */
    private fun rollbackStateViews(holder: DownloadHolder, lesson: DownloadingLesson) {
        holder.binder.checkbox.isChecked = lesson.isChecked
        holder.binder.downloadProgressText.visibility = View.INVISIBLE
        holder.binder.downloadProgressText.text = ""
        holder.binder.body.visibility = View.INVISIBLE
        holder.binder.downloadProgress.progress = 0
    }

    private fun initSeparators(hide: Boolean, holder: DownloadHolder) {
        // hide is true for the last row of a category that is not also the last row of the list.
        if (hide) {
            holder.binder.separator.visibility = View.GONE
        } else {
            holder.binder.separator.visibility = View.VISIBLE
        }
    }

    private fun initFonts(holder: DownloadHolder) {
        holder.binder.lessonTitle.typeface = holder.fontsManager.museoSans500
        holder.binder.downloadProgressText.typeface = holder.fontsManager.helveticaLt
        holder.binder.categoryTitle.typeface = holder.fontsManager.helveticaLtBold
    }

    fun bind(
        downloadingLesson: DownloadingLesson,
        isFirstInCategory: Boolean,
        isLastInCategoryButIsNotLast: Boolean,
        onSelectedItemListener: DownloadsItemsRecyclerAdapter.OnSelectedItemListener,
        position: Int
    ) {
        // The listener is installed on every bind so that it captures the lesson now shown.
        // rollbackStateViews must run before the position-0 branch, which turns the views back on.
        initClickListener(this, downloadingLesson, onSelectedItemListener)
        initFonts(this)
        initCategoryTitleVisibility(isFirstInCategory, downloadingLesson)
        rollbackStateViews(this, downloadingLesson)
        initTitle(downloadingLesson, this)
        initSeparators(isLastInCategoryButIsNotLast, this)
        // The row at position 0 alone shows progress. Any other position keeps the hidden state
        // from rollbackStateViews.
        if (downloadingLesson.totalBites > 0 && position == 0) {
            setCurrentStateOfDownloadingItem(downloadingLesson)
        } else if (position == 0) {
            setCurrentStateOfNotDownloadingView(this)
        }
    }

    /**
     * Used by the payload path, so the title, fonts, checkbox and separator keep the values set by
     * the last full bind.
     */
    fun updateProgress(downloadingLesson: DownloadingLesson, isFirstInCategory: Boolean) {
        setCurrentStateOfDownloadingItem(downloadingLesson)
        calculateCurrentProgress(downloadingLesson)
        initCategoryTitleVisibility(isFirstInCategory, downloadingLesson)
    }

    companion object {
        private fun initClickListener(
            holder: DownloadHolder,
            lesson: DownloadingLesson,
            listener: DownloadsItemsRecyclerAdapter.OnSelectedItemListener
        ) {
            holder.binder.root.setOnClickListener {
                // The flag is flipped before the listener runs, and the adapter adds or subtracts
                // one from its selected count per tap.
                lesson.isChecked = !lesson.isChecked
                holder.binder.checkbox.isChecked = lesson.isChecked

                if (lesson.isChecked) {
                    listener.onSelectedItem()
                } else {
                    listener.onUnselectedItem()
                }
            }
        }
    }
}
