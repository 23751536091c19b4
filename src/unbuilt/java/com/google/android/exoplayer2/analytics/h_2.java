/*
 * Reports a PlaybackException with its event time through AnalyticsListener.e when the kind is 0.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class h_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final PlaybackException c;

    /**
     * The error reference is stored as given, so a null error reaches the listener as null.
     */
    public h_2(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = error;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).e(this.b, this.c);
                return;
            default:
                // nothing is reported for this kind
                return;
        }
    }
}
