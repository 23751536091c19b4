/*
 * Runs when the load-more subscription starts. It sets isLoadingMoreMessages, which
 * MessagesScrollListener checks before starting another load.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import io.reactivex.disposables.Disposable

@Suppress("FunctionName")
internal class LoadMoreStartedHandler(
    private val fragment: MyTeacherChatFragment
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        fragment.isLoadingMoreMessages = true
    }
}
