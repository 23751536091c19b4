package com.telnezo.jp.presentation.views.bottomBar

/**
 * The tabs the bottom bar can show; MenuTab names the tab that a screen highlights.
 */
interface TabsProvider {

    enum class MenuTab {
        HOME, MY_TEACHER, WORD_BANK, LIBRARY, DOWNLOADS, MORE, MY_ASSIGNMENTS, OFFLINE, SETTINGS, NONE
    }

    val tabHome: TabBarItem
    val tabMyTeacher: TabBarItem
    val tabWordBank: TabBarItem
    val tabBrowse: TabBarItem
    val tabDownload: TabBarItem
    val tabMore: TabBarItem
    val tabMyAssignments: TabBarItem
    val tabLibraryItem: TabBarItem
    val tabSetting: TabBarItem
}
