/*
 * Adds one lazy list entry per vocabulary word to a LazyListScope and builds its keys, content
 * types and item content from helper objects made from the same word list. The settings, swipe
 * actions and callbacks captured at construction pass unchanged into the item content, so the
 * lambda must be rebuilt to change any of them.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeAction
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

/**
 * Holds no state beyond its constructor values; currentIdSwiped is the only mutable state, and
 * every item's content shares it.
 */
internal class WordBankWordsItemsLambda(
    private val itemList: List<VocabularyWord>,
    private val isLargeScreen: Boolean,
    private val label: WBLabelSnapshot,
    private val fragment: WordBankWordsFragment,
    private val leftSwipeActions: List<VocabularyListItemSwipeAction>,
    private val rightSwipeActions: List<VocabularyListItemSwipeAction>,
    private val onAddLabel: (Int) -> Unit,
    private val onWordRemove: (Int) -> Unit,
    private val displayMode: VocabularyDisplayMode,
    private val translationEnabled: Boolean,
    private val isOffline: Boolean,
    private val currentIdSwiped: MutableIntState,
    private val dirty: Int
) : Function1<LazyListScope, Unit> {
  public override fun invoke(scope: LazyListScope) {
    // The count equals itemList.size, so an empty list adds no items, and the key and content type
    // helpers are given the same list, so every index the scope passes them falls inside that
    // list.
    scope.items(
        count = itemList.size,
        key = WordBankWordsItemKey(WordBankWordsItemKeySelector, itemList),
        contentType = WordBankWordsItemContentType(itemList),
        itemContent = WordBankWordsItemContent(
            itemList, isLargeScreen, itemList, label, fragment, leftSwipeActions, rightSwipeActions,
            onAddLabel, onWordRemove, displayMode, translationEnabled, isOffline, currentIdSwiped,
            dirty)
    )
  }
}
