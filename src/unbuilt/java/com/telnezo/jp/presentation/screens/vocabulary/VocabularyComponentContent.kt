/*
 * Draws the body of the vocabulary screen as a callable object. It shows a coloured toolbar with
 * sort choices and a selection checkbox, then either the word list or one word's details, an
 * offline banner, and a floating action panel for the selected words. The constructor takes plain
 * values that are fixed for the life of the instance, plus state holders (MutableState, State,
 * Ref.ObjectRef) that invoke reads again on each recomposition. Callback objects built from those
 * same holders are passed down to child composables, so whatever they write shows up on the next
 * recomposition. The remembered actionDialogList goes both to the action dialog and to the list or
 * details views, so they share one holder for the words a dialog works on.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import com.telnezo.jp.common_views.compose_controls.CheckboxSelectionState
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.views.vocabulary.VocabularyActionDialog
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanelItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyToolbar
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * wordList, isPlaying, translationEnabled, isLargeScreen, currentDisplayMode, bottomPadding and
 * currentUrlPlaying stay as they were when the instance was built. showDialog, sortingMenuOpened,
 * wordDetailId and isOffline are read through .value, and menuDismissEvent and wordListState
 * through .element, so their current contents are used whenever invoke runs.
 */
internal class VocabularyComponentContent(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val fragment: VocabularyFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val wordList: List<VocabularyWord>,
    private val isPlaying: Boolean,
    private val menuDismissEvent: Ref.ObjectRef<() -> Unit>,
    private val translationEnabled: Boolean,
    private val wordListState: Ref.ObjectRef<LazyListState>,
    private val isLargeScreen: Boolean,
    private val currentDisplayMode: VocabularyDisplayMode,
    private val bottomPadding: Dp,
    private val sortingMenuOpened: MutableState<Boolean>,
    private val wordDetailId: State<String>,
    private val isOffline: State<Boolean>,
    private val currentUrlPlaying: String
) {

    /**
     * The dismiss runs inside the given scope. When no snackbar is showing, currentSnackbarData is
     * null and the safe call does nothing.
     */
    private fun hideSnackbar(scope: CoroutineScope, scaffoldState: ScaffoldState) {
        scope.launch {
            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    /**
     * Every word is deselected before the snackbar is queued. showSnackbar suspends until the
     * snackbar is dismissed or times out, so the result check runs only after that. onAction fires
     * only when the user pressed the action button, and a null onAction or a null action label
     * means nothing extra happens.
     */
    private fun showSnackbar(
        fragment: VocabularyFragment,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState,
        message: String,
        action: String?,
        duration: SnackbarDuration,
        onAction: (() -> Unit)? = null
    ) {
        fragment.setAllWordsSelection(false)
        scope.launch {
            val result = scaffoldState.snackbarHostState.showSnackbar(message, action, duration)
            if (result == SnackbarResult.ActionPerformed) {
                onAction?.invoke()
            }
        }
    }

    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {

        // Starts empty and survives recompositions of this invoke. The dialog reads it, and the
        // list, details and panel callbacks receive the same holder.
        val actionDialogList = remember {
            mutableStateOf<List<VocabularyWord>>(
                emptyList()
            )
        }

        // The dialog is in the composition only while showDialog differs from MODE_NONE. When the
        // value goes back to MODE_NONE, the dialog leaves the composition on the next pass. When
        // the word bank has no state yet, the dialog gets an empty label list.
        if (showDialog.value != VocabularyPopupType.MODE_NONE) {
            VocabularyActionDialog(
                vocabularyViewModel = fragment.viewModel,
                wordList = actionDialogList.value,
                wordBankLabels = fragment.wordBank.state?.labels ?: listOf(),
                modeChange = VocabularyComponent4_1(
                    showDialog,
                    actionDialogList,
                    fragment,
                    snackScope,
                    scaffoldState
                ),
                currentSnackbarScope = snackScope,
                snackbarState = scaffoldState
            )
        }

        // Counts words whose isSelected is exactly true, so null counts as unselected. With 5
        // words: 0 selected gives UNCHECKED, 5 gives CHECKED, 2 gives INTERMEDIATE. An empty list
        // matches the 0 branch first, so it is UNCHECKED.
        val selectedState = when (wordList.count { it.isSelected == true }) {
            0 -> CheckboxSelectionState.UNCHECKED
            wordList.size -> CheckboxSelectionState.CHECKED
            else -> CheckboxSelectionState.INTERMEDIATE
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(colorResource(R.color.colorPrimary), RectangleShape),
                contentAlignment = Alignment.Center
            ) {

                //тут складываем списки
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // Rebuilt on every recomposition. DEFAULT and NATIVE are always present, and
                    // NATIVE's label is formatted with the fragment's language name. TRANSLATED is
                    // added only when the display variant says a translation is available, so the
                    // menu has two or three entries.
                    val sortingModes = mutableListOf<Pair<String, VocabularySortingMode>>().apply {
                        add(
                            Pair(
                                stringResource(R.string.sorting_default),
                                VocabularySortingMode.DEFAULT
                            )
                        )
                        add(
                            Pair(
                                stringResource(R.string.sorting_original, fragment.language.name),
                                VocabularySortingMode.NATIVE
                            )
                        )
                        fragment.displayVariantState.let {
                            if (it.translationAvailable) {
                                add(
                                    Pair(
                                        stringResource(R.string.sorting_translation),
                                        VocabularySortingMode.TRANSLATED
                                    )
                                )
                            }
                        }
                    }
                    // hideTranslationsOnLeft and hideTranslationsAndOffset both come from one
                    // test, whether no word detail is open. onSearchClosed and
                    // onDropDownMenuClosed are remembered with sortingMenuOpened as the key, so
                    // the same callback object is reused across recompositions. The other
                    // callbacks are built anew on each pass.
                    VocabularyToolbar(
                        menuMode = fragment.displayVariantState,
                        checkboxSelectedState = selectedState,
                        vocabularyDisplayMode = currentDisplayMode,
                        translationsEnabled = translationEnabled,
                        hideTranslationsOnLeft = wordDetailId.value.isEmpty(),
                        vocabularyOffline = isOffline.value,
                        hideTranslationsAndOffset = wordDetailId.value.isEmpty(),
                        searchMenuOpened = sortingMenuOpened.value,
                        searchModes = sortingModes,
                        onSearchClicked = VocabularyComponent4_2_1_1_1(fragment),
                        onSearchRequest = VocabularyComponent4_2_1_1_2(menuDismissEvent, fragment),
                        onFoundWordSelect = VocabularyComponent4_2_1_1_3(menuDismissEvent, fragment),
                        onSearchClosed = remember(sortingMenuOpened) {
                            VocabularyComponent4_2_1_1_4_1(sortingMenuOpened)
                        },
                        onDropDownMenuCalled = VocabularyComponent4_2_1_1_5(sortingMenuOpened, fragment),
                        onDropDownMenuClosed = remember(sortingMenuOpened) {
                            VocabularyComponent4_2_1_1_6_1(sortingMenuOpened)
                        }
                    )
                }
            }

            //тут либо редактирование, либо список
            if (wordDetailId.value.isEmpty()) {
                // Each recomposition of the list branch stores a fresh object in the shared Ref.
                // The toolbar search callbacks above hold the same Ref, so they see whatever
                // element it holds when they run, not when they were built.
                menuDismissEvent.element = VocabularyComponent4_2_4()
                // Translations are treated as enabled when the user switched them on or when the
                // variant has no translation at all. For example, translationEnabled false with
                // translationAvailable false still passes true. The same rule is used for the
                // details view below.
                fragment.VocabularyWordList(
                    isLargeScreen = isLargeScreen,
                    list = wordList,
                    vocabularyWords = actionDialogList,
                    vocabularyDisplayMode = currentDisplayMode,
                    translationEnabled = translationEnabled || fragment.displayVariantState.let { variant -> !variant.translationAvailable },
                    itemsState = wordListState.element,
                    isOffline = isOffline.value,
                    bottomPadding = bottomPadding,
                    showWordActionDialog = remember(showDialog) {
                        VocabularyComponent4_2_5_1(showDialog)
                    },
                    showSnackbar = VocabularyComponent4_2_6(snackScope, scaffoldState, fragment),
                    hideSnackbar = VocabularyComponent4_2_7(snackScope, scaffoldState)
                )
            } else {
                // Picks the first word whose vocabularyId equals the open detail id; words with a
                // null word field never match. If no word matches, nothing is drawn below the
                // toolbar.
                val currentWord =
                    wordList.firstOrNull { it.word?.vocabularyId == wordDetailId.value }
                currentWord?.let { word ->
                    fragment.VocabularyWordDetails(
                        list = wordList,
                        currentWord = word,
                        vocabularyDisplayMode = currentDisplayMode,
                        translationEnabled = translationEnabled || fragment.displayVariantState.let { variant -> !variant.translationAvailable },
                        isOffline = isOffline.value,
                        displayVariantState = fragment.displayVariantState,
                        showWordActionDialog = VocabularyComponent4_2_3_1(
                            showDialog,
                            actionDialogList,
                            word
                        ),
                        showListActionDialog = VocabularyComponent4_2_3_2(
                            showDialog,
                            actionDialogList,
                            word,
                            fragment,
                            snackScope,
                            scaffoldState
                        ),
                        expandWord = VocabularyComponent4_2_3_3(
                            fragment,
                            word,
                            snackScope,
                            scaffoldState
                        ),
                        showWordCard = VocabularyComponent4_2_3_4(snackScope, scaffoldState, fragment),
                        currentPlayingList = currentUrlPlaying,
                        bottomPadding = bottomPadding,
                        isLargeScreen = isLargeScreen,
                        showHegPlayer = VocabularyComponent4_2_3_5(menuDismissEvent)
                    )
                }
            }

        }
        // The banner is placed after the Column, so it is drawn over the bottom of the screen
        // content. While the player is playing, the banner is lifted by big_player_height;
        // otherwise it sits at the bottom edge with no offset.
        if (isOffline.value) {
            val offset = if (isPlaying) dimensionResource(R.dimen.big_player_height) else 0.dp
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = offset),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The inner box wraps its content, so the position callback receives the banner's
                // own bounds rather than the full-screen box around it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .background(colorResource(R.color.colorWhite20), RectangleShape)
                        .wrapContentSize()
                        .onGloballyPositioned(VocabularyComponent4_3_1(fragment)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .background(colorResource(R.color.white), RectangleShape)
                            .padding(horizontal = 10.dp, vertical = 6.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.vocabulary_offline_icon),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        Text(
                            text = stringResource(R.string.vocabulary_offline_message),
                            fontFamily = FontFamily(Font(R.font.museo_sans_700)),
                            color = colorResource(R.color.colorWhite),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // Reset to 0.dp on every recomposition, before deciding whether to show the panel. A value
        // from an earlier pass therefore does not carry over when the panel is hidden.
        fragment.extraBottomPaddingState.value = 0.dp
        // The panel appears only in list mode (no detail open) and only when at least one word is
        // selected.
        if ((selectedState != CheckboxSelectionState.UNCHECKED) && wordDetailId.value
                .isEmpty()
        ) {
            // Worked example: 5 selected, 2 of them with wordBankData, gives selectedNewCount 3.
            val selectedCount = wordList.count { it.isSelected == true }
            val selectedWithData = wordList.count { it.isSelected == true && it.wordBankData != null }
            val selectedNewCount = selectedCount - selectedWithData
            val panelItems = mutableListOf<VocabularyFloatingPanelItem>()
            // With 3 new and 2 existing, this adds a word item counting 3 and an add item counting
            // 5, then the existing-word item below counts 2. If every selected word already has
            // data, selectedNewCount is 0 and only the existing-word item is shown.
            if (selectedNewCount != 0) {
                panelItems.add(
                    VocabularyFloatingPanelItem(
                        stringResource = R.drawable.vocabulary_action_icon,
                        text = fragment.resources.getQuantityString(
                            R.plurals.vocabulary_floating_panel_word,
                            selectedNewCount,
                            selectedNewCount
                        ),
                        action = VocabularyComponent4_4(
                            wordList,
                            fragment,
                            selectedCount,
                            actionDialogList,
                            showDialog,
                            snackScope,
                            scaffoldState
                        )
                    )
                )

                panelItems.add(
                    VocabularyFloatingPanelItem(
                        stringResource = R.drawable.vocabulary_action_icon,
                        text = fragment.resources.getQuantityString(
                            if (selectedWithData != 0) {
                                // Uses the "add also" wording when some selected words already
                                // have word-bank data, and the plain add wording when none do. The
                                // count passed is always the full selected count.
                                R.plurals.vocabulary_floating_panel_add_also_label
                            } else {
                                R.plurals.vocabulary_floating_panel_add_label
                            },
                            selectedNewCount + selectedWithData,
                            selectedNewCount + selectedWithData
                        ),
                        action = VocabularyComponent4_5(showDialog, actionDialogList, wordList)
                    )
                )
            }
            // Added independently of the block above, so the panel can hold one, two or three
            // items.
            if (selectedWithData != 0) {
                panelItems.add(
                    VocabularyFloatingPanelItem(
                        stringResource = R.drawable.vocabulary_remove_panel_item,
                        text = fragment.resources.getQuantityString(
                            R.plurals.vocabulary_floating_panel_existing_word_plurals,
                            selectedWithData,
                            selectedWithData
                        ),
                        action = VocabularyComponent4_6(
                            fragment,
                            wordList,
                            selectedCount,
                            snackScope,
                            scaffoldState
                        )
                    )
                )
            }
            // Gets isPlaying as playerVisible and only the items built in this pass. The list is
            // never empty here, because the panel is shown only when at least one word is
            // selected, which adds at least one item above.
            VocabularyFloatingPanel(
                playerVisible = isPlaying,
                items = panelItems
            )
        }
    }

    /**
     * The other form of this content (it held only the fragment and its state): draws the fragment's
     * whole vocabulary screen for the state, with the language's top-bar colour.
     */
    @Composable
    operator fun invoke(state: State<VocabularyState?>) {
        // Requires the fragment to be attached to a BaseActivity, because the cast throws when the
        // activity is null or of another type.
        fragment.VocabularyComponent(state, (fragment.activity as BaseActivity).language.topBarColor)
    }
}
