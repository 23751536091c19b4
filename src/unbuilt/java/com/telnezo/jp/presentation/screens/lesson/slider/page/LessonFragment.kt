/*
 * Shows one lesson page inside a LessonSliderFragment parent. onViewCreated reads the LessonArgs
 * and hands the parent's player to the splitter, and each onResume asks the view model to load the
 * lesson together with the parent's SliderLessonsViewModel. Each Success state is split into list
 * units and also drives the download and completion controls, while errors show dialogs or the
 * cannot-load banner. The parent must be both a LessonSliderFragment and a
 * ParentViewModelProvider, or the casts below throw.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.presentation.ParentViewModelProvider
import com.telnezo.jp.presentation.screens.AudioPlayerFragment
import com.telnezo.jp.presentation.screens.lesson.di.LessonPresentationComponent
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonUnit
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonUnitsAdapter
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModel
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModelFactory
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModel
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.tryPost
import com.obvefen.obvefen101.databinding.FragmentLessonBinding

class LessonFragment : BaseView<LessonPageViewModel, LessonDataState>(R.layout.fragment_lesson) {

    companion object {

        /**
         * Bundle key shared by create and fetchArgs, so both must use this same constant.
         */
        private const val LESSON_DATA_ARG = "com.telnezo.jp.LESSON_DATA"

        /**
         * LessonArgs goes into the bundle as a Serializable, so the page can rebuild its arguments
         * when the fragment is recreated.
         */
        fun create(lessonArgs: LessonArgs): LessonFragment {
            val args = Bundle()
            args.putSerializable(LESSON_DATA_ARG, lessonArgs)
            val fragment = LessonFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private val binder by viewBinding(FragmentLessonBinding::bind)
    /**
     * Used only by showState to split a lesson into units. It reads the same component property as
     * lessonToItemsSplitter below, which is the one given the player fragment.
     */
    private val lessonToUnitsSplitter by lazy { component.lessonToItemsSplitter }
    /**
     * It is built from requireContext(), so this and the lazy members that use it must not be
     * touched before the fragment is attached.
     */
    private val component by lazy { LessonPresentationComponent.build(requireContext()) }
    /**
     * Built on the first showUnits call, which is the first Success state, and then reused for
     * every later state.
     */
    private val adapter by lazy { LessonUnitsAdapter(requireContext(), fontsManager) }
    /**
     * Public, and overwritten by every Success state. When several pages receive states, it holds
     * the lesson from whichever page received one last.
     */
    val currentLessonHolder: CurrentLessonHolder by lazy { InnovativeApplication.instance.component.lessonHolder }
    private val lessonToItemsSplitter by lazy { component.lessonToItemsSplitter }
    /**
     * Re-evaluated on each access. It throws ClassCastException if the parent is not a
     * LessonSliderFragment, and a null parent also fails the cast.
     */
    private val audioPlayerFragment: AudioPlayerFragment
        get() = (parentFragment as LessonSliderFragment).playerFragment
    private lateinit var args: LessonArgs

    private fun fetchArgs() {
        // The arguments are read in onViewCreated, and onResume always runs after it, so
        // loadLesson never sees args uninitialised.
        args = requireArguments().getSerializable(LESSON_DATA_ARG) as LessonArgs
    }

    private fun initRecyclerViewIfNeed() {
        // States can arrive many times, so the guard stops the layout manager being reset and the
        // divider being added twice.
        if (binder.lessonList.adapter == null) {
            binder.lessonList.layoutManager = LinearLayoutManager(requireContext())
            binder.lessonList.adapter = adapter
            val divider = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
            divider.setDrawable(requireContext().resources.getDrawable(R.drawable.item_divider))
            binder.lessonList.addItemDecoration(divider)
        }
    }

    /**
     * Becomes true once the first Success state has attached the adapter, and stays true
     * afterwards.
     */
    private val isDataShown: Boolean
        get() = binder.lessonList.adapter != null

    private fun progressVisibility(isShow: Boolean) {
        binder.progress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showCompletionState(isCompleted: Boolean) {
        if (isCompleted) {
            binder.topPanel.buttonMarkComplete.setTextColor(requireContext().color(R.color.colorAccent))
            binder.topPanel.buttonMarkComplete.text = getString(R.string.status_done)
            // The listener is replaced on every state, so a tap always requests the opposite of
            // the status shown.
            binder.topPanel.buttonMarkComplete.setOnClickListener {
                viewModel.uncomplete()
            }
        } else {
            binder.topPanel.buttonMarkComplete.setTextColor(requireContext().color(R.color.primary_text_color))
            binder.topPanel.buttonMarkComplete.text = getString(R.string.mark_as_done)
            binder.topPanel.buttonMarkComplete.setOnClickListener {
                viewModel.complete()
            }
        }
    }

    /**
     * Example: with isDownloaded false and isDownloading true, the progress bar shows and the
     * label reads the initializing text in light grey. With both flags false, the label reads the
     * download text in the primary colour.
     */
    private fun showDownloadingState(isDownloaded: Boolean, isDownloading: Boolean) {

        fun onClickDelete() {
            // Only OK deletes, passing the parent view model. Cancel, or a tap outside since the
            // dialog is cancelable, leaves the lesson untouched.
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setCancelable(true)
            dialog.setMessage("Are you sure you want to remove this lesson?")
            dialog.setPositiveButton("OK") { _, _ -> viewModel.delete(parentViewModel) }
            dialog.setNegativeButton("Cancel") { dialog1: DialogInterface, _: Int -> dialog1.cancel() }
            dialog.show()
        }

        with(binder.topPanel) {
            with(downloadStatusProgressbar) {
                visibility = if (isDownloading) View.VISIBLE else View.GONE
            }
            with(buttonDownloadText) {
                isClickable = isDownloading
                if (isDownloading) {
                    text = getString(R.string.initializing)
                    setTextColor(Color.LTGRAY)
                } else {
                    if (isDownloaded) {
                        text = getString(R.string.status_downloaded)
                        setTextColor(requireContext().color(R.color.colorAccent))
                    } else {
                        text = getString(R.string.download_label)
                        setTextColor(requireContext().color(R.color.primary_text_color))
                    }
                }
            }
            // A downloaded lesson asks for confirmation before deleting; any other state starts a
            // download.
            downloadLayout.setOnClickListener {
                if (isDownloaded)
                    onClickDelete()
                else
                    viewModel.download()
            }
        }

    }

    private fun showProgressWithDelay() {
        // The spinner appears only if nothing is shown after 100 ms, so a fast load never flashes
        // it.
        binder.root.tryPost(100) {
            // Also skips the spinner when the cannot-load banner is already up, so an early error
            // is not covered by it.
            if (!isDataShown && binder.cannotLoadLesson.visibility != View.VISIBLE) {
                progressVisibility(true)
            }
        }
    }

    /**
     * Sets up the list on first use, then replaces the adapter's units with the new list on every
     * state.
     */
    private fun showUnits(units: List<LessonUnit>) {
        initRecyclerViewIfNeed()
        adapter.setLessonUnits(units)
    }

    override fun showErrors(errors: List<Throwable>) {
        // Only the first error is handled; other errors in the list, and unlisted error types,
        // show nothing.
        when (errors.firstOrNull()) {
            is CannotChangeCompletionException -> dialogs.showInternetErrorMessage()
            is CannotLoadLessonException -> {
                // The banner stays visible until a later Success state hides it in showState.
                binder.cannotLoadLesson.visibility = View.VISIBLE
                progressVisibility(false)
            }
            is CannotDeleteLessonWhilePlayingAudioException -> {
                dialogs.showError("Error", "There was an error when trying to remove one or more lessons. If you're currently playing audio from a lesson you're trying to delete, please stop playback and try deleting again.")
            }
        }
    }

    /**
     * Public so callers can re-request the load. args must already be set, which means
     * onViewCreated has run.
     */
    fun loadLesson() {
        viewModel.load(args.lessonId, args.pathId, parentViewModel)
    }

    /**
     * Goes through the lazy component, which needs requireContext, so the factory can only be
     * built while the fragment is attached.
     */
    override fun createViewModelFactory(): LessonPageViewModelFactory {
        return component.pageViewModelFactory
    }

    /**
     * The load is re-requested every time the page resumes, not only the first time, so returning
     * to a page refreshes it.
     */
    override fun onResume() {
        super.onResume()
        loadLesson()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchArgs()
        // This line assigns the parent's player to the splitter before onResume first requests the
        // lesson.
        lessonToItemsSplitter.playerFragment = audioPlayerFragment
        showProgressWithDelay()
    }

    override fun showState(state: LessonDataState) {
        // Loading and failure states are ignored here, so the previous content stays until a
        // Success state arrives.
        if (state !is LessonDataState.Success) return

        // Only successful states reach this line, so the holder never receives a failed or partial
        // lesson.
        currentLessonHolder.currentLesson = state.lesson

        // MediaRepository.playingUri is read at the moment of splitting, so the units reflect the
        // URI playing when this state arrived. They do not change later when playback changes.
        val mapped = lessonToUnitsSplitter.split(
            state.lesson, state.originLesson, state.isDownloaded, state.isOffline, state.path.title, MediaRepository.playingUri, findNavController()
        )

        // Hides a banner left by an earlier CannotLoadLessonException once a load succeeds.
        binder.cannotLoadLesson.visibility = View.GONE

        progressVisibility(false)

        showUnits(mapped)
        showDownloadingState(state.isDownloaded, state.isDownloading)
        showCompletionState(state.isCompleted)
    }

    /**
     * The generic argument is erased, so the cast checks only that the parent implements
     * ParentViewModelProvider. The parent is looked up again on every access.
     */
    private val parentViewModel: SliderLessonsViewModel
        get() {
            @Suppress("UNCHECKED_CAST")
            return (parentFragment as ParentViewModelProvider<SliderLessonsViewModel>).provideViewModel()
        }

}
