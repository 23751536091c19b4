/*
 * Delivers an int, an event time and a boolean to AnalyticsListener.k only when the kind is 0.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class d implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final boolean c;
    public final int d;

    /**
     * Watch the order: the last parameter is the kind, and the one before it is the int that
     * reaches the listener.
     */
    public d(AnalyticsListener.EventTime eventTime, boolean flag, int value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = flag;
        this.d = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).k(this.d, this.b, this.c);
                return;
            case 1:
                // nothing is reported for this kind
                return;
            default:
                // nothing is reported for this kind
                return;
        }
    }
}
