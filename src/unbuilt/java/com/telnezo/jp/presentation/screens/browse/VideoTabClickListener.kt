package com.telnezo.jp.presentation.screens.browse

import android.view.View

class VideoTabClickListener(
    private val fragment: BrowseFragment,
    private val selectedColor: Int,
    private val unselectedColor: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Re-tapping the current tab returns early, so lessons are not reloaded and the scroll
        // position is kept.
        if (fragment.getVideoTabLabel() == BrowseFragment.getCurrentTab()) return
        // This runs before setCurrentTab, while the previous tab is still current.
        fragment.saveScrollPosition()
        fragment.binder.tabsLayout.tabAudioImage.setImageResource(2131230868)
        fragment.binder.tabsLayout.tabNewestImage.setImageResource(2131230871)
        fragment.binder.tabsLayout.tabVideoImage.setImageResource(2131230870)
        BrowseFragment.setCurrentTab(fragment.getVideoTabLabel())
        fragment.binder.tabsLayout.tabAudioText.setTextColor(unselectedColor)
        fragment.binder.tabsLayout.tabNewestText.setTextColor(unselectedColor)
        fragment.binder.tabsLayout.tabVideoText.setTextColor(selectedColor)
        fragment.loadLessons()
        fragment.refreshTab(false)
    }
}
