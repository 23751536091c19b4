/*
 * Holds a PdfViewActivity and a code; each click passes the activity and the clicked view to one
 * of its static handlers.
 */
package com.telnezo.jp.presentation.screens;

import android.view.View;

/** Forwards a click to one of the PDF screen's handlers, chosen by {@code kind}. */
public final class PdfViewClickListener implements View.OnClickListener {
    public final int kind;
    public final PdfViewActivity activity;

    public PdfViewClickListener(PdfViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PdfViewActivity pdfViewActivity = this.activity;
        // Kind 0 is the back handler; every other value, not just 1, goes to the close handler.
        switch (kind) {
            case 0:
                PdfViewActivity.onBackClicked(pdfViewActivity, view);
                return;
            default:
                PdfViewActivity.onCloseClicked(pdfViewActivity, view);
        }
    }
}
