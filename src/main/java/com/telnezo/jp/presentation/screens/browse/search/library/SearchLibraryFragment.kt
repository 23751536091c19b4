/*
 * Runs a library search screen: text typed in the toolbar field and checkbox clicks in the filter
 * drawer go to the view model, and each resulting SearchLibraryState arrives in showState.
 * showState toggles each section's list, progress and no-results views, then fills the three
 * AdapterDataListBase lists that back the horizontal adapters. A "see all" mode hides the main
 * content and attaches one of those same adapters to a vertical list. showMainContent leaves that
 * mode and restores the horizontal item size. The setup methods called from onViewCreated must run
 * before showState, resizing or any click, because they assign the lateinit adapters.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.recycler.adapters.SizedRecyclerAdapter
import com.telnezo.jp.common_views.recycler.decorations.HeaderViewDecoration
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.presentation.screens.browse.search.adapter.SearchLessonsRecyclerAdapter
import com.telnezo.jp.presentation.screens.browse.search.adapter.SearchLibraryRecyclerAdapter
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.presentation.views.adapter.decorators.FirstItemsMarginDecoration
import com.telnezo.jp.presentation.views.adapter.decorators.LastItemMarginDecoration
import com.telnezo.jp.presentation.views.adapter.decorators.MarginDecoration
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.closeKeyboard
import com.telnezo.jp.utils.expansions.closeKeyboardAndDo
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.isRecyclerScrollable
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.openKeyboard
import com.telnezo.jp.utils.expansions.popBack
import com.telnezo.jp.utils.expansions.runDelayed
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.SearchLibraryFragmentBinding

/**
 * Search screen.
 * */
class SearchLibraryFragment : BaseView<SearchLibraryViewModel, SearchLibraryState>(R.layout.search_library_fragment, false) {

    /**
     * Built once, on first use. It supplies both the view model factory and the library filters
     * read by the drawer and the toolbar badge.
     */
    private val component by lazy {
        LibraryPresentationComponent.build()
    }
    private val binder by viewBinding(SearchLibraryFragmentBinding::bind)
    /**
     * These fragment fields are the data sources the adapters read; showState replaces their
     * contents on every state.
     */
    private val seriesList = AdapterDataListBase<LibraryItem>()
    private val playlistsList = AdapterDataListBase<LibraryItem>()
    private val lessonsList = AdapterDataListBase<AllLessonEntity>()

    /**
     * Shared filter state, read when the checkboxes are drawn and when showState counts active
     * filters.
     */
    private val libraryFilters by lazySelfCleaning { component.libraryFilters }

    /**
     * Assigned in setupSeries, setupPlaylists and setupLessons during onViewCreated; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var seriesAdapter: SearchLibraryRecyclerAdapter
    private lateinit var playlistsAdapter: SearchLibraryRecyclerAdapter
    private lateinit var lessonsAdapter: SearchLessonsRecyclerAdapter

    /**
     * Adds the margin decorations unless the list already has decorations
     * */
    private fun addDecorations(recyclerView: RecyclerView) {
        // Any existing decoration, even one not made by getDecorations, causes all three to be
        // skipped.
        if (recyclerView.itemDecorationCount != 0) return
        getDecorations().forEach { recyclerView.addItemDecoration(it) }
    }

    /**
     * Builds new instances on each call, so no decoration object is shared between lists.
     */
    private fun getDecorations(): List<RecyclerView.ItemDecoration> {
        return listOf<RecyclerView.ItemDecoration>(
            MarginDecoration(resources, R.dimen.margin_large, false),
            FirstItemsMarginDecoration(resources, R.dimen.margin_normal, false),
            LastItemMarginDecoration(resources, R.dimen.margin_normal, false)
        )
    }

    /**
     * popBack runs only from the callback, after closing the keyboard has been requested.
     */
    private fun closeKeyboardAndPopBack() {
        binder.toolbar.field.closeKeyboardAndDo {
            popBack()
        }
    }

    /**
     * See-all mode is detected only by seeAllList's visibility, which showSeeAllWith and
     * showMainContent set.
     */
    private fun isAllListShown() = binder.seeAllList.isVisible

