/*
 * RxJava Action whose run calls SubmitViewModel$submitAudio$2.doNothing.
 */
package com.telnezo.jp.assignments.screens.submit;

import io.reactivex.functions.Action;

public final class SubmitAudioAction implements Action {
    @Override
    public final void run() {
        SubmitViewModel$submitAudio$2.doNothing();
    }
}
