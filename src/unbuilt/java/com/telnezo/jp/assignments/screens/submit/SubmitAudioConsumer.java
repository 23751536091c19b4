/*
 * RxJava Consumer that hands a Kotlin Function1 and the emitted object to one of three static
 * SubmitViewModel$submitAudio$2 methods, chosen by position.
 */
package com.telnezo.jp.assignments.screens.submit;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SubmitAudioConsumer implements Consumer {
    public final int position;
    /**
     * Passed through unchanged with each call, so the static method decides how it is invoked.
     */
    public final Function1 handler;

    public SubmitAudioConsumer(Function1 handler, int position) {
        this.position = position;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p1) {

        // Position 0 handles a result and 1 a subscription. Any other value, for example 2, is
        // treated as an error.
        switch (position) {
            case 0:
                SubmitViewModel$submitAudio$2.acceptResult(handler, p1);
                break;
            case 1:
                SubmitViewModel$submitAudio$2.acceptSubscription(handler, p1);
                break;
            default:
                SubmitViewModel$submitAudio$2.acceptError(handler, p1);
                break;
        }
    }
}
