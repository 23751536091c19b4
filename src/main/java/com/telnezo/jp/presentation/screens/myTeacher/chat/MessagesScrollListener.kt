package com.telnezo.jp.presentation.screens.myTeacher.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessagesScrollListener(
    private val fragment: MyTeacherChatFragment,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
        // onScrolled fires repeatedly, so this skips new requests while a load is still in flight.
        if (fragment.isLoadingMoreMessages) return
        // Start loading more once the visible position is within 50 items of the list's end.
        val last = layoutManager.findLastVisibleItemPosition()
        val count = fragment.messagesList.items.size
        // For example, 120 items give a limit of 70, so position 70 or later loads. Under 50
        // items, any position loads, even -1 for none visible.
        val limit = count - 50
        if (last >= limit) fragment.loadMoreMessages()
    }
}
