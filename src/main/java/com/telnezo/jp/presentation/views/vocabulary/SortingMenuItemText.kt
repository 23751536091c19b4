package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Content of a sorting dropdown menu item: shows the item's label.
internal fun sortingMenuItemText(menuItem: Pair<String, VocabularySortingMode>): @Composable RowScope.() -> Unit = {
    Text(text = menuItem.first)
}
