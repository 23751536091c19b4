/*
 * Sorts chat elements newest first by comparing b's time against a's, reversing natural order.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.ChatElement

class ChatElementNewestFirstComparator : Comparator<ChatElement> {
        override fun compare(a: ChatElement, b: ChatElement): Int = compareValues(b.time, a.time)
    }
