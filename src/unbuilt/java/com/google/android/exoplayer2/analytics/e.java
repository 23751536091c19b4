/*
 * Passes an event time and a boolean to one of four AnalyticsListener methods, picked by the
 * stored kind, when a listener set fires the event.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class e implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final boolean c;

    public e(int kind, AnalyticsListener.EventTime eventTime, boolean flag) {
        this.a = kind;
        this.b = eventTime;
        this.c = flag;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 go to P, F and E, and every other kind, such as 5, goes to J.
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).P(this.b, this.c);
                return;
            case 1:
                ((AnalyticsListener) obj).F(this.b, this.c);
                return;
            case 2:
                ((AnalyticsListener) obj).E(this.b, this.c);
                return;
            default:
                ((AnalyticsListener) obj).J(this.b, this.c);
                return;
        }
    }
}
