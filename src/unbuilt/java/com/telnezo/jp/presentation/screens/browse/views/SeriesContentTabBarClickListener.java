/*
 * Turns a click into a call on a SeriesContentTabBar tab handler, picked by the clickType given at
 * construction. 0 goes to the first tab, 1 to the second, and anything else to the third.
 */
package com.telnezo.jp.presentation.screens.browse.views;

import android.view.View;

public final class SeriesContentTabBarClickListener implements View.OnClickListener {
    public final SeriesContentTabBar target;
    // Selects which tab bar handler receives the click
    public final int clickType;

    public SeriesContentTabBarClickListener(SeriesContentTabBar seriesContentTabBar, int clickType) {
        this.clickType = clickType;
        this.target = seriesContentTabBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SeriesContentTabBar.onFirstTabClick(this.target, view);
                break;
            case 1:
                SeriesContentTabBar.onSecondTabClick(this.target, view);
                break;
            // Values of 2 and above, and negative values, all select the third tab.
            default:
                SeriesContentTabBar.onThirdTabClick(this.target, view);
                break;
        }
    }
}
