/*
 * Dispatches decoder-related analytics. Kind 0 passes the event time and the DecoderCounters to
 * AnalyticsListener.Q, while kinds 1 and 2 pass only the event time to R and a, and any other kind
 * passes it to n.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class m implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final DecoderCounters c;

    /**
     * The counters reach a listener only for kind 0, so for other kinds invoke never reads them,
     * even when they are null.
     */
    public m(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = counters;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).Q(this.b, this.c);
                return;
            case 1:
                ((AnalyticsListener) obj).R(this.b);
                return;
            case 2:
                ((AnalyticsListener) obj).a(this.b);
                return;
            default:
                ((AnalyticsListener) obj).n(this.b);
                return;
        }
    }
}
