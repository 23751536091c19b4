/*
 * Click action for one menu item: passes only the item's sorting mode to the callback and ignores
 * its label.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarSortingMenuSelect(
    private val onSortingMenuSelect: (VocabularySortingMode) -> Unit,
    private val menuItem: Pair<String, VocabularySortingMode>
) : (() -> Unit) {
    override fun invoke() {
        onSortingMenuSelect(menuItem.second)
    }
}
