/*
 * An Rx Consumer that passes each value it receives, together with the stored Function1, to a
 * static method on UrlClickablePDFSpan. Index 0 selects invokeCallback0; every other index selects
 * invokeCallback1. Apart from its two final fields, the consumer keeps no state between calls.
 */
package com.telnezo.jp.presentation.screens.myTeacher.help;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes the received value to one of the PDF span callbacks, chosen by index.
public final class HelpPdfSpanConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public HelpPdfSpanConsumer(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                MyTeacherHelpListFragment.UrlClickablePDFSpan.invokeCallback0(this.function, obj);
                return;
            // Any index other than 0, such as 1 or -1, reaches invokeCallback1.
            default:
                MyTeacherHelpListFragment.UrlClickablePDFSpan.invokeCallback1(this.function, obj);
                return;
        }
    }
}
