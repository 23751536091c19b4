package com.telnezo.jp.presentation.views.bottomBar

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tab of the bottom bar: activeResId is drawn while the tab is the current one.
 */
data class TabBarItem(
    val tab: TabsProvider.MenuTab,
    val active: Boolean,
    @StringRes val title: Int,
    @DrawableRes val activeResId: Int,
    @DrawableRes val inactiveResId: Int,
    val listener: View.OnClickListener
)
