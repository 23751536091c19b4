/*
 * Declares the bottom bar's tabs as MenuTab values, with one method per tab that builds that tab's
 * TabBarItem.
 */
package com.telnezo.jp.presentation.views.bottomBar

interface ItemsProvider {

    enum class MenuTab {
        MORE, HOME, BROWSE, LIBRARY, WORD_BANK, MY_TEACHER, DOWNLOADS, SETTINGS
    }

    fun getMoreItem(): TabBarItem

    fun getDownloadsItem(): TabBarItem

    fun getLibraryItem(): TabBarItem

    fun getWordBankItem(): TabBarItem

    fun getMyTeacherItem(): TabBarItem

    fun getSettingsItem(): TabBarItem

    fun getHomeItem(): TabBarItem

    fun getBrowseItem(): TabBarItem
}
