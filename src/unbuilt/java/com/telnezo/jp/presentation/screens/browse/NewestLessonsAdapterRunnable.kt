/*
 * A Runnable that switches the fragment's lesson list to the newest-lessons adapter, removes the
 * second sticky decoration, shows the tab divider, then fills the items and restores scroll.
 */
package com.telnezo.jp.presentation.screens.browse

import android.view.View

internal class NewestLessonsAdapterRunnable(private val fragment: BrowseFragment) : Runnable {
    override fun run() {
        fragment.binder.lessonList.adapter = fragment.newestAdapter
        fragment.binder.lessonList.removeItemDecoration(fragment.stickyDecoration2)
        fragment.binder.tabsBar.lineDivider.visibility = View.VISIBLE
        // newestAdapter must be non-null by this point, or the !! throws.
        fragment.newestAdapter!!.setItems(fragment.newestLessons)
        // Runs last so the restored position applies to the items just set.
        fragment.restoreScrollPosition()
    }
}
