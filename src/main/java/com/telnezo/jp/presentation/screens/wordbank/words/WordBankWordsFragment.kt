/*
 * Shows the words of one word-bank label, or of a special list chosen by args.spec, as a Compose
 * screen hosted in a fragment. The screen switches between a scrollable word list and a
 * single-word detail view. WBWordsViewModel owns the words, sorting, playback and label edits, and
 * its state LiveData drives WordBankWordsContent, which branches into WordBankWordsList or
 * WordBankWordDetails. Fragment-side LiveData fields hold the detail selection, queued view-model
 * events shown as snackbars, the offline flag and the offline banner height used as extra bottom
 * padding. onViewCreated registers the fragment as event listener and pushes saved preferences
 * into the view model, while onResume and onPause attach and detach the player listener and the
 * connectivity subscription.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.compose_controls.CheckboxSelectionState
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wordbank.LabelsActionDialog
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType
import com.telnezo.jp.presentation.screens.wordbank.WordBankTheme
import com.telnezo.jp.presentation.screens.wordbank.words.mvvm.WBWordsViewModel
import com.telnezo.jp.presentation.screens.wordbank.words.mvvm.WBWordsViewModelFactory
import com.telnezo.jp.presentation.views.vocabulary.VocabularyActionDialog
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsPanel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayVariant
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanelItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeAction
import com.telnezo.jp.presentation.views.vocabulary.VocabularyListItemSwipeActions
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyToolbar
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.presentation.views.wordBank.WordBankLabelToolbar
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.expansions.popBack
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * A back press first closes the detail view and leaves the screen only from list mode. As a
 * BaseEventListener the fragment receives view-model events and queues them for display as
 * snackbars.
 */
class WordBankWordsFragment : BaseFragment(0, true), BaseEventListener {

