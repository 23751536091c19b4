/*
 * Shows the word bank's labels as a Compose screen inside a fragment, with a top bar, an optional
 * offline banner, snackbars and label action dialogs. The view model's state LiveData feeds
 * WordBankComponent, which passes labels, counts and callbacks down to Labels, MyLabelsHeader,
 * SelectedPanel and the row composables; user actions go back as view model calls or as a new
 * dialog type. One-off events arrive through the BaseEventListener overrides, are queued in
 * eventListState, and are turned into snackbars one at a time during composition. Player and
 * connectivity listeners are attached in onResume and detached in onPause, while the view model
 * listener and the undo result listener last until onDestroy.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wordbank.LabelsActionDialog
import com.telnezo.jp.presentation.screens.wordbank.WBCheckBox
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType
import com.telnezo.jp.presentation.screens.wordbank.WordBankLastAction
import com.telnezo.jp.presentation.screens.wordbank.WordBankTheme
import com.telnezo.jp.presentation.screens.wordbank.dimens
import com.telnezo.jp.presentation.screens.wordbank.labels.mvvm.WBLabelsViewModel
import com.telnezo.jp.presentation.screens.wordbank.labels.mvvm.WBLabelsViewModelFactory
import com.telnezo.jp.utils.expansions.navigateTo
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements BaseEventListener so the view model can push events into eventListState; it is
 * registered in onViewCreated and removed in onDestroy.
 */
class WordBankLabelsFragment : BaseFragment(0, true), BaseEventListener {

    /**
     * Navigation arguments, handed to viewModel.onCreate in onViewCreated.
     */
    private val args by navArgs<WordBankLabelsFragmentArgs>()
    private val connection: InternetConnectionService by lazy { InnovativeApplication.instance.component.internetConnectionService }
    /**
     * Assigned only in onResume, so onPause and onDestroy check isInitialized before disposing;
     * each resume replaces it with a fresh subscription.
     */
    private lateinit var connectionObserver: Disposable
    private val wordBank: WordBank by lazy { InnovativeApplication.instance.component.wordBank }
    /**
     * Built through the factory with this fragment's logger and the application's word bank, and
     * scoped to this fragment.
     */
    internal val viewModel: WBLabelsViewModel by viewModels { WBLabelsViewModelFactory(logger, wordBank) }
    /**
     * Queue of pending events: addEvent appends at the end and the composition consumes from the
     * front, so snackbars appear in arrival order.
     */
    private val eventListState = MutableLiveData<List<BaseEvent>>(emptyList())
    /**
     * True while there is no internet; it switches on the bottom banner and the offline add icon,
     * and is passed down as isOffline.
     */
    private val offlineModeState = MutableLiveData(false)

    // height of the offline banner, used to lift snackbars above it
    internal val extraBottomPaddingState = MutableLiveData(0.dp)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InnovativeApplication.instance.component.inject(this)

