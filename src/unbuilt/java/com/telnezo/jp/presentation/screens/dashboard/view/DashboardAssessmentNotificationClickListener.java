/*
 * Routes a click on a DashboardAssessmentNotificationView by the clickType set at construction. 0
 * calls onStartAssessmentClick, and any other value calls onDismissClick, each with the stored
 * view and the clicked view.
 */
package com.telnezo.jp.presentation.screens.dashboard.view;

import android.view.View;

public final class DashboardAssessmentNotificationClickListener implements View.OnClickListener {
    public final DashboardAssessmentNotificationView target;
    // Selects which view handler receives the click
    public final int clickType;

    public DashboardAssessmentNotificationClickListener(DashboardAssessmentNotificationView dashboardAssessmentNotificationView, int clickType) {
        this.clickType = clickType;
        this.target = dashboardAssessmentNotificationView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                DashboardAssessmentNotificationView.onStartAssessmentClick(this.target, view);
                break;
            // Dismiss is the fallback, so an unrecognized clickType such as 5 dismisses instead of
            // being ignored.
            default:
                DashboardAssessmentNotificationView.onDismissClick(this.target, view);
                break;
        }
    }
}
