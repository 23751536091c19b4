package com.telnezo.jp.presentation.views.bottomBar

import android.view.View

/**
 * Hands out the click listeners of the bottom bar tabs and of the drawer items.
 */
interface TabsClickHandler {
    fun onHome(): View.OnClickListener
    fun onBrowse(): View.OnClickListener
    fun onLibrary(): View.OnClickListener
    fun onNewest(): View.OnClickListener
    fun onMyTeacher(): View.OnClickListener
    fun onMyAssignments(): View.OnClickListener
    fun onWordBank(): View.OnClickListener
    fun onDownloads(): View.OnClickListener
    fun onSettings(): View.OnClickListener
    fun onUpgrade(): View.OnClickListener
    fun onHelp(): View.OnClickListener
    fun onMore(): View.OnClickListener
}
