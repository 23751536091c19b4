/*
 * Shows the word of the day as a swipeable, effectively endless day pager, with display-mode and
 * translation toggles, a floating word bank menu, snackbars and an offline banner. The fragment
 * wires lifecycle, preferences and connectivity to a WordOfTheDayViewModel, then hosts a Compose
 * tree that observes the view model's state LiveData. Swipes go through a snapshotFlow collector
 * that calls shiftTo, and the current, previous and next words in the state are written into a
 * page-keyed map the pager reads. Events from the view model queue in eventListState and surface
 * as snackbars one per composition. The start date and a page-reset flag survive recreation
 * through the saved instance state.
 */
package com.telnezo.jp.presentation.screens.wotd

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ScaffoldState
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import com.telnezo.jp.common_views.composable_helpers.noRippleClickable
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wordbank.WordBankTheme
import com.telnezo.jp.presentation.screens.wotd.mvvm.WordOfTheDayViewModel
import com.telnezo.jp.presentation.screens.wotd.mvvm.WordOfTheDayViewModelFactory
import com.telnezo.jp.presentation.views.vocabulary.VocabularyActionDialog
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDetailsItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayVariant
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyFloatingPanelItem
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyToolbar
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import com.telnezo.jp.presentation.views.wotd.WordOfTheDayDetailsPanel
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Log
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.VocabularyTopBar

class WordOfTheDayFragment : BaseFragment(0, true), BaseEventListener {

    companion object {
        /**
         * Half of this, 32767 by integer division, is the starting page, so a user can swipe tens
         * of thousands of days either way before reaching an end.
         */
        private const val PAGE_COUNT = 65535

        /**
         * Shows a snackbar in the given scope; onAction runs only when its action is pressed.
         */
        fun showSnackbar(
            scope: CoroutineScope,
            scaffoldState: ScaffoldState,
            title: String,
            action: String?,
            duration: SnackbarDuration,
            onAction: (() -> Unit)? = null,
        ) {
            // The snackbar host suspends until the snackbar leaves, so the result is only read
            // inside a launched coroutine and the caller is not blocked.
            scope.launch {
                val result =
                    scaffoldState.snackbarHostState.showSnackbar(title, action, duration)
                when (result) {
                    SnackbarResult.ActionPerformed -> onAction?.invoke()
                    SnackbarResult.Dismissed -> {}
                }
            }
        }

        /**
         * Dismisses only the snackbar that is showing now; queued ones are left alone.
         */
        fun hideSnackbar(scope: CoroutineScope, scaffoldState: ScaffoldState) {
            scope.launch {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            }
        }
    }

    /**
     * These dependencies come from the application component on first use, so none of them is
     * touched before the fragment needs it.
     */
    private val wordOfTheDayRepository: WordOfTheDayRepository by lazy {
        InnovativeApplication.instance.component.wordOfTheDayRepository
    }

    private val connection: InternetConnectionService by lazy {
        InnovativeApplication.instance.component.internetConnectionService
    }

    private val permissions: Permissions by lazy {
        InnovativeApplication.instance.component.permissions
    }

    private val wordBank: WordBank by lazy {
        InnovativeApplication.instance.component.wordBank
    }

    private val audioPlayer: AudioPlayer by lazy {
        InnovativeApplication.instance.component.getAudioPlayer()
    }

    /**
     * The factory hands the repository, word bank and audio player to the view model; they resolve
     * lazily when the view model is first requested.
     */
    internal val viewModel by viewModels<WordOfTheDayViewModel> {
        WordOfTheDayViewModelFactory(wordOfTheDayRepository, wordBank, audioPlayer)
    }

    private val args: WordOfTheDayFragmentArgs by navArgs()

    /**
     * True while the device has no internet; set in onResume and by the connectivity subscription,
     * observed by the content to show the banner and grey the menu button.
     */
    private val offlineModeState = MutableLiveData(false)
    /**
     * Height of the offline banner in dp, fed back into the bottom padding of the pager content
     * and floating button so nothing sits under the banner.
     */
    internal val extraBottomPaddingState = MutableLiveData(0.dp)
    /**
     * Pending view model events; the content shows and removes the first one per composition.
     */
    private val eventListState = MutableLiveData<List<BaseEvent>>(listOf())
    private lateinit var connectionObserver: Disposable

