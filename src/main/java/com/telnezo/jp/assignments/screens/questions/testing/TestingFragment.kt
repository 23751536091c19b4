/*
 * Screen for taking an assessment, built on BaseQuestionsFragment. On a fresh start it can jump to
 * the first skipped question, and to a step passed in its arguments. Each state update refreshes
 * the stepper. The first event in a list routes to the submit or left-questions screen. Closing
 * stops audio and asks for confirmation before finishing the activity if any answer exists; time
 * between onResume and onPause goes to the time tracker.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsFragment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.utils.expansions.navigateTo

class TestingFragment : BaseQuestionsFragment() {

	private val args: TestingFragmentArgs by navArgs()
	private val timeTracker by lazy { AssignmentsComponent.get().timeTracker }

	override fun createViewModelFactory() = AssignmentsComponent.get().testingViewModelFactory

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only when there is no saved state, so a restored position is not overwritten after
		// recreation.
		if (savedInstanceState == null && args.isShowLeftQuestions) {
			viewModel.goToFirstSkippedQuestion()
		}

		// Step 0 means no step was requested; clearing the arguments keeps the same step from
		// being applied again later.
		if (args.currentStep != 0) {
			viewModel.changeCurrentStep(args.currentStep)
			arguments?.clear()
		}
	}

	override fun showState(state: TestingState) {
		super.showState(state)

		adapter.navController = findNavController()
		// Hidden while there are no questions; onStart makes it visible again.
		binder.stepper.setVisibility(
				if (state.questions.isEmpty()) {
					View.GONE
				} else {
					View.VISIBLE
				}
		)
		binder.stepper.skipped = state.unansweredQuestions
		binder.stepper.answered = state.answeredQuestions
		// The step count is the number of questions, and the current step is the state's position.
		binder.stepper.countOfSteps = state.questions.size
		binder.stepper.currentStep = state.position
	}

	override fun showEvents(events: List<BaseEvent>) {
		// Only the first event is handled, so the list must not be empty, since first() throws on
		// an empty list; other event types are ignored.
		when (val event = events.first()) {
			is TestingState.GoToSubmitScreen -> navigateToSubmitScreen(event)
			is TestingState.GoToYouHaveQuestionsToAnswerScreen -> navigateYouHaveQuestionsToAnswerScreen()
		}
	}

	/**
	 * The student assignment id and answers from the event become navigation arguments for the
	 * submit screen.
	 */
	private fun navigateToSubmitScreen(event: TestingState.GoToSubmitScreen) {
		navigateTo(
				TestingFragmentDirections.actionTestingFragmentToSubmitResultsFragment(
						event.studentAssignmentId,
						event.answers
				)
		)
	}

	private fun navigateYouHaveQuestionsToAnswerScreen() {
		navigateTo(
				TestingFragmentDirections.actionTestingFragmentToLeftQuestionsToAnswerFragment()
		)
	}

	override fun onClickClose() {
		viewModel.stopPlaying()
		val questionsCurrentState = viewModel.state
			.value
		// Null while there is no state yet, which counts as no answers and closes at once.
		val questionsAnsweredAtLeastOne = questionsCurrentState?.answeredQuestions?.isNotEmpty()

		if (questionsAnsweredAtLeastOne == true) {
			val alertDialog = AlertDialog.Builder(context)
			alertDialog.setMessage("Your answers will be saved. Reopen this assessment later to continue.")
					.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
					.setPositiveButton("OK") { dialog, _ ->
						dialog.dismiss()
						// Confirming finishes the whole activity, not just this fragment.
						activity?.finish()
					}
			alertDialog.show()
		} else {
			activity?.finish()
		}
	}

	override fun onStart() {
		super.onStart()
		// On devices whose type_of_device string contains "tablet", the scroll view height is
		// fixed at 512 pixels.
		if (resources.getString(R.string.type_of_device).contains("tablet")) {
			binder.scrollView2.layoutParams.height = 512
		}
		binder.stepper.setVisibility(View.VISIBLE)
	}

	override fun onResume() {
		super.onResume()
		// Paired with addTime in onPause, so each resume-to-pause span is passed to the tracker.
		timeTracker.start()
	}

	override fun onPause() {
		super.onPause()
		timeTracker.addTime()
	}
}
