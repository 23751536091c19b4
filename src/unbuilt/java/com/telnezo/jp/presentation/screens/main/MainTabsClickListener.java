/*
 * Lets every main-tab button share one listener class: each instance stores the
 * MainTabsClickHandler and a kind, and onClick maps the kind to one of twelve static click
 * methods, passing the view along.
 */
package com.telnezo.jp.presentation.screens.main;

import android.view.View;

/**
 * Click listener that forwards clicks to one of the {@link MainTabsClickHandler} handlers chosen
 * by {@code kind}.
 */
public final class MainTabsClickListener implements View.OnClickListener {

    public final int kind;
    public final MainTabsClickHandler handler;

    /**
     * kind must match the intended tab's case below; the handler is held for as long as the
     * listener lives.
     */
    public MainTabsClickListener(MainTabsClickHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 to 10 map one-to-one, e.g. kind 4 calls clickHome and kind 10 calls
        // clickMyAssignments.
        switch (kind) {
            case 0:
                MainTabsClickHandler.clickDownloads(handler, view);
                break;
            case 1:
                MainTabsClickHandler.clickHelp(handler, view);
                break;
            case 2:
                MainTabsClickHandler.clickLibrary(handler, view);
                break;
            case 3:
                MainTabsClickHandler.clickMyTeacher(handler, view);
                break;
            case 4:
                MainTabsClickHandler.clickHome(handler, view);
                break;
            case 5:
                MainTabsClickHandler.clickNewest(handler, view);
                break;
            case 6:
                MainTabsClickHandler.clickWordBank(handler, view);
                break;
            case 7:
                MainTabsClickHandler.clickSettings(handler, view);
                break;
            case 8:
                MainTabsClickHandler.clickUpgrade(handler, view);
                break;
            case 9:
                MainTabsClickHandler.clickBrowse(handler, view);
                break;
            case 10:
                MainTabsClickHandler.clickMyAssignments(handler, view);
                break;
            // Kind 11, plus any out-of-range value such as -1, calls clickMore.
            default:
                MainTabsClickHandler.clickMore(handler, view);
                break;
        }
    }
}
