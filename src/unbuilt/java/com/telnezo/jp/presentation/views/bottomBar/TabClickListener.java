/*
 * Maps a fixed tab index to one of the static click handlers on BaseTabsClickHandler, passing
 * along the handler instance and the clicked view.
 */
package com.telnezo.jp.presentation.views.bottomBar;

import android.view.View;

/**
 * Forwards a tab click to the handler action selected by the tab index.
 */
public final class TabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; indices 0 to 10 each select a specific handler.
     */
    public final int tabIndex;
    public final BaseTabsClickHandler clickHandler;

    public TabClickListener(BaseTabsClickHandler clickHandler, int tabIndex) {
        this.tabIndex = tabIndex;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View v) {
        // Any index outside 0 to 10, such as 11 or -1, falls to the default branch and is handled
        // as the upgrade tab, so a new tab index without its own case would act as upgrade.
        switch (tabIndex) {
            case 0 -> BaseTabsClickHandler.handleHomeClick(clickHandler, v);
            case 1 -> BaseTabsClickHandler.handleLibraryClick(clickHandler, v);
            case 2 -> BaseTabsClickHandler.handleDownloadsClick(clickHandler, v);
            case 3 -> BaseTabsClickHandler.handleMoreClick(clickHandler, v);
            case 4 -> BaseTabsClickHandler.handleBrowseClick(clickHandler, v);
            case 5 -> BaseTabsClickHandler.handleNewestClick(clickHandler, v);
            case 6 -> BaseTabsClickHandler.handleSettingsClick(clickHandler, v);
            case 7 -> BaseTabsClickHandler.handleMyAssignmentsClick(clickHandler, v);
            case 8 -> BaseTabsClickHandler.handleWordBankClick(clickHandler, v);
            case 9 -> BaseTabsClickHandler.handleMyTeacherClick(clickHandler, v);
            case 10 -> BaseTabsClickHandler.handleHelpClick(clickHandler, v);
            default -> BaseTabsClickHandler.handleUpgradeClick(clickHandler, v);
        }
    }

}
