/*
 * Sends an event time and a string to AnalyticsListener.y for kind 0, and to r for any other kind,
 * when the listener set fires it.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class k implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final String c;

    public k(AnalyticsListener.EventTime eventTime, String text, long firstTime, long secondTime, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = text;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // For example, kinds 1 and -1 both reach r.
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).y(this.b, this.c);
                return;
            default:
                ((AnalyticsListener) obj).r(this.b, this.c);
                return;
        }
    }
}
