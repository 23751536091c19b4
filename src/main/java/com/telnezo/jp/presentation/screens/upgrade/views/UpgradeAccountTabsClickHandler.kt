package com.telnezo.jp.presentation.screens.upgrade.views

import android.content.Context
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationView
import com.telnezo.jp.presentation.views.bottomBar.BaseTabsClickHandler

class UpgradeAccountTabsClickHandler(
    context: Context,
    fragmentManager: FragmentManager,
    drawerLayout: DrawerLayout,
    navigationDrawer: NavigationView
) : BaseTabsClickHandler(context, fragmentManager, drawerLayout, navigationDrawer) {

    /**
     * Here the upgrade tab opens no screen; its click only calls drawerLayout.closeDrawer with the
     * navigation drawer.
     */
    override fun onUpgrade() = View.OnClickListener {
        drawerLayout.closeDrawer(navigationDrawer)
    }
}
