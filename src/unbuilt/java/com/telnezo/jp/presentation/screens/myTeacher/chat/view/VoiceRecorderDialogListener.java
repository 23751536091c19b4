/*
 * Passes a press on a button of the attach dialog to VoiceRecorderView as either a confirm or a
 * cancel, along with the dialog and the button index that Android supplies.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view;

import android.content.DialogInterface;

public final /* synthetic */ class VoiceRecorderDialogListener implements DialogInterface.OnClickListener {
    // Selects which dialog button this listener handles
    public final /* synthetic */ int actionId;
    public final /* synthetic */ VoiceRecorderView recorder;

    public /* synthetic */ VoiceRecorderDialogListener(VoiceRecorderView recorder, int actionId) {
        this.actionId = actionId;
        this.recorder = recorder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is forwarded but plays no part in the choice. Only actionId decides:
        // 0 confirms and every other id cancels.
        switch (this.actionId) {
            case 0:
                VoiceRecorderView.onAttachConfirmed(this.recorder, dialogInterface, i);
                return;
            default:
                VoiceRecorderView.onAttachCancelled(this.recorder, dialogInterface, i);
                return;
        }
    }
}
