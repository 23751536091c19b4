package com.telnezo.jp.assignments.screens.questions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.FragmentTestingBinding
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.testing.QuestionsDiffCallbackFactory
import com.telnezo.jp.assignments.screens.questions.testing.TestingState
import com.telnezo.jp.assignments.video.VideoPlayerControllers
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.utils.binding.viewBinding

/**
 * The question screen shared by taking an assignment and reviewing its results: one page per
 * question, the previous and next arrows, the next/finish button and the close button. The view
 * model holds the position; the pager only follows it.
 */
abstract class BaseQuestionsFragment :
    BaseView<BaseQuestionsViewModel, TestingState>(R.layout.fragment_testing, false) {

    protected val binder by viewBinding(FragmentTestingBinding::bind)

    private val diffCallbackFactory = QuestionsDiffCallbackFactory()
    private val questions = AdapterDataListBase<QuestionWrapper>()
    private val videoPlayers by lazy { VideoPlayerControllers(requireContext()) }

    protected lateinit var adapter: QuestionsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = QuestionsAdapter(
            layoutInflater,
            questions,
            AssignmentsComponent.get().getAssetsAudioPlayer(),
            viewModel.player,
            videoPlayers,
            { _, isPlaying -> if (isPlaying) viewModel.stopPlaying() },
            viewModel,
            diffCallbackFactory
        )
        binder.pager.adapter = adapter
        // Pages change only through the arrows and buttons, which go through the view model.
        binder.pager.isUserInputEnabled = false
        binder.close.setOnClickListener { onClickClose() }
        binder.left.setOnClickListener { viewModel.left() }
        binder.right.setOnClickListener { viewModel.right() }
        binder.nextBtn.setOnClickListener { viewModel.next() }
        viewModel.onCreate()
    }

    override fun showState(state: TestingState) {
        binder.title.text = state.assignment.title
        adapter.tutorName = state.assignment.tutorName
        adapter.tutorImage = state.assignment.tutorImage
        adapter.currentStep = state.position
        diffCallbackFactory.setPosition(state.position)
        questions.setItems(state.questions)
        if (binder.pager.currentItem != state.position) {
            binder.pager.setCurrentItem(state.position, false)
        }
        val hasPrevious = state.position > 0
        binder.left.visibility = if (hasPrevious) View.VISIBLE else View.GONE
        binder.leftDissabled.visibility = if (hasPrevious) View.GONE else View.VISIBLE
        binder.right.visibility = if (state.isLastQuestion) View.GONE else View.VISIBLE
        binder.rightDissabled.visibility = if (state.isLastQuestion) View.VISIBLE else View.GONE
        binder.nextBtn.setupForNextQuestion(state.isLastQuestion)
    }

    override fun showErrors(errors: List<Throwable>) {
        errors.forEach { logger.error("${javaClass.simpleName}: ${it.message}") }
    }

    /**
     * Closes the assignment; the testing screen asks first when answers were given.
     */
    open fun onClickClose() {
        viewModel.stopPlaying()
        activity?.finish()
    }

    override fun onDestroyView() {
        videoPlayers.release()
        super.onDestroyView()
    }
}
