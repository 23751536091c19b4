/*
 * Shows the list of downloaded lesson paths and renders each OfflineLessonsState pushed by the
 * view model: list contents, the empty-state layout, edit mode with select-all and removal, the
 * search panel, and padding for the player bar. onViewCreated injects dependencies, wires the
 * click listeners and attaches the adapter. onResume hands the host activity's player status to
 * the view model, registers it as a player listener and asks it to load data, and onPause
 * unregisters it. User actions go straight to the view model, which answers through showState or
 * showErrors.
 */
package com.telnezo.jp.presentation.screens.offlineLessons

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.domain.callbacks.SearchCallback
import com.telnezo.jp.domain.models.library.path.OfflinePath
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.SearchPanel
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotDeleteLessonWhilePlayingAudioException
import com.telnezo.jp.presentation.screens.offlineLessons.adapter.OfflineCategoriesAdapter
import com.telnezo.jp.presentation.screens.offlineLessons.component.OfflineLessonsPresentationComponent
import com.telnezo.jp.presentation.screens.offlineLessons.viewModel.OfflineLessonsViewModel
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.darkenColor
import com.telnezo.jp.utils.expansions.runDelayed
import com.telnezo.jp.utils.expansions.setBottomPadding
import com.telnezo.jp.utils.extensions.baseActivity
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentOfflineLessonsBinding
import javax.inject.Inject

class OfflineLessonsFragment : BaseView<OfflineLessonsViewModel, OfflineLessonsState>(R.layout.fragment_offline_lessons) {

    @Inject
    lateinit var inet: InternetConnectionService

    private val binder by viewBinding(FragmentOfflineLessonsBinding::bind)
    private val downloadedCategoryAdapter by lazySelfCleaning {
        OfflineCategoriesAdapter(requireContext(), fontsManager, layoutInflater)
    }
    private val layoutManager by lazySelfCleaning {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    private val searchPanel by lazySelfCleaning {
        SearchPanel(baseActivity, fontsManager, language.topBarColor.darkenColor())
    }

    /**
     * The component is built when the fragment is constructed, but inet is only filled when inject
     * runs in onViewCreated.
     */
    private val component = OfflineLessonsPresentationComponent.build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run right after super so that inet is set before any later code reads it.
        component.inject(this)
        // Show the progress only if the list has not appeared shortly after start
        runDelayed(250) {
            if (binder.mainList.visibility != View.VISIBLE) {
                progress(true)
            }
        }
        binder.topbar.setBackgroundColor(language.topBarColor)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binder.editToggle.setOnClickListener(::onEditButtonClick)
        binder.swipeRefresh.setOnRefreshListener(::refreshLessons)
        binder.removeSelected.setOnClickListener(::onRemoveSelectedClick)
        binder.editToggle.setOnClickListener(::onEditModeToggleClick)
        initList()
    }

