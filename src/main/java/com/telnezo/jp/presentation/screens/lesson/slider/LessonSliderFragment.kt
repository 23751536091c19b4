/*
 * Shows a swipeable pager of lessons whose content comes from SliderLessonsViewModel state. When
 * the view is created it shows the path name from the navigation arguments, schedules a delayed
 * spinner and passes the arguments to the view model. Each new state replaces the adapter's lesson
 * list, jumps to the stored position, asks the resumed page to load and reveals the top panel.
 * Swipes go back to the view model through a page callback that is attached in onResume and
 * removed in onPause. Errors and events lead to a closing dialog or to the autoplay screen.
 */
package com.telnezo.jp.presentation.screens.lesson.slider

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.presentation.ParentViewModelProvider
import com.telnezo.jp.presentation.screens.lesson.Lesson
import com.telnezo.jp.presentation.screens.lesson.di.LessonPresentationComponent
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotLoadLessonException
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonArgs
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonUIFragment
import com.telnezo.jp.presentation.screens.lesson.slider.pager.LessonsPagerAdapter
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModel
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModelFactory
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.runDelayed
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentLessonSliderBinding

class LessonSliderFragment :
    BaseView<SliderLessonsViewModel, SliderState>(R.layout.fragment_lesson_slider),
    ParentViewModelProvider<SliderLessonsViewModel> {

    private val binder by viewBinding(FragmentLessonSliderBinding::bind)

    private val adapter by lazy { LessonsPagerAdapter(this) }

    private val component by lazy { LessonPresentationComponent.build(requireContext()) }

    private val args: LessonSliderFragmentArgs by navArgs()

    /**
     * Set in onPause and cleared 500 ms after the next onResume; while set, page selections are
     * not sent to the view model.
     */
    private var isPagerCallbackMuted = false

    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (isPagerCallbackMuted) return

            viewModel.pageChanged(position)
        }
    }

    /**
     * Only showState makes the top panel visible, so this tells whether any state has been drawn
     * yet.
     */
    private val isDataShown get() = binder.lessonTopPanel.isVisible

    private fun progressVisibility(isShow: Boolean) {
        binder.progress.isVisible = isShow
    }

    private fun showInitialToolbar() {
        // Leaves a title that is already on screen, such as one from showLessonTitle, untouched.
        if (binder.text.text.isNotEmpty()) return
        binder.text.text = args.pathName
    }

    private fun showLessonTitle(preloaded: Lesson.PreloadedData) {
        if (preloaded.pathTitle != binder.text.text.toString()) {
            binder.text.text = preloaded.pathTitle
        }
    }

    override fun onResume() {
        super.onResume()

        // onPause clears the adapter, so it has to be attached again on every resume.
        binder.pager.adapter = adapter
        binder.pager.registerOnPageChangeCallback(pagerCallback)
        runDelayed(500L) { isPagerCallbackMuted = false }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        binder.pager.unregisterOnPageChangeCallback(pagerCallback)
        binder.pager.adapter = null
        isPagerCallbackMuted = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.lessonTopPanel.setBackgroundColor(language.topBarColor)
        binder.image.setOnClickListener { activity?.onBackPressed() }

        showInitialToolbar()
        showProgressWithDelay()

        viewModel.setInitialLesson(args)
    }

    private fun showProgressWithDelay() {
        // If a state arrives within 100 ms the spinner never appears; otherwise it stays until
        // showState hides it.
        runDelayed(100L) {
            if (isDataShown.not()) {
                progressVisibility(true)
            }
        }
    }

    override fun showErrors(errors: List<Throwable>) {
        // Only the latest error decides the outcome, and errors of any other type are ignored.
        when (errors.lastOrNull()) {
            is CannotLoadLessonException -> {
                dialogs.showCustomOkMessage(
                    getString(R.string.exception_error_title),
                    getString(R.string.close_error),
                    { _, _ -> findNavController().navigateUp() }
                )
            }
        }
    }

    override fun showEvents(events: List<BaseEvent>) {
        super.showEvents(events)
        if (events.any { it is SliderState.NavigateToOverviewEvent }) {
            navigateTo(LessonSliderFragmentDirections.actionLessonSliderFragmentToAutoplayFragment())
        }
    }

    override fun createViewModelFactory(): SliderLessonsViewModelFactory {
        return component.sliderViewModelFactory
    }

    override fun provideViewModel() = viewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun showState(state: SliderState) {
        // Each page is rebuilt from the lesson and path ids alone.
        adapter.lessons = state.lessons.map { LessonArgs(it.lessonId, it.pathId) }

        // Posted, so the notification runs after this method returns, which is after
        // setCurrentItem below.
        view?.post {
            adapter.notifyDataSetChanged()
        }

        // -1 means no position was chosen, and the pager stays on its current page; the jump has
        // no scroll animation.
        if (state.position != -1) {
            binder.pager.setCurrentItem(state.position, false)
        }

        updateCurrentPage()

        state.preloadedLessonData?.also { showLessonTitle(it) }

        binder.lessonTopPanel.isVisible = true
        progressVisibility(false)
    }

    private fun updateCurrentPage() {
        // Picks the first resumed LessonUIFragment among the child fragments, and does nothing if
        // none is resumed yet.
        val currentPage = childFragmentManager
            .fragments
            .filterIsInstance<LessonUIFragment>()
            .firstOrNull { it.isResumed }
            ?: return

        currentPage.loadLesson()
    }
}
