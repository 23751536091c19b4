/*
 * Reports an event time, an int and a long to AnalyticsListener.G when the kind is 0. Any other
 * kind also passes the second long and calls m.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class l_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final long d;
    public final long e;

    /**
     * The constructor order is event time, int, first long, second long, then kind, and the second
     * long reaches a listener only for non-zero kinds.
     */
    public l_2(AnalyticsListener.EventTime eventTime, int count, long firstValue, long secondValue, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = count;
        this.d = firstValue;
        this.e = secondValue;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).G(this.b, this.c, this.d);
                return;
            default:
                ((AnalyticsListener) obj).m(this.b, this.c, this.d, this.e);
                return;
        }
    }
}