    /**
     * Starts as the current instant and is replaced by the restored date in onCreate; initState
     * loads this date when the view is created.
     */
    internal var initialDate: Date = calendar.time
    /**
     * Set from the saved state, where it is always stored as true, so any recreated fragment
     * scrolls the pager back to its page once.
     */
    internal var needPageReset: Boolean = false

    /**
     * A new Calendar on each read, so callers that change its time must keep their own reference.
     */
    internal val calendar: Calendar
        get() = Calendar.getInstance(timeZone)
    internal val timeZone: TimeZone
        get() {
            // Time zones ahead of UTC+9 fall back to Japan time
            return if (TimeZone.getDefault().rawOffset > 32_400_000) {
                TimeZone.getTimeZone("JST")
            } else {
                TimeZone.getDefault()
            }
        }

    /**
     * Picks the variant whose variantName matches the language's display variant, falling back to
     * GENERIC; computed once per fragment.
     */
    internal val displayVariantState by lazy {
        VocabularyDisplayVariant.entries.firstOrNull {
            it.variantName == language.displayVariant
        } ?: VocabularyDisplayVariant.GENERIC
    }

    /**
     * Reads today's day, month and year from one calendar, then moves that same calendar to the
     * given date and compares, so both sides use the time zone from timeZone. A date at 23:30
     * yesterday in that zone is not today even if it falls on today in UTC.
     */
    internal fun isDateToday(date: Date): Boolean {
        val calendar = this.calendar
        val dCurrent = calendar.get(Calendar.DATE)
        val mCurrent = calendar.get(Calendar.MONTH)
        val yCurrent = calendar.get(Calendar.YEAR)
        calendar.time = date

        return dCurrent == calendar.get(Calendar.DATE) &&
                mCurrent == calendar.get(Calendar.MONTH) &&
                yCurrent == calendar.get(Calendar.YEAR)
    }

    /**
     * An unknown stored value maps to DEFAULT, and so does a stored mode the variant cannot show:
     * ALTERNATE without alternate transliteration, ROMANIZED without romanization.
     */
    private fun loadSavedDisplayMode(): VocabularyDisplayMode {
        val value = preferences.vocabularyDisplayMode
        val mode = VocabularyDisplayMode.entries.firstOrNull { it.mode == value }
            ?: VocabularyDisplayMode.DEFAULT
        return if (
            !displayVariantState.altTransliterationAvailable && mode == VocabularyDisplayMode.ALTERNATE ||
            !displayVariantState.romanizationAvailable && mode == VocabularyDisplayMode.ROMANIZED
        ) VocabularyDisplayMode.DEFAULT else mode
    }

    /**
     * Translation is forced off when the variant has no translation, whatever the preference says.
     */
    private fun loadSavedTranslationState(): Boolean {
        val enabled = preferences.vocabularyTranslationEnabled
        return if (!displayVariantState.translationAvailable) false else enabled
    }

    private fun saveDisplayMode(mode: VocabularyDisplayMode) {
        preferences.saveVocabularyDisplayMode(mode.mode)
    }

    private fun saveTranslationState(enabled: Boolean) {
        preferences.saveVocabularyTranslationEnabled(enabled)
    }

    /**
     * Persists first, then updates the view model, so the preference and the screen state stay in
     * step; setTranslationState follows the same order.
     */
    internal fun setDisplayMode(mode: VocabularyDisplayMode) {
        saveDisplayMode(mode)
        viewModel.setDisplayMode(mode)
    }

