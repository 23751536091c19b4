package com.telnezo.jp.core.presentation.mvvm;

/**
 * Runnable holding a view and a mode, so either of two BaseView actions can be posted as one task.
 */
public final class BaseViewTask implements Runnable {
    public final int mode;
    public final BaseView view;

    public BaseViewTask(BaseView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    // Mode 0 runs the first BaseView action; any other mode runs the second.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseView.runBlockShowingState(view);
                break;
            default:
                BaseView.runNoStateCheck(view);
                break;
        }
    }
}
