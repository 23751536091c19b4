/*
 * Builds the bottom-bar tab descriptors. Each getter creates a new TabBarItem on every read,
 * pairing a MenuTab value with a title string, two icons and a click listener from the injected
 * TabsClickHandler. Nothing is cached, so the handler's matching method is called again on each
 * read. Every item is built with active = false.
 */
package com.telnezo.jp.presentation.views.bottomBar

import com.obvefen.obvefen101.R

/**
 * clickListenerProvider is the only state held. Each getter asks it for exactly one listener.
 */
class TabsProviderImpl(private val clickListenerProvider: TabsClickHandler) : TabsProvider {

    /**
     * Home uses a block body but builds the same shape as the other getters. activeResId gets the
     * plain icon and inactiveResId gets the hover variant.
     */
    override val tabHome: TabBarItem
        get() {
            return TabBarItem(
                TabsProvider.MenuTab.HOME,
                active = false,
                title = R.string.tab_home,
                activeResId = R.drawable.ic_tab_home,
                inactiveResId = R.drawable.ic_tab_home_hover,
                listener = clickListenerProvider.onHome()
            )
        }

    override val tabMyTeacher: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.MY_TEACHER,
            active = false,
            title = R.string.tab_my_teacher,
            activeResId = R.drawable.ic_teacher,
            inactiveResId = R.drawable.ic_teacher_hover,
            listener = clickListenerProvider.onMyTeacher()
        )

    override val tabWordBank: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.WORD_BANK,
            active = false,
            title = R.string.tab_wordbank,
            activeResId = R.drawable.ic_word_bank,
            inactiveResId = R.drawable.ic_word_bank_hover,
            listener = clickListenerProvider.onWordBank()
        )

    /**
     * tabBrowse maps to MenuTab.LIBRARY and onBrowse(), while tabLibraryItem maps to
     * MenuTab.OFFLINE and onLibrary(). The property names do not line up with the tab values, so
     * match on the MenuTab value rather than the name.
     */
    override val tabBrowse: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.LIBRARY,
            active = false,
            title = R.string.tab_library,
            activeResId = R.drawable.ic_library_tab,
            inactiveResId = R.drawable.ic_library_hover,
            listener = clickListenerProvider.onBrowse()
        )

    override val tabDownload: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.DOWNLOADS,
            active = false,
            title = R.string.tab_downloads,
            activeResId = R.drawable.ic_downloads_tab,
            inactiveResId = R.drawable.ic_downloads_hover_tab,
            listener = clickListenerProvider.onDownloads()
        )

    /**
     * More passes ic_more_tab for both states, so its icon is the same whether or not the tab is
     * active.
     */
    override val tabMore: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.MORE,
            active = false,
            title = R.string.tab_more,
            activeResId = R.drawable.ic_more_tab,
            inactiveResId = R.drawable.ic_more_tab,
            listener = clickListenerProvider.onMore()
        )

    override val tabMyAssignments: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.MY_ASSIGNMENTS,
            active = false,
            title = R.string.tab_my_assignments,
            activeResId = R.drawable.ic_my_assignments_tab,
            inactiveResId = R.drawable.ic_my_assignments_hover_tab,
            listener = clickListenerProvider.onMyAssignments()
        )

    /**
     * This item carries the tab_offline title, the MenuTab.OFFLINE value and the onLibrary()
     * listener.
     */
    override val tabLibraryItem: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.OFFLINE,
            active = false,
            title = R.string.tab_offline,
            activeResId = R.drawable.ic_library,
            inactiveResId = R.drawable.ic_library_item_hover,
            listener = clickListenerProvider.onLibrary()
        )

    override val tabSetting: TabBarItem
        get() = TabBarItem(
            TabsProvider.MenuTab.SETTINGS,
            active = false,
            title = R.string.tab_setting,
            activeResId = R.drawable.ic_setting,
            inactiveResId = R.drawable.ic_setting_hover,
            listener = clickListenerProvider.onSettings()
        )
}
