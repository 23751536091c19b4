/*
 * Wraps VoiceRecorderView's timer, playback-progress and record-button visibility callbacks as a
 * Runnable picked by id, so each can be posted or scheduled.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view;

public final /* synthetic */ class VoiceRecorderRunnable implements Runnable {
    // Selects which recorder callback this runnable runs
    public final /* synthetic */ int actionId;
    public final /* synthetic */ VoiceRecorderView recorder;

    public /* synthetic */ VoiceRecorderRunnable(VoiceRecorderView recorder, int actionId) {
        this.actionId = actionId;
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 2 and 4 both show the record button. 3 and every id outside 0 to 4 hide it. Only 0
        // to 3 therefore lead to distinct calls.
        switch (this.actionId) {
            case 0:
                VoiceRecorderView.updateRecordTimerText(this.recorder);
                return;
            case 1:
                VoiceRecorderView.updatePlaybackProgress(this.recorder);
                return;
            case 2:
                VoiceRecorderView.showRecordButton(this.recorder);
                return;
            case 3:
                VoiceRecorderView.hideRecordButton(this.recorder);
                return;
            case 4:
                VoiceRecorderView.showRecordButton(this.recorder);
                return;
            default:
                VoiceRecorderView.hideRecordButton(this.recorder);
                return;
        }
    }
}
