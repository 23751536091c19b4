/*
 * Shows the library list and passes the list's actions either to LibraryViewModel or to
 * navigation, and draws each LibraryState the view model sends back in showState. The recycler
 * adapter and the docked tab bar in the layout call the same two handlers, so a tab tap on either
 * copy reaches changeSeriesTab or changePlaylistMode. A scroll listener shows the docked copy once
 * the adapter's tab-bar row reaches the top. The view model is added as a player listener of the
 * hosting BaseActivity when the view is created and removed when it is destroyed.
 */
package com.telnezo.jp.presentation.screens.browse

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentLibraryBinding
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.browse.adapter.LibraryRecyclerAdapter
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.presentation.screens.browse.viewModel.LibraryState
import com.telnezo.jp.presentation.screens.browse.viewModel.LibraryViewModel
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.popBack
import com.telnezo.jp.utils.expansions.setBottomPadding

/**
 * The library: the user's level panel, the series/playlists tab bar and the library items. The
 * docked tab bar stands in for the list's own tab bar once that row has scrolled away.
 */
class LibraryFragment : BaseView<LibraryViewModel, LibraryState>(R.layout.fragment_library) {

    /**
     * Built once on first access; its factory field supplies this screen's view model.
     */
    private val component by lazy { LibraryPresentationComponent.build() }
    private val binder by viewBinding(FragmentLibraryBinding::bind)
    private val args: LibraryFragmentArgs by navArgs()
    /**
     * Shared with the adapter: showState replaces its items and the adapter reads them.
     */
    private val itemsList = AdapterDataListBase<LibraryItem>()
    private lateinit var adapter: LibraryRecyclerAdapter
    /**
     * Copied from the last state so that scroll-driven showDockedTabBar knows whether to show the
     * series tabs.
     */
    private var isPlaylistMode = false

    override fun createViewModelFactory() = component.audioVideoTabViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.toolbar.setBackgroundColor(language.topBarColor)
        binder.image.isVisible = args.showBack
        binder.image.setOnClickListener { popBack() }
        binder.overlay.setOnClickListener {
            navigateTo(LibraryFragmentDirections.actionLibraryFragmentToSearchLibraryFragment())
        }
        binder.refresh.setOnRefreshListener { viewModel.refresh() }

        // The series-tab and playlist callbacks are the same handlers the docked tab bar gets
        // below, so both copies drive the view model identically.
        adapter = LibraryRecyclerAdapter(
            layoutInflater,
            preferences,
            itemsList,
            { viewModel.onFilterByLevelChanged() },
            ::onSeriesTabClick,
            ::onPlaylistModeChange,
            ::onLibraryItemClick,
            { navigateTo(LibraryFragmentDirections.actionLibraryFragmentToSelectLevelFragment()) },
            language,
        )
        val layoutManager = LinearLayoutManager(context)
        binder.list.layoutManager = layoutManager
        binder.list.adapter = adapter
        // Once the tab-bar row or any later row is first visible, the list's own tab bar has left
        // the top, so the docked bar takes its place; scrolling back above that row hides it
        // again.
        binder.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                showDockedTabBar(
                    layoutManager.findFirstVisibleItemPosition() >= LibraryRecyclerAdapter.TAB_BAR_POSITION
                )
            }
        })
        binder.tabBar.seriesContentTabBar.setListener(::onSeriesTabClick)
        binder.tabBar.playlistsTabBar.onTabChanged = ::onPlaylistModeChange
        (activity as? BaseActivity)?.addPlayerListener(viewModel)
        // Runs each time the view is created, including on return from the back stack, because
        // onViewCreated runs again then.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Removes the player listener added in onViewCreated, keeping add and remove paired across
     * view recreations.
     */
    override fun onDestroyView() {
        (activity as? BaseActivity)?.removePlayerListener(viewModel)
        super.onDestroyView()
    }

    private fun onSeriesTabClick(tab: SeriesContentTabBar.Tab) {
        viewModel.changeSeriesTab(tab)
    }

    private fun onPlaylistModeChange(isPlaylist: Boolean) {
        viewModel.changePlaylistMode(isPlaylist)
    }

    private fun onLibraryItemClick(pathId: Int, title: String, level: String, type: String, layoutType: String) {
        navigateTo(
            LibraryFragmentDirections.actionLibraryFragmentToPathwayFragment(
                pathId, title, level, false, type, layoutType
            )
        )
    }

    /**
     * In playlist mode only the playlists tabs of the docked bar are visible; the series tabs show
     * just outside it.
     */
    private fun showDockedTabBar(isShow: Boolean) {
        binder.tabBar.root.isVisible = isShow
        binder.tabBar.seriesContentTabBar.isVisible = isShow && !isPlaylistMode
    }

    override fun showState(state: LibraryState) {
        binder.refresh.isRefreshing = false
        // Stored for showDockedTabBar, which reads it on each scroll.
        isPlaylistMode = state.isPlaylistMode
        binder.tabBar.seriesContentTabBar.selectedTab = state.librarySeriesTab
        binder.tabBar.playlistsTabBar.isPlaylist = state.isPlaylistMode
        adapter.userLevel = state.userLevel
        itemsList.setItems(state.items)
        // While something plays, the list gets bottom padding of the player bar's height so its
        // last rows can scroll clear of the bar; otherwise padding is 0.
        val bottomPadding =
            if (state.isPlaying) resources.getDimensionPixelSize(R.dimen.bottom_padding_player_bar) else 0
        binder.list.setBottomPadding(bottomPadding)
    }

    /**
     * Whatever the errors are, the spinner stops and the same internet error message is shown.
     */
    override fun showErrors(errors: List<Throwable>) {
        binder.refresh.isRefreshing = false
        dialogs.showInternetErrorMessage()
    }
}
