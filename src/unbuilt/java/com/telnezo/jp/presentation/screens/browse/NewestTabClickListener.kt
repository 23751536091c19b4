/*
 * Switches the browse screen to the newest tab on click. It resets the three tab icons, colors
 * only the newest label as selected, and stores the newest label as the class-level current tab.
 * It then loads newest items and refreshes the tab.
 */
package com.telnezo.jp.presentation.screens.browse

import android.view.View
import com.obvefen.obvefen101.R

class NewestTabClickListener(
    private val fragment: BrowseFragment,
    private val selectedColor: Int,
    private val unselectedColor: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        // A click on the tab that is already current is ignored.
        if (fragment.getNewestTabLabel() == BrowseFragment.getCurrentTab()) return
        // Runs before the current tab changes, so it still sees the old tab.
        fragment.saveScrollPosition()
        fragment.binder.tabsLayout.tabAudioImage.setImageResource(R.drawable.tab_icon_audio)
        fragment.binder.tabsLayout.tabNewestImage.setImageResource(R.drawable.tab_icon_newest)
        fragment.binder.tabsLayout.tabVideoImage.setImageResource(R.drawable.tab_icon_video_alt)
        BrowseFragment.setCurrentTab(fragment.getNewestTabLabel())
        fragment.binder.tabsLayout.tabAudioText.setTextColor(unselectedColor)
        fragment.binder.tabsLayout.tabNewestText.setTextColor(selectedColor)
        fragment.binder.tabsLayout.tabVideoText.setTextColor(unselectedColor)
        fragment.loadNewestFor(false)
        // Only this tab passes true here, while the audio and video listeners pass false.
        fragment.refreshTab(true)
    }
}
