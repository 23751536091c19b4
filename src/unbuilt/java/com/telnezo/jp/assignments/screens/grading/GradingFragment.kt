package com.telnezo.jp.assignments.screens.grading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.views.BackgroundClouds
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView

class GradingFragment : BaseView<GradingViewModel, GradingState>(0) {
    private val titleState = MutableLiveData<String>()

    @Preview
    @Composable
    fun DialogComposable(
        modifier: Modifier = Modifier.width(280.dp),
        shape: Shape = MaterialTheme.shapes.medium,
    ) {
        Card(
            modifier = modifier,
            shape = shape,
            backgroundColor = colorResource(id = R.color.submit_result_card_background),
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Each reference is used once below; the vertical order is picture, title,
                // description, button.
                val (closeIcon, picture, title, descr, closeButton) = createRefs()
                val dark = isSystemInDarkTheme()

                // The 48dp box minus 16dp padding on each side leaves a 16dp icon, with the extra
                // space around it.
                Image(
                    painter = painterResource(if (dark) R.drawable.close_white else R.drawable.close_gray),
                    contentDescription = stringResource(id = R.string.close_icon_desc),
                    modifier = Modifier
                        .size(48.dp)
                        .padding(16.dp)
                        .constrainAs(closeIcon) {
                            top.linkTo(parent.top, margin = 8.dp)
                            start.linkTo(parent.start, margin = 8.dp)
                        }
                        .clickable {
                            // Both this icon and the button below go through close(), so either
                            // path ends in the same Close handling.
                            viewModel.close()
                        }
                )

                Image(
                    painter = painterResource(id = R.drawable.illustration_awaitinggrading),
                    contentDescription = "Awaiting grading picture",
                    modifier = Modifier
                        .width(150.dp)
                        .height(157.dp)
                        .constrainAs(picture) {
                            top.linkTo(parent.top, margin = 42.dp)
                            centerHorizontallyTo(parent)
                        }
                )

                Text(
                    text = stringResource(id = R.string.await_grading_title),
                    color = colorResource(id = R.color.question_text),
                    fontSize = 26.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(picture.bottom, margin = 32.dp)
                        centerHorizontallyTo(parent)
                    }
                )

                Text(
                    text = stringResource(id = R.string.await_grading_descr),
                    color = colorResource(id = R.color.question_text),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .constrainAs(descr) {
                            top.linkTo(title.bottom, margin = 10.dp)
                            centerHorizontallyTo(parent)
                        }
                )

                AnimatedButton(
                    text = stringResource(id = R.string.close),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(46.dp)
                        .constrainAs(closeButton) {
                            top.linkTo(descr.bottom, margin = 20.dp)
                            centerHorizontallyTo(parent)
                            // Linking to both the description and the parent bottom closes the
                            // vertical chain, so the card's height wraps its content plus the 30dp
                            // bottom margin.
                            bottom.linkTo(parent.bottom, margin = 30.dp)
                        },
                    colorResource(id = R.color.primary_button_color),
                    Color.White,
                    1.dp,
                    colorResource(id = R.color.primary_button_color),
                    4.dp,
                    fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                    fontSize = 14.sp,
                    onClick = { viewModel.close() },
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle, not the fragment's, so it is disposed
            // when the view is destroyed even though the fragment instance may live on and create
            // a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                MaterialTheme {
                    // The title stays blank until the first Success state arrives.
                    val title by titleState.observeAsState("")

                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        val (titleRef, dialogCard) = createRefs()

                        BackgroundClouds(Modifier.fillMaxSize())

                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(titleRef) {
                                    // The title is anchored 53dp above the card's top, so it moves
                                    // with the vertically centered card instead of the screen
                                    // edge.
                                    bottom.linkTo(dialogCard.top, margin = 53.dp)
                                    centerHorizontallyTo(parent)
                                }
                        )

                        DialogComposable(
                            modifier = Modifier
                                .width(280.dp)
                                .constrainAs(dialogCard) {
                                    // The card is centered both ways; everything else on the
                                    // screen is placed relative to it.
                                    centerVerticallyTo(parent)
                                    centerHorizontallyTo(parent)
                                },
                            shape = RoundedCornerShape(20.dp)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the view model is set up again each time the screen comes back
        // to the foreground.
        viewModel.setup()
    }

    override fun showErrors(errors: List<Throwable>) {
        // Expects a non-empty list: first() throws on an empty one. Only the first error is shown,
        // and a null message becomes an empty string.
        errors.first().also { dialogs.showError("Error", it.localizedMessage.orEmpty()) }
    }

    override fun showEvents(events: List<BaseEvent>) {
        // Any Close event finishes the whole host activity rather than just removing this
        // fragment.
        events.forEach { event -> if (event is GradingState.Close) requireActivity().finish() }
    }

    override fun showState(state: GradingState) {
        // A state that still carries events is left to showEvents, so the title is not touched
        // while, for example, a Close is being handled.
        if (state.getEvents().isNotEmpty()) return

        when (state) {
            is GradingState.Success -> {
                // Only Success updates the title; any other state keeps whatever title was last
                // shown.
                titleState.value = state.assignment.title
            }

            else -> {}
        }
    }

    /**
     * The factory comes from the assignments DI component rather than being built here.
     */
    override fun createViewModelFactory(): GradingViewModelFactory {
        return AssignmentsComponent.get().gradingViewModelFactory
    }
}
