/*
 * Wraps one of two VoiceMessage progress callbacks as a Runnable, so it can be posted or scheduled
 * on a handler or view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view;

public final /* synthetic */ class VoiceMessageRunnable implements Runnable {
    // Selects which voice message callback this runnable runs
    public final /* synthetic */ int actionId;
    public final /* synthetic */ VoiceMessage voiceMessage;

    public /* synthetic */ VoiceMessageRunnable(VoiceMessage voiceMessage, int actionId) {
        this.actionId = actionId;
        this.voiceMessage = voiceMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 calls updateProgress. Every other id calls resetProgress.
        switch (this.actionId) {
            case 0:
                VoiceMessage.updateProgress(this.voiceMessage);
                return;
            default:
                VoiceMessage.resetProgress(this.voiceMessage);
                return;
        }
    }
}
