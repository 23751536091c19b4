/*
 * Routes taps on the voice recorder's four buttons (record, play, delete and attach) to the
 * matching static handler on VoiceRecorderView, passing the recorder and the tapped view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view;

import android.view.View;

public final /* synthetic */ class VoiceRecorderClickListener implements View.OnClickListener {
    // Selects which recorder button this listener handles
    public final /* synthetic */ int actionId;
    public final /* synthetic */ VoiceRecorderView recorder;

    public /* synthetic */ VoiceRecorderClickListener(VoiceRecorderView recorder, int actionId) {
        this.actionId = actionId;
        this.recorder = recorder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 records, 1 plays and 2 deletes. Any other id, such as 3 or -1, attaches.
        switch (this.actionId) {
            case 0:
                VoiceRecorderView.onRecordClicked(this.recorder, view);
                return;
            case 1:
                VoiceRecorderView.onPlayClicked(this.recorder, view);
                return;
            case 2:
                VoiceRecorderView.onDeleteClicked(this.recorder, view);
                return;
            default:
                VoiceRecorderView.onAttachClicked(this.recorder, view);
                return;
        }
    }
}
