/*
 * Renders one row of the word-bank lazy list. It looks up the word by index, gives the first and
 * last rows rounded corners on large screens, and draws a separator under every row but the last.
 * It then hosts a VocabularyListItem whose click handlers route back to the fragment and its view
 * model. The swiped-row id lives in the shared currentIdSwipedState: it is read through the
 * fragment for display and written back through a remembered CurrentIdSwipedUpdater. invoke must
 * be called from composition inside a LazyItemScope, because it uses animateItemPlacement.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeActions
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class WordBankWordsItemContent(
    private val items: List<VocabularyWord>,
    private val isLargeScreen: Boolean,
    private val itemList: List<VocabularyWord>,
    private val label: WBLabelSnapshot,
    private val fragment: WordBankWordsFragment,
    private val leftSwipeActions: List<Any?>,
    private val rightSwipeActions: List<Any?>,
    private val onAddLabel: Function1<Any?, Unit>,
    private val onWordRemove: Function1<Any?, Unit>,
    private val displayMode: VocabularyDisplayMode,
    private val translationEnabled: Boolean,
    private val isOffline: Boolean,
    private val currentIdSwipedState: MutableIntState,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(scope: LazyItemScope, index: Int): Unit {
        // index must be valid for items, while the first and last checks below compare it against
        // itemList.
        val word = items[index]
        val isFirst = isLargeScreen && index == 0
        val isLast = isLargeScreen && index == itemList.lastIndex
        // Arguments are topStart, topEnd, bottomEnd and bottomStart. On a large screen with 5
        // rows, index 0 gets 12dp top corners only and index 4 gets 12dp bottom corners only. A
        // single row gets all four, and on a small screen every corner is 0dp.
        val corners = RoundedCornerShape(
            if (isFirst) 12.dp else 0.dp,
            if (isFirst) 12.dp else 0.dp,
            if (isLast) 12.dp else 0.dp,
            if (isLast) 12.dp else 0.dp,
        )
        // animateItemPlacement is a LazyItemScope extension, hence with(scope); it animates moves
        // of the row, while animateContentSize animates changes in its size.
        val outer = with(scope) { Modifier.animateContentSize().animateItemPlacement() }
        // Every item but the last gets a one-pixel separator below it.
        val withDivider =
            if (index != itemList.lastIndex) outer.background(colorResource(R.color.separator), corners).padding(bottom = 1.dp)
            else outer
        // The separator background is applied before the bottom padding, so its colour fills the
        // strip left under the content; clip and shadow reuse the same corners so the outline
        // matches that background.
        Box(
            modifier = withDivider.wrapContentHeight().clip(corners).shadow(2.dp),
        ) {
            // When label.spec is 2 the row shows no labels and the view model is not asked; any
            // other value fetches the word's labels.
            val labels = if (label.spec == 2) {
                emptyList<WBLabelSnapshot>()
            } else {
                fragment.viewModel.getLabelsOfWord(word)
            }
            // hideActionButton and swipeIcon are fixed to true here, while the swipe action lists
            // and label callbacks pass through unchanged from the constructor.
            VocabularyListItem(
                word = word,
                isSelected = word.isSelected,
                isPlaying = word.isPlaying,
                displayMode = displayMode,
                isTranslationEnabled = translationEnabled,
                isOfflineMode = isOffline,
                hideActionButton = true,
                labels = labels,
                swipeActions = VocabularyListItemSwipeActions(
                    leftSideSwipeActions = leftSwipeActions,
                    rightSideSwipeActions = rightSwipeActions,
                    onAddToLabelsDialogClick = onAddLabel,
                    onRemoveFromLabelClickAction = onWordRemove,
                    swipeIcon = true,
                ),
                currentIdSwiped = WordBankWordsFragment.currentIdSwiped(currentIdSwipedState),
                onSelectionClick = SelectionClickHandler(fragment, word),
                onPlayClick = PlayClickHandler(fragment, word),
                onDeleteFromWB = OpenDetailsAction(fragment, word),
                onSwipedIdChanged = remember(currentIdSwipedState) {
                    // Keyed on the state object, remember keeps one updater across recompositions
                    // and builds a new one only for a different MutableIntState; the handler
                    // objects above are rebuilt on every composition.
                    CurrentIdSwipedUpdater(currentIdSwipedState)
                },
            )
        }
    }
}
