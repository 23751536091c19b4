/*
 * Captures an activity and an action code when built, and when run passes the activity to a static
 * handler picked by that code.
 */
package com.telnezo.jp.presentation;

/** Runs one of the activity's deferred actions, chosen by {@code action}. */
public final class NavigationActionRunnable implements Runnable {

    public final int action;
    public final BaseNavigationActivity activity;

    public NavigationActionRunnable(BaseNavigationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        BaseNavigationActivity baseNavigationActivity = this.activity;
        // Code 0 handles a rate event; every other value, not only 1, falls to refreshing the
        // navigation state, so no code is rejected.
        switch (action) {
            case 0:
                BaseNavigationActivity$subscribeOnRateEventsCount$1.handleRateEvent(baseNavigationActivity);
                return;
            default:
                BaseNavigationActivity.refreshNavigationState(baseNavigationActivity);
                return;
        }
    }
}
