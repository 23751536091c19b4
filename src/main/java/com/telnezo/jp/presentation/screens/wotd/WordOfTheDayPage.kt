/*
 * Renders one pager page of the word of the day screen. The class is built with the screen's
 * shared state holders and settings. The pager then calls it with a page index, it looks that
 * index up in loadedPages, and, when the entry and its word are both present, it draws the
 * fragment's WordOfTheDayDetails with that page's data. Each button callback is a small function
 * object from this package, built from the page data, the fragment and shared MutableState
 * holders. Tapping a button therefore writes shared popup or menu state, opens a confirmation
 * dialog, or calls the fragment's view model.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.dp
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

class WordOfTheDayPage(
    private val loadedPages: SnapshotStateMap<Int, WOTDWordState?>,
    private val fragment: WordOfTheDayFragment,
    private val currentDisplayMode: VocabularyDisplayMode,
    private val translationEnabled: Boolean,
    private val wordBankEnabled: Boolean,
    private val currentUrlPlaying: String,
    private val showWOTDDialog: MutableState<WOTDPopupType>,
    private val bottomPadding: Float,
    private val isLargeScreen: Boolean,
    private val isMenuOpenedDelegate: MutableState<Boolean>,
    private val isOfflineDelegate: State<Boolean>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val showWBDialog: MutableState<VocabularyPopupType>,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) {
    /**
     * Called by the pager for each page index. It reads snapshot state from loadedPages,
     * connectivity and menu state, so it recomposes when any of these change.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        val pageData = loadedPages[page]
        // Pages that are not loaded yet, or that were loaded without a word, render nothing.
        if (pageData != null) {
            if (pageData.word != null) {
                val wordItem = pageData.word!!
                val vocabularyWord = pageData.vocabWord
                val inWordBank = pageData.isInWordBank
                // Check connectivity
                val isOffline = isOfflineDelegate.value
                val displayVariant = fragment.displayVariantState
                val menuOpened = isMenuOpenedDelegate.value
                // The two remembered callbacks stay the same across recompositions as long as the
                // same state holder is passed. The day, label and add-label callbacks are created
                // again on each recomposition because they capture the current pageData.
                fragment.WordOfTheDayDetails(wordOfTheDay = wordItem,
                    vocabWord = vocabularyWord,
                    wordIsInWordBank = inWordBank,
                    displayMode = currentDisplayMode,
                    translationEnabled = translationEnabled,
                    wordBankEnabled = wordBankEnabled,
                    currentUrlPlaying = currentUrlPlaying,
                    isOffline = isOffline!!,
                    displayVariant = displayVariant,
                    onPrevDayPress = LoadPreviousDay(pageData, fragment, wordBankEnabled),
                    onNextDayPress = LoadNextDay(pageData, fragment, wordBankEnabled),
                    onDateHeaderPress = remember(showWOTDDialog) { ShowCalendarPopup(showWOTDDialog) },
                    onAddLabel = ShowWordLabelDialog(
                        pageData, selectedWords, showWBDialog
                    ),
                    onLabelPress = LabelSelected(
                        fragment, pageData, snackScope, scaffoldState
                    ),
                    extraBottomPadding = bottomPadding.dp,
                    isLargeScreen = isLargeScreen,
                    isMenuOpened = menuOpened,
                    onMenuStateChanged = remember(isMenuOpenedDelegate) { PageMenuOpenedSetter(isMenuOpenedDelegate) })
            }
        }
    }
}
