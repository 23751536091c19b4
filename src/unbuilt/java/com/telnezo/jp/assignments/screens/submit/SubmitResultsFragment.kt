package com.telnezo.jp.assignments.screens.submit

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.View.GONE
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.FragmentSubmitResultsBinding
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo

class SubmitResultsFragment: BaseView<SubmitViewModel, SubmitState>(R.layout.fragment_submit_results) {

    private val binder by viewBinding(FragmentSubmitResultsBinding::bind)
    /**
     * Lazy, so the component is only fetched the first time the sound plays.
     */
    private val assetsPlayer by lazy { AssignmentsComponent.get().getAssetsAudioPlayer() }

    val args: SubmitResultsFragmentArgs by navArgs()

    override fun createViewModelFactory() = AssignmentsComponent.get().submitViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On small, lower-density screens the close button inside the card is used instead of the top one
        if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH && resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            binder.close.visibility = GONE
            binder.cardContainer.close.setOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            binder.cardContainer.close.visibility = GONE
            binder.close.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        // Animation and sound start at once, before the request is sent; the outcome comes back
        // through showEvents or showErrors.
        binder.cardContainer.submit.setOnClickListener {
            startPlanesAnimation()
            playSound()
            viewModel.submit(args.answers)
        }
        // Keeps the top close button drawn above the card so it stays tappable wherever the views
        // overlap.
        binder.close.bringToFront()
    }

    /**
     * Every failure shows the same message, and confirming it also leaves this screen.
     */
    override fun showErrors(errors: List<Throwable>) {
        dialogs.showCustomOkMessage("Ooops...", "Testing results were not submitted.", false) { di, _ ->
            di.dismiss()
            activity?.onBackPressed()
        }
    }

    override fun showEvents(events: List<BaseEvent>) {
        // Only the first event in the list is acted on.
        when(events.first()) {
            is SubmitState.GoToResults -> {
                navigateTo(SubmitResultsFragmentDirections.actionSubmitResultsFragmentToResultsFragment(isAnimate = true))
                // Both outcomes count as one rate event, and the callback runs after each
                // increment.
                preferences.increaseRateEventsNumber()
                preferences.invokeRateEventCountCallback()
            }
            is SubmitState.GoToGrading -> {
                navigateTo(SubmitResultsFragmentDirections.actionSubmitResultsFragmentToGradingFragment())
                preferences.increaseRateEventsNumber()
                preferences.invokeRateEventCountCallback()
            }
            else -> { }
        }
    }

    /**
     * This screen renders nothing from state and reacts only to events.
     */
    override fun showState(state: SubmitState) {}

    private fun playSound() {
        // Returns without sound when the fragment has no context, for example once detached.
        val descriptor = context?.assets?.openFd("whoosh.mp3") ?: return
        assetsPlayer.playFromAssets(descriptor)
    }

    private fun startPlanesAnimation() { binder.cardContainer.planes.motionLayout.transitionToEnd() }

}
