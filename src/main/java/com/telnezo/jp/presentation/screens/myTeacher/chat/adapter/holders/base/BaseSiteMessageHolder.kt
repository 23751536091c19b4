/*
 * Binds the site sender name of a chat row.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base

import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message

interface BaseSiteMessageHolder {

    val siteNameView: TextView
    val datetimeView: TextView

    fun bindSiteMessage(message: Message, prevElement: ChatElement?) {
        // The name is hidden only when this element and the previous one are both from the site
        // and the date line is hidden, so bind the date first.
        if (prevElement?.isFromSite == true && message.isFromSite && datetimeView.isGone) {
            siteNameView.isGone = true
        } else {
            siteNameView.isVisible = true
            siteNameView.text = message.firstName
        }
    }
}
