/*
 * Shows one hand-graded essay question on its own screen and lets the user type and save an answer
 * to it. The fragment reads the step, question title and description from navigation arguments,
 * builds a Compose tree in onCreateView, and reads the view model's detailState for the header
 * name and the current answer. Typing sends OnAnswerEnter events, and the field shows whatever
 * answer detailState then holds. Save sends OnSaveClick and navigates back to the testing screen
 * on the same step, and the close icon does the same navigation without saving. keyboardAsState
 * reports whether the soft keyboard is open by watching window layout.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.views.htmlToAnnotatedString
import com.telnezo.jp.common_views.compose_colors.essay_Answer_Background_Color
import com.telnezo.jp.common_views.compose_colors.essay_Answer_BorderColor
import com.telnezo.jp.common_views.compose_colors.essay_Title_Color
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor
import com.telnezo.jp.core.presentation.mvvm.BaseView

/**
 * Passes 0 to BaseView because the UI is a ComposeView built in onCreateView, not an inflated
 * layout.
 */
class TestingDetailFragment : BaseView<TestingDetailViewModel, TestingDetailState>(0) {

    /**
     * Navigation arguments carry currentStep, questionTitle and questionDescription, and all three
     * are read during composition.
     */
    private val args: TestingDetailFragmentArgs by navArgs()

    /**
     * The view model factory comes from the assignments DI component, so BaseView builds
     * TestingDetailViewModel through it.
     */
    override fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory {
        return AssignmentsComponent.get().testingDetailViewModelFactory
    }

    /**
     * Left empty because the Compose content reads viewModel.detailState directly instead of being
     * pushed each state.
     */
    override fun showState(state: TestingDetailState) {
    }

    /**
     * Only the first error in the list is shown, with its localized message under a fixed "Error"
     * title. An empty list shows nothing.
     */
    override fun showErrors(errors: List<Throwable>) {
        errors.firstOrNull()?.let { dialogs.showError("Error", it.localizedMessage) }
    }

