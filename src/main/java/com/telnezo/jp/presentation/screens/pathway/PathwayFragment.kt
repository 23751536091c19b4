/*
 * Shows one pathway as a list of lessons and assessments and lets the user pin it, search it, pick
 * items and download or remove them. onViewCreated wires the fixed views and fills in the title
 * and type from the navigation args. onResume gives PathwayViewModel the player status, loads the
 * path and registers the view model as a player listener; onPause removes it. showState redraws
 * the whole screen from a PathwayState, and user actions call back into the view model. Assessment
 * taps go through AssignmentStarter, whose callback object reports failures to
 * showAssignmentOpeningErrorDialog.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.telnezo.jp.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.callbacks.SearchCallback
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.SearchPanel
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotDeleteLessonWhilePlayingAudioException
import com.telnezo.jp.presentation.screens.lockout.LockoutSource
import com.telnezo.jp.presentation.screens.pathway.component.PathwayPresentationComponent
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModel
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModelFactory
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.darkenColor
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.runDelayed
import com.telnezo.jp.utils.expansions.setBottomPadding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentPathwayBinding

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PathwayFragment : BaseView<PathwayViewModel, PathwayState>(R.layout.fragment_pathway) {

    internal val binder: FragmentPathwayBinding by viewBinding(FragmentPathwayBinding::bind)
    /**
     * Shared backing list: showItems fills it and the adapter renders from it.
     */
    private val dataList by lazySelfCleaning { AdapterDataListBase<PathwayListItem>() }
    /**
     * The premium-plus flag is read once, when the adapter is first created.
     */
    private val adapter by lazySelfCleaning {
        PathwayAdapter(
            layoutInflater = LayoutInflater.from(context),
            dataList = dataList,
            isPremiumPlus = account.subscriptionHasPremiumPlus
        )
    }
    /**
     * The cast needs the host activity to be a BaseActivity. The background is the language's top
     * bar colour, darkened.
     */
    private val searchPanel by lazySelfCleaning {
        SearchPanel(
            activity = activity as BaseActivity,
            fontsManager = fontsManager,
            backgroundColor = language.topBarColor.darkenColor()
        )
    }
    /**
     * Fixed to the US locale so hours always use a dot as the decimal separator. setPathwayInfo
     * applies the "0.0" pattern before formatting.
     */
    private val numberFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    private val searchCallback = PathwayFragmentSearchCallback(this)
    private val args: PathwayFragmentArgs by navArgs()
    /**
     * Together with stateLoadedTime, decides whether the first state arrived late enough to turn
     * on layout change animations.
     */
    private var viewCreatedTime = 0L
    private var stateLoadedTime: Long? = null
    /**
     * Assigned in showState, so a state must have been shown before lesson or assessment taps
     * reach it.
     */
    private lateinit var lockoutScreenHandler: PathwayLockoutScreenHandler

    private val selectAllClickListener = View.OnClickListener {
        viewModel.selectAll()
    }

    private val unselectAllClickListener = View.OnClickListener {
        viewModel.unselectAll()
    }
    /**
     * Used in edit mode: tapping an unlocked lesson flips its checked state by adapter position.
     * Taps on locked lessons do nothing.
     */
    private val editingItemClickCallback: (Int, LessonShortInfo) -> Unit = { position: Int, item: LessonShortInfo ->
        if (!item.isLocked) {
            if (item.isChecked) {
                viewModel.unselectLesson(position)
            } else {
                viewModel.selectLesson(position)
            }
        }
    }

    override fun createViewModelFactory(): PathwayViewModelFactory {
        return PathwayPresentationComponent.build(requireContext()).getViewModelFactory()
    }

    private fun assignmentCallback(
        progress: View,
        icon: View,
        shortInfo: AssignmentShortInfo
    ): AssignmentStarter.Callback =
        PathwayFragmentAssignmentCallback(progress, icon, this, shortInfo)

    /**
     * Posting to the root view defers the focus change until after the current click has been
     * handled.
     */
    private fun clearFocusFromSearch() {
        binder.root.post { clearSearchFocus() }
    }

    /**
     * Giving focus to the root view takes it away from the search field.
     */
    private fun clearSearchFocus() {
        binder.root.requestFocus()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initButtons(isOffline: Boolean, pathId: Int, pathName: String, isEditMode: Boolean) {
        binder.editPanel.isVisible = isEditMode
        if (isOffline) {
            showRemoveButton()
        } else {
            showDownloadButton()
        }
        // Always resets to "select all" here. showState later calls setSelectionState, which sets
        // the actual mode.
        setStateToSelectAll()
        with(binder) {
            downloadDeleteSelectedButton.setOnClickListener(onDownloadDeleteButton(isOffline, pathName))
            topBar.editButton.isVisible = true
            topBar.editButton.setOnClickListener {
                viewModel.switchEditMode()
                adapter.notifyDataSetChanged()
                clearFocusFromSearch()
            }
        }
    }

    private fun initSearchPanel() {
        searchPanel.run {
            init(binder.root)
            setCallback(newSearch = false, callback = searchCallback)
        }
    }

    /**
     * A locked lesson opens the lockout screen with the lesson title. Otherwise it navigates to
     * the lesson slider; the offline flag comes from the navigation args, not the current state.
     */
    private fun itemClickCallback(pathId: Int, pathTitle: String): (Int, LessonShortInfo) -> Unit = { _: Int, item: LessonShortInfo ->
        if (item.isLocked) {
            lockoutScreenHandler.onClick(
                lockoutSource = LockoutSource.LOCKED_LESSON,
                text = item.title
            )
        } else {
            PathwayFragmentDirections.actionPathwayFragmentToLessonSliderFragment(
                lessonId = item.lessonId,
                pathId = pathId,
                isOffline = args.isOffline,
                isFromNewest = false,
                lessonName = item.title,
                pathName = pathTitle,
                lessonNum = item.orderNumber
            ).also { navigateTo(it) }
        }
    }

    /**
     * A hand-graded assessment needs both an unlocked state and premium plus. For example, an
     * unlocked hand-graded assessment on an account without premium plus still gets the
     * hand-graded lockout. Other locked assessments get the multiple-choice lockout, and anything
     * else is started.
     */
    internal fun onClickAssignment(assignment: AssignmentShortInfo, progress: View, icon: View) {
        if (assignment.handGraded && (assignment.isLocked || !account.subscriptionHasPremiumPlus)) {
            lockoutScreenHandler.onClick(
                lockoutSource = LockoutSource.HAND_GRADED_ASSESSMENT,
                text = "HAND_GRADED_ASSESSMENT"
            )
        } else if (assignment.isLocked) {
            lockoutScreenHandler.onClick(
                lockoutSource = LockoutSource.MULTIPLE_CHOICE_ASSESSMENT,
                text = "MULTIPLE_CHOICE_ASSESSMENT"
            )
        } else {
            AssignmentStarter.start(
                assignmentId = assignment.id,
                activity = requireActivity(),
                callback = assignmentCallback(progress, icon, assignment),
                LessonOpener(args.pathTitle),
                PathwayOpener()
            )
        }
    }

    /**
     * The confirmation dialog is shown until the user confirms once; handlePinConfirmClick then
     * turns it off.
     */
    private fun onClickFollow() {
        if (preferences.isNeedToShowFollowDialog()) {
            openPinToDashboardDialog()
        } else {
            viewModel.pinToDashboard()
        }
    }

    /**
     * Both modes end in the same viewModel.deleteDownloadSelected call. In offline mode it runs
     * straight away. Otherwise external storage must be mounted, or a warning is shown and nothing
     * happens.
     */
    private fun onDownloadDeleteButton(isOffline: Boolean, pathName: String) = View.OnClickListener {
        if (isOffline) {
            viewModel.deleteDownloadSelected()
        } else {
            binder.topBar.editButton.setImageResource(R.drawable.ic_download_selected)
            // Downloading requires mounted external storage.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                Log.warn("CategoryFragment: initButtons: downloadDeleteSelectedButton MSG: No SDLessonsStorage card")
                AlertDialog.Builder(context)
                    .setTitle("SDLessonsStorage card error.")
                    .setMessage("Your phone does not have a SDLessonsStorage card inserted")
                    .setCancelable(false)
                    .setPositiveButton("OK", ::dismissWarningDialog)
                    .show()
            } else {
                val countOfSelected = viewModel.countOfChecked()
                // With 0 checked lessons nothing happens and with 1 the action runs at once. With,
                // say, 3 checked, a confirmation dialog shows "3" and the path name, and the
                // action runs only from its positive button.
                if (countOfSelected > 0) {
                    if (countOfSelected > 1) {
                        val msg = resources.getString(
                            R.string.pathway_download_msg, countOfSelected.toString(), pathName
                        )
                        Log.warn("PathwayFragment: initButtons: downloadDeleteSelectedButton MSG: $msg")
                        AlertDialog.Builder(context)
                            .setTitle(R.string.pathway_download_selected)
                            .setCancelable(true)
                            .setMessage(msg)
                            .setPositiveButton(R.string.btn_download_all, ::handleDeleteConfirmClick)
                            .setNegativeButton(R.string.btn_cancel, ::dismissDeleteDialog)
                            .show()
                    } else {
                        viewModel.deleteDownloadSelected()
                    }
                }
            }
        }
    }

    private fun initList() {
        with(binder) {
            pathwayList.layoutManager = LinearLayoutManager(context)
            pathwayList.adapter = adapter
        }
    }

    /**
     * A custom-view dialog placed near the top of the window. WindowManager verticalMargin is a
     * fraction of the container height.
     */
    private fun openPinToDashboardDialog() {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        // Inflated with no parent because the dialog supplies the container.
        @SuppressLint("InflateParams")
        val dialogView = inflater.inflate(R.layout.dialog_pin_to_dashboard, null)
        dialogBuilder.setView(dialogView)

        val btnPin = dialogView.findViewById<View>(R.id.btnConfirmPin)!!
        val btnClose = dialogView.findViewById<View>(R.id.btnClosePin)!!

        // The dialog is created before the listeners are attached so both buttons can dismiss this
        // same instance.
        val aDialog = dialogBuilder.create()
        btnPin.setOnClickListener { handlePinConfirmClick(aDialog, it) }
        btnClose.setOnClickListener { dismissPinDialog(aDialog, it) }

        // The window can be null. Its attributes are changed in place before show(), and nothing
        // is changed when it is absent.
        val window = aDialog.window
        val wlp = window?.attributes

        wlp?.gravity = Gravity.TOP
        wlp?.verticalMargin = DASHBOARD_MENU_VERTICAL_MARGIN
        aDialog.show()
    }

    /**
     * The message depends on the failure. For an API error wrapped in
     * AssignmentCannotBeOpenedException, the server message is kept only if it has no ".". For
     * example, "Timeout" gives "(Timeout)", while "Server failed." falls back to "(Error code:
     * N)". Any exception while building or showing the dialog is logged instead of thrown.
     */
    internal fun showAssignmentOpeningErrorDialog(exception: Exception) {
        try {
            val msg = when (exception) {
                is AssignmentStarter.AssignmentCannotBeOpenedException -> {
                    when (val originEx = exception.originException) {
                        is CloudRepository.ApiRequestException -> {
                            val moreInfo = originEx.message
                                ?.takeIf { !it.trim().contains(".") }
                                ?: "Error code: " + originEx.errorCode
                            "Error while loading the Assessment. Please try again later. ($moreInfo)"
                        }
                        else -> {
                            "Error while loading the Assessment. Please check your internet connection and try again."
                        }
                    }
                }
                else -> "Error while loading the Assessment. Please check your internet connection and try again."
            }
            AlertDialog.Builder(context)
                .setTitle("Ooops...")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", ::dismissAssignmentErrorDialog)
                .show()
        } catch (e: Exception) {
            logger.error("Starter error in showErrorDialog(): ${e.message}")
        }
    }

    private fun dismissAssignmentErrorDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Fills the title and type from the navigation args so they are visible before the first state
     * arrives.
     */
    private fun showAvailableData() {
        with(binder) {
            pathwayTitle.text = args.pathTitle
        }
        showType(args.type, args.layoutType)
    }

    /**
     * Acts only on the first state. If it arrives more than 1000 ms after onViewCreated (for
     * example at 1500 ms), CHANGING transitions are turned on. A quicker first load, or any later
     * state, leaves them unchanged.
     */
    private fun showAnimationForFollowButtonIfNeed() {
        if (stateLoadedTime == null) {
            stateLoadedTime = System.currentTimeMillis()
            if (stateLoadedTime!! - viewCreatedTime > 1000) {
                showChangingAnimations()
            }
        }

    }

    private fun showChangingAnimations() {
        // Expects the root view to be a LinearLayout with a LayoutTransition already configured.
        with(binder.root as LinearLayout) {
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    private fun showDownloadButton() {
        with(binder) {
            downloadDeleteSelectedButton.text = resources.getString(R.string.pathway_download)
            topBar.editButton.setImageResource(R.drawable.ic_download_selected)
        }
    }

    /**
     * Switches the top bar between the download-selection title and the search field, and hides
     * the content info. It also turns off swipe-to-refresh while the mode is active.
     */
    private fun showDownloadingState(isDownloadingState: Boolean, isSearching: Boolean) {
        with(binder) {
            topBar.downloadLessonsTitle.isVisible = isDownloadingState
            setStatusBarColor(isDownloadingState)
            topBar.searchEditText.isVisible = !isDownloadingState
            setCorrectTopBarColor()

            contentInfo.isVisible = !isDownloadingState
            // showState calls setPinButton before this, so in download mode both pin buttons end
            // up hidden. Outside that mode they keep what setPinButton chose.
            if(isDownloadingState){
                pinButton.isVisible = false
                pinnedButton.isVisible = false
            }

            selectToDownload.isVisible = isDownloadingState

            swipeRefreshLayout.isEnabled = !isDownloadingState
        }
    }

    /**
     * Swaps both the label and the click listener of the same button, so one button switches
     * between select-all and unselect-all.
     */
    private fun setSelectionState(isSelectAllState: Boolean) {
        if (isSelectAllState) {
            setStateToSelectAll()
        } else {
            setStateToUnselectAll()
        }
    }

    private fun setStateToSelectAll() {
        with(binder) {
            selectAllButton.setOnClickListener(selectAllClickListener)
            selectAllButton.text = resources.getString(R.string.pathway_select_all)
        }
    }

    private fun setStateToUnselectAll() {
        with(binder) {
            selectAllButton.setOnClickListener(unselectAllClickListener)
            selectAllButton.text = resources.getString(R.string.btn_unselect_all)
        }
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun handleFollowClick(view: View) {
        onClickFollow()
    }

    private fun handleUnpinClick(view: View) {
        viewModel.unpinFromDashboard()
    }

    private fun dismissWarningDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun handleDeleteConfirmClick(dialog: DialogInterface, which: Int) {
        viewModel.deleteDownloadSelected()
        dialog.dismiss()
    }

    private fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun handlePinConfirmClick(dialog: AlertDialog, view: View) {
        preferences.noNeedShowFollowingDialogAnymore()
        viewModel.pinToDashboard()
        dialog.dismiss()
    }

    private fun dismissPinDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun handleErrorDismiss(dialog: DialogInterface, which: Int) {
        // Leaving the screen is the only action offered after a failed delete or download.
        activity?.onBackPressed()
    }

    private fun progress(isShow: Boolean) {
        with(binder) {
            (progressBar).isVisible = isShow
        }
    }

    /**
     * Only the first error is inspected, so the list must not be empty. The refresh spinner is
     * stopped in every case. Pin errors get a generic message; a delete blocked by playing audio
     * gets its own message. Any other error shows the delete/download error and goes back when it
     * is dismissed.
     */
    override fun showErrors(errors: List<Throwable>) {
        binder.swipeRefreshLayout.isRefreshing = false
        if (errors[0] is PathwayState.PinToDashboardError) {
            dialogs.showError("Ooops...", "Unable to perform this action")
        } else {
            when (errors[0]) {
                is CannotDeleteLessonWhilePlayingAudioException -> {
                    with(dialogs) {
                        showError(
                            title = getString(R.string.cannot_delete_error_title),
                            message = getString(R.string.cannot_delete_error_message)
                        )
                    }
                }
                else -> {
                    dialogs.showCustomOkMessage(
                        resources.getString(R.string.delete_downloads_error_title),
                        resources.getString(R.string.delete_downloads_error_message),
                        ::handleErrorDismiss
                    )
                }
            }
        }
    }

    /**
     * Does nothing until the view model has a state. Download mode uses the edit top bar colour;
     * otherwise the language colour is used. The status bar is updated to match.
     */
    private fun setCorrectTopBarColor() {
        viewModel.state.value?.let {
            val color = if (it.isDownloadingMode) {
                setStatusBarColor(true)
                requireContext().color(com.telnezo.jp.assignments.R.color.edit_topbar)
            } else {
                setStatusBarColor(false)
                language.topBarColor
            }
            binder.topBar.root.setBackgroundColor(color)
        }
    }

    /**
     * Runs after initButtons in showState. In edit mode it replaces the icon initButtons set with
     * the "done" icon.
     */
    private fun setEditIcon(isEditMode: Boolean, isOffline: Boolean) {
        if (isEditMode) {
            binder.editPanel.isVisible = true
            binder.topBar.editButton.setImageResource(R.drawable.ic_done)
        } else {
            binder.editPanel.isVisible = false
            if (isOffline) {
                binder.topBar.editButton.setImageResource(R.drawable.ic_download_downloaded)
            } else {
                binder.topBar.editButton.setImageResource(R.drawable.ic_download_selected)
            }
        }
    }

    /**
     * When audio is playing, the list or edit panel is pushed up by the mini player's height. In
     * edit mode that space goes to the edit panel's bottom margin and the list padding is cleared.
     * Otherwise the list itself is padded.
     */
    private fun setMiniPlayerIndent(isEnabled: Boolean, isEditModeEnabled: Boolean) {
        val indent = if (isEnabled) resources.getDimensionPixelSize(R.dimen.control_panel_size) else 0
        binder.pathwayList.setBottomPadding(indent)
        if (isEditModeEnabled) {
            binder.editPanel.updateLayoutParams<LinearLayout.LayoutParams> {
                bottomMargin = indent
            }
            binder.pathwayList.setBottomPadding(0)
        } else {
            binder.pathwayList.setBottomPadding(indent)
        }
    }

    /**
     * Builds a line such as "3 lessons • 1 assessment • 1.5 Hours" from the plural resources. The
     * duration is divided by 3600 as seconds, so 5400 becomes 1.5. A zero duration drops the hours
     * part, and a separator is added only when text comes before it.
     */
    private fun setPathwayInfo(state: PathwayState, duration: Int) {
        val lessons = state.items
            ?.filterIsInstance<LessonShortInfo>()
            .orEmpty()
        val assignments = state.items
            ?.filterIsInstance<AssignmentShortInfo>()
            .orEmpty()

        val hrs = duration / 3600f

        numberFormat.applyPattern("0.0")

        var newText = ""
        if (lessons.isNotEmpty()) newText += resources.getQuantityString(R.plurals.lessons_title, lessons.size, lessons.size.toString())
        if (assignments.isNotEmpty()) {
            if (newText.isNotEmpty()) newText += " • "
            newText += resources.getQuantityString(
                R.plurals.assessment_title,
                assignments.size,
                assignments.size.toString()
            )
        }
        if (hrs > 0) newText += " • ${numberFormat.format(hrs)} Hours"

        binder.pathwayInfo.text = newText
    }

    /**
     * Exactly one of the pin and pinned buttons is visible.
     */
    private fun setPinButton(checked: Boolean) {
        if (checked) {
            binder.pinButton.isVisible = false
            binder.pinnedButton.isVisible = true
        } else {
            binder.pinButton.isVisible = true
            binder.pinnedButton.isVisible = false
        }
    }

    /**
     * Re-initialises the adapter on each call. In edit mode taps toggle selection; otherwise they
     * open lessons. The playlist flag comes from the navigation args' layout type.
     */
    private fun showItems(
        pathId: Int,
        isOffline: Boolean,
        items: List<PathwayListItem>,
        pathTitle: String,
        isEditingMode: Boolean
    ) {
        val isPlaylist = args.layoutType == "Playlist"
        val openListener = if (isEditingMode) {
            editingItemClickCallback
        } else {
            itemClickCallback(pathId, pathTitle)
        }
        adapter.initPathwayAdapter(isOffline, isPlaylist, openListener, ::onClickAssignment)
        adapter.isShowCheckboxes = isEditingMode
        dataList.setItems(items)
    }

    private fun showRemoveButton() {
        with(binder) {
            downloadDeleteSelectedButton.text = resources.getString(R.string.pathway_remove)
            topBar.editButton.setImageResource(R.drawable.ic_download_downloaded)
        }
    }

    /**
     * An unrecognised type leaves the icon and text as they are in the layout.
     */
    private fun showType(type: String, layoutType: String) {
        when (type) {
            "Video" -> {
                with(binder) {
                    typeIcon.setImageResource(R.drawable.ic_video)
                    typeText.text = when (layoutType) {
                        "Playlist" -> resources.getString(R.string.video_pathway)
                        else -> resources.getString(R.string.video_series)
                    }
                }
            }
            "Audio" -> {
                with(binder) {
                    typeIcon.setImageResource(R.drawable.ic_audio)
                    typeText.text = when (layoutType) {
                        "Playlist" -> resources.getString(R.string.audio_pathway)
                        else -> resources.getString(R.string.audio_series)
                    }
                }
            }
            "Mixed" -> {
                with(binder) {
                    typeIcon.setImageResource(R.drawable.ic_mixed)
                    typeText.text = resources.getString(R.string.mixed_pathway)
                }
            }
        }
    }

    /**
     * A negative pathId marks a state with no path loaded yet, and it is ignored. The later steps
     * depend on their order: initButtons sets defaults, and setSelectionState and setEditIcon then
     * override them.
     */
    override fun showState(state: PathwayState) {
        if (state.pathId < 0) return
        progress(false)
        binder.swipeRefreshLayout.isRefreshing = false
        showAnimationForFollowButtonIfNeed()
        binder.pathwayTitle.text = state.pathwayTitle
        // The empty message appears only when not searching. Offline paths switch its text to "no
        // downloads"; otherwise the current text is kept.
        if (state.items.isNullOrEmpty() && !state.isSearching) {
            if (state.isOffline) binder.emptyText.text = getString(R.string.no_downloads)
            binder.emptyText.isVisible = true
        } else {
            binder.emptyText.isVisible = false
            val duration = state.items?.sumOf { it.duration } ?: 0
            setPathwayInfo(state, duration)
        }

        // Recreated on every state so it always uses the current NavController.
        lockoutScreenHandler = PathwayLockoutScreenHandler(findNavController())
        setPinButton(state.isPinned)

        showDownloadingState(state.isDownloadingMode, state.isSearching)

        initButtons(state.isOffline, state.pathId, state.pathwayTitle, state.isEditingMode)
        val items = state.items
        // A null item list leaves the adapter's current rows in place.
        if (items != null) {
            showItems(state.pathId, state.isOffline, items, state.pathwayTitle, state.isEditingMode)
        }

        setSelectionState(state.isSelectAll)
        setEditIcon(state.isEditingMode, state.isOffline)
        setMiniPlayerIndent(state.isPlaying, state.isEditingMode)
        // Replaces the refresh listener on every state.
        binder.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onPause() {
        (activity as BaseActivity).removePlayerListener(viewModel)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts from the language colour. setCorrectTopBarColor then switches to the edit colour
        // if the current state is in download mode.
        binder.topBar.root.setBackgroundColor(language.topBarColor)
        setCorrectTopBarColor()
        with(viewModel) {
            // The player status is set before loadPath, and the path is reloaded on every resume.
            isPlaying = (activity as BaseActivity).isPlaying()
            playingUrl = (activity as BaseActivity).playingUrl
            initPath(args.pathId, args.isOffline)
            loadPath()
            (activity as BaseActivity).addPlayerListener(this)
        }
    }

    override fun onStop() {
        super.onStop()
        statusBarController.darkenStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.topBar.backButton.setOnClickListener { handleBackClick(it) }
        initList()
        binder.pinButton.setOnClickListener { handleFollowClick(it) }
        binder.pinnedButton.setOnClickListener { handleUnpinClick(it) }
        showAvailableData()
        initSearchPanel()
        viewCreatedTime = System.currentTimeMillis()
        progress(false)
        // If no rows have arrived after 250 ms, a loading text and the progress bar are shown.
        // showState hides the progress bar again.
        runDelayed(250) {
            if (adapter.itemCount == 0) {
                binder.pathwayInfo.text = getString(R.string.please_wait_data_loading)
                progress(true)
            }
        }
    }

    private class PathwayFragmentSearchCallback(private val fragment: PathwayFragment) : SearchCallback {
        override fun search(stringForSearch: String) {
            with(fragment) {
                // Posted to the root view's queue, so the view model's search runs after the
                // current input event.
                binder.root.post { viewModel.search(stringForSearch) }
            }
        }

        override fun stopSearch() {
            fragment.viewModel.stopSearch()
        }
    }

    companion object {
        /**
         * Fraction of the window height between the top edge and the pin dialog.
         */
        private const val DASHBOARD_MENU_VERTICAL_MARGIN = 0.08f
    }
}
