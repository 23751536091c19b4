package com.telnezo.jp.services.myTeacher

import io.reactivex.Observable

/**
 * Emits the names of new tutor-chat events ("chat_message", "notification", "assignment", "edit_message").
 */
interface MTNewEventsObserver {
    fun newEvents(): Observable<List<String>>
}