        // Registered here and cleared in onDestroy, so a result sent under this key reaches
        // onFragmentResult for the fragment's whole life.
        setFragmentResultListener("wb_label_undo") { requestKey, result ->
            onFragmentResult(requestKey, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The top bar color is read from the hosting activity, which must be a BaseActivity or the
        // cast throws ClassCastException.
        return ComposeView(requireContext()).apply {
            setContent {
                WordBankTheme {
                    WordBankComponent(
                        topBarColor = (requireActivity() as BaseActivity).language.topBarColor
                    )
                }
            }
        }
    }

    private fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "wb_label_undo" -> {
                // On API 33 and later the typed overload is used, earlier versions use the
                // deprecated untyped call with a cast; a missing key gives null on both paths.
                val lastAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getSerializable("last_action", WordBankLastAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getSerializable("last_action") as WordBankLastAction?
                }
                // A bundle without an action is ignored; otherwise the action is stored on the
                // view model and LabelDeletedEvent is emitted, which WordBankComponent shows as
                // the deletion snackbar with its undo action.
                if (lastAction != null) {
                    viewModel.lastAction = lastAction
                    viewModel.emitEvent(WBLabelsScreenState.LabelDeletedEvent())
                }
            }
        }
    }

    @Composable
    fun WordBankComponent(topBarColor: Int) {

        // MODE_NONE hides the dialog; any other value renders LabelsActionDialog in that mode.
        val showDialog = remember { mutableStateOf(WBPopupType.MODE_NONE) }
        // Labels the dialog acts on; refilled by the setShowDialog lambda given to Labels before
        // it opens a dialog, while the top bar's add path leaves it as it was.
        val selectedLabels = remember { mutableStateListOf<WBLabelSnapshot>() }
        val eventList by eventListState.observeAsState(emptyList())
        val screenState = viewModel.state.observeAsState()
        val labels = screenState.value?.labels
        val allWords = screenState.value?.allWords ?: 0
        val noLabel = screenState.value?.noLabel ?: 0
        // Null labels count as all selected, and so does an empty list, because all() on an empty
        // list returns true, so the header checkbox then shows checked.
        val allLabelsSelected = labels?.all { it.isSelected } ?: true

        val scope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val isOffline by offlineModeState.observeAsState(initial = false)
        // remember has no keys, so the 800dp smallest-width test runs once for this composition.
        val isLargeScreen = remember {
            resources.configuration.smallestScreenWidthDp >= 800
        }
        val extraBottomPadding by extraBottomPaddingState.observeAsState(initial = 0.dp)

        // The dialog receives a setter so it can switch the mode or close itself by setting
        // MODE_NONE.
        if (showDialog.value != WBPopupType.MODE_NONE)
            LabelsActionDialog(
                showDialog.value,
                viewModel,
                selectedLabels,
                { showDialog.value = it },
                scope,
                scaffoldState
            )

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                TopBar(
                    color = topBarColor,
                    setShowDialog = {
                        if (it) showDialog.value = WBPopupType.MODE_ADD
                    },
                    isOffline = isOffline
                )
            },
            snackbarHost = { hostState ->
                SnackbarHost(hostState) { data ->
                    CustomSnackBar(data, extraBottomPadding)
                }
            }
        ) { padding ->
            fun hideSnackbar() {
                // Dismisses the visible snackbar, if any, so a new one does not wait behind it in
                // the host state's queue.
                scope.launch {
                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                }
            }

            // showSnackbar suspends until the snackbar goes away, so it runs in its own coroutine
            // instead of holding up composition.
            fun showSnackbar(message: String, action: String?, duration: SnackbarDuration) {
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(message, action, duration)
                }
            }

            // Handles one event per composition: removing it changes eventListState, which
            // recomposes and takes the next one. Removing before showing stops a later
            // recomposition from showing the same event again. Example: with [A, B] queued, A is
            // shown and the list becomes [B]; the next pass dismisses A and shows B.
            if (eventList.isNotEmpty()) {
                val event = eventList.first()
                removeEvent(event)
                hideSnackbar()
                // Events of other types are consumed without a snackbar. The deletion message
                // contains "delete", so CustomSnackBar gives it the wb_labels_tint background, and
                // its undo label sends it down the action branch.
                when (event) {
                    is WBNewLabelScreenState.NameExistsEvent -> showSnackbar(
                        stringResource(R.string.wb_label_name_exists, event.name),
                        null,
                        SnackbarDuration.Long
                    )
                    is WBNewLabelScreenState.ForbiddenNameEvent -> showSnackbar(
                        stringResource(R.string.wb_label_forbidden_name, event.name),
                        null,
                        SnackbarDuration.Long
                    )
                    is WBLabelsScreenState.LabelDeletedEvent -> showSnackbar(
                        "1 label deleted",
                        stringResource(R.string.undo),
                        SnackbarDuration.Long
                    )
                    else -> {}
                }
            }

            // Collects every checked label plus the one with labelId, in list order. Example: ids
            // 3 (checked), 5, 7 (checked) with labelId 5 give [3, 5, 7]; labelId 0 usually leaves
            // just [3, 7].
            Labels(
                setShowDialog = { popupType, labelId ->
                    selectedLabels.clear()
                    labels?.let { list ->
                        selectedLabels.addAll(
                            list.filter { it.isSelected || it.label.id == labelId }.map { it.label }
                        )
                    }
                    showDialog.value = popupType
                },
                labels = labels,
                allWords = allWords,
                noLabel = noLabel,
                scope = scope,
                scaffoldState = scaffoldState,
                isOffline = isOffline,
                extraBottomPadding = extraBottomPadding,
                allSelected = allLabelsSelected,
                isLargeScreen = isLargeScreen,
                paddingValues = padding
            )

            // While offline a banner is pinned to the bottom, above the mini player when something
            // is playing.
            if (isOffline) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            bottom = if (viewModel.isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp
                        ),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Measures the banner and stores its height in dp for snackbar and list
                    // padding: 84 px at density 2.625 becomes 32dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = colorResource(id = R.color.wb_toolbar_background))
                            .wrapContentHeight()
                            .onGloballyPositioned { coordinates ->
                                extraBottomPaddingState.postValue(
                                    Dp(coordinates.size.height / resources.displayMetrics.density)
                                )
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = colorResource(id = R.color.upgrade_background))
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(7.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_wb_toolbar_back),
                                contentDescription = "",
                                tint = Color.Yellow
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
                // Online, the extra padding goes back to zero; this is posted on every composition
                // while online.
                extraBottomPaddingState.postValue(0.dp)
            }
        }
    }

    override fun onDestroy() {
        // The view model stops delivering events to this fragment before its own onDestroy runs.
        viewModel.removeEventListener(this)
        viewModel.onDestroy()

        // stop observing changes in network connection
        if (::connectionObserver.isInitialized && !connectionObserver.isDisposed) connectionObserver.dispose()

        // Pairs with the listener set up in onCreate.
        clearFragmentResultListener("wb_label_undo")
        super.onDestroy()
    }

    /**
     * Undoes what onResume attaches: the player listener and the connectivity subscription.
     */
    override fun onPause() {
        super.onPause()
        (activity as BaseActivity?)?.removePlayerListener(viewModel)

        // stop observing changes in network connection
        if (::connectionObserver.isInitialized) connectionObserver.dispose()
    }

    /**
     * isPlaying is copied from the activity before the view model is added as a player listener
     * and its playback state refreshed.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseActivity?)?.let { activity ->
            viewModel.isPlaying = activity.isPlaying()
            activity.addPlayerListener(viewModel)
            viewModel.updatePlaybackState()
        }

        // Observe changes in connection state
        offlineModeState.value = !connection.isInternetAvailable()
        // The offline flag was set synchronously just above, so the banner is correct before the
        // first change arrives; later changes replace it.
        connectionObserver = connection.internetAvailabilityChanges()
            .subscribe { offlineModeState.postValue(!it) } // the changes come on a background thread
    }

    /**
     * The view model gets its arguments before this fragment starts listening for its events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreate(args)
        viewModel.registerEventListener(this)
    }

    /**
     * Uses setValue, so it must run on the main thread; a null value starts a new one-element
     * list.
     */
    override fun addEvent(event: BaseEvent) {
        eventListState.value = eventListState.value?.plus(event) ?: listOf(event)
    }

    override fun clearEvents() {
        eventListState.value = emptyList()
    }

    /**
     * Drops every element equal to event, so equal duplicates leave together; a null value becomes
     * an empty list.
     */
    override fun removeEvent(event: BaseEvent) {
        eventListState.value = eventListState.value?.filter { it != event } ?: listOf()
    }

    @Composable
    fun CustomSnackBar(data: SnackbarData, extraBottomPadding: Dp = 0.dp) {
        // Messages containing any of these words, ignoring case, get wb_labels_tint, all others
        // green: "1 label deleted" matches "delete".
        val listOfTags = listOf("delete", "error", "rename")
        val background = if (listOfTags.any { data.message.contains(it, ignoreCase = true) }) {
            colorResource(id = R.color.wb_labels_tint)
        } else {
            colorResource(id = R.color.checked_circle_green)
        }

        val actionLabel = data.actionLabel
        // Without an action the snackbar's own background is Unspecified, so only the text box
        // carries the chosen color.
        if (actionLabel == null) {
            Snackbar(
                modifier = Modifier.padding(bottom = extraBottomPadding),
                backgroundColor = Color.Unspecified,
                content = {
                    Text(text = data.message, modifier = Modifier.background(color = background))
                }
            )
        } else {
            // With an action the snackbar is inset by 28dp plus the banner height; tapping the
            // action builds CustomSnackBarUndoAction from the snackbar data and this fragment and
            // invokes it.
            Snackbar(
                modifier = Modifier
                    .padding(28.dp)
                    .padding(bottom = extraBottomPadding),
                action = {
                    Text(
                        text = data.actionLabel ?: "",
                        modifier = Modifier.clickable { CustomSnackBarUndoAction(data, this@WordBankLabelsFragment)() }
                    )
                },
                backgroundColor = background,
                contentColor = colorResource(id = R.color.snackbar_text),
                content = { Text(data.message) }
            )
        }
    }

    @Composable
    fun SelectedPanel(
        modifier: Modifier,
        count: Int,
        setShowDialog: (WBPopupType) -> Unit,
        isOffline: Boolean = false
    ) {
        // Draws nothing when no label is checked.
        if (count > 0) {
            Surface(
                modifier = modifier,
                shape = RoundedCornerShape(24.dp),
                color = colorResource(id = R.color.brown),
            ) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = "$count selected",
                        color = colorResource(id = R.color.black_brown),
                        fontSize = 18.sp
                    )
                    // Delete opens the delete-labels dialog; Labels wraps this callback with
                    // labelId 0, so the dialog gets the checked labels.
                    TransparentButton(
                        modifier = Modifier.padding(start = 8.dp),
                        text = "Delete",
                        textColor = Color.White,
                        buttonColor = Color.Transparent,
                        rippleColor = Color.White,
                        iconRes = R.drawable.label_trash_icon,
                        enabled = true,
                        customEnabledAlpha = 1f,
                        onClick = { setShowDialog(WBPopupType.MODE_DELETE_LABELS) }
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Labels(
        setShowDialog: (WBPopupType, Int) -> Unit,
        labels: List<WBLabelAndSelectionState>?,
        allWords: Int,
        noLabel: Int,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState,
        isOffline: Boolean = false,
        extraBottomPadding: Dp = 0.dp,
        allSelected: Boolean = false,
        isLargeScreen: Boolean = false,
        paddingValues: PaddingValues,
    ) {

        // State is observed again here to read the view mode.
        val screenState = viewModel.state.observeAsState()
        val isRefreshing = remember { mutableStateOf(false) }
        // Pulling sets isRefreshing, which shows the indicator until the callback handed to
        // refresh sets it back to false.
        val refreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                refresh { isRefreshing.value = false }
            }
        )
        // Mode 1 turns on the second view with checkboxes and the selection panel; a null state
        // counts as mode 0.
        val showSecondViewMode = (screenState.value?.mode ?: 0) == 1
        // Holds the size of labels, 0 when labels is null, and sizes the items block below.
        val totalSelected = labels?.size ?: 0

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.white))
                .pullRefresh(refreshState),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                Modifier.widthIn(0.dp, 860.dp)
            ) {
                // Clears both the offline banner and the mini player, for example 32dp of banner
                // plus mini_player_height while playing.
                val bottomPadding = extraBottomPadding +
                        if (viewModel.isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 23.dp),
                    contentPadding = PaddingValues(bottom = bottomPadding)
                ) {
                    // The all words row comes first, then the unsorted row while there are
                    // labels to sort into.
                    item {
                        // Each fixed row is an object built from its count, the view mode and this
                        // fragment, then invoked to draw itself.
                        with(LabelsAllWordsItem(allWords, showSecondViewMode, this@WordBankLabelsFragment)) { invoke() }
                    }
                    if (totalSelected > 0) {
                        item {
                            with(LabelsUnsortedItem(noLabel, showSecondViewMode, this@WordBankLabelsFragment)) { invoke() }
                        }
                    }
                    // header = "my labels"
                    item {
                        MyLabelsHeader(
                            isEdit = showSecondViewMode,
                            showButton = true,
                            scope = scope,
                            scaffoldState = scaffoldState,
                            isOffline = isOffline,
                            checkboxSelected = allSelected,
                            onAddLabel = { setShowDialog(WBPopupType.MODE_ADD, 0) }
                        ) {
                            // The header checkbox sends its new state with the all-words count and
                            // every label, for the view model to select or clear them all.
                            viewModel.setAllSelected(
                                newState = it,
                                allWords = allWords,
                                labels = labels?.map { it.label } ?: listOf()
                            )
                        }
                    }

                    // getOrNull lets an item render nothing if labels shrank and the index falls
                    // outside it.
                    items(totalSelected) { index ->
                        val myItem = labels?.getOrNull(index) ?: return@items
                        // A checkbox change goes to the view model with the unsorted count and the
                        // row's label.
                        MyLabelItem(
                            item = myItem,
                            isOffline = isOffline,
                            showSecondView = showSecondViewMode,
                            onCheckboxStateChange = { bool ->
                                viewModel.toggleLabelSelectionPositive(noLabel, myItem, bool)
                            },
                            modifier = Modifier.clickable {
                                // Tapping a row opens the words screen for that label's id and
                                // spec.
                                openWordsFragment(labelId = myItem.label.id, labelType = myItem.label.spec)
                            }
                        )
                    }
                }
            }
            // The selection panel floats at the bottom end only in the second view mode once
            // labels are loaded.
            if (showSecondViewMode && labels != null) {
                val buttonModifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(23.dp)
                    .padding(bottom = if (viewModel.isPlaying) dimensionResource(id = R.dimen.mini_player_height) else 0.dp)

                // Counts only checked labels, so the panel hides when none are checked; labelId 0
                // adds no extra label to the selection.
                SelectedPanel(
                    modifier = buttonModifier,
                    count = labels.count { it.isSelected },
                    setShowDialog = { setShowDialog(it, 0) },
                    isOffline = false
                )
            }
            // Drawn last in the box so the indicator sits on top of the list.
            PullRefreshIndicator(isRefreshing.value, refreshState)
        }
    }

    @Composable
    fun MyLabelsHeader(
        isEdit: Boolean,
        showButton: Boolean,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState,
        isOffline: Boolean = false,
        checkboxSelected: Boolean = false,
        onAddLabel: () -> Unit = {},
        onCheckboxStateChange: (Boolean) -> Unit = {},
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp, bottom = 10.dp)
        ) {
            // The checkbox appears only in edit mode, and a tap reports the opposite of the
            // current value.
            if (isEdit) {
                WBCheckBox(
                    Modifier
                        .align(Alignment.Bottom)
                        .padding(start = 16.dp, end = 13.dp),
                    checkboxSelected,
                    { onCheckboxStateChange(!checkboxSelected) }
                )
            }
            Text(
                text = "My Labels",
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .weight(0.9f),
                color = colorResource(id = R.color.sys_light_onSurfaceVariant),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.museo_sans_700)),
                textAlign = TextAlign.Left
            )
            // Labels passes true, so the add button is shown there.
            if (showButton) {
                ConstraintLayout(
                    modifier = Modifier.wrapContentSize(),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The button receives the coroutine scope, scaffold state and offline flag
                        // along with onAddLabel.
                        AddLabelButton(scope, scaffoldState, isOffline = isOffline, onClick = onAddLabel)
                        // The "Add label" caption is dropped in edit mode, leaving only the
                        // button.
                        if (!isEdit) Text(
                            text = "Add label",
                            color = colorResource(id = R.color.black_brown),
                            fontSize = 18.sp
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun TopBar(
        color: Int,
        setShowDialog: (Boolean) -> Unit,
        isOffline: Boolean = false,
    ) {
        // Fixed-height bar in the color passed from the activity's language.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(dimens.header_height)
                .background(color = Color(color))
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = dimens.header_back_icon_margin_left,
                        end = dimens.header_new_label_icn_margin_right,
                        bottom = dimens.header_margin_bottom
                    )
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.back_white),
                    contentDescription = "back",
                    modifier = Modifier
                        .size(dimens.header_icon_size)
                        .clickable {
                            // Back goes through the activity's back handling; nothing happens if
                            // the fragment is detached.
                            activity?.onBackPressed()
                        }
                        .padding(
                            horizontal = dimens.header_back_icon_horiz_padding,
                            vertical = dimens.header_back_icon_vert_padding
                        )
                )
                Text(
                    text = "Word Bank",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = Color.White,
                    fontSize = dimens.header_font_size,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )
                // The icon changes while offline, but the tap still calls setShowDialog(true),
                // opening the add dialog.
                Image(
                    painter = painterResource(id = if (isOffline) R.drawable.ic_label_add_offline else R.drawable.ic_label_add),
                    contentDescription = "new label",
                    modifier = Modifier
                        .size(dimens.header_icon_size)
                        .clickable { setShowDialog(true) }
                        .padding(dimens.header_new_label_icn_padding)
                )
            }
        }
    }

    /**
     * The label's type is sent as the spec argument of the words screen.
     */
    internal fun openWordsFragment(labelId: Int, labelType: Int) {
        navigateTo(
            WordBankLabelsFragmentDirections.actionWordBankLabelsFragmentToWordBankWordsFragment(
                labelId = labelId,
                spec = labelType
            )
        )
    }

    /**
     * Delegates to the view model, passing along the callback that Labels uses to stop its refresh
     * indicator.
     */
    internal fun refresh(doAfterRefresh: () -> Unit = {}) {
        viewModel.refresh(doAfterRefresh)
    }
}
