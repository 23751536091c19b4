/*
 * Renders the answer area of an essay question in a layout chosen by the question's view mode, and
 * can send the user to a separate detail screen to write the answer. The composable first stores
 * the given step on the shared view model, then parses question.viewMode and branches. The
 * branches are: the correct answer above a fixed answer box; an answer box with an Edit button; a
 * pressable card that animates before navigating; or nothing. Both navigating paths pass the
 * question's description, text, answer and the view model's current step to the same detail
 * destination. Within a branch, one carousel scroll state drives both the answer field's scrolling
 * and the thin Carousel beside it.
 */
package com.telnezo.jp.assignments.views.handgraded

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.component.carousel.Carousel
import com.telnezo.jp.assignments.screens.questions.component.foundation.rememberCarouselScrollState
import com.telnezo.jp.assignments.screens.questions.component.foundation.verticalScroll
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.screens.questions.testing.TestingFragmentDirections
import com.telnezo.jp.assignments.screens.questions.testing_detail.EssayAnswerTextField
import com.telnezo.jp.assignments.views.dashedBorder
import com.telnezo.jp.common_views.compose_colors.essay_Answer_BorderColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A null controller is allowed; both the Edit button and the insert card then do nothing when
 * used, since each wraps navigate in controller?.let.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun Essay(
    question: Question,
    controller: NavController?,
    viewModel: BaseQuestionsViewModel,
    currentStep: Int
) {
    // This runs on every recomposition, not once. Both navigation paths below read the step back
    // through viewModel.currentStep, so it must be set before either can fire.
    viewModel.currentStep = currentStep
    // A null answer is shown as an empty text field; the navigation arguments below apply the same
    // empty-string fallback separately.
    val essayAnswer = question.answer ?: ""
    // The parsed mode picks exactly one branch of the when below; any value other than the four
    // named modes falls into the empty else branch.
    val viewMode = QuestionViewMode.fromString(question.viewMode)

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // This top gap and the 20dp bottom gap appear in every mode, including those that render
        // nothing between them.
        Spacer(modifier = Modifier.height(10.dp))

        // Created outside the when so the same state object serves whichever branch renders; only
        // one branch is composed at a time, so no two fields share it at once.
        val scrollState = rememberCarouselScrollState()

        when (viewMode) {

            QuestionViewMode.ViewResultMode -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The correct answer is shown above the student's answer in this mode.
                    ViewResultComposable(question.correctAnswer)
                    Spacer(modifier = Modifier.height(10.dp))
                    // Setting equal min and max in heightIn fixes the box at 237dp, taller than
                    // the 190dp box used in edit mode.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(237.dp, 237.dp)
                            .dashedBorder(
                                width = 2.dp,
                                color = Color.essay_Answer_BorderColor,
                                shape = RoundedCornerShape(12.dp),
                                on = 4.dp,
                                off = 4.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The empty onValueChange discards any edit, and text is re-read from
                        // question.answer on each recomposition, so the field always shows the
                        // stored answer.
                        EssayAnswerTextField(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(top = 20.dp, bottom = 20.dp)
                                .fillMaxHeight()
                                .verticalScroll(scrollState),
                            text = essayAnswer,
                            onValueChange = {}
                        )

                        // Pinned to the box's top-end corner, 7dp in from the right edge, so the
                        // indicator sits over the right side of the text field rather than beside
                        // it.
                        Column(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .fillMaxHeight()
                                .padding(end = 7.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(25.dp))
                            // Uses the same scrollState as the field's verticalScroll modifier, so
                            // both follow one scroll position.
                            Carousel(
                                state = scrollState,
                                modifier = Modifier.size(width = 5.dp, height = 190.dp)
                            )
                            Spacer(modifier = Modifier.height(25.dp))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }

            QuestionViewMode.EditMode -> {
                // Fixed at 190dp; the indicator column fits it exactly, since 25dp + 140dp + 25dp
                // = 190dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(190.dp, 190.dp)
                        .dashedBorder(
                            width = 2.dp,
                            color = Color.essay_Answer_BorderColor,
                            shape = RoundedCornerShape(12.dp),
                            on = 4.dp,
                            off = 4.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Like the result-mode field, it ignores input and only displays the stored
                    // answer. Writing happens on the detail screen the button opens.
                    EssayAnswerTextField(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(top = 20.dp, bottom = 20.dp)
                            .fillMaxHeight()
                            .verticalScroll(scrollState),
                        text = essayAnswer,
                        onValueChange = {}
                    )

                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .fillMaxHeight()
                            .padding(end = 7.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(25.dp))
                        Carousel(
                            state = scrollState,
                            modifier = Modifier.size(width = 5.dp, height = 140.dp)
                        )
                        Spacer(modifier = Modifier.height(25.dp))

                    }
                }

                // Unlike the insert card, the button navigates at once on click, with no press
                // animation or delay.
                Button(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(top = 14.dp)
                        .height(35.dp)
                        .align(Alignment.CenterHorizontally),
                    onClick = {
                        controller?.let { navController ->
                            navController.navigate(
                                TestingFragmentDirections.actionTestingFragmentToTestingDetailFragment(
                                    question.description,
                                    question.text ?: "",
                                    question.answer ?: "",
                                    viewModel.currentStep
                                )
                            )
                        }
                    },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    border = BorderStroke(2.dp, Color(0xFF939593))

                ) {
                    Text("Edit")
                }
            }

            QuestionViewMode.InsertMode -> {
                // Held with remember so the pressed flag survives the recompositions that the
                // scale animation triggers.
                var isClicked by remember { mutableStateOf(false) }
                // Animates between 1.0 and 1.1, so the card grows by 10% while pressed and shrinks
                // back on release.
                val scale by animateFloatAsState(
                    targetValue = if (isClicked) 1.1f else 1f
                )

                val scope = rememberCoroutineScope()

                // Holds the pending delayed navigation so that a later press or release can cancel
                // it before it fires.
                var essayJob by remember { mutableStateOf<Job?>(null) }

                // scale is applied before the pointer filter and the dashed border in the modifier
                // chain, so the border grows along with the card.
                Card(
                    shape = RoundedCornerShape(12.dp),
                    modifier = Modifier
                        .heightIn(max = 155.dp)
                        .height(155.dp)
                        .scale(scale)
                        .pointerInteropFilter { motionEvent ->
                            when (motionEvent.action) {
                                // A new press cancels any navigation still waiting from an earlier
                                // release. For example, pressing again within 150ms of a release
                                // stops that release from navigating.
                                MotionEvent.ACTION_DOWN -> {
                                    isClicked = true
                                    essayJob?.cancel()
                                }

                                // Release shrinks the card back and schedules the navigation. It
                                // does not check where the finger was lifted.
                                MotionEvent.ACTION_UP -> {
                                    isClicked = false

                                    // Cancelling before launching keeps at most one navigation
                                    // pending, so two quick releases lead to a single navigate
                                    // call.
                                    essayJob?.cancel()
                                    // Short delay so the scale animation is visible before navigating
                                    essayJob = scope.launch {
                                        // The launch runs in the composition-bound scope, so
                                        // leaving composition before the 150ms have passed cancels
                                        // the navigation.
                                        delay(150)
                                        controller?.let { navController ->
                                            navController.navigate(
                                                TestingFragmentDirections.actionTestingFragmentToTestingDetailFragment(
                                                    question.description,
                                                    question.text ?: "",
                                                    question.answer ?: "",
                                                    viewModel.currentStep
                                                )
                                            )
                                        }
                                    }
                                }

                                else -> {
                                    // Any other action, such as a move or a cancel, only clears
                                    // the pressed flag; a pending essayJob is left untouched.
                                    isClicked = false
                                }
                            }
                            // Returning true for every event, including ACTION_DOWN, claims the
                            // gesture, so the later ACTION_UP is delivered to this filter.
                            true
                        }
                        .dashedBorder(
                            width = 2.dp,
                            color = Color.essay_Answer_BorderColor,
                            shape = RoundedCornerShape(12.dp),
                            on = 4.dp,
                            off = 4.dp
                        )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // contentDescription is null, so accessibility services treat the paper
                        // image as decorative.
                        Image(
                            painter = painterResource(R.drawable.ic_essay_paper),
                            contentDescription = null,
                        )
                    }
                }
            }

            // Unassigned questions show no answer area, only the surrounding spacers.
            QuestionViewMode.UnassignedMode -> {
            }

            else -> {
            }
        }

        // Closes every mode with the same 20dp gap.
        Spacer(modifier = Modifier.height(20.dp))

    }
}
