/*
 * Runnable that shows one result box on a ResultsDashboard through a static method, chosen by
 * position.
 */
package com.telnezo.jp.assignments.views;

public final class ResultsDashboardRunnable implements Runnable {
    public final int position;
    public final ResultsDashboard dashboard;

    public ResultsDashboardRunnable(ResultsDashboard dashboard, int position) {
        this.position = position;
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {

        // Position 0 shows the correct box and 1 the wrong box. Any other value shows the skipped
        // box.
        switch (position) {
            case 0:
                ResultsDashboard.showCorrectBox(dashboard);
                break;
            case 1:
                ResultsDashboard.showWrongBox(dashboard);
                break;
            default:
                ResultsDashboard.showSkippedBox(dashboard);
                break;
        }
    }
}
