/*
 * Forwards an event time and two ints, in constructor order, to AnalyticsListener.D for each
 * listener the set invokes it on, with no kind switch.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class g_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final int c;

    public g_2(AnalyticsListener.EventTime eventTime, int first, int second) {
        this.a = eventTime;
        this.b = first;
        this.c = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).D(this.a, this.b, this.c);
    }
}
