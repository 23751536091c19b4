package com.telnezo.jp.assignments.screens.retake

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.FragmentRetakeBinding
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.screens.intro.IntroState
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo

/**
 * Shows the retake button only when the current assignment allows a retake. Starting a retake
 * resets local progress and opens the testing screen.
 */
class RetakeFragment : BaseView<RetakeViewModel, RetakeState>(R.layout.fragment_retake) {

    private val binder: FragmentRetakeBinding by viewBinding(FragmentRetakeBinding::bind)

    override fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory {
        return AssignmentsComponent.get().retakeViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Finishes the whole host activity rather than popping this fragment, so the user leaves
        // the assignment flow.
        binder.backToLesson.setOnClickListener { activity?.finish() }
        binder.retake.setOnClickListener { viewModel.retakeAssignment() }

        viewModel.onCreate()
    }

    override fun showErrors(errors: List<Throwable>) {
        // The error contents are not inspected: any error sends the user to the no-connection
        // screen.
        navigateTo(R.id.action_retakeFragment_to_noConnectionFragment)
    }

    @Suppress("USELESS_IS_CHECK")
    override fun showEvents(events: List<BaseEvent>) {
        // Expects a non-empty list, since first() throws on an empty one. Only the first event is
        // acted on.
        val event = events.first()

        // The event type comes from the intro screen. Any other event is ignored.
        when (event) {
            is IntroState.GoToTesting -> goToTestingScreen()
        }
    }

    override fun showState(state: RetakeState) {
        binder.retake.isVisible = state.isRetake
    }

    private fun goToTestingScreen() {
        navigateTo(R.id.action_retakeFragment_to_testingFragment)
    }

}
