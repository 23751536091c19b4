package com.telnezo.jp.presentation.screens.main

import android.content.Context
import android.view.View

/**
 * Creates a view for the right side of the drawer menu item
 */
interface DrawerItemDecoration {

    /**
     * Called on every row bind, and the result is added to that row's trailing container.
     */
    fun build(context: Context): View

}
