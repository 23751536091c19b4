/*
 * Lets one Rx Action class report completion of a teacher-screen operation, such as updating a
 * message or sending text, image, voice or video, back to MyTeacherActivity.
 */
package com.telnezo.jp.presentation.screens.myTeacher;

import io.reactivex.functions.Action;

/**
 * Rx {@link Action} that calls back into one of the {@link MyTeacherActivity} completion
 * handlers chosen by {@code kind}.
 */
public final class MyTeacherAction implements Action {

    public final int kind;
    public final MyTeacherActivity activity;

    public MyTeacherAction(MyTeacherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Kinds 0 to 3 each pick one done-handler; 4 and any other value call onSendVideoDone.
        switch (kind) {
            case 0:
                MyTeacherActivity.onUpdateMessageDone(activity);
                break;
            case 1:
                MyTeacherActivity.onSendTextDone(activity);
                break;
            case 2:
                MyTeacherActivity.onSendImageDone(activity);
                break;
            case 3:
                MyTeacherActivity.onSendVoiceDone(activity);
                break;
            default:
                MyTeacherActivity.onSendVideoDone(activity);
                break;
        }
    }
}
