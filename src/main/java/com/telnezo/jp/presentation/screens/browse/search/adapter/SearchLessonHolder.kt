/*
 * Binds one lesson search result row: title, path title, type icon, info line, level and focus. A
 * tap on the row reports the bound lesson through the callback.
 */
package com.telnezo.jp.presentation.screens.browse.search.adapter

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.presentation.screens.browse.adapter.showLevel
import com.telnezo.jp.utils.expansions.firstCharToUpperCase
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.SearchLessonItemBinding

class SearchLessonHolder(
    private val binder: SearchLessonItemBinding,
    private val callback: ((item: AllLessonEntity) -> Unit)
) : RecyclerView.ViewHolder(
    binder.root
) {

    @DrawableRes
    private fun getIcon(type: String?): Int {
        // Only these three exact type strings have their own icon; anything else, including null,
        // falls through to the audio icon.
        when (type) {
            "Video" -> return R.drawable.ic_video_icon
            "Book" -> return R.drawable.ic_book_icon
            "Document" -> return R.drawable.ic_doc_icon
        }
        return R.drawable.ic_audio
    }

    private fun getInfoText(item: AllLessonEntity): String {
        // A zero duration shows only the type. Otherwise the duration is divided by 60 with
        // integer division, so 150 yields "… • 2 Minutes" and 59 yields "… • 0 Minutes".
        return if (item.duration == 0) {
            item.layoutType.toString()
        } else {
            "${item.layoutType} • ${item.duration / 60} Minutes"
        }
    }

    fun bind(item: AllLessonEntity) {
        binder.titleText.text = item.title
        binder.pathTitleText.text = item.pathTitle
        binder.icon.setImageResource(getIcon(item.layoutType))
        binder.info.text = getInfoText(item)

        showLevel(binder.level, item.level)

        binder.focus.text = item.focus.firstCharToUpperCase()

        // The listener is replaced on every bind, so a recycled holder reports the item it was
        // last bound to.
        binder.root.setOnClickListener {
            callback(item)
        }
    }
}
