/*
 * Serves as the single click-listener class for the teacher activity's back, login, tutor,
 * chat-help, notifications and edit-panel controls, with kind selecting the static handler and the
 * view passed through.
 */
package com.telnezo.jp.presentation.screens.myTeacher;

import android.view.View;

/**
 * Click listener that forwards clicks to one of the {@link MyTeacherActivity} handlers chosen by
 * {@code kind}.
 */
public final class MyTeacherClickListener implements View.OnClickListener {

    public final int kind;
    public final MyTeacherActivity activity;

    public MyTeacherClickListener(MyTeacherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 5 map to one handler each, for example 4 to onNotificationsClick and 5 to
        // onNotificationsListClick.
        switch (kind) {
            case 0:
                MyTeacherActivity.onBackClick(activity, view);
                break;
            case 1:
                MyTeacherActivity.onLoginClick(activity, view);
                break;
            case 2:
                MyTeacherActivity.onTutorClick(activity, view);
                break;
            case 3:
                MyTeacherActivity.onChatToolbarHelpClick(activity, view);
                break;
            case 4:
                MyTeacherActivity.onNotificationsClick(activity, view);
                break;
            case 5:
                MyTeacherActivity.onNotificationsListClick(activity, view);
                break;
            // Kind 6 and any value outside 0 to 5 close the edit panel.
            default:
                MyTeacherActivity.onEditPanelClose(activity, view);
                break;
        }
    }
}
