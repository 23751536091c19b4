/*
 * Adapts the bottom-bar tab handling for the My Teacher screen. It overrides only the My Teacher
 * tab listener, so tapping that tab closes the navigation drawer. All other tabs keep the
 * BaseTabsClickHandler behavior.
 */
package com.telnezo.jp.presentation.screens.myTeacher

import android.content.Context
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationView
import com.telnezo.jp.presentation.views.bottomBar.BaseTabsClickHandler

class MyTeacherTabsClickHandler(context: Context, fragmentManager: FragmentManager,
                                drawerLayout: DrawerLayout, navigationDrawer: NavigationView):
        BaseTabsClickHandler(context, fragmentManager, drawerLayout, navigationDrawer) {

    override fun onMyTeacher(): View.OnClickListener {
        return View.OnClickListener { onMyTeacherClick(it) }
    }

    private fun onMyTeacherClick(view: View?) {
        // Uses the drawerLayout and navigationDrawer held by the base class and passed in through
        // its constructor.
        drawerLayout.closeDrawer(navigationDrawer)
    }

}
