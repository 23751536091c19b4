/*
 * Screen with two exits. One finishes the hosting activity to return to the lesson. The other
 * navigates to the testing screen with isShowLeftQuestions set to true.
 */
package com.telnezo.jp.assignments.screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.FragmentLeftQuestionsToAnswerBinding
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.navigateTo

class LeftQuestionsToAnswerFragment :
    Fragment(R.layout.fragment_left_questions_to_answer) {

    private val binder by viewBinding(FragmentLeftQuestionsToAnswerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.buttonBackToLesson.setOnClickListener {
            onBackToLessonClicked()
        }

        binder.buttonViewUnanswered.setOnClickListener {
            onViewUnansweredClicked()
        }
    }

    private fun onBackToLessonClicked() {
        // Closes the whole hosting activity rather than popping one back-stack entry, and does
        // nothing when the fragment has no activity.
        activity?.finish()
    }

    private fun onViewUnansweredClicked() {
        // currentStep keeps its default of 0 here.
        navigateTo(
            LeftQuestionsToAnswerFragmentDirections
                .actionLeftQuestionsToAnswerFragmentToTestingFragment(isShowLeftQuestions = true)
        )
    }


}