    /**
     * The box starts from the stored selection; by the time the click listener runs, the box has
     * toggled, so its new state is sent. Each call replaces the listener, so showFiltersState can
     * safely run again.
     */
    private fun linkToLevelFilter(checkBox: CheckBox, level: String) {
        checkBox.isChecked = libraryFilters.isLevelSelected(level)
        checkBox.setOnClickListener { viewModel.levelFilter(level, checkBox.isChecked) }
    }

    private fun linkToMediaFilter(checkBox: CheckBox, type: String) {
        checkBox.isChecked = libraryFilters.isMediaSelected(type)
        checkBox.setOnClickListener { viewModel.mediaFilter(type, checkBox.isChecked) }
    }


    override fun createViewModelFactory() = component.viewModelFactory

    /**
     * Both branches return true, so back is always consumed: it leaves see-all mode first, and
     * only a second back pops the screen.
     */
    override fun onBackPressed(): Boolean {
        return if (isAllListShown()) {
            showMainContent()
            true
        } else {
            closeKeyboardAndPopBack()
            true
        }
    }

    /**
     * The keyboard opens after a 100 ms delay, because the field belongs to the view binding and
     * is not opened directly from onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Needs to show keyboard
        runDelayed(100) {
            binder.toolbar.field.openKeyboard()
        }
    }

    /**
     * This undoes what onResume does, so the bottom menu stays hidden only while this screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        showBottomMenu()
        binder.toolbar.field.closeKeyboard()
    }

    override fun onResume() {
        super.onResume()
        statusBarController.whiteStatusBar()
        hideBottomMenu()
        // Loads again on every resume, including a return from a lesson or pathway screen.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.isTablet = requireActivity().isTablet()
        // Runs before the adapters are attached, so the lists get their scaled heights before
        // their first layout.
        updateSectionsHeight()
        setupToolbar()
        setupSeries()
        setupPlaylists()
        setupLessons()
        setupSeeAllList()
        setupFiltersDrawer()

        // The callback is tied to viewLifecycleOwner and is removed when the view is destroyed. It
        // sends system back to the same onBackPressed as the toolbar button.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@SearchLibraryFragment.onBackPressed()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun onLessonClick(lesson: AllLessonEntity) {
        // A locked lesson shows the upgrade dialog and does not navigate.
        if (lesson.locked) {
            showLockedLessonMessage()
            return
        }

        binder.toolbar.field.closeKeyboardAndDo {
            navigateTo(
                SearchLibraryFragmentDirections.actionSearchLibraryFragmentToLessonSliderFragment(
                    lesson.lessonId,
                    pathId = lesson.appearsIn.first(),
                    lessonName = lesson.title,
                    pathName = lesson.pathTitle,
                    lessonNum = lesson.orderNumber
                )
            )
        }
    }

    /**
     * Called back by both SearchLibraryRecyclerAdapter instances with the path's fields. isOffline
     * is always false from this screen.
     */
    private fun onPathClick(pathId: Int, title: String, level: String, type: String, layoutType: String) {
        binder.toolbar.field.closeKeyboardAndDo {
            navigateTo(
                SearchLibraryFragmentDirections.actionSearchLibraryFragmentToPathwayFragment(
                    pathId,
                    title,
                    level,
                    isOffline = false,
                    type = type,
                    layoutType = layoutType,
                )
            )
        }
    }

    private fun setItemsSize(adapter: SizedRecyclerAdapter<out RecyclerView.ViewHolder>) {
        // Items are 240 dp wide and fill the list's height, which updateSectionsHeight has already
        // scaled.
        adapter.setSize(requireContext().dpToPx(240), MATCH_PARENT)
    }

    private fun setSizeForHorizontalItems() {
        // Returns if the fragment is detached. All three adapters are reset because which one
        // see-all mode resized is not tracked.
        val context = context ?: return
        val width = context.dpToPx(240)
        seriesAdapter.setSize(width, MATCH_PARENT)
        playlistsAdapter.setSize(width, MATCH_PARENT)
        lessonsAdapter.setSize(width, MATCH_PARENT)
    }

    private fun setupFiltersDrawer() {
        // Clearing the filters does not go through the checkbox listeners, so the boxes are read
        // again from the filters.
        showFiltersState()
        binder.navigationDrawer.clearAll.setOnClickListener {
            viewModel.clearFilters()
            showFiltersState()
        }
        binder.navigationDrawer.closeButton.setOnClickListener {
            binder.drawerLayout.closeDrawer(binder.navigationDrawer.navigationView)
        }
    }

