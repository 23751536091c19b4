/*
 * Pairs a float with one object in two roles. As a PDF scroll listener it forwards the float, the
 * activity and both scroll values to PdfViewActivity.onScrollChanged. As a listener-set event it
 * passes an event time and the float to AnalyticsListener.B. Each role needs the constructor that
 * stores its matching object in b.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.telnezo.jp.presentation.screens.PdfViewActivity;
import com.pdfviewer.PDFView;

public final class j_2 implements ListenerSet.Event, PDFView.OnScrollYListener {
    public final float a;
    public final Object b;

    public j_2(float value, PdfViewActivity activity) {
        this.a = value;
        this.b = activity;
    }

    public final void a(float first, float second) {
        PdfViewActivity.onScrollChanged(this.a, (PdfViewActivity) this.b, first, second);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).B((AnalyticsListener.EventTime) this.b, this.a);
    }

    public j_2(AnalyticsListener.EventTime eventTime, float value) {
        this.b = eventTime;
        this.a = value;
    }
}
