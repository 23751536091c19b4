/*
 * Shows the dashboard's word bank panel as a Compose view hosted by a fragment, with a header, an
 * "all words" row, up to the user's labels and a button to create a label. Label data comes from
 * WBPanelViewModel's LiveData state, which is observed in composition, and the view model is
 * started in onViewCreated and reloaded through refresh, each time with the current word bank
 * permission. An offline flag lives in a MutableLiveData that is fed only between onResume and
 * onPause by a connection subscription. Taps lead either to the word bank screens or to a lockout
 * screen, chosen by checking the permission again at the moment of the tap.
 */
package com.telnezo.jp.presentation.screens.dashboard.wordbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragmentDirections
import com.telnezo.jp.presentation.screens.wordbank.CommonLabel
import com.telnezo.jp.presentation.screens.wordbank.WBListLabel
import com.telnezo.jp.presentation.screens.wordbank.WordBankTheme
import com.telnezo.jp.presentation.screens.wordbank.getDimens
import com.telnezo.jp.utils.expansions.navigateTo
import io.reactivex.disposables.Disposable

class WBPanelFragment : BaseFragment(0) {

    /**
     * Each of these three services is taken from the application component on first use, and the
     * same instance is kept after that.
     */
    private val permissions: Permissions by lazy {
        InnovativeApplication.instance.component.permissions
    }
    private val wordBank: WordBank by lazy {
        InnovativeApplication.instance.component.wordBank
    }
    private val connectionService: InternetConnectionService by lazy {
        InnovativeApplication.instance.component.internetConnectionService
    }
    /**
     * Starts as false, so the panel draws online styling until onResume posts the real status.
     */
    private val offlineModeState = MutableLiveData(false)
    /**
     * Holds the connectivity subscription from onResume until onPause disposes it.
     */
    private var connectionDisposable: Disposable? = null

    /**
     * The factory hands the logger and the shared WordBank to the view model, which is scoped to
     * this fragment.
     */
    private val viewModel by viewModels<WBPanelViewModel> {
        WBPanelViewModelFactory(
            logger,
            wordBank,
        )
    }

