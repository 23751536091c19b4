/*
 * One object serves two roles, and the Object field holds whichever target the role needs. As a
 * ListenerSet event it passes an int and an event time to one of five AnalyticsListener methods
 * chosen by kind. As an accessibility command it hands the same int to a side sheet behavior.
 */
package com.google.android.exoplayer2.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class c implements ListenerSet.Event, AccessibilityViewCommand {
    public final int a;
    public final Object b;
    public final int c;

    public c(int value, int kind, Object target) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    /**
     * Ignores both the view and the kind, passes the int to SideSheetBehavior.a and always reports
     * the command as handled, so b must hold a SideSheetBehavior for this path.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean a(View view) {
        ((SideSheetBehavior) this.b).a(this.c);
        return true;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((AnalyticsListener) obj).f(this.c, (AnalyticsListener.EventTime) this.b);
                return;
            case 1:
                ((AnalyticsListener) obj).O(this.c, (AnalyticsListener.EventTime) this.b);
                return;
            case 2:
                ((AnalyticsListener) obj).S(this.c, (AnalyticsListener.EventTime) this.b);
                return;
            case 3:
                ((AnalyticsListener) obj).c(this.c, (AnalyticsListener.EventTime) this.b);
                return;
            default:
                ((AnalyticsListener) obj).M(this.c, (AnalyticsListener.EventTime) this.b);
                return;
        }
    }
}
