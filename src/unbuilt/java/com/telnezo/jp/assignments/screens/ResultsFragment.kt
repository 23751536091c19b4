package com.telnezo.jp.assignments.screens

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.databinding.FragmentResultsBinding
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.runDelayed

class ResultsFragment : Fragment(R.layout.fragment_results) {
    private var isSoundPlayed = false
    private val assetsPlayer by lazy { AssignmentsComponent.get().getAssetsAudioPlayer() }
    private val database: Database by lazy { AssignmentsComponent.get().database }

    private val binder by viewBinding(FragmentResultsBinding::bind)

    private val args by navArgs<ResultsFragmentArgs>()

    private fun goToResults() = navigateTo(R.id.action_resultsFragment_to_detailResultsFragment)

    private fun goToRetake() = navigateTo(R.id.action_resultsFragment_to_retakeFragment)

    private fun playSound() {
        context?.let {
            assetsPlayer.playFromAssets(it.assets.openFd("small_success.mp3"))
        }
    }

    private fun playSoundIfNeed() {
        // Plays at most once per fragment instance, and only when the screen was opened with
        // animation. The flag is set only after the delayed call, 700 ms later, has run.
        if (args.isAnimate && !isSoundPlayed) {
            runDelayed(700) {
                playSound()
                isSoundPlayed = true
            }
        }
    }

    private fun showResult(result: AssignmentResult, assignment: Assignment?) {
        val questions = result.questions
        val total: Float = questions.map { it.pointsPossible }.sum()
        val totalScore: Float = questions.map { it.points }.sum()
        // Points of questions left without an answer
        val skipped: Float = questions.filter { it.answer.isNullOrEmpty() }.map { it.pointsPossible }.sum()
        // Whatever is neither scored nor skipped counts as wrong. For example, 10 points possible,
        // 6 scored and 2 skipped gives 2 wrong.
        val totalWrong: Float = total - totalScore - skipped

        binder.resultsCard.progressBar.animated(args.isAnimate)
        binder.resultsCard.progressBar.max = total
        binder.resultsCard.progressBar.setValues(totalScore, totalWrong, skipped)

        // Without a current assignment the retake button stays hidden and the spacer is shown in
        // its place.
        val isRetake = assignment?.isRetake ?: false
        binder.resultsCard.retake.isVisible = isRetake
        binder.resultsCard.spaceBtwButtons.isVisible = !isRetake

        playSoundIfNeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.resultsCard.close.setOnClickListener { activity?.finish() }
        binder.resultsCard.retake.setOnClickListener { goToRetake() }
        binder.resultsCard.viewResults.setOnClickListener { goToResults() }

        val results = database.getCurrentResults()

        // With no stored results there is nothing to draw, so the screen is left through the back
        // action.
        if (results != null) {
            val assignment = database.getCurrentAssignment()
            binder.title.text = database.getCurrentAssignment()?.title.orEmpty()

            showResult(results, assignment)
        } else {
            activity?.onBackPressed()
        }
    }
}
