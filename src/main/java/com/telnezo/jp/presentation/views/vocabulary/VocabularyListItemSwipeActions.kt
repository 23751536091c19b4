/*
 * Bundles the swipe actions for each side of a list item with separate full-swipe settings.
 */
package com.telnezo.jp.presentation.views.vocabulary

data class VocabularyListItemSwipeActions(
    val leftSwipeItems: List<VocabularyListItemSwipeAction> = listOf(),
    val rightSwipeItems: List<VocabularyListItemSwipeAction> = listOf(),
    val leftFullSwipeAction: (Int) -> Unit = {},
    val rightFullSwipeAction: (Int) -> Unit = {},
    val shouldCollapseOnLeftFull: Boolean = false,
    val shouldCollapseOnRightFull: Boolean = false,
    val useNearestActionForLeftFullSwipe: Boolean = false,
    val useNearestActionForRightFullSwipe: Boolean = false,
)
