/*
 * Shared shape of pathway list entries; only isChecked can change.
 */
package com.telnezo.jp.presentation.screens.pathway

interface PathwayListItem {
    val isLocked: Boolean
    val title: String
    val duration: Int
    val sortingNumber: Int
    var isChecked: Boolean
}