    private fun setupLessons() {
        binder.lessonsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        lessonsAdapter = SearchLessonsRecyclerAdapter(layoutInflater, lessonsList, ::onLessonClick)
        setItemsSize(lessonsAdapter)
        addDecorations(binder.lessonsList)
        // The header text is set before the adapter is swapped, so the header matches the list
        // shown.
        binder.seeAllLessons.root.setOnClickListener {
            binder.seeAllListHeader.setText(R.string.lessons)
            showSeeAllWith(lessonsAdapter)
        }
        binder.lessonsList.adapter = lessonsAdapter
    }

    private fun setupPlaylists() {
        binder.playlistsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        playlistsAdapter = SearchLibraryRecyclerAdapter(layoutInflater, playlistsList, ::onPathClick)
        setItemsSize(playlistsAdapter)
        addDecorations(binder.playlistsList)
        binder.seeAllPlaylists.root.setOnClickListener {
            binder.seeAllListHeader.setText(R.string.playlists)
            showSeeAllWith(playlistsAdapter)
        }
        binder.playlistsList.adapter = playlistsAdapter
    }

    private fun setupSeeAllList() {
        binder.seeAllList.layoutManager =
            LinearLayoutManager(binder.seeAllList.context, LinearLayoutManager.VERTICAL, false)
        // The header view is attached through a decoration on seeAllList, so the same header
        // serves whichever adapter is attached.
        binder.seeAllList.addItemDecoration(HeaderViewDecoration(binder.seeAllListHeader, binder.root))
        binder.seeAllList.addItemDecoration(
            FirstItemsMarginDecoration(binder.seeAllList.resources, R.dimen.margin_normal, true)
        )
        binder.seeAllList.addItemDecoration(
            LastItemMarginDecoration(binder.seeAllList.resources, R.dimen.margin_normal, true)
        )
        //adapter will be set in onClick
    }

    private fun setupSeries() {
        binder.seriesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The listener reads seriesAdapter only when clicked, and by then the assignment below has
        // run.
        binder.seeAllSeries.root.setOnClickListener {
            binder.seeAllListHeader.setText(R.string.series)
            showSeeAllWith(seriesAdapter)
        }
        seriesAdapter = SearchLibraryRecyclerAdapter(layoutInflater, seriesList, ::onPathClick)
        setItemsSize(seriesAdapter)
        addDecorations(binder.seriesList)
        binder.seriesList.adapter = seriesAdapter
    }

