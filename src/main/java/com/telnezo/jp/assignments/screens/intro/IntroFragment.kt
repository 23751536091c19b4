/*
 * Shows an assignment's intro screen, with its title, question count, HTML description with links,
 * attached images and a take or retake button, all driven by IntroViewModel state. onViewCreated
 * wires the buttons, asks the view model to set up and starts a delayed progress check. For a
 * Success state, showState fills and reveals the content views; for any other state it leaves only
 * the progress indicator visible. Errors send the user to the no-connection screen, and a
 * GoToTesting event navigates to the testing screen.
 */
package com.telnezo.jp.assignments.screens.intro

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.FragmentAssignmentIntroBinding
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.domain.links.AssignmentLinksHandler
import com.telnezo.jp.assignments.views.convertHtmlSource
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.full_screen_image.showFullScreenImageOnClick
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.runDelayed
import com.telnezo.jp.utils.expansions.setHTML
import com.squareup.picasso.Picasso

class IntroFragment: BaseView<IntroViewModel, IntroState>(
    R.layout.fragment_assignment_intro
) {

    private val binder by viewBinding(FragmentAssignmentIntroBinding::bind)

    override fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory {
        return AssignmentsComponent.get().intoViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.close.setOnClickListener { activity?.onBackPressed() }
        viewModel.setup()
        binder.takeBtn.setOnClickListener {
            viewModel.takeAssignment()
        }
        showProgressWithDelay()
    }

    /**
     * Every error list leads to the no-connection screen, whatever it contains.
     */
    override fun showErrors(errors: List<Throwable>) {
        navigateTo(R.id.action_introFragment_to_noConnectionFragment)
    }

    override fun showEvents(events: List<BaseEvent>) {
        // Only the first event in the list is inspected, and any event other than GoToTesting is
        // ignored.
        when(events.first()) {
            is IntroState.GoToTesting -> {
                goToTestingScreen()
            }
        }
    }

    override fun showState(state: IntroState) {
        // A state that carries events leaves the views untouched, because showEvents handles those
        // events.
        if (state.getEvents().isNotEmpty()) return
        // Any state other than Success hides every content view, including the hand-graded note,
        // and shows the progress indicator.
        val visibility = state is IntroState.Success
        var needToShowHandGradedDescription = false

        (state as? IntroState.Success)?.let {
            binder.title.setText(it.assignment.title)
            binder.countOfQuestions.setText(
                getString(
                    R.string.count_of_questions,
                    it.assignment.countOfQuestions
                )
            )
            binder.description.setHTML(
                convertHtmlSource(it.assignment.descriptionWithoutMedia)
            )
            // Link taps in the description go through AssignmentLinksHandler, using the
            // assignment's links and the current language.
            binder.description.movementMethod =
                AssignmentLinksHandler(it.assignment.links, requireContext(), language)
            needToShowHandGradedDescription = it.assignment.isHandGraded
            showImages(it.assignment.images)

            binder.info.setText(
                if (it.assignment.isSkippableQuestions) {
                    getString(
                        R.string.you_can_skip_any_of_these_questions
                    )
                } else {
                    getString(
                        R.string.you_cannot_skip_any_of_these_questions
                    )
                }
            )
            // The button label reads retake or take depending on isNeedToRetake.
            binder.takeBtn.setText(
                if (it.assignment.isNeedToRetake()) {
                    getString(
                        R.string.retake_assessment
                    )
                } else {
                    getString(
                        R.string.take_assessment
                    )
                }
            )

        }

        binder.title.isVisible = visibility
        binder.countOfQuestions.isVisible = visibility
        binder.description.isVisible = visibility
        binder.info.isVisible = visibility
        binder.takeBtn.isVisible = visibility
        binder.progress.isVisible = !visibility
        // The hand-graded note needs both a Success state and an assignment flagged as
        // hand-graded.
        binder.handGradedDescription.isVisible = visibility && needToShowHandGradedDescription

    }

    private fun showImages(images: List<String>) {
        // Clearing first stops repeated Success states from stacking duplicate images. Each URL
        // then gets its own ImageView, which Picasso loads and which opens full screen on click.
        binder.attachments.removeAllViews()
        images.forEach { url ->
            val imageView = ImageView(requireContext())
            imageView.showFullScreenImageOnClick()
            binder.attachments.addView(imageView)
            Picasso
                .get()
                .load(url)
                .into(
                    imageView,
                )
        }
    }

    private fun goToTestingScreen() {
        navigateTo(IntroFragmentDirections.actionIntroFragmentToTestingFragment())
    }

    private fun showProgressWithDelay() {
        runDelayed(200) {
            // The progress indicator appears here only if the view model still has no state after
            // 200 ms; a state arriving sooner sets visibility through showState instead.
            if (viewModel.state.value == null) {
                binder.progress.isVisible = true
            }
        }
    }

}