    /**
     * The permission is read again on every recomposition, and labels fall back to an empty list
     * until the view model posts its first state.
     */
    @Composable
    fun DashboardWBComponent() {
        val isWordBankAvailable = permissions.isWordBankAvailable()
        val ldLabels = viewModel.state.observeAsState()
        val labels = ldLabels.value?.labels ?: listOf()
        // Remembered once, so the width check runs on first composition only. For example,
        // smallestScreenWidthDp 600 gives 18dp side padding, while 800 or more gives none.
        val isTablet = remember { resources.configuration.smallestScreenWidthDp >= 800 }
        // Dialog visibility is local UI state: the add button sets it to true, and the dialog's
        // close callback sets it back to false.
        val showDialog = remember { mutableStateOf(false) }
        val isOffline by offlineModeState.observeAsState(false)

        if (showDialog.value) {
            // The typed name goes straight to the view model, which holds the label list.
            CreateLabelDialog(
                labels = labels,
                closeDialog = { showDialog.value = false },
                createLabel = { name ->
                    viewModel.createLabel(name)
                }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = if (isTablet) 0.dp else 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // allWords shows 0 while the state is still null.
            Labels(
                labels = labels,
                allWords = ldLabels.value?.numOfAllWords ?: 0,
                enable = isWordBankAvailable,
                isOffline = isOffline,
                showDialog = { showDialog.value = true }
            )
        }
    }

    /**
     * Both the "go to" text and its arrow icon use the same permission-checked navigation.
     */
    @Composable
    private fun Header() {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.dashboard_word_bank),
                modifier = Modifier
                    .weight(0.8f, true)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.dashboard_header_title),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                textAlign = TextAlign.Left
            )
            Text(
                text = stringResource(R.string.dashboard_go_to_word_bank),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { openWordBankFragment() },
                color = colorResource(R.color.dashboard_go_to_label),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.helvetica)),
                textAlign = TextAlign.Left
            )
            Image(
                painter = painterResource(id = R.drawable.icon_goto),
                contentDescription = "icon_goto",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(width = 10.dp, height = 9.dp)
                    .padding(start = 5.dp)
                    .clickable { openWordBankFragment() },
                contentScale = ContentScale.Fit
            )
        }
    }

    /**
     * The permission is checked at tap time rather than at composition time, so a user without
     * access is sent to the lockout route instead of the word bank.
     */
    private fun openWordBankFragment() = navigateTo(
        if (permissions.isWordBankAvailable()) {
            DashboardFragmentDirections.actionDashboardFragmentToWordBank()
        } else {
            DashboardFragmentDirections.globalActionLockoutScreenFragment("WORD_BANK", "WORD_BANK", true, true)
        }
    )

    /**
     * labelType is passed as the destination's spec argument.
     */
    private fun openWordsFragment(labelId: Int, labelType: Int) {
        navigateTo(
            DashboardFragmentDirections.actionDashboardFragmentToWordBankWordsFragment(labelId = labelId, spec = labelType)
        )
    }

    /**
     * The "all words" row is always drawn. Every label row and the add button are drawn only when
     * enable is true.
     */
    @Composable
    fun Labels(
        labels: List<WBLabel>,
        allWords: Int,
        enable: Boolean,
        isOffline: Boolean = false,
        showDialog: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.wb_panel_background), RectangleShape)
                .fillMaxSize()
                .padding(horizontal = 23.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Header()

            // When disabled, the row is drawn in its mock style, and its right side routes through
            // openWordBankFragment, which then leads to lockout. When enabled, clickRightSide is
            // null. The main click still opens the words screen with -1 and 1 in both cases.
            CommonLabel(
                label = stringResource(R.string.word_bank_all_words),
                labelDrawable = R.drawable.icon_wb_all_labels_active,
                drawableRightImage = R.drawable.icon_label_goto,
                numberOfWords = allWords,
                maxHeight = 8.dp,
                isOffline = !enable,
                isMock = !enable,
                onClick = { openWordsFragment(-1, 1) },
                clickRightSide = if (enable) null else {
                    { openWordBankFragment() }
                }
            )

            if (enable) {

                // A fixed 10dp white gap between the "all words" row and the label list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(Color.White, RectangleShape)
                        .height(10.dp)
                )

                // With exactly three labels the add button is hidden, and any other count shows
                // it.
                val counterBeforeAdd = 3
                val isAddButtonVisible = labels.size != counterBeforeAdd
                // Index of the row that gets the rounded bottom corners
                val realCount = if (isAddButtonVisible) counterBeforeAdd else counterBeforeAdd - 1
                // indexOf searches the list for each row to decide which rows get corner rounding.
                // Rows here are tap-only: checking and moving are disabled by enable = false and
                // no-op callbacks.
                labels.forEach { label ->
                    WBListLabel(
                        labelId = label.id,
                        enable = false,
                        onCheck = { },
                        onMove = { _, _ -> },
                        onClick = { openWordsFragment(label.id, label.spec) },
                        name = label.name,
                        color = label.color,
                        numberOfWords = label.numberOfWords,
                        showTopRadius = labels.indexOf(label) == 0,
                        showBottomRadius = labels.indexOf(label) == realCount,
                        false
                    )
                }

                // With no labels the button is the first item under the gap, so it also rounds its
                // top corners.
                if (isAddButtonVisible) CreateLabel(
                    isFirst = labels.isEmpty(),
                    showDialog = showDialog,
                    isOffline = isOffline
                )
            }
        }
    }

    /**
     * The offline flag only swaps the background, icon and text colours to their mock versions.
     * The click still opens the dialog either way.
     */
    @Composable
    fun CreateLabel(
        isFirst: Boolean,
        showDialog: () -> Unit,
        isOffline: Boolean = false,
    ) {
        // The bottom corners are always rounded, because the button is the last element of the
        // list whenever it is shown.
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(
                        if (isOffline) R.color.mock_wb_background
                        else R.color.word_bank_sample_column_background
                    ),
                    shape = RoundedCornerShape(
                        topStart = if (isFirst) 12.dp else 0.dp,
                        topEnd = if (isFirst) 12.dp else 0.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    )
                )
                .fillMaxWidth(1f)
                .clickable(onClick = showDialog)
                .height(getDimens().label_height),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = if (isOffline) R.drawable.ic_mock_add else R.drawable.ic_add),
                    contentDescription = "icon_new_label",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(width = 25.dp, height = 22.dp)
                )
                Text(
                    text = stringResource(R.string.sl_create_new_label_instrument),
                    modifier = Modifier
                        .padding(start = 9.dp)
                        .weight(0.8f, true)
                        .align(Alignment.CenterVertically),
                    color = colorResource(
                        if (isOffline) R.color.mock_wb_create_label_text
                        else R.color.word_bank_create_label_text
                    ),
                    fontSize = getDimens().label_font_size,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                    textAlign = TextAlign.Left
                )
            }
        }
    }

    /**
     * No layout is inflated. The whole UI is a ComposeView, and its content is wrapped in
     * WordBankTheme so that getDimens and the theme colours are available to the composables.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())
        .apply {
            setContent {
                WordBankTheme {
                    DashboardWBComponent()
                }
            }
        }

    /**
     * The view model's teardown runs at fragment destruction, not when the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    /**
     * Stops connectivity updates while the fragment is not in the foreground. offlineModeState
     * keeps its last value.
     */
    override fun onPause() {
        super.onPause()
        connectionDisposable?.dispose()
    }

    /**
     * The subscription is made before the current status is posted, so changes are caught from
     * this point on.
     */
    override fun onResume() {
        super.onResume()
        connectionDisposable = connectionService.internetAvailabilityChanges()
            .subscribe { isInternetAvailable ->
                offlineModeState.postValue(!isInternetAvailable)
            }
        // postValue delivers on the main thread. If several posts land before that happens, only
        // the last one reaches observers, so this snapshot can replace a change event emitted
        // right after subscribing.
        offlineModeState.postValue(!connectionService.isInternetAvailable())
    }

    /**
     * Loading starts here with the permission as it stands now. The view model gets no later
     * permission updates except through refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreate(permissions.isWordBankAvailable())
    }

    /**
     * Public hook for a parent to reload the panel, re-reading the permission first.
     */
    fun refresh() {
        viewModel.refresh(permissions.isWordBankAvailable())
    }

}