    private fun setupToolbar() {
        binder.toolbar.openFiltersDrawerBtn.setOnClickListener { showFilters() }
        binder.toolbar.toolbarBackButton.setOnClickListener { onBackPressed() }
        binder.toolbar.field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit sends the full current text, so each keystroke triggers a new search.
            override fun afterTextChanged(s: Editable?) {
                viewModel.search(s.toString())
            }
        })
    }

    private fun showFilters() {
        binder.toolbar.field.closeKeyboardAndDo {
            // The drawer opens only after the keyboard close is handled, through the callback.
            binder.drawerLayout.openDrawer(binder.navigationDrawer.navigationView)
        }
    }

    private fun showFiltersState() {
        // These strings are the keys used both to read and to change the selection for each box.
        linkToLevelFilter(binder.navigationDrawer.absoluteBeginnerCheckbox, "Absolute Beginner")
        linkToLevelFilter(binder.navigationDrawer.beginnerCheckbox, "Beginner")
        linkToLevelFilter(binder.navigationDrawer.intermediateCheckbox, "Intermediate")
        linkToLevelFilter(binder.navigationDrawer.upperIntermediateCheckbox, "Upper Intermediate")
        linkToLevelFilter(binder.navigationDrawer.advancedCheckbox, "Advanced")
        linkToMediaFilter(binder.navigationDrawer.audioCheckbox, "Audio")
        linkToMediaFilter(binder.navigationDrawer.videoCheckbox, "Video")
    }

    private fun showLockedLessonMessage() {
        dialogs.showDialog(
            title = "",
            message = "This lesson is not included in your current subscription. Upgrade now to access.",
            positiveButtonText = "Upgrade",
            positiveButtonAction = { dialog ->
                if (context == null) {
                    dialog.dismiss()
                } else {
                    UpgradeAccountActivity.startActivity(requireActivity() as MainActivity)
                }
            },
            negativeButtonText = "Cancel",
            negativeButtonAction = { dialog ->
                dialog.dismiss()
            },
        )
    }

    private fun showMainContent() {
        // A fresh layout manager resets seeAllList's scroll position, so the next see-all view
        // starts at the top.
        binder.seeAllList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binder.content.isVisible = true
        binder.seeAllList.isGone = true

        setSizeForHorizontalItems()
    }

    /**
     * The adapter stays attached to its horizontal list as well. Its full-width, wrap-height size
     * therefore applies there too until showMainContent resets it.
     */
    private fun showSeeAllWith(adapter: SizedRecyclerAdapter<out RecyclerView.ViewHolder>) {
        binder.content.isGone = true
        binder.seeAllList.isVisible = true
        adapter.setSize(width = MATCH_PARENT, height = WRAP_CONTENT)
        binder.seeAllList.adapter = adapter
    }

    /**
     * Scales the heights of the horizontal lists by the system font scale
    **/
    private fun updateSectionsHeight() {
        // The scale is clamped to at least 1, so lists grow but never shrink. For example, a font
        // scale of 1.3 turns a 200 px list into 260 px, while 0.85 leaves it at 200 px. toInt
        // truncates, so 1.15 on 150 px gives 172.
        val scale = maxOf(
            1f,
            Settings.System.getFloat(requireActivity().contentResolver, Settings.System.FONT_SCALE, 1f)
        )

        binder.seriesList.updateLayoutParams { height = (height * scale).toInt() }
        binder.playlistsList.updateLayoutParams { height = (height * scale).toInt() }
        binder.lessonsList.updateLayoutParams { height = (height * scale).toInt() }
    }

    override fun showErrors(errors: List<Throwable>) {
        // Any list of errors, whatever its contents, shows the same internet error message.
        dialogs.showInternetErrorMessage()
    }

    override fun showState(state: SearchLibraryState) {
        statusBarController.whiteStatusBar()

        val series = state.series
        // Per section, null means loading: the progress shows, the list is invisible and
        // no-results is hidden. An empty list shows no-results and hides the progress. A non-empty
        // list shows the list alone. isInvisible keeps the list's space reserved while it is
        // hidden.
        binder.seriesList.isInvisible = series.isNullOrEmpty()
        binder.seriesNoResults.root.isVisible = series?.isEmpty() == true
        binder.seriesProgress.isGone = series != null

        val playlists = state.playlists
        binder.playlistsList.isInvisible = playlists.isNullOrEmpty()
        binder.playlistsNoResults.root.isVisible = playlists?.isEmpty() == true
        binder.playlistsProgress.isGone = playlists != null

        val lessons = state.lessons
        binder.lessonsList.isInvisible = lessons.isNullOrEmpty()
        binder.lessonsNoResults.root.isVisible = lessons?.isEmpty() == true
        binder.lessonsProgress.isGone = lessons != null

        // A null section clears its adapter, so results from a previous search are not shown while
        // the next one loads.
        seriesList.setItems(series ?: emptyList())
        playlistsList.setItems(playlists ?: emptyList())
        lessonsList.setItems(lessons ?: emptyList())

        // The badge and Clear all appear only with at least one filter. If count returns 3, the
        // badge reads "3".
        val hasFilters = libraryFilters.count() > 0
        binder.navigationDrawer.clearAll.isVisible = hasFilters
        binder.toolbar.filtersCount.isVisible = hasFilters
        binder.toolbar.filtersCount.text = libraryFilters.count().toString()

        // "See all" buttons are shown only for lists that can scroll
        runDelayed(100) {
            // The check runs 100 ms later, after the items set above have been given to the lists,
            // rather than right after setItems.
            binder.seeAllSeries.root.isVisible = binder.seriesList.isRecyclerScrollable()
            binder.seeAllPlaylists.root.isVisible = binder.playlistsList.isRecyclerScrollable()
            binder.seeAllLessons.root.isVisible = binder.lessonsList.isRecyclerScrollable()
        }
    }
}
