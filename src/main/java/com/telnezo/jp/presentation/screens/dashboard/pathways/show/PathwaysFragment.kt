/*
 * Shows the user's pathways on the dashboard as a horizontal list. It also has a Compose button
 * that opens the full pathway list, a retry panel and pull-to-refresh. The view model is asked to
 * load pathways on every resume and on each retry, and the overridden showState and showErrors
 * then switch between the progress bar, the list and the error panel. Views are wired once in
 * initView, and the list holder lives from initView until onDestroyView. Tapping a pathway
 * navigates straight away when online; offline, it navigates only after a downloaded copy with
 * lessons is found.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.show

import android.os.Bundle
import android.view.View
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.compose_colors.editPathwaysButtonBorderColor
import com.telnezo.jp.common_views.compose_colors.editPathwaysButtonTextColor
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragmentDirections
import com.telnezo.jp.presentation.screens.dashboard.pathways.component.MyPathwaysPresentationComponent
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModel
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModelFactory
import com.telnezo.jp.presentation.views.adapter.decorators.MarginDecoration
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentPathwaysBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PathwaysFragment :
    BaseView<MyPathwaysViewModel, PathwaysState>(R.layout.fragment_pathways) {
    /**
     * Shared with the adapter built in initView; while it is null, showState skips setting items.
     */
    private var pathwaysList: AdapterDataListBase<MyPathway>? = null

    private val component by lazy { MyPathwaysPresentationComponent.build() }
    private val binder: FragmentPathwaysBinding by viewBinding(FragmentPathwaysBinding::bind)

    /**
     * Runs after viewModel.refresh on each swipe and does nothing by default; other code can
     * replace it through setOnRefreshListener.
     */
    internal var onRefreshListener: () -> Unit = {}

    companion object {
        fun newInstance(): PathwaysFragment {
            return PathwaysFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment object across configuration changes, so fields like component and
        // onRefreshListener outlive a recreated view.
        retainInstance = true
    }

    /**
     * Reading viewModelFactory is what triggers the lazy component build.
     */
    override fun createViewModelFactory(): MyPathwaysViewModelFactory {
        return component.viewModelFactory
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Until initView creates a new list, showState's setItems call is skipped.
        pathwaysList = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dashboard reloads the list.
        viewModel.loadMyPathways()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The early-return check depends on the decoration being added before the adapter is set,
     * further down.
     */
    private fun initView() {
        // The list already carries its decoration, so the views are set up
        if (binder.recyclerView.itemDecorationCount > 0) return

        binder.composeView.apply {
            // Ties disposal of the button's composition to the fragment's view lifecycle rather
            // than to the view being detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                // Navigation goes through parentFragment; with no parent the click does nothing.
                AnimatedButton(
                    text = getString(R.string.all_pathways),
                    backgroundColor = Color.Transparent,
                    textColor = MaterialTheme.colors.editPathwaysButtonTextColor,
                    borderColor = MaterialTheme.colors.editPathwaysButtonBorderColor,
                    borderWidth = 2.dp,
                    fontFamily = FontFamily(
                        Font(com.telnezo.jp.R.font.helvetica)
                    ),
                    onClick = {
                        parentFragment?.navigateTo(R.id.action_dashboardFragment_to_myPathwaysFragment)
                    }
                )
            }
        }

        pathwaysList = AdapterDataListBase()
        val marginDecoration = MarginDecoration(
            resources,
            R.dimen.fragment_top_library_pathways_item_horizontal_margin,
            false
        )
        binder.recyclerView.addItemDecoration(marginDecoration)
        binder.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter holds the same list instance that showState fills, and the assignment just
        // above guarantees it is non-null here.
        binder.recyclerView.adapter = PathwaysAdapter(pathwaysList!!, requireContext(), layoutInflater, ::onPathwayClicked)
        binder.button.setOnClickListener { onRetryClicked(it) }
        binder.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    /**
     * The error panel is hidden and progress shown right away; showState or showErrors later
     * resets both.
     */
    private fun onRetryClicked(view: View?) {
        binder.linearLayout.visibility = View.INVISIBLE
        binder.progressBar.visibility = View.VISIBLE
        viewModel.loadMyPathways()
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        this.onRefreshListener = listener
    }

    /**
     * The view model's refresh is started before the external listener runs.
     */
    private fun onRefreshRequested() {
        viewModel.refresh()
        onRefreshListener()
    }

    /**
     * The errors themselves are not read; any call stops the swipe spinner, shows the error panel
     * and hides both the list and the progress bar.
     */
    override fun showErrors(errors: List<Throwable>) {
        binder.swipeRefreshLayout.isRefreshing = false
        binder.linearLayout.visibility = View.VISIBLE
        binder.recyclerView.visibility = View.GONE
        binder.progressBar.visibility = View.GONE
    }

    /**
     * When isShowProgress is true, progress is visible and the list is gone; when false, the
     * reverse. The error panel is hidden either way, and items are handed over even while progress
     * shows.
     */
    override fun showState(state: PathwaysState) {
        binder.swipeRefreshLayout.isRefreshing = false
        binder.progressBar.visibility = if (state.isShowProgress) View.VISIBLE else View.GONE
        binder.recyclerView.visibility = if (state.isShowProgress) View.GONE else View.VISIBLE
        binder.linearLayout.visibility = View.INVISIBLE
        pathwaysList?.setItems(state.list)
    }

    /**
     * The offline flag is passed to the destination along with the pathway's id, title, level,
     * type and layout type.
     */
    private fun navigateToPathway(libraryItem: MyPathway, isOffline: Boolean) {
        this.navigateTo(
            DashboardFragmentDirections.actionDashboardFragmentToPathwayFragment(
                libraryItem.pathId,
                libraryItem.title,
                libraryItem.level,
                isOffline,
                libraryItem.type,
                libraryItem.layoutType
            )
        )
    }

    /**
     * The outer try only covers the connectivity check and starting the coroutine; failures inside
     * the coroutine are caught by its own try.
     */
    private fun onPathwayClicked(libraryItem: MyPathway) {
        try {
            if (InnovativeApplication.instance.component.internetConnectionService.isInternetAvailable()) {
                navigateToPathway(libraryItem, false)
            } else {
                // Offline: open the pathway only if it has downloaded lessons
                viewLifecycleOwner.lifecycleScope.launch {
                    // The downloaded-path lookup runs in the view's scope, and the destination is
                    // chosen once it returns.
                    try {
                        val pathsRepository: PathsRepository = InnovativeApplication.instance.component.pathsRepository
                        // The repository is fetched from the application component at tap time; a
                        // null result or an empty lessonsShortInfo both lead to the internet error
                        // dialog.
                        val myPath = pathsRepository.getDownloadedPath(libraryItem.pathId)
                        if (myPath != null && myPath.lessonsShortInfo.isNotEmpty()) {
                            navigateToPathway(libraryItem, true)
                        } else {
                            dialogs.showInternetErrorMessage()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
