/*
 * Adds one lazy list row per vocabulary word to a LazyListScope, and can be passed where a lazy
 * list content lambda is expected because it implements (LazyListScope) -> Unit. For each word it
 * picks swipe actions from whether wordBankData is set. It rounds the outer corners of the first
 * and last rows on large screens and draws VocabularyListItem inside a Box that supplies the
 * separator, clip and shadow. Item callbacks go to the fragment and its viewModel. They write the
 * shared MutableState values currentIdSwiped and selectedWords, which the caller owns and can
 * observe.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeActions
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.utils.Log

@Suppress("LongParameterList")
internal class VocabularyWordListContent(
    private val wordList: List<VocabularyWord>,
    private val swipeActionsForAdded: VocabularyListItemSwipeActions,
    private val swipeActions: VocabularyListItemSwipeActions,
    private val isLargeScreen: Boolean,
    private val currentDisplayMode: VocabularyDisplayMode,
    private val translationEnabled: Boolean,
    private val isOffline: Boolean,
    private val currentIdSwiped: MutableState<Int>,
    private val fragment: VocabularyFragment,
    private val onSnackbarHide: () -> Unit,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val onSnackbarShow: (String, String, SnackbarDuration, () -> Unit) -> Unit,
    private val labelAction: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The opt-in covers animateItemPlacement below, which is an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // Each key is built from both the index and the word, and animateItemPlacement uses these
        // keys to animate rows when the list changes.
        lazyListScope.items(
            count = wordList.size,
            key = { index ->
                WordDictionaryIdKey(index, wordList[index])
            }
        ) { index ->
            val word = wordList[index]
            // Non-null wordBankData is the only signal that a word is already added; it picks the
            // swipe actions and the isInWordBank flag.
            val isWordInWordBank = word.wordBankData != null
            Log.log("Word \"${word.getTermText()}\" is in WB: $isWordInWordBank")

            val actions = if (isWordInWordBank) {
                Log.log("Word \"${word.getTermText()}\" uses actions for added")
                swipeActionsForAdded
            } else {
                Log.log("Word \"${word.getTermText()}\" uses actions for unadded")
                swipeActions
            }

            // On a large screen with three words, row 0 gets 12dp top corners, row 2 gets 12dp
            // bottom corners and row 1 stays square. With one word, that row gets both because
            // index 0 is also lastIndex. On small screens every row is square.
            val topCorner = if (isLargeScreen) {
                when (index) {
                    0 -> 12.dp
                    else -> 0.dp
                }
            } else {
                0.dp
            }
            val bottomCorner = if (isLargeScreen) {
                when (index) {
                    wordList.lastIndex -> 12.dp
                    else -> 0.dp
                }
            } else {
                0.dp
            }
            val shape = RoundedCornerShape(
                topStart = topCorner,
                topEnd = topCorner,
                bottomEnd = bottomCorner,
                bottomStart = bottomCorner
            )

            Box(
                modifier = Modifier
                    .animateContentSize()
                    .animateItemPlacement()
                    .let {
                        // Every row except the last paints the emptyView colour under its shape
                        // and adds 1dp bottom padding, so that colour shows as a thin line between
                        // rows. The last row gets neither, so no line is drawn below the list.
                        if (index != wordList.lastIndex) {
                            it.background(
                                color = colorResource(R.color.emptyView),
                                shape = shape
                            ).padding(bottom = 1.dp)
                        } else {
                            it
                        }
                    }
                    .wrapContentHeight()
                    .clip(shape)
                    .shadow(2.dp)
            ) {
                // Reading currentIdSwiped.value here makes rows recompose when another row reports
                // a swipe. The swipe callback is remembered per MutableState instance, so the same
                // lambda is reused across recompositions; it stores the reported id and ignores
                // its second argument.
                VocabularyListItem(
                    word = word,
                    isSelected = word.isSelected,
                    isPlaying = word.isPlaying,
                    displayMode = currentDisplayMode,
                    displayTranslation = translationEnabled,
                    isInWordBank = isWordInWordBank,
                    isOffline = isOffline,
                    swipeActions = actions,
                    currentIdSwiped = currentIdSwiped.value,
                    onSelectionChange = { selected, wordID ->
                        fragment.setWordSelection(wordID, selected)
                        onSnackbarHide()
                    },
                    onPlayButtonPress = {
                        fragment.viewModel.playWordById(it)
                    },
                    onWordBankButtonPress = { wordId ->
                        if (word.wordBankData == null) {
                            // This runs only when the word has no wordBankData, so pressing the
                            // button on an added word does nothing.
                            fragment.viewModel.addWordsToWordBank(listOf(wordId))
                            // selectedWords is replaced, not appended to, so any earlier selection
                            // held in this state is dropped in favour of the words whose
                            // vocabularyId matches.
                            selectedWords.value = wordList.filter { it.word?.vocabularyId == wordId }

                            //show snackbar
                            val title = fragment.resources.getString(R.string.word_bank_added)
                            // The quantity is fixed at 1 because exactly one id was passed to
                            // addWordsToWordBank.
                            val msg = fragment.resources.getQuantityString(R.plurals.words_with_number, 1)
                            // labelAction is handed to the snackbar as the action to run for its
                            // label.
                            onSnackbarShow(title, msg, SnackbarDuration.Long, labelAction)
                        }
                    },
                    onPress = {
                        fragment.navigateToWordDetails(word)
                    },
                    onSwipeStateChange = remember(currentIdSwiped) {
                        { id: Int, _: Int ->
                            currentIdSwiped.value = id
                        }
                    }
                )
            }
        }
    }
}
