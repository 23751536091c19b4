package com.telnezo.jp.assignments.screens.delete_retake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Shape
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
import com.telnezo.jp.assignments.screens.intro.IntroState
import com.telnezo.jp.assignments.views.BackgroundClouds
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.compose_colors.lessonTextMainColor
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.utils.expansions.navigateTo

/**
 * The screen is drawn by the ComposeView built in onCreateView, not by an inflated layout.
 */
class DeleteAndRetakeFragment: BaseView<DeleteAndRetakeViewModel, DeleteAndRetakeState>(0) {

    /**
     * This holds the title outside composition so showState can set it; observeAsState recomposes
     * the header when it changes.
     */
    private val titleState = MutableLiveData<String>()

    /**
     * With default arguments this preview renders alone; the fragment passes its own width and a
     * 20% rounded shape.
     */
    @Preview
    @Composable
    private fun DialogComposable(modifier: Modifier = Modifier.width(280.dp), shape: Shape = MaterialTheme.shapes.medium) {

        Card(
            modifier = modifier,
            shape = shape,
            backgroundColor = colorResource(id = R.color.submit_result_card_background)
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The parts stack from top to bottom: picture, title, description, cancel, retake.
                val (picture, title, descr, closeButton, retake) = createRefs()
                Image(painter = painterResource(id = R.drawable.illustration_retakeassessment),
                    contentDescription = "delete and retake picture",
                    modifier = Modifier
                        .width(150.dp)
                        .height(120.dp)
                        .constrainAs(picture) {
                            // The 42dp gap sits above the picture inside the card.
                            top.linkTo(parent.top, 42.dp)
                            centerHorizontallyTo(parent)
                        })
                Text(
                    text = stringResource(id = R.string.delete_retake_title),
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(picture.bottom, 32.dp)
                        centerHorizontallyTo(parent)
                    },
                    color = Color.lessonTextMainColor,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    fontSize = 26.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(id = R.string.delete_retake_descr),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .constrainAs(descr) {
                            top.linkTo(title.bottom, 10.dp)
                            centerHorizontallyTo(parent)
                        },
                    color = Color.lessonTextMainColor,
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )

                // Cancel only asks the view model to close; the Close event then finishes the
                // activity.
                AnimatedButton(
                    text = stringResource(id = R.string.cancel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(46.dp)
                        .constrainAs(closeButton) {
                            top.linkTo(descr.bottom, 20.dp)
                            centerHorizontallyTo(parent)
                        },
                    backgroundColor = Color.Transparent,
                    textColor = colorResource(id = R.color.secondary_button_text_color),
                    borderWidth = 1.dp,
                    borderColor = colorResource(id = R.color.close_border_color),
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                    fontSize = 14.sp,
                    onClick = {
                        viewModel.close()
                    }
                )

                // Retake goes through the view model; moving on to testing waits for a GoToTesting
                // event.
                AnimatedButton(
                    text = stringResource(id = R.string.delete_retake),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(46.dp)
                        .constrainAs(retake) {
                            top.linkTo(closeButton.bottom, 10.dp)
                            centerHorizontallyTo(parent)
                            // Only the retake button is tied to the card's bottom, so the card
                            // ends 30dp below it.
                            bottom.linkTo(parent.bottom, 30.dp)
                        },
                    backgroundColor = colorResource(id = R.color.tertiary_button_color),
                    textColor = colorResource(id = R.color.tertiary_button_text_color),
                    borderWidth = 1.dp,
                    borderColor = colorResource(id = R.color.tertiary_button_color),
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                    fontSize = 14.sp,
                    onClick = {
                        viewModel.retakeAssignment()
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view's lifecycle rather than the fragment's, so it
        // does not outlive a destroyed view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            MaterialTheme {
                // The header stays empty until the first Success state sets a title.
                val title by titleState.observeAsState("")
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    val (titleRef, dialogCard) = createRefs()
                    BackgroundClouds(Modifier.fillMaxSize())
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(titleRef) {
                                // The header has no top anchor, so it sits 20dp above the centred
                                // card and grows upward.
                                bottom.linkTo(dialogCard.top, 20.dp)
                                centerHorizontallyTo(parent)
                            },
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    // The card is centred on the screen; the header takes its position from it.
                    DialogComposable(
                        modifier = Modifier
                            .width(280.dp)
                            .constrainAs(dialogCard) {
                                centerVerticallyTo(parent)
                                centerHorizontallyTo(parent)
                            },
                        shape = RoundedCornerShape(20)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so the view model reloads each time the screen
        // returns.
        viewModel.onCreate()
    }

    override fun showErrors(errors: List<Throwable>) {
        // Only the first error is shown; an empty list would make first() throw.
        val firstError = errors.first()
        dialogs.showError(
            title = "Error",
            message = firstError.localizedMessage
        )
    }

    override fun showEvents(events: List<BaseEvent>) {
        // Events are handled in list order, so a Close before a GoToTesting finishes the activity
        // first.
        for (event in events){
            if (event is DeleteAndRetakeState.Close){
                requireActivity().finish()
            }
            // This event type comes from the intro screen's state, not from DeleteAndRetakeState.
            if (event is IntroState.GoToTesting) {
                navigateTo(R.id.action_deleteAndRetakeFragment_to_testingFragment)
            }
        }

    }

    override fun createViewModelFactory(): DeleteAndRetakeViewModelFactory {
        return AssignmentsComponent.get().deleteAndRetakeViewModelFactory
    }

    override fun showState(state: DeleteAndRetakeState) {
        // A state that carries events is handled by showEvents; its title is not applied here.
        if (state.getEvents().isNotEmpty()){
            return
        }
        // States other than Success leave the last shown title in place.
        if (state is DeleteAndRetakeState.Success){
            titleState.value = state.assignment.title
        }
    }
}
