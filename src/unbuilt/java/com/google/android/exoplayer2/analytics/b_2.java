/*
 * Carries an event time and an int to AnalyticsListener.U when a listener set fires the event, and
 * the constructor overload used fixes the kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class b_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final int c;

    public b_2(AnalyticsListener.EventTime eventTime, int value, long unused) {
        this.a = 0;
        this.b = eventTime;
        this.c = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).U(this.b, this.c);
                return;
            default:
                // nothing is reported for this kind
                return;
        }
    }

    /**
     * Choosing this overload, with the long before the int, sets kind 1, so invoke takes its
     * default branch instead of the kind 0 call to U.
     */
    public b_2(AnalyticsListener.EventTime eventTime, long unused, int value) {
        this.a = 1;
        this.b = eventTime;
        this.c = value;
    }
}
