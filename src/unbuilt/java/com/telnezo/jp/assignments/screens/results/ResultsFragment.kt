/*
 * Shows an assignment's results screen in Compose and fills it from view-model state held in a set
 * of LiveData holders. onCreateView hands these holders to SuccessContent, and onResume asks the
 * view model to set up. When a Success state arrives, showState writes the title, the points and a
 * three-part breakdown. That breakdown is in points for multiple-choice-only assignments and in
 * question counts for hand-graded ones. showState then marks the screen loaded after 500 ms and
 * may play a success sound once after 700 ms, while showEvents turns events into navigation or
 * closing the activity.
 */
package com.telnezo.jp.assignments.screens.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.runDelayed

class ResultsFragment : BaseView<ResultsViewModel, ResultsState>(0) {

    private val args by navArgs<ResultsFragmentArgs>()

    override fun createViewModelFactory(): ResultsViewModelFactory {
        return AssignmentsComponent.get().getResultsViewModelFactory()
    }

    private val assetsPlayer by lazy { AssetsAudioPlayer() }
    /**
     * Becomes true only inside the delayed block, after playSound has been called.
     */
    private var isSoundPlayed = false

    /**
     * showState writes these holders through .value, which LiveData allows only on the main
     * thread, and the composables observe them.
     */
    private val isLoadedState = MutableLiveData(false)
    private val titleState = MutableLiveData<String>()
    private val pointsState = MutableLiveData<PointResult>()
    private val arcState = MutableLiveData<ArcScore>()
    private val sectionsState = MutableLiveData<Map<Int, Section>>()
    private val animateState = MutableLiveData(false)
    private val handGradeState = MutableLiveData(false)
    private val retakeState = MutableLiveData(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            view.setContent {
                MaterialTheme {
                    SuccessContent(
                        isLoadedState,
                        titleState,
                        pointsState,
                        arcState,
                        sectionsState,
                        animateState,
                        handGradeState,
                        retakeState
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen asks the view model to set up
        // again.
        viewModel.setup()
    }

    override fun showErrors(errors: List<Throwable>) {
        // Only the first error is shown, and first() throws if the list is empty.
        errors.first().let { dialogs.showError("Error", it.localizedMessage) }
    }

    override fun showEvents(events: List<BaseEvent>) {
        events.forEach { event ->
            if (event is ResultsState.Close) requireActivity().finish()

            if (event is ResultsState.GoToViewResults) {
                navigateTo(ResultsFragmentDirections.actionResultsFragmentToDetailResultsFragment())
            }

            if (event is ResultsState.GoToRetake) {
                // handGradeState is set only by a Success state in showState, so before one
                // arrives its value is false and the plain retake route is used.
                if (handGradeState.value == true) {
                    navigateTo(R.id.action_resultsFragment_to_deleteAndRetakeFragment)
                } else {
                    navigateTo(R.id.action_resultsFragment_to_retakeFragment)

                }
            }
        }
    }

    override fun showState(state: ResultsState) {
        // A state that carries events is skipped entirely, including the animate, loaded and sound
        // steps below.
        if (state.events.isNotEmpty()) return

        if (state is ResultsState.Success) {
            retakeState.value = state.assignment.isRetake
            pointsState.value = PointResult(state.assignment.points, state.assignment.maxPoints)

            handGradeState.value = state.assignment.isHandGraded
            titleState.value = state.assignment.title

            // Example: pointsPossible 2, 2, 1 and points 2, 0, 0, with the third answer empty and
            // skipping allowed, gives total 5, correct 2, skipped 1 and incorrect 2.
            if (state.assignment.isMultipleChoiceQuestionsOnly) {
                val questions = state.assignmentResult.questions

                val totalPossible = questions.map { it.pointsPossible }.sum()
                val correct = questions.map { it.points }.sum()
                // Unanswered questions count as skipped only when skipping is allowed; otherwise
                // their points fall into incorrect.
                val skipped = if (state.assignment.isSkippableQuestions) {
                    questions.filter { it.answer.isNullOrEmpty() }.map { it.pointsPossible }.sum()
                } else {
                    0f
                }

                val incorrect = totalPossible - correct - skipped

                arcState.value = ArcScore(correct, incorrect, skipped)
                sectionsState.value = mapOf(
                    1 to Section(getString(R.string.correct_title), correct.discardDecimalZeroIfNeed(), ColorType.GREEN),
                    2 to Section(getString(R.string.incorrect_title), incorrect.discardDecimalZeroIfNeed(), ColorType.RED),
                    3 to Section(getString(R.string.scipped_title), skipped.discardDecimalZeroIfNeed(), ColorType.ORANGE)
                )
            } else if (state.assignment.isHandGraded) {
                val totalQuestions = state.assignmentResult.questions.size
                // Each grade is a per-question ratio; for example 3/5 = 0.6 is full credit, 1/5 =
                // 0.2 is partial, and 0 or 0.005 is no credit.
                val grades = state.assignmentResult.questions.map { it.points / it.pointsPossible }
                val fullCredit = grades.count { it >= 0.6 }
                val partial = grades.count { it < 0.6 && it > 0.01 }
                // No credit is the remainder, so it covers every ratio that is neither at least
                // 0.6 nor above 0.01.
                val noCredit = totalQuestions - fullCredit - partial

                // The order is full, none, partial, so the second slice stays red and the third
                // orange, matching the multiple-choice branch.
                arcState.value = ArcScore(fullCredit.toFloat(), noCredit.toFloat(), partial.toFloat())
                sectionsState.value = mapOf(
                    1 to Section(getString(R.string.full_credit_title), fullCredit.toString(), ColorType.GREEN),
                    2 to Section(getString(R.string.partial_credit_title), partial.toString(), ColorType.ORANGE),
                    3 to Section(getString(R.string.no_credit_title), noCredit.toString(), ColorType.RED)
                )
            }
        }
        // This runs for any state that has no events, even when it is not Success.
        animateState.value = args.isAnimate

        // The loaded flag flips 500 ms from now, before the 700 ms sound delay runs out.
        runDelayed(500) {
            isLoadedState.value = true
        }

        playSoundIfNeed()
    }

    enum class ColorType {
        RED, GREEN, ORANGE
    }

    class Section(val title: String, val score: String, val color: ColorType)

    class PointResult(val points: Float, val maxPoints: Float)

    /**
     * The three values fill the arc slices in the order that showState passes them.
     */
    class ArcScore(val firstSection: Float, val secondSection: Float, val thirdSection: Float)

    /**
     * Reads the same holders as the screen and falls back to fixed sample values while they are
     * empty, so the preview renders without data.
     */
    @Preview
    @Composable
    fun DialogComposable(
        modifier: Modifier = Modifier.width(280.dp),
        shape: Shape = MaterialTheme.shapes.medium,
    ) {
        Card(
            modifier = modifier,
            shape = shape,
            backgroundColor = colorResource(R.color.submit_result_card_background),
        )
        {
            // Preview values used until the real results are posted
            val arcScore by arcState.observeAsState(ArcScore(6f, 2f, 1f))
            val sections by sectionsState.observeAsState(
                mapOf(
                    1 to Section("Correct", "6", ColorType.GREEN),
                    2 to Section("Incorrect", "2", ColorType.RED),
                    3 to Section("Skipped", "1", ColorType.ORANGE)
                )
            )
            val points by pointsState.observeAsState(PointResult(8f, 20f))
            val animate by animateState.observeAsState(false)
            val handGrade by handGradeState.observeAsState(false)
            val retake by retakeState.observeAsState(true)

            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
            }
        }
    }

    private fun playSound() {
        // The delayed call can run after the fragment has detached, and in that case nothing is
        // played.
        val context = context ?: return
        val fileDescriptor = context.assets.openFd("small_success.mp3")
        assetsPlayer.playFromAssets(fileDescriptor)
    }

    private fun playSoundIfNeed() {
        // The sound needs both the isAnimate argument and no earlier play on this fragment
        // instance.
        if (args.isAnimate && !isSoundPlayed) {
            runDelayed(700) {
                playSound()
                isSoundPlayed = true
            }
        }
    }
}