    /**
     * Connectivity subscription, replaced on each onResume and disposed in onPause and onDestroy.
     */
    private var connectionObserver: Disposable? = null
    /**
     * spec values 1 and 2 mark the special lists that get their own empty-state texts and no
     * remove-from-label action; any other value is handled as a regular label.
     */
    internal val args: WordBankWordsFragmentArgs by navArgs()
    private val connection: InternetConnectionService by lazy {
        InnovativeApplication.instance.component.internetConnectionService
    }
    /**
     * Assigned in onCreate; removed just before popBack so this screen stops intercepting back
     * presses once it is leaving.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    internal val wordBank: WordBank by lazy {
        InnovativeApplication.instance.component.wordBank
    }
    private val audioPlayer: AudioPlayer by lazy {
        InnovativeApplication.instance.component.getAudioPlayer()
    }
    /**
     * Built through the factory so the view model receives the shared word bank and audio player;
     * scoped to this fragment.
     */
    internal val viewModel: WBWordsViewModel by viewModels {
        WBWordsViewModelFactory(wordBank, audioPlayer)
    }
    /**
     * Resolved once from the current language; a variant name that matches no enum entry falls
     * back to GENERIC. Its flags decide which display modes, sorting options and translation
     * toggle are offered.
     */
    private val displayVariantState by lazy {
        VocabularyDisplayVariant.values().find { it.variantName == language.displayVariant } ?: VocabularyDisplayVariant.GENERIC
    }
    /**
     * -1 means list mode; any other value is the dictionaryId of the word shown in the detail
     * view.
     */
    val wordDetailSelectionState: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Published copy of pendingEvents that composition observes; the screen handles only its first
     * entry per pass.
     */
    private val eventListState: MutableLiveData<List<BaseEvent>> = MutableLiveData(emptyList())
    /**
     * Lock for the read-modify-write of pendingEvents, so concurrent addEvent, removeEvent and
     * clearEvents calls cannot drop each other's changes.
     */
    private val eventLock = Any()
    private var pendingEvents: List<BaseEvent> = emptyList()
    /**
     * True while no internet is available; fed with postValue from the connectivity service.
     */
    private val offlineModeState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Offline banner height in dp, added to bottom paddings so the list, details and snackbars
     * stay above the banner; reset to 0 dp while online.
     */
    val extraBottomPaddingState: MutableLiveData<Dp> = MutableLiveData(0.dp)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InnovativeApplication.instance.component.inject(this)
        requireActivity().onBackPressedDispatcher.also {
            // Registering with the fragment as lifecycle owner keeps the callback active only
            // while the fragment is started and drops it when the fragment is destroyed.
            backPressedCallback = it.addCallback(this) {
                handleBackAction()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as BaseActivity).hideKeyboard()
        // The view-model state is observed as Compose State, so every new WBWordsScreenState
        // recomposes the whole screen.
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state.observeAsState()
                WordBankTheme {
                    WordBankWordsContent(state = state, topBarColor = (requireActivity() as BaseActivity).language.topBarColor)
                }
            }
        }
    }

    /**
     * Builds the screen from the view-model state plus the fragment's own LiveData fields. The
     * Scaffold's content padding is not applied; bottom spacing comes from extraBottomPadding and
     * the mini player height instead.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun WordBankWordsContent(
        state: State<WBWordsScreenState?>,
        topBarColor: Int = 0
    ) {
        // Special lists omit the remove-from-label panel action and show their own empty-state
        // texts.
        val isSpecial = args.spec == 1 || args.spec == 2
        val scaffoldState = rememberScaffoldState()
        val snackScope = rememberCoroutineScope()
        val eventList by eventListState.observeAsState(emptyList())
        val sortingMenuOpened = remember { mutableStateOf(false) }
        // Until the view model has emitted state, the saved preferences are used so the first
        // frame matches the stored settings.
        val currentDisplayMode = state.value?.displayMode ?: loadSavedDisplayMode()
        val translationEnabled = state.value?.translationEnabled ?: loadSavedTranslationState()
        val currentUrlPlaying = state.value?.currentShortUrlPlaying ?: ""
        val detailedWord by wordDetailSelectionState.observeAsState(-1)
        // A smallest width of 800 dp or more counts as a large screen and gets 20 dp top and
        // bottom insets and rounded detail corners.
        val isLargeScreen = resources.configuration.smallestScreenWidthDp >= 800
        val isOffline by offlineModeState.observeAsState(false)
        val extraBottomPadding by extraBottomPaddingState.observeAsState(0.dp)
        val showDialog = remember { mutableStateOf(VocabularyPopupType.MODE_NONE) }
        val label = state.value?.label ?: WBLabel().snapshot
        val itemList = state.value?.words ?: ArrayList<VocabularyWord>()
        val itemListState = rememberLazyListState()
        val selectedCount = itemList.count { it.isSelected }
        // Example: 3 of 5 words selected gives UNCHECKED, 5 of 5 gives CHECKED. An empty list also
        // yields CHECKED because 0 equals 0, but the toolbar is drawn only for non-empty lists.
        val wordFullSelection = if (selectedCount == itemList.size) {
            CheckboxSelectionState.CHECKED
        } else {
            CheckboxSelectionState.UNCHECKED
        }
        val backgroundColor = colorResource(id = R.color.wb_words_background)

        // Both helpers launch on the composition's coroutine scope because the SnackbarHostState
        // calls are suspending.
        fun hideSnackbar() {
            snackScope.launch {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            }
        }

        // showSnackbar suspends until the snackbar is dismissed or its action is pressed, and
        // onAction runs only in the action case.
        fun showSnackbar(
            message: String,
            action: String?,
            duration: SnackbarDuration,
            onAction: (() -> Unit)? = null
        ) {
            snackScope.launch {
                val result = scaffoldState.snackbarHostState.showSnackbar(message, action, duration)
                if (result == SnackbarResult.ActionPerformed) {
                    onAction?.invoke()
                }
            }
        }

        // The top app bar exists only in detail mode; in list mode WordBankLabelToolbar takes its
        // place inside the content. The snackbar host lifts snackbars by the banner height plus
        // the mini player height while audio plays.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                if (detailedWord != -1) {
                    // The arrow calls the same handleBackAction as the system back button, so it
                    // returns to the list.
                    TopAppBar(
                        title = { Text(text = label.name ?: "") },
                        navigationIcon = {
                            IconButton(onClick = { handleBackAction() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        backgroundColor = Color(topBarColor)
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(it) { data ->
                    Snackbar(
                        snackbarData = data,
                        modifier = Modifier.padding(
                            bottom = extraBottomPadding +
                                if (viewModel.isPlaying()) dimensionResource(id = R.dimen.mini_player_height) else 0.dp
                        )
                    )
                }
            },
            backgroundColor = backgroundColor
        ) { padding ->
            if (eventList.isNotEmpty()) {
                // Events are handled one per composition pass: removing the first one posts a
                // shorter list, which recomposes and shows the next. Event types not matched below
                // are removed without being shown.
                val event = eventList.first()
                removeEvent(event)
                // Dismisses the visible snackbar so the new message replaces it rather than
                // waiting behind it.
                hideSnackbar()
                when (event) {
                    is WBWordsScreenState.LabelNameExistsEvent -> showSnackbar(
                        stringResource(id = R.string.wb_label_name_exists, event.name ?: ""),
                        null,
                        SnackbarDuration.Long
                    )
                    is WBWordsScreenState.ForbiddenLabelNameEvent -> showSnackbar(
                        stringResource(id = R.string.wb_label_forbidden_name, event.name ?: ""),
                        null,
                        SnackbarDuration.Long
                    )
                }
            }
            // Words the label dialog is opened for
            val labelDialogWords = remember { mutableStateOf<List<VocabularyWord>>(emptyList()) }
            // MODE_LABEL opens the word-labelling dialog for labelDialogWords; edit and delete
            // open LabelsActionDialog for the current label; any other popup type draws nothing.
            if (showDialog.value != VocabularyPopupType.MODE_NONE) {
                if (showDialog.value == VocabularyPopupType.MODE_LABEL) {
                    VocabularyActionDialog(
                        viewModel,
                        true,
                        labelDialogWords.value,
                        wordBank.state?.labels ?: emptyList(),
                        { labelIds, createdLabelIds ->
                            if (!labelIds.isNullOrEmpty()) {
                                // mapNotNull passes only words that carry wordBankData. A null or
                                // empty labelIds skips labelling, but the dialog is still closed
                                // and its word list cleared below.
                                viewModel.labelWords(labelDialogWords.value.mapNotNull { it.wordBankData?.origin }, labelIds, createdLabelIds)
                            }
                            showDialog.value = VocabularyPopupType.MODE_NONE
                            labelDialogWords.value = emptyList()
                        },
                        snackScope,
                        scaffoldState
                    )
                } else {
                    // Only the rename and delete popups map to a WBPopupType; for anything else
                    // type stays null and no dialog is drawn.
                    val type = when (showDialog.value) {
                        VocabularyPopupType.MODE_LABEL_EDIT -> WBPopupType.MODE_RENAME
                        VocabularyPopupType.MODE_LABEL_DELETE -> WBPopupType.MODE_DELETE_LABEL
                        else -> null
                    }
                    if (type != null) {
                        LabelsActionDialog(
                            type,
                            viewModel,
                            listOf(label),
                            WordBankWordsPopupHandler(this@WordBankWordsFragment, showDialog),
                            snackScope,
                            scaffoldState
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // List mode shows the label toolbar with edit and delete; detail mode relies on
                // the top app bar instead.
                val isListMode = detailedWord == -1
                if (isListMode) {
                    WordBankLabelToolbar(
                        label,
                        isOffline,
                        onEditPress = { showDialog.value = VocabularyPopupType.MODE_LABEL_EDIT },
                        onDeletePress = { showDialog.value = VocabularyPopupType.MODE_LABEL_DELETE }
                    )
                }
                // The sorting and display toolbar plus the list or details appear only when there
                // are words; otherwise the empty-state illustration is shown.
                if (itemList.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.screen_background)),
                        contentAlignment = Alignment.Center
                    ) {
                        Box {
                            // Default and native sorting are always offered; translated sorting is
                            // added only when the display variant supports translation, so a
                            // variant without it shows two options.
                            val sortingOptions = mutableListOf(
                                Pair(stringResource(id = R.string.vocabulary_sorting_default), VocabularySortingMode.DEFAULT),
                                Pair(stringResource(id = R.string.vocabulary_sorting_native, language.name), VocabularySortingMode.NATIVE)
                            )
                            if (displayVariantState.translationAvailable) {
                                sortingOptions.add(
                                    Pair(stringResource(id = R.string.vocabulary_sorting_translation), VocabularySortingMode.TRANSLATED)
                                )
                            }
                            // The two background colours are passed only in list mode; in detail
                            // mode both are null.
                            VocabularyToolbar(
                                displayVariantState,
                                wordFullSelection,
                                currentDisplayMode,
                                translationEnabled,
                                detailedWord == -1,
                                isOffline,
                                detailedWord == -1,
                                sortingMenuOpened.value,
                                sortingOptions,
                                if (isListMode) colorResource(id = R.color.wb_list_mode_background) else null,
                                if (isListMode) colorResource(id = R.color.wb_grid_mode_background) else null,
                                { viewModel.toggleAllWordsSelection() },
                                { setDisplayMode(it) },
                                { setTranslationState(it) },
                                { sortingMenuOpened.value = true },
                                { mode ->
                                    sortingMenuOpened.value = false
                                    // Persists the chosen mode before the view model re-sorts, so
                                    // the next loadSavedSortingMode returns it.
                                    sortWords(mode)
                                },
                                { sortingMenuOpened.value = false }
                            )
                        }
                    }
                    if (detailedWord != -1) {
                        // The detail word is looked up by dictionaryId on each composition, so it
                        // follows list updates; if no word matches, nothing is drawn below the
                        // toolbar while the selection stays set.
                        val word = itemList.find { it.wordBankData?.dictionaryId == detailedWord }
                        if (word != null) {
                            // When the variant has no translation, the translation flag is passed
                            // as true whatever was saved; loadSavedTranslationState itself returns
                            // false in that case.
                            WordBankWordDetails(
                                currentDisplayMode,
                                if (!displayVariantState.translationAvailable) true else translationEnabled,
                                word,
                                currentUrlPlaying,
                                isOffline,
                                displayVariantState,
                                {
                                    // Labelling from the detail view targets only this word.
                                    labelDialogWords.value = listOf(word)
                                    showDialog.value = VocabularyPopupType.MODE_LABEL
                                },
                                { pressedLabel ->
                                    hideSnackbar()
                                    // The view model gets the pressed label together with the
                                    // label this screen shows.
                                    viewModel.onWordLabelPress(word, pressedLabel, label)
                                },
                                extraBottomPadding,
                                isLargeScreen
                            )
                        }
                    } else {
                        // The index-based callbacks index into itemList, the same list the
                        // LazyColumn renders, so index and word stay in step.
                        WordBankWordsList(
                            currentDisplayMode,
                            if (!displayVariantState.translationAvailable) true else translationEnabled,
                            label,
                            itemList,
                            itemListState,
                            isOffline,
                            extraBottomPadding,
                            isLargeScreen,
                            { index ->
                                labelDialogWords.value = listOf(itemList[index])
                                showDialog.value = VocabularyPopupType.MODE_LABEL
                            },
                            { index ->
                                hideSnackbar()
                                // Removal is by index into the view model's current list.
                                viewModel.removeWord(index)
                            }
                        )
                    }
                } else {
                    // Empty state: illustration, title and description chosen by args.spec.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.img_no_words),
                            contentDescription = "no words",
                            modifier = Modifier
                                .padding(top = 31.dp)
                                .size(185.dp),
                            contentScale = ContentScale.Fit
                        )
                        Text(
                            text = stringResource(
                                id = when (args.spec) {
                                    // spec 1 and 2 have dedicated titles; every other spec uses
                                    // the regular label title.
                                    1 -> R.string.wb_empty_spec1_title
                                    2 -> R.string.wb_empty_spec2_title
                                    else -> R.string.wb_empty_label_title
                                }
                            ),
                            modifier = Modifier.padding(top = 12.dp),
                            color = colorResource(id = R.color.accent_blue),
                            fontSize = 21.sp,
                            fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp
                        )
                        // Only the regular-label description is formatted with label.name.
                        val description = when (args.spec) {
                            1 -> stringResource(id = R.string.wb_empty_spec1_description)
                            2 -> stringResource(id = R.string.wb_empty_spec2_description)
                            else -> stringResource(id = R.string.wb_empty_label_description, label.name)
                        }
                        Text(
                            text = description,
                            modifier = Modifier.padding(top = 3.dp),
                            color = colorResource(id = R.color.accent_blue),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                    }
                }
            }
            // Offline, a banner is pinned to the bottom edge and lifted above the mini player
            // while audio plays.
            if (isOffline) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            bottom = if (viewModel.isPlaying()) dimensionResource(id = R.dimen.mini_player_height) else 0.dp
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // onGloballyPositioned reports the banner height in pixels; dividing by
                    // density converts it to dp, e.g. 96 px at density 3.0 becomes 32 dp, which
                    // then pads the list, details and snackbars.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.wb_toolbar_background))
                            .wrapContentHeight()
                            .onGloballyPositioned { coordinates ->
                                // Lets the content keep clear of the offline banner
                                extraBottomPaddingState.value =
                                    Dp(coordinates.size.height / resources.displayMetrics.density)
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.upgrade_background))
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(7.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_wb_toolbar_back),
                                contentDescription = "",
                                tint = Color.White
                            )
                            Text(
                                text = stringResource(id = R.string.vocabulary_offline_message),
                                color = colorResource(id = R.color.wb_toolbar_text),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.museo_sans_700))
                            )
                        }
                    }
                }
            } else {
                // Online there is no banner, so the reserved space is reset during composition.
                extraBottomPaddingState.value = 0.dp
                // The floating action panel appears only online and only with at least one
                // selected word.
                if (selectedCount > 0) {
                    val panelItems = ArrayList<VocabularyFloatingPanelItem>()
                    // Each plural string uses selectedCount both to pick the quantity form and as
                    // a format argument, e.g. 1 selected picks the singular text with the number
                    // 1.
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.ic_label_words,
                            resources.getQuantityString(R.plurals.wb_panel_label_words, selectedCount, selectedCount)
                        ) {
                            // The selected words are collected when the item is tapped, not when
                            // the panel is composed.
                            labelDialogWords.value = itemList.filter { it.isSelected }
                            showDialog.value = VocabularyPopupType.MODE_LABEL
                        }
                    )
                    // For special lists the panel has two actions instead of three, since
                    // remove-from-label is skipped.
                    if (!isSpecial) {
                        panelItems.add(
                            VocabularyFloatingPanelItem(
                                R.drawable.ic_move_to_label,
                                resources.getQuantityString(R.plurals.wb_panel_remove_from_label, selectedCount, label.name, selectedCount)
                            ) {
                                hideSnackbar()
                                viewModel.removeWordsFromLabel(itemList.filter { it.isSelected })
                            }
                        )
                    }
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.ic_remove_word,
                            resources.getQuantityString(R.plurals.wb_panel_remove_words, selectedCount, selectedCount)
                        ) {
                            hideSnackbar()
                            viewModel.removeWords(itemList.filter { it.isSelected })
                        }
                    )
                    VocabularyFloatingPanel(viewModel.isPlaying(), panelItems)
                }
            }
        }
    }

    /**
     * Renders one word's detail panel followed by its usage samples in a vertical scroll, at most
     * 860 dp wide. Bottom padding adds the banner height, the mini player height while playing and
     * 20 dp on large screens; e.g. a 32 dp banner, no playback and a large screen give 52 dp.
     */
    @Composable
    fun WordBankWordDetails(
        displayMode: VocabularyDisplayMode,
        translationEnabled: Boolean = false,
        word: VocabularyWord,
        currentUrlPlaying: String = "",
        isOffline: Boolean = false,
        displayVariant: VocabularyDisplayVariant = VocabularyDisplayVariant.GENERIC,
        onAddLabel: () -> Unit = {},
        onLabelPress: (WBLabel) -> Unit = {},
        extraBottomPadding: Dp = 0.dp,
        isLargeScreen: Boolean = false
    ) {
        val scrollState = rememberScrollState()
        val bottomPadding = extraBottomPadding +
            (if (viewModel.isPlaying()) dimensionResource(id = R.dimen.mini_player_height) else 0.dp) +
            (if (isLargeScreen) 20.dp else 0.dp)
        Column(
            modifier = Modifier
                .widthIn(0.dp, 860.dp)
                .verticalScroll(scrollState)
                .padding(top = if (isLargeScreen) 20.dp else 0.dp, bottom = bottomPadding)
                .clip(RoundedCornerShape(if (isLargeScreen) 12.dp else 0.dp))
        ) {
            val samples = word.wordBankData?.samples ?: ArrayList()
            Box {
                // The word's labels are fetched from the view model on each recomposition of this
                // box.
                val usedLabels = viewModel.getLabelsOfWord(word)
                // The play state is shown by comparing the word's audio URL with the URL the state
                // reports as playing.
                val isAudioPlaying = word.wordBankData?.audioUrl == currentUrlPlaying
                VocabularyDetailsPanel(
                    word,
                    displayMode,
                    translationEnabled,
                    isAudioPlaying,
                    isOffline,
                    true,
                    { viewModel.onPlayClick(word) },
                    usedLabels,
                    { onAddLabel() },
                    { onLabelPress(it) }
                )
            }
            // Every sample except the last sits on a snackbar_background box with 1 dp bottom
            // padding, which shows as a thin divider between samples.
            samples.forEachIndexed { index, sample ->
                Box(
                    modifier = if (index != samples.lastIndex) {
                        Modifier
                            .background(colorResource(id = R.color.snackbar_background))
                            .padding(bottom = 1.dp)
                    } else {
                        Modifier
                    }
                ) {
                    // Sample audio goes through openShortUrlForPlaying, and currentUrlPlaying
                    // marks which sample is active.
                    VocabularyDetailsItem(
                        sample,
                        displayMode,
                        displayVariant,
                        { url ->
                            viewModel.openShortUrlForPlaying(url)
                        },
                        isOffline,
                        currentUrlPlaying
                    )
                }
            }
        }
    }

    /**
     * Shows the words in a LazyColumn with pull-to-refresh and per-row swipe actions. The
     * add-label action goes into leftSwipeItems and the remove action into rightSwipeItems; both
     * report the row index to the callbacks given by WordBankWordsContent. Tapping a row opens its
     * details, and selection and play presses go to SelectionClickHandler and PlayClickHandler.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun WordBankWordsList(
        displayMode: VocabularyDisplayMode,
        translationEnabled: Boolean = false,
        label: WBLabelSnapshot,
        itemList: List<VocabularyWord> = ArrayList(),
        itemListState: LazyListState = LazyListState(),
        isOffline: Boolean = false,
        extraBottomPadding: Dp = 0.dp,
        isLargeScreen: Boolean = false,
        onAddLabel: (Int) -> Unit = {},
        onWordRemove: (Int) -> Unit = {}
    ) {
        // Set true by the pull gesture and back to false when the view model calls the finish
        // callback passed through refresh.
        val refreshing = remember { mutableStateOf(false) }
        val refreshState = rememberPullRefreshState(
            refreshing.value,
            onRefresh = {
                refreshing.value = true
                refresh {
                    refreshing.value = false
                }
            }
        )
        // Index of the item whose swipe actions are currently shown
        val swipedItemIndex = remember { mutableIntStateOf(-1) }
        // Built once per composition and shared by every row; the callbacks receive the row index.
        val startActions = listOf(
            VocabularyListItemSwipeAction(
                colorResource(id = R.color.wb_swipe_label_background),
                R.drawable.ic_label_add,
                onAddLabel
            )
        )
        val endActions = listOf(
            VocabularyListItemSwipeAction(
                colorResource(id = R.color.wb_swipe_remove_background),
                R.drawable.ic_remove_word,
                onWordRemove,
                true
            )
        )
        Column(
            modifier = Modifier
                .widthIn(0.dp, 860.dp)
                .fillMaxHeight()
        ) {
            // Bottom padding example: online (0 dp banner), nothing playing, large screen gives 20
            // dp; on a phone it would be 0 dp.
            val bottomPadding = (if (viewModel.isPlaying()) dimensionResource(id = R.dimen.mini_player_height) else 0.dp) +
                extraBottomPadding +
                (if (isLargeScreen) 20.dp else 0.dp)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(refreshState),
                contentAlignment = Alignment.TopCenter
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    state = itemListState,
                    contentPadding = PaddingValues(
                        top = if (isLargeScreen) 20.dp else 0.dp,
                        bottom = bottomPadding
                    )
                ) {
                    // swipedItemIndex is turned back into a dictionary id for every row; getOrNull
                    // returns null for -1 or for an index past the end after removals, which
                    // yields -1. Any swipe-state change on a row makes that row the swiped one.
                    itemsIndexed(itemList) { index, word ->
                        VocabularyListItem(
                            word = word,
                            isSelected = word.isSelected,
                            isPlaying = word.isPlaying,
                            displayMode = displayMode,
                            displayTranslation = translationEnabled,
                            isOffline = isOffline,
                            wordBankMode = true,
                            swipeActions = VocabularyListItemSwipeActions(
                                leftSwipeItems = startActions,
                                rightSwipeItems = endActions
                            ),
                            currentIdSwiped = itemList.getOrNull(swipedItemIndex.intValue)?.getDictionaryId(true) ?: -1,
                            onSelectionChange = SelectionClickHandler(this@WordBankWordsFragment, word),
                            onPlayButtonPress = PlayClickHandler(this@WordBankWordsFragment, word),
                            onSwipeStateChange = { _, _ -> swipedItemIndex.intValue = index },
                            onPress = { openWordDetails(word) }
                        )
                    }
                }
                // Drawn after the list in the same Box, so the indicator overlays the top of the
                // list.
                PullRefreshIndicator(refreshing.value, refreshState)
            }
        }
    }

    /**
     * Syncs the playing flag before adding the player listener, then refreshes playback state.
     * Connectivity is posted once directly, so the banner is right without waiting for a change,
     * and then followed through a new subscription.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.let {
            viewModel.setPlaying(it.isPlaying())
            it.addPlayerListener(viewModel)
        }
        viewModel.updatePlaybackState()
        offlineModeState.postValue(connection.isInternetAvailable().not())
        connectionObserver = connection.internetAvailabilityChanges().subscribe {
            offlineModeState.postValue(it.not())
        }
    }

    /**
     * Mirrors onResume so a paused screen gets no player or connectivity callbacks; the next
     * onResume creates a fresh subscription.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.removePlayerListener(viewModel)
        connectionObserver?.dispose()
    }

    /**
     * Unregisters from view-model events and disposes the subscription only if it is still active.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeEventListener(this)
        connectionObserver?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The listener is registered before onCreate(args), then the saved display, translation and
     * sorting settings are applied straight to the view model without being saved again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            registerEventListener(this@WordBankWordsFragment)
            onCreate(args)
            setDisplayMode(loadSavedDisplayMode())
            setTranslationMode(loadSavedTranslationState())
            applyWordSorting(loadSavedSortingMode())
        }
    }

    /**
     * Maps the stored value to a mode and clamps it to what the variant supports. Example: a
     * stored ALTERNATE without alternate transliteration, a stored ROMANIZED without romanization,
     * or an unknown value each become DEFAULT.
     */
    private fun loadSavedDisplayMode(): VocabularyDisplayMode {
        val mode = preferences.vocabularyDisplayMode
        val adjusted =
            VocabularyDisplayMode.values().find { it.mode == mode } ?: VocabularyDisplayMode.DEFAULT
        return if (displayVariantState.altTransliterationAvailable) {
            adjusted
        } else if (adjusted == VocabularyDisplayMode.ALTERNATE) {
            VocabularyDisplayMode.DEFAULT
        } else {
            adjusted
        }.let {
            if (displayVariantState.romanizationAvailable) {
                it
            } else if (it == VocabularyDisplayMode.ROMANIZED) {
                VocabularyDisplayMode.DEFAULT
            } else {
                it
            }
        }
    }

    /**
     * A stored value that matches no sorting mode falls back to DEFAULT.
     */
    private fun loadSavedSortingMode(): VocabularySortingMode {
        val mode = preferences.vocabularySortingMode
        return VocabularySortingMode.values().find { it.mode == mode }
            ?: VocabularySortingMode.DEFAULT
    }

    /**
     * Returns false whenever the display variant has no translation, whatever is stored.
     */
    private fun loadSavedTranslationState(): Boolean {
        return preferences.vocabularyTranslationEnabled.let {
            if (displayVariantState.translationAvailable) it else false
        }
    }

    private fun saveDisplayMode(mode: VocabularyDisplayMode) {
        preferences.saveVocabularyDisplayMode(mode.mode)
    }

    private fun saveSortingMode(mode: VocabularySortingMode) {
        preferences.saveVocabularySortingMode(mode.mode)
    }

    private fun saveTranslationState(state: Boolean) {
        preferences.saveVocabularyTranslationEnabled(state)
    }

    /**
     * These public setters persist the value first and then update the view model, so the toolbar
     * choices survive the next visit.
     */
    fun setDisplayMode(mode: VocabularyDisplayMode) {
        saveDisplayMode(mode)
        viewModel.setDisplayMode(mode)
    }

    fun sortWords(sortingMode: VocabularySortingMode) {
        saveSortingMode(sortingMode)
        viewModel.applyWordSorting(sortingMode = sortingMode)
    }

    fun setTranslationState(state: Boolean) {
        saveTranslationState(state)
        viewModel.setTranslationMode(state)
    }

    /**
     * Requires wordBankData to be non-null; the !! throws otherwise. Playback state is refreshed
     * so the detail view shows the right play indicator.
     */
    fun openWordDetails(wordOnHold: VocabularyWord) {
        wordDetailSelectionState.value = wordOnHold.wordBankData!!.dictionaryId
        viewModel.updatePlaybackState()
    }

    /**
     * Detail mode goes back to the list; from list mode the callback is removed and the screen is
     * popped.
     */
    private fun handleBackAction() {
        val wordSelection = wordDetailSelectionState.value

        if (wordSelection != -1) {
            wordDetailSelectionState.value = -1
        } else {
            backPressedCallback.remove()
            popBack()
        }
    }

    /**
     * Forwards to the view model, which calls onRefreshFinished to end the pull indicator.
     */
    fun refresh(
        onRefreshFinished: () -> Unit
    ) {
        viewModel.refresh(onRefreshFinished)
    }

    override fun addEvent(event: BaseEvent) {
        synchronized(eventLock) {
            // A new list is built instead of mutating, so a list already posted never changes
            // under its observer.
            pendingEvents = pendingEvents + event
            eventListState.postValue(pendingEvents)
        }
    }

    override fun clearEvents() {
        synchronized(eventLock) {
            // Drops every queued event and publishes the empty list.
            pendingEvents = emptyList()
            eventListState.postValue(pendingEvents)
        }
    }

    override fun removeEvent(event: BaseEvent) {
        synchronized(eventLock) {
            // Filtering removes every equal entry, so two equal queued events are consumed
            // together and shown once.
            pendingEvents = pendingEvents.filter { it != event }
            eventListState.postValue(pendingEvents)
        }
    }
}
