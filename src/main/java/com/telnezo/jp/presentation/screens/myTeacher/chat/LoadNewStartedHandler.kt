/*
 * Runs when the subscription for new messages starts. It sets the fragment's isLoadingNewMessages
 * flag at that moment.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import io.reactivex.disposables.Disposable

@Suppress("FunctionName")
internal class LoadNewStartedHandler(
    private val fragment: MyTeacherChatFragment
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        fragment.isLoadingNewMessages = true
    }
}
