/*
 * Shows a lesson's vocabulary as a Compose screen that switches between a selectable, sortable
 * word list and the details of one word, with actions to add words to the word bank, label them or
 * remove them. The fragment builds a ComposeView whose root observes the view model's state
 * LiveData. Choices of display mode, translation and sorting are first written to preferences and
 * then pushed to the view model. A fragment-held word id LiveData decides which pane is shown, and
 * the back callback clears it before it lets the fragment leave. The list stays empty until
 * onResume first initializes the view model from saved preferences and the lesson arguments; every
 * resume re-subscribes to playback and connectivity changes that onPause releases.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.R
import androidx.compose.ui.res.stringResource
import com.telnezo.jp.presentation.views.vocabulary.VocabularyToolbar
import com.telnezo.jp.common_views.compose_controls.CheckboxSelectionState
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModel
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModelFactory
import com.telnezo.jp.presentation.screens.wordbank.WordBankTheme
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsPanel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayVariant
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanelItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeAction
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeActions
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyActionDialog
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.common_views.composable_helpers.noRippleClickable
import com.telnezo.jp.utils.expansions.popBack
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class VocabularyFragment : BaseFragment(0, true) {

    /**
     * Assigned in onCreateView and removed in handleBackAction just before the fragment pops
     * itself.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Assigned only in onResume, so onPause and onDestroy check isInitialized before touching it;
     * each onResume replaces it with a fresh subscription.
     */
    private lateinit var connectionObserver: Disposable
    /**
     * False until the first onResume has run initViewModel and initWords; onResume uses it to tell
     * that first setup from later resumes.
     */
    private var isStarted: Boolean = false

    // An empty id means that the word list is shown instead of a word's details
    private val wordDetailIdState: MutableLiveData<String> = MutableLiveData("")
    /**
     * True when no internet connection is available. Seeded and updated from onResume with
     * postValue, and read through observeAsState to grey out actions in the toolbar, list and
     * details.
     */
    private val currentOfflineState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Added on top of the mini player height to form the bottom padding of the list, the details,
     * the snackbar host and the details menu button; the screen observes it and starts at 0.dp.
     */
    internal val extraBottomPaddingState: MutableLiveData<Dp> = MutableLiveData(0.dp)

    private val wordBank: WordBank by lazy {
        VocabularyWordBankProvider()
    }

    private val audioPlayer: AudioPlayer by lazy {
        VocabularyAudioPlayerProvider()
    }

    /**
     * Created once per fragment by the factory and kept by the ViewModelStore across configuration
     * changes; building it also resolves the lazy wordBank and audioPlayer.
     */
    internal val viewModel: VocabularyViewModel by viewModels {
        VocabularyViewModelFactory(logger, wordBank, audioPlayer)
    }

    private val connection: InternetConnectionService by lazy {
        VocabularyConnectionProvider()
    }
    /**
     * Matches language.displayVariant against each variant's variantName; an unknown or missing
     * name falls back to GENERIC. The variant's flags limit which display modes, translation and
     * sorting options this screen offers.
     */
    private val displayVariantState: VocabularyDisplayVariant by lazy {
        VocabularyDisplayVariant.values().find { it.variantName == language.displayVariant }
            ?: VocabularyDisplayVariant.GENERIC
    }

    private val shortAudioPLayer: ShortAudioPlayer by lazy {
        VocabularyShortAudioPlayerProvider()
    }

    /**
     * Supplies the lesson whose vocabulary initWords loads.
     */
    private val args: VocabularyFragmentArgs by navArgs()

    /**
     * Back first returns from a word's details to the list; only a back press on the list leaves
     * the screen.
     */
    private fun handleBackAction() {
        if (wordDetailIdState.value != "") {
            wordDetailIdState.value = ""
        } else {
            // Removing the callback before popping stops this fragment from intercepting further
            // back presses while it leaves.
            backPressedCallback.remove()
            popBack()
        }
    }

    /**
     * Called once, from the first onResume, before initWords.
     */
    private fun initViewModel(
        displayMode: VocabularyDisplayMode,
        translationEnabled: Boolean,
        sortingMode: VocabularySortingMode
    ) {
        viewModel.initState(
            displayMode,
            translationEnabled,
            sortingMode
        )
    }

    /**
     * A lesson without vocabulary gives an empty list rather than null, so the screen shows no
     * words and the header checkbox stays unchecked.
     */
    private fun initWords(
        displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
        sortingMode: VocabularySortingMode = VocabularySortingMode.DEFAULT
    ) {
        viewModel.initWords(
            list = args.lesson.vocabulary.orEmpty(),
            sortingMode = sortingMode,
            displayMode = displayMode
        )
    }

    /**
     * Maps the stored preference to a mode through each enum entry's mode value; an unknown value
     * gives DEFAULT. A saved mode the display variant cannot show is also replaced by DEFAULT:
     * with ROMANIZED saved and romanizationAvailable false, the result is DEFAULT. The stored
     * preference itself is left unchanged here.
     */
    private fun loadSavedDisplayMode(): VocabularyDisplayMode {
        val saved = preferences.vocabularyDisplayMode
        val displayMode =
            VocabularyDisplayMode.values().find { it.mode == saved } ?: VocabularyDisplayMode.DEFAULT
        return run {
            if (displayVariantState.altTransliterationAvailable.not() &&
                displayMode == VocabularyDisplayMode.ALTERNATE
            ) {
                return@run VocabularyDisplayMode.DEFAULT
            } else if (displayVariantState.romanizationAvailable.not() &&
                displayMode == VocabularyDisplayMode.ROMANIZED
            ) {
                return@run VocabularyDisplayMode.DEFAULT
            }
            return@run displayMode
        }
    }

    /**
     * Unlike the display mode, the saved sorting mode is not checked against the display variant,
     * so a saved TRANSLATED mode is restored even when the translation sorting option is not
     * offered in the menu.
     */
    private fun loadSavedSortingMode(): VocabularySortingMode {
        val saved = preferences.vocabularySortingMode
        val sortingMode =
            VocabularySortingMode.values().find { it.mode == saved } ?: VocabularySortingMode.DEFAULT
        return sortingMode
    }

    /**
     * Translation is forced off whenever the display variant offers none, whatever was saved;
     * otherwise the saved flag is returned as is.
     */
    private fun loadSavedTranslationState(): Boolean {
        val saved = preferences.vocabularyTranslationEnabled
        return run {
            if (!displayVariantState.translationAvailable) {
                return@run false
            }
            return@run saved
        }
    }

    /**
     * A word without a vocabulary id cannot be opened, so the call is ignored. Otherwise
     * VocabularyComponent finds the word with that id in the current list and shows its details
     * instead of the list.
     */
    internal fun navigateToWordDetails(word: VocabularyWord) {
        val vocabularyId = word.word?.vocabularyId
        if (vocabularyId != null) {
            wordDetailIdState.value = vocabularyId
        }
    }

    private fun saveDisplayMode(mode: VocabularyDisplayMode) {
        preferences.saveVocabularyDisplayMode(mode.mode)
    }

    private fun saveSortingMode(mode: VocabularySortingMode) {
        preferences.saveVocabularySortingMode(mode.mode)
    }

    private fun saveTranslationState(enabled: Boolean) {
        preferences.saveVocabularyTranslationEnabled(enabled)
    }

    internal fun setAllWordsSelection(selected: Boolean) {
        viewModel.setAllWordsSelection(selected)
    }

    /**
     * Saving before updating the view model lets the next onResume, which reloads every setting
     * from preferences, restore this choice.
     */
    internal fun setDisplayMode(displayMode: VocabularyDisplayMode) {
        saveDisplayMode(displayMode)
        viewModel.setDisplayMode(displayMode)
    }

    /**
     * Saved first for the same reason as setDisplayMode, so onResume re-applies it.
     */
    internal fun setTranslationMode(isEnabled: Boolean) {
        saveTranslationState(isEnabled)
        viewModel.setTranslationMode(isEnabled)
    }

    internal fun setWordSelection(wordId: String, selected: Boolean) {
        viewModel.setWordSelection(wordId, selected)
    }

    /**
     * With no argument this saves and applies DEFAULT sorting.
     */
    internal fun sortWords(sortingMode: VocabularySortingMode = VocabularySortingMode.DEFAULT) {
        saveSortingMode(sortingMode)
        viewModel.applyWordSorting(sortingMode)
    }

    /**
     * Root of the screen. A null state, before the view model is initialized, falls back to the
     * saved display mode, translation off and an empty word list. The view model state drives the
     * words and playback, the fragment's LiveData drive the shown word, offline flag and extra
     * padding, and local remembered state holds the label dialog, the sorting menu and the words
     * the dialog acts on.
     */
    @Composable
    fun VocabularyComponent(
        state: State<VocabularyState?>,
        topBarColor: Int
    ) {
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()

        val isRefreshing = remember { mutableStateOf(false) }
        val displayMode = state.value?.displayMode ?: loadSavedDisplayMode()
        val translationEnabled = state.value?.translationEnabled ?: false
        val wordDetailId = wordDetailIdState.observeAsState("")
        val playerVisible = state.value?.isPlaying ?: false
        val currentUrlPlaying = state.value?.currentShortUrlPlaying.orEmpty()
        val isOffline = currentOfflineState.observeAsState(false)
        val extraBottomPadding by extraBottomPaddingState.observeAsState(0.dp)
        // Example: with extraBottomPadding 16.dp and audio playing, the padding is 16.dp plus the
        // mini player height; with nothing playing it stays 16.dp.
        val bottomPadding =
            extraBottomPadding + if (playerVisible) dimensionResource(R.dimen.mini_player_height) else 0.dp
        val wordList = state.value?.words ?: emptyList()
        var wordListState = rememberLazyListState()
        // Evaluated once per composition lifetime: a device whose smallest width is 800dp or more
        // gets the large-screen padding and rounded details; 600dp gives false.
        val isLargeScreen = remember {
            resources.configuration.smallestScreenWidthDp >= 800
        }
        // Any value other than MODE_NONE shows the label dialog over the screen.
        val popupState = remember { mutableStateOf(VocabularyPopupType.MODE_NONE) }
        // Set by the word details so that a tap outside of it closes its menu
        var menuDismissEvent: () -> Unit = {}

        // The whole scaffold swallows taps without ripple and calls menuDismissEvent, so a tap
        // outside the details menu closes it.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { menuDismissEvent() },
            scaffoldState = scaffoldState,
            topBar = {
                // topBarColor is the language's ARGB colour, not a resource id.
                VocabularyComponentTopBar(topBarColor, this@VocabularyFragment)()
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = it,
                    modifier = Modifier.padding(bottom = bottomPadding)
                )
            },
            backgroundColor = colorResource(R.color.vocabulary_panel_background)
        ) { paddingValues ->
            val showSnackbar: (String, String, SnackbarDuration, () -> Unit) -> Unit =
                { message, actionLabel, duration, onAction ->
                    scope.launch {
                        // Suspends in the composition's scope until the snackbar is dismissed,
                        // times out or its action is tapped; the callback runs only for a tapped
                        // action.
                        val result = scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, duration)
                        if (result == SnackbarResult.ActionPerformed) {
                            onAction()
                        }
                    }
                }
            // Snapshot of the words that the label dialog and the add actions work on, filled
            // before the dialog is opened rather than read live from the list.
            val selectedWords = remember { mutableStateOf(emptyList<VocabularyWord>()) }
            // Null when no word is open or when the stored id matches no word in the current list;
            // in both cases the list is shown.
            val detailWord = wordList.find { it.word?.vocabularyId == wordDetailId.value }

            val sortingMenuOpened = remember { mutableStateOf(false) }
            // Example: of 4 words, 4 selected gives CHECKED, 1 gives INTERMEDIATE and none gives
            // UNCHECKED.
            val selectedCount = wordList.count { it.isSelected }
            // On an empty list the 0 branch comes first, so the header checkbox stays unchecked.
            val selectionState = when (selectedCount) {
                0 -> CheckboxSelectionState.UNCHECKED
                wordList.size -> CheckboxSelectionState.CHECKED
                else -> CheckboxSelectionState.INTERMEDIATE
            }
            // The sorting options are default, then native, then translated, the last only when
            // the display variant offers translation.
            val sortingModes = mutableListOf(
                Pair(stringResource(R.string.sorting_default), VocabularySortingMode.DEFAULT),
                Pair(stringResource(R.string.sorting_original, language.name), VocabularySortingMode.NATIVE)
            )
            if (displayVariantState.translationAvailable) {
                sortingModes.add(Pair(stringResource(R.string.sorting_translation), VocabularySortingMode.TRANSLATED))
            }

            Column(modifier = Modifier.padding(paddingValues)) {
                // Selection and sorting apply to the list only, so both are off while a word's
                // details are shown.
                VocabularyToolbar(
                    displayVariant = displayVariantState,
                    selectionState = selectionState,
                    displayMode = displayMode,
                    translationEnabled = translationEnabled,
                    selectionEnabled = detailWord == null,
                    isOffline = isOffline.value,
                    sortingEnabled = detailWord == null,
                    sortingMenuOpened = sortingMenuOpened.value,
                    sortingMenuItems = sortingModes,
                    onSelectionChange = SetAllWordsSelectionAction(this@VocabularyFragment),
                    onDisplayModeChange = {
                        menuDismissEvent()
                        setDisplayMode(it)
                    },
                    onTranslationStateChange = {
                        menuDismissEvent()
                        setTranslationMode(it)
                    },
                    onSortingMenuOpen = { sortingMenuOpened.value = true },
                    onSortingMenuSelect = SortingModeSelectedAction(sortingMenuOpened, this@VocabularyFragment),
                    onSortingMenuDismiss = { sortingMenuOpened.value = false }
                )
                // Exactly one pane is composed below the toolbar: the details of the open word or
                // the word list.
                if (detailWord != null) {
                    // The add action receives the open word, the shared popup state and
                    // selected-word snapshot; the remove action receives the open word.
                    VocabularyWordDetails(
                        wordList = wordList,
                        word = detailWord,
                        currentDisplayMode = displayMode,
                        translationEnabled = translationEnabled,
                        isOffline = isOffline.value,
                        displayVariant = displayVariantState,
                        onWordBankAdd = AddWordToBankOrLabelAction(
                            popupState, selectedWords, detailWord, this@VocabularyFragment, scope, scaffoldState
                        ),
                        onWordBankRemove = DeleteSingleWordAction(this@VocabularyFragment, detailWord, scope, scaffoldState),
                        onSnackbarShow = showSnackbar,
                        currentUrlPlaying = currentUrlPlaying,
                        bottomPadding = bottomPadding,
                        isLargeScreen = isLargeScreen,
                        menuDismissEventRegister = { menuDismissEvent = it }
                    )
                } else {
                    // The label action only opens the dialog; the list content is expected to have
                    // filled selectedWords first.
                    VocabularyWordList(
                        isLargeScreen = isLargeScreen,
                        wordList = wordList,
                        selectedWords = selectedWords,
                        currentDisplayMode = displayMode,
                        translationEnabled = translationEnabled,
                        wordListState = wordListState,
                        isOffline = isOffline.value,
                        bottomPadding = bottomPadding,
                        labelAction = { popupState.value = VocabularyPopupType.MODE_LABEL },
                        onSnackbarShow = showSnackbar,
                        onSnackbarHide = { scaffoldState.snackbarHostState.currentSnackbarData?.dismiss() }
                    )
                }
            }
            // The label dialog works on the selected words and closes through LabelWordsAction.
            if (popupState.value != VocabularyPopupType.MODE_NONE) {
                // The labels come from the word bank's current state; a word bank without state
                // gives an empty list.
                VocabularyActionDialog(
                    model = viewModel,
                    vocabularyWords = selectedWords.value,
                    labels = wordBank.state?.labels ?: listOf(),
                    closeDialog = LabelWordsAction(popupState, selectedWords, this@VocabularyFragment, scope, scaffoldState),
                    scope = scope,
                    scaffoldState = scaffoldState
                )
            }
            // The floating panel appears only while words are selected in the list. Selected words
            // without word bank data count as new; the add items need at least one new word and
            // the remove item at least one word already in the word bank.
            if (selectedCount > 0 && detailWord == null) {
                // Example: 5 selected words of which 2 already have word bank data give
                // selectedWithData 2 and selectedNewCount 3, so the panel shows the add item for 3
                // words, the label item for all 5 in its also-label wording, and the remove item
                // for 2.
                val selectedWithData = wordList.count { it.isSelected && it.wordBankData != null }
                val selectedNewCount = selectedCount - selectedWithData
                val panelItems = mutableListOf<VocabularyFloatingPanelItem>()
                // When every selected word is already in the word bank, neither add item is built
                // and only the remove item remains.
                if (selectedNewCount != 0) {
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.vocabulary_action_icon,
                            resources.getQuantityString(
                                R.plurals.vocabulary_floating_panel_word,
                                selectedNewCount,
                                selectedNewCount
                            ),
                            AddToWordBankAction(
                                wordList, this@VocabularyFragment, selectedCount, selectedWords, popupState, scope, scaffoldState
                            )
                        )
                    )
                    // The label item counts every selected word, not only the new ones, and picks
                    // the also-label plural when some selected words are already in the word bank.
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.vocabulary_action_icon,
                            resources.getQuantityString(
                                if (selectedWithData != 0) {
                                    R.plurals.vocabulary_floating_panel_add_also_label
                                } else {
                                    R.plurals.vocabulary_floating_panel_add_label
                                },
                                selectedCount,
                                selectedCount
                            )
                        ) {
                            // Copies the current selection before opening the dialog, so the
                            // dialog works on exactly the words selected at the tap.
                            selectedWords.value = wordList.filter { it.isSelected }
                            popupState.value = VocabularyPopupType.MODE_LABEL
                        }
                    )
                }
                // Shown only when at least one selected word is already in the word bank; its
                // plural counts just those words.
                if (selectedWithData != 0) {
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.vocabulary_remove_panel_item,
                            resources.getQuantityString(
                                R.plurals.vocabulary_floating_panel_existing_word_plurals,
                                selectedWithData,
                                selectedWithData
                            ),
                            DeleteSelectedWordsAction(this@VocabularyFragment, wordList, selectedCount, scope, scaffoldState)
                        )
                    )
                }
                // Fills the content area so the panel sits in the bottom end corner above the
                // list; the first argument lets the panel account for a visible player.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    VocabularyFloatingPanel(playerVisible, panelItems)
                }
            }
        }
    }

    /**
     * Shows one word: its details panel, then each sample in order, then a round button in the
     * bottom end corner that opens a menu of word bank actions. The menu's open flag lives here,
     * and its closer is handed to the parent so a tap anywhere on the screen closes it. The word's
     * wordBankData alone decides between the add items and the remove item.
     */
    @Composable
    fun VocabularyWordDetails(
        wordList: List<VocabularyWord>,
        word: VocabularyWord,
        currentDisplayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
        translationEnabled: Boolean = false,
        isOffline: Boolean = false,
        displayVariant: VocabularyDisplayVariant = VocabularyDisplayVariant.GENERIC,
        onLabelAdd: () -> Unit = {},
        onWordBankAdd: (Boolean) -> Unit = {},
        onWordBankRemove: () -> Unit = {},
        onSnackbarShow: (String, String, SnackbarDuration, () -> Unit) -> Unit = { _, _, _, _ -> },
        currentUrlPlaying: String = "",
        bottomPadding: Dp = 0.dp,
        isLargeScreen: Boolean = false,
        menuDismissEventRegister: (() -> Unit) -> Unit = {}
    ) {
        // Scrolls the details and samples as one column.
        val listState = rememberScrollState()
        val hasWordBankData = word.wordBankData != null
        var isOpen by remember { mutableStateOf(false) }

        // Runs on each composition, so the parent's menuDismissEvent always points at this
        // instance's open flag.
        menuDismissEventRegister { isOpen = false }

        // While the menu is open the whole area also catches taps to close it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .let { if (isOpen) it.noRippleClickable { isOpen = false } else it },
            contentAlignment = Alignment.TopCenter
        ) {
            // Width is capped at 860dp; large screens get 20dp of vertical space and 12dp rounded
            // corners, small screens neither.
            Column(
                modifier = Modifier
                    .widthIn(0.dp, 860.dp)
                    .verticalScroll(listState)
                    .padding(vertical = if (isLargeScreen) 20.dp else 0.dp)
                    .clip(RoundedCornerShape(if (isLargeScreen) 12.dp else 0.dp))
            ) {
                // Nothing is drawn in the column when the word has no lesson word, though the menu
                // button is still composed.
                word.word?.let { lessonWord ->
                    val samples = lessonWord.samples ?: emptyList()
                    // A coloured background with 1dp bottom padding draws a 1dp separator line
                    // under the panel, needed only when samples follow it.
                    Box(
                        modifier = if (samples.isNotEmpty()) {
                            Modifier
                                .background(colorResource(R.color.snackbar_background))
                                .padding(bottom = 1.dp)
                        } else {
                            Modifier
                        }
                    ) {
                        // Read on each composition from the view model so the panel shows the
                        // word's current word bank labels.
                        val labels = viewModel.getWordBankLabelsForWord(word)
                        VocabularyDetailsPanel(
                            word,
                            currentDisplayMode,
                            translationEnabled,
                            word.isPlaying,
                            isOffline,
                            displayedLabels = labels,
                            onAddLabelPress = {
                                isOpen = false
                                onLabelAdd()
                            }
                        )
                    }
                    // Every sample except the last gets the same 1dp separator, so no line is
                    // drawn below the final block.
                    samples.forEachIndexed { num, sample ->
                        Box(
                            modifier = if (num != samples.lastIndex) {
                                Modifier
                                    .background(colorResource(R.color.snackbar_background))
                                    .padding(bottom = 1.dp)
                            } else {
                                Modifier
                            }
                        ) {
                            // The fourth argument closes the action menu when the sample is
                            // interacted with.
                            VocabularyDetailsItem(
                                sample,
                                currentDisplayMode,
                                displayVariant,
                                { isOpen = false },
                                isOffline,
                                currentUrlPlaying
                            )
                        }
                    }
                    // Keeps the last sample scrollable above the player and the menu button.
                    Spacer(modifier = Modifier.height(bottomPadding))
                }
            }
            // Closed, the button is inset 21dp plus the bottom padding; open, the insets drop to
            // zero so the menu panel places itself.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (isOpen) 0.dp else 21.dp)
                    .padding(bottom = if (!isOpen) bottomPadding else 0.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                if (!isOpen) {
                    // A 56dp circle. Offline or a word not yet in the word bank gives the muted
                    // background; the border disappears offline and otherwise marks whether the
                    // word is in the word bank.
                    Box(
                        modifier = Modifier
                            .shadow(8.dp, RoundedCornerShape(100))
                            .background(
                                colorResource(if (isOffline || !hasWordBankData) R.color.snackbar_text else R.color.vocabulary_panel_active),
                                RoundedCornerShape(100)
                            )
                            .border(
                                2.dp,
                                if (isOffline) {
                                    Color.Transparent
                                } else {
                                    colorResource(if (hasWordBankData) R.color.circle_gray else R.color.vocabulary_panel_background)
                                },
                                RoundedCornerShape(100)
                            )
                            .clip(RoundedCornerShape(100))
                            .size(56.dp, 56.dp)
                            .clickable { isOpen = true },
                        contentAlignment = Alignment.Center
                    ) {
                        // Offline the button shows the panel icon at its full 56dp size; online a
                        // 20dp icon shows whether the word is already in the word bank.
                        if (isOffline) {
                            Icon(
                                painterResource(R.drawable.ic_vocabulary_panel),
                                "",
                                Modifier.size(56.dp),
                                Color.Unspecified
                            )
                        } else {
                            Icon(
                                painterResource(if (hasWordBankData) R.drawable.ic_wordbank_add_on else R.drawable.ic_wordbank_add_off),
                                "",
                                Modifier.size(20.dp),
                                colorResource(if (hasWordBankData) R.color.snackbar_text else R.color.label_header_text)
                            )
                        }
                    }
                } else {
                    // Every item closes the menu before running its action, so the button
                    // reappears once the action starts.
                    val menuItems = mutableListOf<VocabularyFloatingPanelItem>()
                    // A word not yet in the word bank gets two add items: the plain one calls
                    // onWordBankAdd(true), the one with labels calls onWordBankAdd(false).
                    if (hasWordBankData.not()) {
                        val label = resources.getQuantityString(R.plurals.word_bank_add_btn, 1, 1)
                        menuItems.add(
                            VocabularyFloatingPanelItem(
                                R.drawable.ic_add_word_bank_function,
                                label
                            ) {
                                isOpen = false
                                onWordBankAdd(true)
                            }
                        )
                        val labelWithLabels = resources.getQuantityString(
                            if (hasWordBankData) R.plurals.vocabulary_panel_add_label else R.plurals.vocabulary_panel_add_to_word_bank, 1, 1
                        )
                        menuItems.add(
                            VocabularyFloatingPanelItem(R.drawable.ic_wb_add_with_label, labelWithLabels) {
                                isOpen = false
                                onWordBankAdd(false)
                            }
                        )
                    } else {
                        // A word already in the word bank only gets the remove item, which calls
                        // onWordBankRemove.
                        val label = resources.getQuantityString(R.plurals.wb_panel_remove_words, 1, 1)
                        menuItems.add(
                            VocabularyFloatingPanelItem(R.drawable.ic_remove_word, label) {
                                isOpen = false
                                onWordBankRemove()
                            }
                        )
                    }
                    // The flag passed here is read from the view model, unlike the list's panel,
                    // which gets the playing flag from the state.
                    VocabularyFloatingPanel(viewModel.isPlaying(), menuItems)
                }
            }
        }
    }

    /**
     * Shows the words in a LazyColumn whose items come from VocabularyWordListContent. This method
     * builds the two sets of swipe actions and the shared swiped-item state and hands them on,
     * together with the selection snapshot, the snackbar callbacks and the label action.
     */
    @Composable
    fun VocabularyWordList(
        isLargeScreen: Boolean = false,
        wordList: List<VocabularyWord>,
        selectedWords: MutableState<List<VocabularyWord>>,
        currentDisplayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
        translationEnabled: Boolean = false,
        wordListState: LazyListState = LazyListState(),
        isOffline: Boolean = false,
        bottomPadding: Dp = 0.dp,
        labelAction: () -> Unit = {},
        onSnackbarShow: (String, String, SnackbarDuration, () -> Unit) -> Unit = { _, _, _, _ -> },
        onSnackbarHide: () -> Unit = {}
    ) {
        var contextMenuWord by remember { mutableStateOf(-1) }
        // Dictionary id of the word whose swipe actions are open; -1 when none is.
        val currentIdSwiped = remember { mutableStateOf(-1) }
        val wordBankAddSwipeAction = VocabularyListItemSwipeAction(
            colorResource(R.color.word_bank_green),
            R.drawable.ic_add_word_bank_function,
            {}
        )
        val wordBankAddWithLabelsSwipeAction = VocabularyListItemSwipeAction(
            colorResource(R.color.word_bank_orange),
            R.drawable.ic_edit_brown_theme,
            {}
        )
        // Words not yet in the word bank get both add swipe actions.
        val swipeActionsSDefault = VocabularyListItemSwipeActions(
            leftSwipeItems = listOf(wordBankAddSwipeAction, wordBankAddWithLabelsSwipeAction)
        )
        // Passed for words already in the word bank, which get only the action with labels.
        val swipeActionsFavorite = VocabularyListItemSwipeActions(
            leftSwipeItems = listOf(wordBankAddWithLabelsSwipeAction)
        )
        Column(modifier = Modifier.widthIn(0.dp, 860.dp)) {
            // Example: on a large screen with 56.dp bottom padding the content is padded 20.dp at
            // the top and 76.dp at the bottom.
            LazyColumn(
                modifier = Modifier,
                state = wordListState,
                contentPadding = PaddingValues(
                    top = if (isLargeScreen) 20.dp else 0.dp,
                    bottom = bottomPadding + if (isLargeScreen) 20.dp else 0.dp
                ),
                content = VocabularyWordListContent(
                    wordList = wordList,
                    swipeActionsForAdded = swipeActionsFavorite,
                    swipeActions = swipeActionsSDefault,
                    isLargeScreen = isLargeScreen,
                    currentDisplayMode = currentDisplayMode,
                    translationEnabled = translationEnabled,
                    isOffline = isOffline,
                    currentIdSwiped = currentIdSwiped,
                    fragment = this@VocabularyFragment,
                    onSnackbarHide = onSnackbarHide,
                    selectedWords = selectedWords,
                    onSnackbarShow = onSnackbarShow,
                    labelAction = labelAction
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is started and drops it when the fragment is destroyed.
        backPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackAction() }

        // The whole screen is a single ComposeView; the view model state is observed inside the
        // composition so every state update recomposes the screen.
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state.observeAsState()
                WordBankTheme {
                    // Fails if the activity is not a BaseActivity; the bar takes the language's colour.
                    VocabularyComponent(state = state, topBarColor = (activity as BaseActivity).language.topBarColor)
                }
            }
        }
    }

    /**
     * The view model is told first, then the connectivity subscription is released unless onResume
     * never ran or onPause already disposed it.
     */
    override fun onDestroy() {
        viewModel.onDestroy()

        if (::connectionObserver.isInitialized && !connectionObserver.isDisposed) {
            connectionObserver.dispose()
        }
        super.onDestroy()
    }

    /**
     * Leaving the screen stops short audio and clears the playback state. It also drops the
     * player listener and the connection subscription; onResume makes new ones, so each
     * pause/resume pair keeps at most one of each.
     */
    override fun onPause() {
        // Audio is stopped before the playback state is reset, so the reset state matches a silent
        // player.
        shortAudioPLayer.stopAudio()
        viewModel.resetPlaybackState()
        (activity as BaseActivity).removePlayerListener(viewModel)
        // Guarded because the subscription exists only after the first onResume.
        if (::connectionObserver.isInitialized) {
            connectionObserver.dispose()
        }

        super.onPause()
    }

    /**
     * The listener is added before the current playing flag is copied to the view model, so later
     * changes arrive through the listener and the initial value is not missed.
     */
    override fun onResume() {
        super.onResume()

        (activity as BaseActivity).apply {
            addPlayerListener(viewModel)
            viewModel.setPlaying(isPlaying())
        }

        // First resume: settings are loaded from preferences and checked against the display
        // variant, the view model state is initialized, then the lesson's words are loaded with
        // the same display and sorting modes.
        if (!isStarted) {
            val displayMode = loadSavedDisplayMode()
            val translationEnabled = loadSavedTranslationState()
            val sortingMode = loadSavedSortingMode()

            initViewModel(displayMode, translationEnabled, sortingMode)
            initWords(displayMode, sortingMode)

            isStarted = true
        } else {
            // Later resumes reload the same preferences and apply them through the setters, which
            // also write the values back, then clear any playback state left from before the
            // pause.
            setDisplayMode(loadSavedDisplayMode())
            setTranslationMode(loadSavedTranslationState())
            sortWords(loadSavedSortingMode())
            viewModel.resetPlaybackState()
        }

        // The offline flag is seeded from the current connectivity before subscribing, and each
        // emitted availability is inverted into it. postValue may be called from any thread.
        currentOfflineState.postValue(!connection.isInternetAvailable())
        connectionObserver = connection.internetAvailabilityChanges()
            .subscribe { currentOfflineState.postValue(!it) }
    }

    /**
     * The view model's onCreate runs after the view exists, each time a view is created for this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super so the base fragment finishes its own setup first.
        viewModel.onCreate()
    }
}
