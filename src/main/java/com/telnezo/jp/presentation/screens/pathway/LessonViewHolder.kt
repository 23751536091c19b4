/*
 * Binds one lesson row: its number, title, optional description, completion and lock icons, a
 * download state indicator and a selection checkbox. The adapter's flags decide which of these
 * show. In selection mode on a non-local list, lessons that are downloaded, downloading, queued or
 * locked get no checkbox and no click handler. Binding also writes back to the lesson, clearing
 * its isChecked flag when the lesson cannot be selected.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.utils.expansions.getColorById
import com.obvefen.obvefen101.databinding.LessonListItemBinding

class LessonViewHolder(private val binder: LessonListItemBinding) : RecyclerView.ViewHolder(binder.root) {

    fun bind(
        lesson: LessonShortInfo,
        isLocalLessonsList: Boolean,
        isShowCheckboxes: Boolean,
        callback: ((Int, LessonShortInfo) -> Unit)?,
        isPlaylist: Boolean
    ) {
        binder.run {
            val context = root.context
            val locked = lesson.isLocked
            listItemDescription.apply {
                visibility = if (isPlaylist) View.VISIBLE else View.GONE
                text = buildDescription(lesson, isPlaylist)
            }
            listItemNo.text = "${lesson.orderNumber}"
            titleView.text = lesson.title
            titleView.setTextColor(getColorById(context, R.color.primary_text_color))

            lockedIcon.visibility = if (lesson.isCompleted) View.VISIBLE else View.GONE
            checkboxView.isClickable = false

            // Clears the selection stored on the model itself for queued lessons, and for
            // downloaded lessons outside the local list, so these never stay checked.
            if (lesson.isInQueue || (lesson.isDownloaded && !isLocalLessonsList)) {
                lesson.isChecked = false
            }
            checkboxView.isChecked = lesson.isChecked

            // In selection mode the local list shows every checkbox. Elsewhere a checkbox appears
            // only for a lesson that is unlocked and not downloading, queued or downloaded.
            checkboxView.visibility = when {
                isShowCheckboxes -> when {
                    isLocalLessonsList -> View.VISIBLE
                    lesson.isDownloading || lesson.isInQueue || lesson.isDownloaded || locked -> View.GONE
                    else -> View.VISIBLE
                }
                else -> View.GONE
            }
            upgradeButton.visibility = if (!isShowCheckboxes && !locked) View.VISIBLE else View.GONE

            listItemNo.visibility = if (isShowCheckboxes && !locked) View.GONE else View.VISIBLE

            // The states are checked in priority order. Downloading shows the spinner and keeps
            // the status icon invisible but still taking space; queued comes next, then
            // downloaded.
            if (lesson.isDownloading) {
                downloadStatus.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
            } else if (lesson.isInQueue) {
                downloadStatus.setImageResource(R.drawable.icn_download_progress)
                downloadStatus.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            } else if (lesson.isDownloaded) {
                downloadStatus.setImageResource(R.drawable.icn_download_completed)
                downloadStatus.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            } else {
                downloadStatus.visibility = View.GONE
                progressBar.visibility = View.GONE
            }

            if (locked) {
                lockIcon.visibility = View.VISIBLE
                val color = getColorById(context, android.R.color.darker_gray)
                titleView.setTextColor(color)
                listItemNo.setTextColor(color)
            } else {
                lockIcon.visibility = View.GONE
                val color = getColorById(context, R.color.primary_text_color)
                titleView.setTextColor(color)
                listItemNo.setTextColor(color)
            }

            // Set on every bind so the callback gets this row's current position and lesson. The
            // listener is removed just below for rows that cannot be picked in selection mode.
            root.setOnClickListener {
                callback?.invoke(this@LessonViewHolder.position, lesson)
            }

            if (!isLocalLessonsList && isShowCheckboxes) {
                if (locked || lesson.isDownloading || lesson.isDownloaded || lesson.isInQueue) {
                    root.setOnClickListener(null)
                }
            }
        }
    }

    private fun buildDescription(lesson: LessonShortInfo, isPlaylist: Boolean = false): String {
        val contextName = lesson.originalContext.name
        val category = lesson.layoutType.toString()
        // Pathway lessons show only the layout type. Other lessons show "type • context" in a
        // playlist and just the context name otherwise, although bind hides this view outside
        // playlists.
        return if (contextName == "Pathway Lessons") {
            category
        } else {
            if (isPlaylist) {
                "$category • $contextName"
            } else {
                contextName
            }
        }
    }
}
