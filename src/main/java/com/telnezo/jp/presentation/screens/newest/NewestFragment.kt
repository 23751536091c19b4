/*
 * Shows a pull-to-refresh vertical list of the newest lessons and opens the lesson slider when one
 * is tapped. The view model comes from the library component's factory. showState pushes each
 * state's items into a data list that backs the recycler adapter, and it pads the list bottom
 * while audio plays. Between onResume and onPause, the view model is registered as a player
 * listener on the hosting BaseActivity, after it is given the current playing flag.
 */
package com.telnezo.jp.presentation.screens.newest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.setBottomPadding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentNewestBinding

class NewestFragment : BaseView<NewestViewModel, NewestState>(R.layout.fragment_newest) {

    private val component by lazy { LibraryPresentationComponent.build() }
    private val binder by viewBinding(FragmentNewestBinding::bind)
    private val dataList by lazySelfCleaning { AdapterDataListBase<NewestLesson>() }
    /**
     * The adapter gets dataList and the click callback, so showState changes rows through dataList
     * rather than through the adapter.
     */
    private val adapter by lazySelfCleaning { NewestRecyclerAdapter(layoutInflater, requireContext(), dataList, ::onNewestLessonClicked) }

    override fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory = component.newestViewModelFactory

    private fun createRecyclerLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onPause() {
        (activity as BaseActivity).removePlayerListener(viewModel)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view model is given isPlaying before it is registered, because while paused it was
        // not a listener and may hold a stale flag.
        viewModel.isPlaying = (activity as BaseActivity).isPlaying()
        (activity as BaseActivity).addPlayerListener(viewModel)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.toolbar.setBackgroundColor(language.topBarColor)
        binder.imageView.setOnClickListener { findNavController().popBackStack() }
        binder.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        binder.list.layoutManager = createRecyclerLayoutManager()
        binder.list.adapter = adapter
    }

    override fun showErrors(errors: List<Throwable>) {
        // The refresh spinner is stopped here and in showState, so both an error and a new state
        // end a pull-to-refresh.
        binder.swipeRefresh.isRefreshing = false
        dialogs.showInternetErrorMessage()
    }

    override fun showState(state: NewestState) {
        binder.swipeRefresh.isRefreshing = false
        dataList.setItems(state.data)

        // While playing, the padding is the lesson_toolbar_padding_with_player dimension;
        // otherwise it is 0, which removes any padding left from an earlier playing state.
        val padding = if (state.isPlaying) resources.getDimensionPixelSize(R.dimen.lesson_toolbar_padding_with_player) else 0
        binder.list.setBottomPadding(padding)
    }

    private fun onNewestLessonClicked(newestLesson: NewestLesson) {
        val directions = NewestFragmentDirections.actionNewestFragmentToLessonSliderFragment(
            newestLesson.lessonId,
            newestLesson.pathId,
            false,
            true,
            newestLesson.lessonTitle,
            newestLesson.pathTitle,
            newestLesson.lessonNumber()
        )
        navigateTo(directions)
    }
}
