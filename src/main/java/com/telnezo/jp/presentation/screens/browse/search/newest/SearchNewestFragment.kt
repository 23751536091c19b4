/*
 * Shows a searchable list of the newest lessons with a text field in the toolbar. Each time the
 * screen resumes it hides the bottom menu and, after a short delay, asks the view model to load.
 * Each state it receives replaces the items in a list that the adapter reads from, and then the
 * keyboard opens. Every edit to the field sends the whole current text to the view model as a new
 * search. Tapping a lesson closes the keyboard and then opens the lesson screen, and pausing
 * brings the bottom menu back.
 */
package com.telnezo.jp.presentation.screens.browse.search.newest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.presentation.screens.browse.search.adapter.SearchNewestRecyclerAdapter
import com.telnezo.jp.presentation.views.adapter.decorators.FirstItemsMarginDecoration
import com.telnezo.jp.presentation.views.adapter.decorators.LastItemMarginDecoration
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.closeKeyboard
import com.telnezo.jp.utils.expansions.closeKeyboardAndDo
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.openKeyboard
import com.telnezo.jp.utils.expansions.runDelayed
import com.telnezo.jp.utils.extensions.backOnClick
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.SearchLibraryFragmentBinding

class SearchNewestFragment : BaseView<SearchNewestViewModel, SearchNewestState>(R.layout.search_library_fragment) {

    private val component by lazy {
        LibraryPresentationComponent.build()
    }
    private val binder by viewBinding(SearchLibraryFragmentBinding::bind)
    /**
     * The adapter is built on this same list, so showState updates the rows by replacing its items
     * rather than by making a new adapter.
     */
    private val dataList = AdapterDataListBase<NewestLesson>()
    private lateinit var libraryAdapter: SearchNewestRecyclerAdapter

    private lateinit var layoutManager: LinearLayoutManager

    override fun createViewModelFactory() = component.searchNewestViewModelFactory

    /**
     * This runs for the loaded state and again for every search result, so each update makes the
     * list visible and reopens the keyboard.
     */
    override fun showState(state: SearchNewestState) {
        binder.seriesList.isInvisible = false
        dataList.setItems(state.newest)
        binder.toolbar.field.openKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarController.whiteStatusBar()
        setupToolbar()
        setupList()
    }

    private fun setupToolbar() {
        binder.toolbar.leadingIcon.backOnClick()
        // Only afterTextChanged does any work, so each keystroke, deletion or paste starts one
        // search with the full current text.
        binder.toolbar.field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.search(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    private fun setupList() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binder.seriesList.layoutManager = layoutManager
        // The top margin from the layout is cleared here, and the item decorations below supply
        // the spacing at the start and end of the list instead.
        binder.seriesList.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 0 }
        libraryAdapter = SearchNewestRecyclerAdapter(
            layoutInflater,
            requireContext(),
            dataList,
            this::onLessonClicked
        )
        // Each view gets a fresh list; this check keeps the margins from being added twice to the
        // same one.
        if (binder.seriesList.itemDecorationCount == 0) {
            binder.seriesList.addItemDecoration(FirstItemsMarginDecoration(
                resources, R.dimen.general_little_margin
            ))
            binder.seriesList.addItemDecoration(LastItemMarginDecoration(resources, R.dimen.general_little_margin))
        }
        binder.seriesList.adapter = libraryAdapter
    }

    private fun onLessonClicked(lesson: NewestLesson) {
        // Navigation runs inside the callback, so it starts only after the keyboard has been
        // closed.
        binder.toolbar.field.closeKeyboardAndDo {
            navigateTo(
                SearchNewestFragmentDirections.actionSearchNewestFragmentToLessonFragment(
                    lesson.lessonId,
                    lesson.pathId,
                    false,
                    true,
                    lesson.lessonTitle,
                    lesson.pathTitle,
                    lesson.lessonNumber()
                )
            )
        }
    }

    /**
     * Errors are dropped, so the screen keeps showing its last state.
     */
    override fun showErrors(errors: List<Throwable>) = Unit

    override fun onPause() {
        super.onPause()
        // The bottom menu is restored when leaving, because onResume hides it while this screen is
        // showing.
        showBottomMenu()
        binder.toolbar.field.closeKeyboard()
    }

    override fun onResume() {
        super.onResume()
        hideBottomMenu()
        // The load runs 500 ms after every resume, including a return from a lesson, so the list
        // is loaded again each time.
        this.runDelayed(500) {
            viewModel.load()
        }
    }
}
