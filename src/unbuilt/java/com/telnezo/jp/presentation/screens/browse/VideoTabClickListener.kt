/*
 * Switches the browse screen to the video tab on click. It updates the three tab icons, colors
 * only the video label as selected, and records the video label as the class-level current tab.
 */
package com.telnezo.jp.presentation.screens.browse

import android.view.View
import com.obvefen.obvefen101.R

class VideoTabClickListener(
    private val fragment: BrowseFragment,
    private val selectedColor: Int,
    private val unselectedColor: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Clicking the tab that is already current does nothing.
        if (fragment.getVideoTabLabel() == BrowseFragment.getCurrentTab()) return
        // Runs before setCurrentTab, so it still sees the tab being left.
        fragment.saveScrollPosition()
        fragment.binder.tabsLayout.tabAudioImage.setImageResource(R.drawable.tab_icon_audio)
        fragment.binder.tabsLayout.tabNewestImage.setImageResource(R.drawable.tab_icon_newest_selected)
        fragment.binder.tabsLayout.tabVideoImage.setImageResource(R.drawable.tab_icon_video)
        BrowseFragment.setCurrentTab(fragment.getVideoTabLabel())
        fragment.binder.tabsLayout.tabAudioText.setTextColor(unselectedColor)
        fragment.binder.tabsLayout.tabNewestText.setTextColor(unselectedColor)
        fragment.binder.tabsLayout.tabVideoText.setTextColor(selectedColor)
        // Reloads the same lesson set the audio tab uses, then refreshes the tab with false.
        fragment.loadLessons()
        fragment.refreshTab(false)
    }
}
