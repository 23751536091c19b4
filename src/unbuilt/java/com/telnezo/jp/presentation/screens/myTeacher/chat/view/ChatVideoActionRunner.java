/*
 * Lets one Action class run a load callback on one of two kinds of target, either a ChatVideoView
 * or a MyTeacherNotificationsListFragment, picked by id.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view;

import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationsListFragment;

import io.reactivex.functions.Action;

public final /* synthetic */ class ChatVideoActionRunner implements Action {
    // 0 runs on a ChatVideoView, otherwise on a MyTeacherNotificationsListFragment
    public final /* synthetic */ int actionId;
    /**
     * Stored as Object and cast only inside run. A target whose class does not match its id throws
     * ClassCastException when the action runs, not when it is built.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ChatVideoActionRunner(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.actionId) {
            case 0:
                ChatVideoView.onVideoLoaded((ChatVideoView) this.target);
                return;
            default:
                MyTeacherNotificationsListFragment.onNotificationsLoaded((MyTeacherNotificationsListFragment) this.target);
                return;
        }
    }
}
