/*
 * Gives each chat row a bottom offset by comparing it with the row before it in the shared items
 * list. The first row and rows close in time get the normal margin, and a change of sender gets
 * the wider one.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.obvefen.obvefen101.R

class ChatMarginDecoration(
    private val items: List<ChatElement>,
    private val resources: Resources
) : RecyclerView.ItemDecoration() {

    private val bottomMargin = resources.getDimension(R.dimen.mt_chat_element_bottom_margin).toInt()
    private val differentSenderBottomMargin = resources
        .getDimension(R.dimen.mt_chat_different_sender_element_bottom_margin)
        .toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The adapter position indexes straight into items, so that list must match the adapter's
        // contents and order.
        val itemPosition = parent.getChildAdapterPosition(view)
        val currentItem = items[itemPosition]
        val previousItem = if (itemPosition > 0) items[itemPosition - 1] else null

        when {
            previousItem == null -> {
                outRect.bottom = bottomMargin
            }
            // True when exactly one of the two rows is from the user, e.g. a user row right after
            // a tutor row.
            currentItem.isFromUser && !previousItem.isFromUser || !currentItem.isFromUser && previousItem.isFromUser -> {
                outRect.bottom = differentSenderBottomMargin
            }
            previousItem.time - currentItem.time < 3600L -> { // 1 hr * 60 min * 60 sec
                outRect.bottom = bottomMargin
            }
        }
    }
}
