/*
 * Wraps one of three chat fragment callbacks as an RxJava Action, chosen by an integer id, so the
 * callback can be passed wherever RxJava expects an Action.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat;

import io.reactivex.functions.Action;

public final /* synthetic */ class MyTeacherChatActionRunner implements Action {
    // Selects which fragment callback this action runs
    public final /* synthetic */ int actionId;
    public final /* synthetic */ MyTeacherChatFragment fragment;

    public /* synthetic */ MyTeacherChatActionRunner(MyTeacherChatFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // 0 runs onMessageSent and 1 runs onMessageDeleted. Any other value, such as 2 or -1, runs
        // onChatRefreshed.
        switch (this.actionId) {
            case 0:
                MyTeacherChatFragment.onMessageSent(this.fragment);
                return;
            case 1:
                MyTeacherChatFragment.onMessageDeleted(this.fragment);
                return;
            default:
                MyTeacherChatFragment.onChatRefreshed(this.fragment);
                return;
        }
    }
}