    private fun initList() {
        binder.mainList.layoutManager = layoutManager
        // The decoration is added only when the list has none, which keeps a single divider if
        // initList runs again on the same RecyclerView.
        val divider = DividerItemDecoration(context, layoutManager.orientation).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_with_spaces)!!)
        }
        if (binder.mainList.itemDecorationCount == 0) binder.mainList.addItemDecoration(divider)
        binder.mainList.adapter = downloadedCategoryAdapter
        // Item taps and selection changes in the adapter are reported directly to the view model.
        downloadedCategoryAdapter.listener = viewModel
    }

    override fun createViewModelFactory() = component.viewModelFactory

    override fun showState(state: OfflineLessonsState) {
        // Every state ends all loading indication, whether it came from swipe-to-refresh or from
        // the first load.
        binder.swipeRefresh.setRefreshing(false)
        binder.mainList.visibility = View.VISIBLE
        progress(false)
        initSelectAllButton(state)
        setupEditableMode(state)
        // The status bar is highlighted under the same condition as the toolbar: edit mode with at
        // least one path.
        setStatusBarColor(state.isEditMode && state.paths.isNotEmpty())
        setToolbarColor(state)
        showLessons(state.paths, state.isSearching)
        initSearchFiled(state)
        // For example, while audio plays outside edit mode the list gets bottom_padding_player_bar
        // as bottom padding. In edit mode the list padding is 0, and the edit panel gets that
        // value as its bottom margin so it sits above the player bar.
        val bottomPadding = if (state.isPlaying) resources.getDimensionPixelSize(R.dimen.bottom_padding_player_bar) else 0
        binder.mainList.setBottomPadding(if (state.isEditMode) 0 else bottomPadding)
        binder.editPanel.layoutParams?.apply {
            if (this is LinearLayout.LayoutParams) bottomMargin = bottomPadding
        }
    }

    private fun initSearchFiled(state: OfflineLessonsState) {
        // The panel is set up again on every state, so its callback and color follow the current
        // toolbar color.
        initSearchPanel()
        // INVISIBLE keeps the space of the hidden view, so the search field and the title swap
        // without shifting the top bar.
        binder.searchPanel.root.visibility = if (state.isShowSearchField) View.VISIBLE else View.INVISIBLE
        binder.titleText.visibility = if (!state.isShowSearchField) View.VISIBLE else View.INVISIBLE
    }

    override fun showErrors(errors: List<Throwable>) {
        // Only the first error is shown; an empty list shows nothing.
        errors.firstOrNull()?.let {
            when (it) {
                is OfflineLessonsState.NeedInetToLoadLibraryException -> showNeedLoadLibraryError()
                is CannotDeleteLessonWhilePlayingAudioException -> showAudioPlayingError()
                else -> showSomeError()
            }
        }
    }

    private fun initSearchPanel() {
        searchPanel.init(binder.searchPanel.root.rootView)
        // Typed text filters through the view model, and closing the search reloads the full list
        // of paths.
        searchPanel.setCallback(false, object : SearchCallback {
            override fun search(stringForSearch: String) {
                viewModel.search(stringForSearch)
            }

            override fun stopSearch() {
                viewModel.getAllPaths()
            }
        })
        // Uses whatever color the top bar has at that moment, which is the edit color in edit
        // mode. If the background is not a ColorDrawable, the panel keeps its earlier color.
        val colorDrawable = binder.topbar.background as? ColorDrawable
        colorDrawable?.run { searchPanel.setColor(color.darkenColor()) }
    }

    private fun showLessons(paths: List<OfflinePath>, isSearching: Boolean) {
        // The empty-state layout appears only when there are no paths and no search is running. An
        // empty search result keeps the edit toggle and shows an empty list.
        if (paths.isEmpty() && !isSearching) {
            binder.dialogLayout.visibility = View.VISIBLE
            binder.editToggle.visibility = View.GONE
            binder.editPanel.visibility = View.GONE
        } else {
            binder.dialogLayout.visibility = View.GONE
            binder.editToggle.visibility = View.VISIBLE
        }
        // The adapter's items are replaced with the paths of each new state.
        downloadedCategoryAdapter.data.setItems(paths)
    }

    private fun initSelectAllButton(state: OfflineLessonsState) {
        binder.hintText.text = resources.getString(if (state.isSelectAll) R.string.deselect_all else R.string.select_all)
        // The listener captures this state, so it is re-set on every showState to use the current
        // isSelectAll.
        binder.hintText.setOnClickListener { onSelectAllClick(it, state) }
    }

    private fun progress(isShow: Boolean) {
        binder.progress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Pressing OK leaves the screen through the activity's back handling.
     */
    private fun showSomeError() {
        baseActivity.dialogs.showCustomOkMessage(
            getString(R.string.attention),
            getString(R.string.error_some_error_refresh),
        ) { _, _ -> activity?.onBackPressed() }
    }

    private fun showNeedLoadLibraryError() {
        baseActivity.dialogs.showCustomOkMessage(
            getString(R.string.attention),
            getString(R.string.error_downloaded_lessons_need_to_load_lesson),
        ) { _, _ -> activity?.onBackPressed() }
    }

    /**
     * Unlike the other error dialogs, OK only closes the dialog, and the user stays on the list.
     */
    private fun showAudioPlayingError() {
        baseActivity.dialogs.showCustomOkMessage(
            getString(R.string.attention),
            getString(R.string.cant_delete_rn),
        ) { _, _ -> }
    }

    /**
     * Picks the edit_topbar color only in edit mode with at least one path, otherwise the language
     * color, and returns the color it applied.
     */
    private fun setToolbarColor(state: OfflineLessonsState): Int {
        val color = if (state.isEditMode && state.paths.isNotEmpty()) ContextCompat.getColor(requireContext(), com.telnezo.jp.assignments.R.color.edit_topbar) else language.topBarColor
        binder.topbar.setBackgroundColor(color)
        return color
    }

    private fun setupEditableMode(state: OfflineLessonsState) {
        binder.editToggle.setImageResource(if (state.isEditMode) R.drawable.ic_close else R.drawable.ic_edit)
        // The adapter's edit flag is updated on every state, which is what onSelectAllClick checks
        // later.
        downloadedCategoryAdapter.isEditMode = state.isEditMode
        binder.editPanel.visibility = if (state.isEditMode) View.VISIBLE else View.GONE
    }

    /**
     * Pairs with addPlayerListener in onResume, so the view model gets player events only while
     * the fragment is resumed.
     */
    override fun onPause() {
        (activity as BaseActivity).removePlayerListener(viewModel)
        super.onPause()
    }

    override fun onResume() {
        // The cast throws if the host is not a BaseActivity.
        val baseActivity = activity as BaseActivity
        // The current playing status and URL are seeded before registering the listener, so the
        // view model starts from the player's present state instead of waiting for the next event.
        viewModel.isPlaying = baseActivity.isPlaying()
        viewModel.playingUrl = baseActivity.playingUrl
        baseActivity.addPlayerListener(viewModel)
        super.onResume()
        // Reapplies the status bar color from the last state, because onStop darkened it.
        viewModel.state.value?.let {
            setStatusBarColor(it.isEditMode && it.paths.isNotEmpty())
        }
        // Data is reloaded on every resume, so lessons downloaded or removed elsewhere show up.
        viewModel.loadData()
        initSearchPanel()
        val state = Environment.getExternalStorageState()
        // If external storage is not mounted, a dialog that cannot be cancelled is shown, and its
        // OK button leaves the screen.
        if (Environment.MEDIA_MOUNTED != state) {
            logger.warn("OfflineLessonsFragment: onResume MSG: No SDLessonsStorage card")
            AlertDialog.Builder(requireContext())
                .setTitle("SD card error.")
                .setMessage("Your phone does not have a SD card inserted")
                .setCancelable(false)
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                }
                .show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Reversed in onResume from the last known state.
        statusBarController.darkenStatusBar()
    }

    /*Listeners*/
    private fun refreshLessons() {
        viewModel.refresh()
    }

    private fun onEditButtonClick(view: View) {
        viewModel.switchEditMode()
    }

    private fun onRemoveSelectedClick(view: View) {
        viewModel.removeSelected()
    }

    private fun onEditModeToggleClick(view: View) {
        viewModel.switchEditMode()
    }

    private fun onSelectAllClick(view: View, state: OfflineLessonsState) {
        downloadedCategoryAdapter.run {
            // Select-all has no effect outside edit mode. Inside it, the state's isSelectAll flag
            // is passed to the view model unchanged.
            if (isEditMode) {
                viewModel.setSelectionForAll(state.isSelectAll)
            }
        }
    }

    companion object {
        /**
         * Creates a fragment with no arguments; everything else comes from injection and the view
         * model.
         */
        fun instance() = OfflineLessonsFragment()
    }
}
