/*
 * Shows the per-question review of a finished test by reusing the base questions screen and adding
 * a result stepper. Each TestingState fills the adapter with review statuses and fills the stepper
 * with icons, colors and the current step. The next button is shown only on the last question, and
 * pressing it hands control to the activity's back handling. A GoToResultsScreen event pops the
 * navigation back stack, and any failure there is logged rather than thrown.
 */
package com.telnezo.jp.assignments.screens.questions.results

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsFragment
import com.telnezo.jp.assignments.screens.questions.testing.TestingState
import com.telnezo.jp.core.presentation.mvvm.BaseEvent

class DetailResultsFragment : BaseQuestionsFragment() {

    override fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory {
        return AssignmentsComponent.get().detailResultsViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        binder.resultStepper.visibility = View.VISIBLE
        // The listener is set on every start, which replaces the previous one rather than adding a
        // second.
        binder.nextBtn.setOnClickListener(this::onNextButtonClick)
        // Tablets get a fixed-height question scroll area
        if (resources.getString(R.string.type_of_device).contains("tablet")) {
            // Layout heights are in raw pixels, so this fixed 840 covers a different physical
            // height on each screen density.
            binder.scrollView2.layoutParams.height = 840
        }
    }

    private fun onNextButtonClick(view: View) {
        goToResultsScreen()
    }

    override fun showState(state: TestingState) {
        super.showState(state)
        // The !! throws if a state arrives without a review list, so every state sent to this
        // screen must carry one.
        adapter.questionReviewStatusList = state.resultStatusReviewList!!
        binder.nextBtn.visibility = if (state.isLastQuestion) View.VISIBLE else View.GONE
        // Icons first: setting the colors redraws the steps, which read the icons.
        binder.resultStepper.answersStatusIcon = state.iconStepperList ?: arrayListOf()
        binder.resultStepper.answersStatusColor = state.colorStepperList ?: arrayListOf()
        // The step is set last, after both lists are in place.
        binder.resultStepper.currentStep = state.position
    }

    override fun showEvents(events: List<BaseEvent>) {
        // Only the first event is checked; any later events in the same list are ignored.
        when (events.firstOrNull()) {
            is TestingState.GoToResultsScreen -> navigateToResultsScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("MemoryOut", "onDestroyView:")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MemoryOut", "onDestroy:")
    }

    private fun navigateToResultsScreen() {
        try {
            findNavController().popBackStack()
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    private fun goToResultsScreen() {
        // If the fragment is detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }
}