    internal fun setTranslationState(enabled: Boolean) {
        saveTranslationState(enabled)
        viewModel.setTranslationMode(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a bundle; a first launch keeps the current instant as
        // initialDate and needPageReset false.
        savedInstanceState?.let {
            if (it.containsKey("initialDate")) {
                // From API 33 the typed getSerializable is used; older releases use the untyped
                // call and a safe cast, so a value of another type is ignored.
                val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("initialDate", Date::class.java)
                } else {
                    it.getSerializable("initialDate") as? Date
                }

                if (date != null) {
                    initialDate = date
                    Log.log("WordOfTheDayFragment: restoring initial date: $date")
                }
            }

            needPageReset = it.getBoolean("needPageReset")
        }
        // Injection happens after the restore, so the restored fields are in place before injected
        // members are used.
        InnovativeApplication.instance.component.inject(this)
    }

    @Composable
    fun WordOfTheDayDetails(
        wordOfTheDay: WordOfTheDay,
        vocabWord: VocabularyWord? = null,
        wordIsInWordBank: Boolean = false,
        displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
        translationEnabled: Boolean = false,
        wordBankEnabled: Boolean = false,
        currentUrlPlaying: String = "",
        isOffline: Boolean = false,
        displayVariant: VocabularyDisplayVariant = VocabularyDisplayVariant.GENERIC,
        onPrevDayPress: () -> Unit = {},
        onNextDayPress: () -> Unit = {},
        onDateHeaderPress: () -> Unit = {},
        onAddLabel: () -> Unit = {},
        onLabelPress: (WBLabel) -> Unit = {},
        extraBottomPadding: Dp = 0.dp,
        isLargeScreen: Boolean = false,
        isMenuOpened: Boolean = false,
        onMenuStateChanged: (Boolean) -> Unit = {},
    ) {
        val scroll = rememberScrollState()
        // Bottom padding is the mini player height while audio plays, plus the offline banner
        // height, plus 20 dp on large screens; for example playing, a 40 dp banner and a large
        // screen give mini player height + 60 dp.
        val contentBottomPadding = (if (viewModel.isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp) +
                extraBottomPadding +
                if (isLargeScreen) 20.dp else 0.dp
        // While the floating menu is open, a tap anywhere on the details closes it, without a
        // ripple.
        val detailsModifier = Modifier.fillMaxSize().let {
            if (isMenuOpened) it.noRippleClickable { onMenuStateChanged(false) } else it
        }
        val wordOfTheDayVocabulary = wordOfTheDay.word

        Box(detailsModifier, contentAlignment = Alignment.TopCenter) {
            // Content is capped at 860 dp wide and centred, and on large screens it becomes a
            // rounded card 20 dp below the top.
            Column(
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 860.dp)
                    .verticalScroll(scroll, enabled = true)
                    .padding(top = if (isLargeScreen) 20.dp else 0.dp, bottom = contentBottomPadding)
                    .clip(RoundedCornerShape(if (isLargeScreen) 12.dp else 0.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val details = wordOfTheDayVocabulary.samples

                Box {
                    // The word counts as saved only while the word bank is enabled, so a disabled
                    // bank never shows the saved styling.
                    val wbActive = wordBankEnabled && wordIsInWordBank
                    val isSourcePlaying = currentUrlPlaying == wordOfTheDayVocabulary.audioUrl
                    val wordBankData = vocabWord?.wordBankData
                    // Labels come from the shared word bank state, filtered to the ids stored on
                    // this word; no word bank data or a disabled bank gives no labels.
                    val labels = if (!wordBankEnabled || wordBankData == null) emptyList()
                    else {
                        wordBank.state?.labels?.filter { wordBankData.hasLabelId(it.id) } ?: emptyList()
                    }

                    WordOfTheDayDetailsPanel(
                        wordOfTheDay,
                        displayMode,
                        translationEnabled,
                        wbActive,
                        isSourcePlaying,
                        isOffline,
                        {
                            onMenuStateChanged(false)
                            viewModel.openShortUrlForPlaying(wordOfTheDay.word.audioUrl)
                        },
                        {
                            onMenuStateChanged(false)
                            onPrevDayPress()
                        },
                        {
                            onMenuStateChanged(false)
                            onNextDayPress()
                        },
                        {
                            onMenuStateChanged(false)
                            onDateHeaderPress()
                        },
                        labels,
                        {
                            onMenuStateChanged(false)
                            onAddLabel()
                        },
                        {
                            onMenuStateChanged(false)
                            onLabelPress(it)
                        },
                    )
                }

                // Every sample except the last gets a 1 dp bottom padding over the snackbar
                // background colour, which shows through as a divider line between items.
                details.forEachIndexed { i, it ->
                    Box(
                        if (i != details.lastIndex) {
                            Modifier
                                .background(colorResource(id = R.color.snackbar_background))
                                .padding(bottom = 1.dp)
                        } else Modifier
                    ) {
                        VocabularyDetailsItem(
                            it,
                            displayMode,
                            displayVariant,
                            { url ->
                                onMenuStateChanged(false)
                                viewModel.openShortUrlForPlaying(url)
                            },
                            isOffline,
                            currentUrlPlaying,
                        )
                    }
                }
            }
        }
    }

    @ExperimentalFoundationApi
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun WordOfTheDayContent(
        state: State<WordOfTheDayScreenState?>,
        topBarColor: Int = 0
    ) {
        // Remembered but not saved, so after recreation it returns to the middle page; the reset
        // in the first LaunchedEffect below brings the pager back to it.
        var pageIndex by remember { mutableIntStateOf(PAGE_COUNT / 2) }
        val scaffoldState = rememberScaffoldState()
        val snackCoroutineScope = rememberCoroutineScope()

        // Local copies of the companion helpers, bound to this screen's scaffold and coroutine
        // scope.
        fun showSnackbar(
            message: String,
            actionLabel: String?,
            duration: SnackbarDuration,
            callback: (() -> Unit)? = null,
        ) {
            snackCoroutineScope.launch {
                val result =
                    scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, duration)
                when (result) {
                    SnackbarResult.ActionPerformed -> callback?.invoke()
                    SnackbarResult.Dismissed -> {}
                }
            }
        }

        fun hideSnackbar() {
            snackCoroutineScope.launch {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            }
        }

        // Word states keyed by pager page; the seed entry is at -1, a page the pager never shows.
        // Pages are filled from the view model's current, previous and next words.
        val pages = remember { mutableStateMapOf<Int, WOTDWordState?>(-1 to null) }
        val pagerState = rememberPagerState(pageIndex) {
            // No pages past today's word
            if (pages[pageIndex]?.date?.let { isDateToday(it) } == true) pageIndex + 1 else PAGE_COUNT
        }
        val eventList by eventListState.observeAsState(listOf())

        // Before the first state arrives, the saved preferences decide the mode and translation so
        // the toolbar does not flash defaults.
        val displayMode = state.value?.displayMode ?: loadSavedDisplayMode()
        val translationEnabled = state.value?.translationEnabled ?: loadSavedTranslationState()
        val urlPlaying = state.value?.currentPlayingUrl ?: ""
        val isPlaying = state.value?.isPlaying ?: false

        val offlineState = offlineModeState.observeAsState(false)
        val offline by offlineState
        val padding by extraBottomPaddingState.observeAsState(0.dp)
        val bottomContentPadding = (if (isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp) + padding
        // 800 dp smallest width is the threshold for the large-screen layout: card padding,
        // rounded corners and extra bottom space.
        val isScreenLarge = resources.configuration.smallestScreenWidthDp >= 800
        val wordBankAvailable = permissions.isWordBankAvailable()

        val wotdPopupModeState = remember { mutableStateOf(WOTDPopupType.MODE_NONE) }
        var wotdPopupMode by wotdPopupModeState
        val wbPopupModeState = remember { mutableStateOf(VocabularyPopupType.MODE_NONE) }
        var wbPopupMode by wbPopupModeState

        val wordData = state.value?.currentWordData
        val date = wordData?.date
        val previousWordData = state.value?.prevWordData
        val nextWordData = state.value?.nextWordData

        val isMenuOpenedState = remember { mutableStateOf(false) }
        var isMenuOpened by isMenuOpenedState

        val wbActionsState = remember { mutableStateOf(listOf<VocabularyWord>()) }
        var wbActionsValue by wbActionsState

        // The calendar dialog opens only with a loaded date to show; picking a day restarts paging
        // from the middle page and loads that date with a shift of 0.
        if (wotdPopupMode != WOTDPopupType.MODE_NONE && date != null) {
            WordOfTheDayCalendarDialog(
                date,
                setShowDialog = { wotdPopupMode = it },
            ) {
                pageIndex = PAGE_COUNT / 2
                viewModel.loadForDate(
                    it,
                    timeZone,
                    wordBankAvailable,
                    0,
                )
                // The map is cleared and the pager moved inside a coroutine because scrollToPage
                // suspends; clearing drops states keyed to old page numbers.
                snackCoroutineScope.launch {
                    pages.clear()
                    pagerState.scrollToPage(pageIndex)
                }
            }
        }

        // Opens only while a word bank action is pending and the word bank is available.
        if (wbPopupMode != VocabularyPopupType.MODE_NONE && wordBankAvailable) {
            VocabularyActionDialog(
                model = viewModel,
                vocabularyWords = wbActionsValue,
                labels = wordBank.state?.labels ?: listOf(),
                closeDialog = { labelIds, createdLabelIds ->
                    if (!labelIds.isNullOrEmpty()) {
                        viewModel.labelWords(wbActionsValue, labelIds, createdLabelIds)
                    }
                    wbPopupMode = VocabularyPopupType.MODE_NONE
                    wbActionsValue = listOf()
                    hideSnackbar()
                },
                scope = snackCoroutineScope,
                scaffoldState = scaffoldState,
            )
        }

        // Keyed on pagerState, so this collector starts once per pager state and lives as long as
        // it does.
        LaunchedEffect(pagerState) {
            // The pager position is restored on its own after recreation, the page number is not
            if (needPageReset) {
                needPageReset = false
                pagerState.scrollToPage(pageIndex)
            }

            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (page == pageIndex) return@collect
                // With the menu open, swipes are undone by snapping back to the current page, so
                // the day never changes under an open menu.
                if (isMenuOpened) {
                    pagerState.scrollToPage(pageIndex)
                    return@collect
                }

                // A move of one page gives its direction from the sign: from 32767 to 32768 the
                // difference is -1, so NEXT. A jump of more than one page reuses the state's last
                // navigation direction, falling back to the sign when there is none.
                fun determineDirection(): WordOfTheDayViewModel.NavigationDirection {
                    val last =
                        if (abs(pageIndex - page) > 1) state.value?.lastNavigationDirection else null

                    return if (last != null) last else {
                        if (pageIndex - page < 0) {
                            WordOfTheDayViewModel.NavigationDirection.NEXT
                        } else WordOfTheDayViewModel.NavigationDirection.PREVIOUS
                    }
                }

                val direction = determineDirection()
                // pageIndex is updated before shiftTo, so the word states the view model then
                // emits are stored under the new page number.
                pageIndex = page
                viewModel.shiftTo(direction, timeZone, wordBankAvailable)
            }
        }

        // initialDate follows the shown date only when neither the saved start date nor the shown
        // date is today; a session that started on today keeps today as its restore point.
        LaunchedEffect(date) {
            if (!isDateToday(initialDate)) {
                date?.let {
                    if (!isDateToday(it)) {
                        initialDate = it
                    }
                }
            }
        }

        // The current, previous and next words are written into the map relative to the current
        // pageIndex, giving the pager data for the visible page and both neighbours.
        LaunchedEffect(wordData) {
            wordData?.let {
                pages[pageIndex] = it
            }
        }

        LaunchedEffect(previousWordData) {
            previousWordData?.let {
                pages[pageIndex - 1] = it
            }
        }
        LaunchedEffect(nextWordData) {
            nextWordData?.let {
                pages[pageIndex + 1] = it
            }
        }

        Scaffold(
            modifier = Modifier.fillMaxSize().noRippleClickable {
                isMenuOpened = false
            },
            scaffoldState = scaffoldState,
            topBar = {
                // Language name, one space, then the localized vocabulary title. The action opens
                // the label dialog for the current word; with the word bank disabled or no word
                // loaded it only closes the menu.
                VocabularyTopBar(
                    bgColor = topBarColor,
                    title = "${language.name} ${stringResource(R.string.dialog_vocabulary_title)}",
                    activity = activity,
                    showAction = wordBankAvailable,
                    actionIcon = R.drawable.ic_tts_play,
                    onAction = {
                        isMenuOpened = false
                        if (wordBankAvailable) {
                            // Nothing happens when no word has loaded yet or it has no vocabulary
                            // word.
                            wordData?.vocabWord?.let { word ->
                                wbActionsValue = listOf(word)
                                wbPopupMode = VocabularyPopupType.MODE_LABEL
                            }
                        }
                    }
                )
            },
            // The custom snackbar's undo button reverts the view model's last word bank action.
            snackbarHost = { WordOfTheDaySnackbarHost(bottomContentPadding, this@WordOfTheDayFragment)(it) } // a class gets no composable invoke bridge
        ) {
            // One event is handled per composition; removing it changes eventListState, which
            // recomposes and handles the next. Any visible snackbar is hidden first, so a new
            // message replaces the old one.
            if (eventList.isNotEmpty()) {
                val event = eventList.first()
                removeEvent(event)

                hideSnackbar()

                // Only UnableToLoadWordEvent produces a message; other events are removed without
                // showing anything.
                if (event is WordOfTheDayScreenState.UnableToLoadWordEvent) {
                    showSnackbar(
                        stringResource(id = com.telnezo.jp.R.string.open_word_bank_error_label),
                        null,
                        SnackbarDuration.Long,
                    )
                }
            }

            Column(
                Modifier.fillMaxSize().background(colorResource(id = R.color.screen_background)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(Modifier.fillMaxWidth()) {
                    VocabularyToolbar(
                        displayVariant = displayVariantState,
                        displayMode = displayMode,
                        translationEnabled = translationEnabled,
                        onDisplayModeChange = {
                            isMenuOpened = false
                            setDisplayMode(it)
                        },
                        onTranslationStateChange = {
                            isMenuOpened = false
                            setTranslationState(it)
                        }
                    )
                }
                Box(Modifier.fillMaxSize()) {
                    // beyondViewportPageCount = 0 composes only pages in view; neighbour data
                    // still comes from the map, not from pre-composed pages.
                    HorizontalPager(
                        pagerState, beyondViewportPageCount = 0
                    ) { idx ->
                        WordOfTheDayPage(
                            pages, this@WordOfTheDayFragment, displayMode, translationEnabled, wordBankAvailable,
                            urlPlaying, wotdPopupModeState, bottomContentPadding.value, isScreenLarge,
                            isMenuOpenedState, offlineState, wbActionsState, wbPopupModeState,
                            snackCoroutineScope, scaffoldState
                        )(this, idx) // a class gets no composable invoke bridge
                    }

                    // The floating menu acts on the current page's word and stays hidden until
                    // that word is in the map.
                    val wordState = pages[pageIndex]

                    if (wordState != null) {
                        // Queues the current word, when it has a vocabulary word, for the word
                        // bank dialog and opens it in the given mode.
                        fun openActions(value: VocabularyPopupType) {
                            wbActionsValue = listOfNotNull(wordState.vocabWord)
                            wbPopupMode = value
                        }

                        WordActionsFloatingMenu(
                            isMenuOpened = isMenuOpened,
                            onMenuStateChanged = { isMenuOpened = it },
                            isInWordBank = wordState.isInWordBank,
                            // true opens the label dialog for the word; false adds it at once, with a
                            // snackbar whose action opens the label dialog.
                            onWordBankAdd = WotdSelectionCallback(
                                wordState, wbActionsState, wbPopupModeState, this@WordOfTheDayFragment,
                                snackCoroutineScope, scaffoldState
                            ),
                            // The label dialog only labels, so removal deletes the word at once and
                            // offers undo in a snackbar.
                            onWordBankRemove = WotdDeleteWordAction(
                                this@WordOfTheDayFragment, snackCoroutineScope, scaffoldState
                            ),
                            extraBottomPadding = bottomContentPadding,
                            isLargeScreen = isScreenLarge,
                            isOffline = offline,
                        )
                    }
                }
            }

            if (offline) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = if (isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The banner reports its own height: 84 px at a density of 2.0 becomes 42 dp,
                    // which feeds the padding used above so content stays clear of it.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.wb_toolbar_background))
                            .wrapContentHeight()
                            .onGloballyPositioned {
                                extraBottomPaddingState.value =
                                    (it.size.height / resources.displayMetrics.density).dp
                            }
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.upgrade_background))
                                .padding(10.dp, 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(7.dp),
                        ) {
                            Icon(
                                painterResource(id = com.telnezo.jp.R.drawable.ic_loss_connection_small),
                                contentDescription = "",
                                tint = Color.Unspecified
                            )
                            Text(
                                text = stringResource(id = com.telnezo.jp.R.string.cannot_load_please_connect_to_internet),
                                fontSize = 12.sp,
                                color = colorResource(id = com.telnezo.jp.R.color.gray_04),
                                fontFamily = FontFamily(Font(com.telnezo.jp.R.font.museo_sans_700)),
                            )
                        }
                    }
                }
            } else {
                // postValue sets the value on the main thread after this pass, instead of writing
                // LiveData during composition; posting 0 each time online clears any banner height
                // left over.
                extraBottomPaddingState.postValue(0.dp)
            }
        }
    }

    @Composable
    fun WordActionsFloatingMenu(
        isMenuOpened: Boolean = false,
        onMenuStateChanged: (Boolean) -> Unit = {},
        isInWordBank: Boolean = false,
        onWordBankAdd: (Boolean) -> Unit = {},
        onWordBankRemove: () -> Unit = {},
        extraBottomPadding: Dp = 0.dp,
        isLargeScreen: Boolean = false,
        isOffline: Boolean = false,
    ) {
        // Closed, the menu is a 56 dp button 21 dp in from the bottom-right, raised by the same
        // playing, banner and large-screen padding as the details; open, the box fills the screen
        // with no padding so the panel can use it.
        Box(
            if (!isMenuOpened) {
                Modifier.fillMaxSize()
                    .padding(21.dp)
                    .padding(
                        bottom = (if (viewModel.isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp) +
                                extraBottomPadding +
                                if (isLargeScreen) 20.dp else 0.dp
                    )
            } else Modifier.fillMaxSize().padding(0.dp),
            contentAlignment = Alignment.BottomEnd,
        ) {
            if (isMenuOpened) {
                val panelItems = mutableListOf<VocabularyFloatingPanelItem>()

                // A word outside the word bank offers two entries: quick add, passed false, and
                // add with labels, passed true. A saved word offers a single removal entry.
                if (!isInWordBank) {
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.ios_add_circle,
                            resources.getQuantityString(R.plurals.word_bank_add, 1, 1)
                        ) {
                            onMenuStateChanged(false)
                            onWordBankAdd(false)
                        }
                    )
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.ios_indicator_minus,
                            resources.getQuantityString(
                                R.plurals.word_bank_edit_labels,
                                1,
                                1
                            )
                        ) {
                            onMenuStateChanged(false)
                            onWordBankAdd(true)
                        }
                    )
                } else {
                    panelItems.add(
                        VocabularyFloatingPanelItem(
                            R.drawable.ic_close_blue,
                            resources.getQuantityString(
                                R.plurals.word_bank_hide_details,
                                1,
                                1
                            )
                        ) {
                            onMenuStateChanged(false)
                            onWordBankRemove()
                        }
                    )
                }

                VocabularyFloatingPanel(
                    isPlaying = viewModel.isPlaying,
                    items = panelItems,
                )
            } else {
                // Offline always shows white with no border and the offline icon; online, a saved
                // word shows blue with a blue border and a checkmark, an unsaved one white with a
                // grey border.
                val backgroundColor =
                    if (isOffline || !isInWordBank) colorResource(id = R.color.white)
                    else colorResource(id = R.color.blue_02)
                val borderColor =
                    if (isOffline) Color.Transparent
                    else colorResource(
                        id = if (isInWordBank) R.color.blue_01
                        else R.color.gray_02
                    )
                Box(
                    Modifier
                        .shadow(elevation = 8.dp, RoundedCornerShape(100))
                        .background(
                            backgroundColor,
                            shape = RoundedCornerShape(100)
                        )
                        .border(
                            2.dp,
                            borderColor,
                            RoundedCornerShape(100)
                        )
                        .clip(RoundedCornerShape(100))
                        .size(56.dp)
                        .clickable {
                            onMenuStateChanged(true)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    return@Box if (isOffline) {
                        Icon(
                            painterResource(id = R.drawable.ic_offline_wotd),
                            modifier = Modifier.size(56.dp),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = if (isInWordBank) R.drawable.ios_indicator_checkmark_small else R.drawable.ic_language),
                            modifier = Modifier.size(20.dp),
                            contentDescription = "",
                            tint = colorResource(id = if (isInWordBank) R.color.white else R.color.blue_03)
                        )
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Log.log("WordOfTheDayFragment: saving initial date: $initialDate")
        // needPageReset is stored as true unconditionally, so every restore realigns the pager
        // with the remembered page number.
        outState.putSerializable("initialDate", initialDate)
        outState.putBoolean("needPageReset", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as BaseActivity).hideKeyboard()
        // The view is a ComposeView that observes the view model's state LiveData and passes the
        // language's top bar colour to the content.
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state.observeAsState()
                WordBankTheme {
                    WordOfTheDayContent(state, (requireActivity() as BaseActivity).language.topBarColor)
                }
            }
        }
    }

    /**
     * Undoes what onViewCreated registered, then lets the view model release its resources; the
     * subscription is disposed only if it was created and is still live.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity).removePlayerListener(viewModel)
        viewModel.removeEventListener(this)
        viewModel.onDestroy()

        if (::connectionObserver.isInitialized) {
            if (!connectionObserver.isDisposed) connectionObserver.dispose()
        }
    }

    /**
     * The connectivity subscription is dropped on pause and a new one is made in onResume, so no
     * updates arrive while the fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        if (::connectionObserver.isInitialized) {
            connectionObserver.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback status is re-read on resume so the padding for the mini player matches the
        // player.
        viewModel.isPlaying = (activity as BaseActivity).isPlaying()

        // The current connectivity is set at once, before the first change arrives, so the banner
        // is right from the first frame.
        offlineModeState.value = !connection.isInternetAvailable()
        connection.internetAvailabilityChanges()
            .subscribe {
                offlineModeState.postValue(!it) // the changes come on a background thread
            }.also {
                connectionObserver = it
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the view model gets its navigation args and listeners before initState
        // starts loading initialDate, so events and player updates from that load are not lost.
        viewModel.onCreate(args)
        viewModel.registerEventListener(this)
        (activity as BaseActivity).addPlayerListener(viewModel)
        viewModel.wordBankEnabled = permissions.isWordBankAvailable()
        val initialDisplayMode = loadSavedDisplayMode()
        val initialTranslationState = loadSavedTranslationState()
        viewModel.initState(
            date = initialDate,
            displayMode = initialDisplayMode,
            timeZone = timeZone,
            translationEnabled = initialTranslationState,
            alsoLoadWordBank = permissions.isWordBankAvailable(),
        )
    }

    override fun addEvent(event: BaseEvent) {
        // Events are appended to a new list, so observers see a new value; a null list starts a
        // new one.
        eventListState.value = eventListState.value?.plus(event) ?: listOf(event)
    }

    override fun removeEvent(event: BaseEvent) {
        // Removes every entry equal to the event, so duplicates of one event are dropped together.
        eventListState.value = eventListState.value?.filter { it != event } ?: listOf()
    }

    override fun clearEvents() {
        eventListState.value = listOf()
    }
}
