/*
 * Wraps one analytics callback as a ListenerSet event. When the set invokes it on each listener,
 * the stored kind picks which AnalyticsListener method receives the stored event time.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class a_2 implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;

    public a_2(int kind, AnalyticsListener.EventTime eventTime) {
        this.a = kind;
        this.b = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kinds 1, 2 and 4 call h, T and x. Any kind outside 0 through 4, for example 7, falls
        // through to i.
        switch (this.a) {
            case 0:
                // nothing is reported for this kind
                return;
            case 1:
                ((AnalyticsListener) obj).h(this.b);
                return;
            case 2:
                ((AnalyticsListener) obj).T(this.b);
                return;
            case 3:
                // nothing is reported for this kind
                return;
            case 4:
                ((AnalyticsListener) obj).x(this.b);
                return;
            default:
                ((AnalyticsListener) obj).i(this.b);
                return;
        }
    }
}