    /**
     * Returns a ComposeView whose content is rebuilt from viewModel.detailState and the navigation
     * arguments on each recomposition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The step is stored on the view model class rather than on an instance, and it is set on
        // every view creation before the composition is built.
        TestingDetailViewModel.currentStep = args.currentStep
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it survives
            // the ComposeView being detached and reattached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val localFocusManager = LocalFocusManager.current
                val interactionSource = remember { MutableInteractionSource() }
                // Shared between the answer field and the LaunchedEffect below so that the effect
                // can focus that field.
                val focusRequester = FocusRequester()
                MaterialTheme {
                    // Reading detailState here means that changes to it, such as the answer after
                    // each OnAnswerEnter, recompose this content.
                    val state = viewModel.detailState
                    // Dash pattern for the divider: 10 px drawn, then a 10 px gap, starting at
                    // phase 0.
                    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    val isKeyboardOpen by keyboardAsState() // keyboard state
                    // Tapping anywhere outside a focusable child clears focus, which takes focus
                    // away from the answer field. A null indication means the tap shows no ripple.
                    // The whole screen scrolls vertically.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                localFocusManager.clearFocus()
                            }
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .padding(
                                    start = dimensionResource(id = R.dimen.question_card_btn_margin_horizontal),
                                    end = dimensionResource(id = R.dimen.question_card_btn_margin_horizontal)
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(10.dp))
                            // The close icon is pinned to the top start and the name is centered
                            // in the same full-width box, so the two overlap only if the name is
                            // long.
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // The icon drawable is picked per system dark-theme setting, and
                                // it is chosen again when that setting changes.
                                Image(
                                    painter = painterResource(
                                        id = if (isSystemInDarkTheme()) R.drawable.close_white
                                        else R.drawable.close_gray
                                    ),
                                    contentDescription = stringResource(id = R.string.close_icon_desc),
                                    modifier = Modifier
                                        .align(Alignment.TopStart)
                                        .clickable {
                                            // Closing returns to the testing screen with the same
                                            // step and sends no save event, so an unsaved answer
                                            // is not submitted.
                                            findNavController().navigate(
                                                TestingDetailFragmentDirections.actionTestingDetailFragmentToTestingFragment(
                                                    currentStep = args.currentStep
                                                )
                                            )
                                        }
                                )
                                // Shows an empty string while detailState has no handGradedName.
                                Text(
                                    text = viewModel.detailState.handGradedName ?: "",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.essay_Title_Color,
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                                    textAlign = TextAlign.Center,
                                    lineHeight = 21.sp
                                )
                            }
                            Spacer(modifier = Modifier.height(25.dp))
                            Text(
                                text = args.questionTitle,
                                color = Color.shortAnswer_ExampleAnswer_TextColor,
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            // The description is HTML. All line breaks are stripped first. Then
                            // each empty paragraph with at most one whitespace character on each
                            // side becomes a line break, so that "<p> </p>" turns into "<br/>".
                            // "<p>text</p>" and paragraphs with three or more spaces are left for
                            // htmlToAnnotatedString.
                            val updatedDescription = args.questionDescription
                                .replace("\\r\\n|\\r|\\n".toRegex(), "")
                                .replace("<p>[\\s\\t]?(?:\\r\\n|\\r|\\n)?[\\s\\t]?</p>".toRegex(), "<br/>")
                                .htmlToAnnotatedString()
                            Text(
                                text = updatedDescription,
                                color = Color.shortAnswer_ExampleAnswer_TextColor,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.helvetica)),
                                textAlign = TextAlign.Start,
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            val lineColor = Color.essay_Answer_BorderColor
                            // A 4 dp tall canvas that draws one dashed horizontal separator across
                            // the full width.
                            Canvas(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(4.dp)
                            ) {
                                // The line lies on y = 0 with a 6 px stroke centered on it, so
                                // half of the stroke sits at the canvas's top edge.
                                drawLine(
                                    color = lineColor,
                                    start = Offset(0f, 0f),
                                    end = Offset(size.width, 0f),
                                    strokeWidth = 6f,
                                    pathEffect = pathEffect
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // Stacks the answer field and the Save button 10 dp apart.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Controlled field: each keystroke goes to the view model as
                                // OnAnswerEnter, and the text only changes once detailState.answer
                                // is updated and recomposes.
                                EssayAnswerTextField(
                                    state.answer,
                                    { viewModel.onEvent(TestingDetailEvent.OnAnswerEnter(it)) },
                                    focusRequester
                                )
                                // The save event is sent and navigation happens right away in the
                                // same click, so the screen does not wait for any result from the
                                // save.
                                Button(
                                    // save answer button
                                    onClick = {
                                        viewModel.onEvent(TestingDetailEvent.OnSaveClick)
                                        // returns to the testing screen on the current step
                                        findNavController().navigate(
                                            TestingDetailFragmentDirections.actionTestingDetailFragmentToTestingFragment(
                                                currentStep = args.currentStep
                                            )
                                        )
                                    },
                                    shape = RoundedCornerShape(4.dp),
                                    colors = ButtonDefaults.buttonColors(Color(0xFF0076CF)),
                                    border = BorderStroke(4.dp, SolidColor(Color(0xFF0076CF))),
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(bottom = 10.dp)
                                        .width(190.dp)
                                        .height(40.dp)
                                ) {
                                    Text(text = "Save", color = Color.White)
                                }
                            }
                            // Keyed on Unit, so the effect runs once when it enters the
                            // composition and gives the answer field focus as soon as the screen
                            // appears.
                            LaunchedEffect(key1 = Unit) {
                                focusRequester.requestFocus()
                            }
                        }
                    }
                }
            }
        }
    }
}

//region keyboardState

@Composable
fun keyboardAsState(): State<Keyboard> {
    // Remembered so that the value survives recompositions. It starts as Closed until the first
    // layout pass reports otherwise.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current

    // Keyed on the view: if LocalView changes, the old listener is removed and a new one is added
    // to the new view.
    DisposableEffect(view) {
        // Runs on every global layout pass, so keyboard show and hide, which resize the visible
        // frame, update the state.
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            // The visible display frame is the part of the window not covered by system UI such as
            // the soft keyboard.
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // The keypad height is the root height minus the bottom of the visible frame.
            val keypadHeight = screenHeight - rect.bottom
            // Anything taller than 15% of the root height counts as a keyboard. For example, with
            // a 2000 px root and a visible bottom of 1200, 800 > 300 gives Opened. A 100 px
            // navigation bar (bottom 1900) stays under 300 and gives Closed.
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        // Registered on the view's ViewTreeObserver and removed in onDispose, so the listener
        // lives only while the composable is in the composition.
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        // Without this removal the listener would keep a reference to the view and keep writing to
        // stale state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    // Returned as read-only State so that callers observe it, for example through delegation with
    // by, and cannot set it.
    return keyboardState
}

//endregion

@Composable
fun EssayAnswerTextField(modifier: Modifier, text: String, onValueChange: (String) -> Unit) {
    // The outer field's own value is always the empty string and it is read-only. Its decoration
    // box lays out a padded read-only field showing text, followed by the outer field's empty
    // inner text.
    BasicTextField(
        modifier = modifier,
        value = "",
        onValueChange = onValueChange,
        textStyle = TextStyle(
            color = Color.shortAnswer_ExampleAnswer_TextColor,
            fontSize = 15.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = false,
        cursorBrush = SolidColor(Color.shortAnswer_ExampleAnswer_TextColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A nested read-only field displays the passed text with 13 dp start and 16 dp end
                // padding.
                BasicTextField(
                    modifier = Modifier.padding(start = 13.dp, end = 16.dp),
                    value = text,
                    onValueChange = onValueChange,
                    textStyle = TextStyle(
                        color = Color.shortAnswer_ExampleAnswer_TextColor,
                        fontSize = 15.sp
                    ),
                    readOnly = true
                )
                // Must be called for the outer BasicTextField to place its own input area. Here
                // that area holds the outer field's empty value.
                innerTextField()
            }
        },
        readOnly = true
    )
}

/**
 * Editable multi-line answer box with a fixed height of 170 dp, since min and max are equal. Its
 * value is fully driven by the caller's text, and every edit is handed to onValueChange. The
 * caller's FocusRequester is attached so that focus can be requested from outside, and
 * onFocusChanged, placed before it in the chain, records whether this field holds focus.
 */
@Composable
fun EssayAnswerTextField(text: String, onValueChange: (String) -> Unit, focusRequester: FocusRequester) {
    var focusState by remember { mutableStateOf(false) }

    // Modifier order matters: the background is applied last, so it fills the full-width 170 dp
    // area the earlier modifiers define.
    BasicTextField(
        modifier = Modifier
            .onFocusChanged { focusState = it.isFocused }
            .heightIn(min = 170.dp, max = 170.dp)
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .background(Color.essay_Answer_Background_Color, RectangleShape),
        value = text,
        onValueChange = onValueChange,
        readOnly = false,
        textStyle = TextStyle(
            color = Color.shortAnswer_ExampleAnswer_TextColor,
            fontSize = 15.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = false,

        cursorBrush = SolidColor(Color.shortAnswer_ExampleAnswer_TextColor)
    )
}
