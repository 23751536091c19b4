/*
 * Shows an autoplay settings screen, built in Jetpack Compose and hosted by a fragment, with one
 * master toggle and four more toggles under the TRACKS and COMPLETION headings. Each toggle reads
 * a StateFlow from AutoplayViewModel through collectAsState and passes taps back through the
 * matching setter, so the switch shows whatever value the flow currently holds. The view model
 * comes from a factory that a lazily built AutoplayPresentationComponent supplies to the base
 * class. BaseState updates and errors produce no visible output, so the toggle flows are the only
 * thing that drives the screen.
 */
package com.telnezo.jp.presentation.screens.autoplay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.CustomSwitch
import com.telnezo.jp.common_views.buttons.SwitchDefaults
import com.telnezo.jp.common_views.compose_colors.lessonDownloadSwitchThumbCheckedColor
import com.telnezo.jp.common_views.compose_colors.lessonDownloadSwitchThumbUncheckedColor
import com.telnezo.jp.common_views.compose_colors.lessonDownloadSwitchTrackUncheckedColor
import com.telnezo.jp.common_views.compose_colors.lessonMainColor
import com.telnezo.jp.common_views.compose_colors.settingsSwitchTrackCheckedColor
import com.telnezo.jp.common_views.compose_controls.FragmentSimpleHeader
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.core.presentation.mvvm.BaseView

/**
 * Fragment whose base class takes the view model type and a state type; it fills the base's
 * view-model and state hooks and replaces the view with a ComposeView.
 */
public class AutoplayFragment : BaseView<AutoplayViewModel, BaseState>(
    layoutId = R.layout.activity_base_with_fragment,
) {

    /**
     * The component is built lazily because requireContext throws until the fragment is attached,
     * so an eager initializer would fail when the fragment is constructed. The first access comes
     * from createViewModelFactory, and later accesses reuse the same instance.
     */
    private val component by lazy {
        AutoplayPresentationComponent.build(requireContext())
    }

    /**
     * The base class calls this to get a factory for AutoplayViewModel; the factory comes from the
     * shared component instead of being built here.
     */
    override fun createViewModelFactory(): AutoplayViewModelFactory {
        return component.autoplayViewModelFactory
    }

    /**
     * The state type passed to the base is the generic BaseState, and the screen ignores it;
     * everything shown comes from the view model's individual flows.
     */
    override fun showState(state: BaseState) {
        // Empty
    }

    /**
     * Errors the base class passes in are dropped without showing anything to the user.
     */
    override fun showErrors(errors: List<Throwable>) {
        // Empty
    }

    /**
     * Builds the whole view in Compose and does not call super, so no XML layout is inflated in
     * this override; inflater and container go unused.
     */
    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's own. When the fragment sits on the back stack, the view is destroyed but the
        // fragment lives on; without this strategy the composition and its flow collectors could
        // outlive the view they draw into.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        // Everything inside this block recomposes when any collected flow emits a new value; the
        // layout is a header over a scrollable column of cards.
        setContent {
            MaterialTheme {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.lessonMainColor)
                ) {
                    // Header text is a fixed literal, not a string resource, so it does not change
                    // with the device locale.
                    val _title = "Autoplay"
                    // Back navigation goes through the hosting activity; the safe call means a tap
                    // does nothing if the fragment is already detached and activity is null.
                    val onBackClickFunction: () -> Unit = {
                        activity?.onBackPressed()
                    }

                    // The header's background comes from the language value exposed by the base
                    // class. Its topBarColor is wrapped in a Compose Color, so it must be in a
                    // form that Color constructor accepts.
                    FragmentSimpleHeader(modifier = Modifier
                        .fillMaxWidth()
                        .height(63.dp),
                        text = _title,
                        backgroundColor = Color(language.topBarColor),
                        onBackButtonClick = onBackClickFunction
                    )
                    // The scroll state is remembered so the scroll position survives recomposition
                    // when a toggle's flow emits; a fresh state each time would jump back to the
                    // top.
                    val scrollStateWithName = rememberScrollState()
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.lessonMainColor)
                        .verticalScroll(scrollStateWithName)
                    ) {
                        // An empty, transparent 50dp row used only as a spacer between the header
                        // and the first card.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(color = Color.Transparent)
                        ) {

                        }
                        // Master autoplay row: a label column on the left and a switch column
                        // taking the rest of the width.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(color = colorResource(id = R.color.colorBackgroundCard)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // wrapContentWidth lets this column take only the label's width, so
                            // the following column in the Row gets the remaining width.
                            Column(modifier = Modifier
                                .fillMaxHeight()
                                .wrapContentWidth(Alignment.Start),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                val mainTitle = "Autoplay"
                                Text(
                                    text = mainTitle,
                                    modifier = Modifier.padding(start = 21.dp),
                                    color = colorResource(id = R.color.colorBasicDark)
                                )
                            }
                            // The Row hands this second child only the width left after the label,
                            // so fillMaxSize fills just that remainder; End alignment plus 20dp
                            // end padding keeps the switch against the right edge.
                            Column(modifier = Modifier
                                .fillMaxSize()
                                .padding(end = 20.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {
                                // collectAsState with no initial value needs a StateFlow, whose
                                // current value is shown on first composition. Each emission
                                // recomposes this screen with the new checked value.
                                val checkedValue by viewModel.isAutoplay.collectAsState()
                                // Only forwards the new value; whether the switch then shows it
                                // depends on the view model updating isAutoplay, because the
                                // switch is given the collected value, not a local one.
                                val onCheckedChange: (Boolean) -> Unit = { newValue ->
                                    viewModel.setAutoplay(newValue)
                                }
                                // All five switches in this file use the same four-color set, so a
                                // change to the switch look has to be repeated in each of them.
                                CustomSwitch(checked = checkedValue,
                                    onCheckedChange = { onCheckedChange(it) },
                                    colors = SwitchDefaults.colors(checkedThumbColor = Color.lessonDownloadSwitchThumbCheckedColor,
                                        checkedTrackColor = Color.settingsSwitchTrackCheckedColor,
                                        uncheckedThumbColor = Color.lessonDownloadSwitchThumbUncheckedColor,
                                        uncheckedTrackColor = Color.lessonDownloadSwitchTrackUncheckedColor
                                    ),
                                )
                            }
                        }

                        // Section caption for the TRACKS card. Bottom alignment inside the 40dp
                        // row, plus 5dp bottom padding, keeps the caption just above the card
                        // below it.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(color = Color.Transparent),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Caption styling is set inline with a bundled font resource and a
                            // fixed grey, not taken from MaterialTheme typography.
                            val tracksTitle = "TRACKS"
                            Text(
                                text = tracksTitle,
                                modifier = Modifier.padding(start = 15.dp, bottom = 5.dp),
                                color = Color(0xFF63666A),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                                letterSpacing = 0.sp
                            )
                        }
                        // Fixed card height of 154dp is three 50dp rows plus two 2dp dividers (3 ×
                        // 50 + 2 × 2 = 154); adding or removing a row here means changing this
                        // height too, or content gets clipped or leaves a gap.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .height(154.dp)
                            .background(color = colorResource(id = R.color.colorBackgroundCard)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // First TRACKS row: toggles autoplay of the main lesson media.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                            ) {
                                // Same label layout as the master row: width wraps the text, so
                                // the switch column gets the rest.
                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth(Alignment.Start),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val mainTitle = "Main Lesson Media"
                                    Text(
                                        text = mainTitle,
                                        modifier = Modifier.padding(start = 21.dp),
                                        color = colorResource(id = R.color.colorBasicDark)
                                    )
                                }
                                // Switch column for main lesson media, right-aligned with the same
                                // 20dp end inset as the other switches.
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(end = 20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Reads the media toggle from its own StateFlow; it is
                                    // independent of isAutoplay in this screen, and nothing here
                                    // disables it when the master switch is off.
                                    val isAutoplayMedia by viewModel.isAutoplayMedia.collectAsState()
                                    val onIAutoplayMediaChanged: (Boolean) -> Unit = { newValue ->
                                        viewModel.setAutoplayMedia(newValue)
                                    }
                                    // Taps go to setAutoplayMedia through the local lambda; the
                                    // shown value only changes once isAutoplayMedia emits.
                                    CustomSwitch(checked = isAutoplayMedia,
                                        onCheckedChange = { onIAutoplayMediaChanged(it) },
                                        colors = SwitchDefaults.colors(checkedThumbColor = Color.lessonDownloadSwitchThumbCheckedColor,
                                            checkedTrackColor = Color.settingsSwitchTrackCheckedColor,
                                            uncheckedThumbColor = Color.lessonDownloadSwitchThumbUncheckedColor,
                                            uncheckedTrackColor = Color.lessonDownloadSwitchTrackUncheckedColor
                                        ),
                                    )
                                }
                            }
                            // Divider line
                            Row(modifier = Modifier
                                .padding(start = 20.dp, end = 29.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(color = Color(0xFFCACBCA))
                            ) {

                            }
                            // Second TRACKS row, for dialogue autoplay. The divider above it
                            // applies padding before background, so the grey line is drawn only
                            // inside the 20dp and 29dp insets, not across the full width.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                            ) {
                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth(Alignment.Start),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val mainTitle = "Dialogue"
                                    Text(
                                        text = mainTitle,
                                        modifier = Modifier.padding(start = 21.dp),
                                        color = colorResource(id = R.color.colorBasicDark)
                                    )
                                }
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(end = 20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Dialogue toggle state is read from isAutoplayDialog and
                                    // written back through setAutoplayDialog, in the same
                                    // controlled pattern as the other switches.
                                    val isAutoplayDialog by viewModel.isAutoplayDialog.collectAsState()
                                    val onIAutoplayDialogChanged: (Boolean) -> Unit = { newValue ->
                                        viewModel.setAutoplayDialog(newValue)
                                    }
                                    CustomSwitch(checked = isAutoplayDialog,
                                        onCheckedChange = { onIAutoplayDialogChanged(it) },
                                        colors = SwitchDefaults.colors(checkedThumbColor = Color.lessonDownloadSwitchThumbCheckedColor,
                                            checkedTrackColor = Color.settingsSwitchTrackCheckedColor,
                                            uncheckedThumbColor = Color.lessonDownloadSwitchThumbUncheckedColor,
                                            uncheckedTrackColor = Color.lessonDownloadSwitchTrackUncheckedColor
                                        ),
                                    )
                                }
                            }
                            // Divider line
                            Row(modifier = Modifier
                                .padding(start = 20.dp, end = 29.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(color = Color(0xFFCACBCA))
                            ) {

                            }
                            // Third and last TRACKS row, for review autoplay; it fills the final
                            // 50dp of the 154dp card.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                            ) {
                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth(Alignment.Start),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val mainTitle = "Review"
                                    Text(
                                        text = mainTitle,
                                        modifier = Modifier.padding(start = 21.dp),
                                        color = colorResource(id = R.color.colorBasicDark)
                                    )
                                }
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(end = 20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Review toggle reads isAutoplayReview; taps call
                                    // setAutoplayReview and the switch follows the flow's next
                                    // value.
                                    val isAutoplayReview by viewModel.isAutoplayReview.collectAsState()
                                    val onIsAutoplayReviewChanged: (Boolean) -> Unit = { newValue ->
                                        viewModel.setAutoplayReview(newValue)
                                    }
                                    CustomSwitch(checked = isAutoplayReview,
                                        onCheckedChange = { onIsAutoplayReviewChanged(it) },
                                        colors = SwitchDefaults.colors(checkedThumbColor = Color.lessonDownloadSwitchThumbCheckedColor,
                                            checkedTrackColor = Color.settingsSwitchTrackCheckedColor,
                                            uncheckedThumbColor = Color.lessonDownloadSwitchThumbUncheckedColor,
                                            uncheckedTrackColor = Color.lessonDownloadSwitchTrackUncheckedColor
                                        ),
                                    )
                                }
                            }
                        }

                        // Section caption for the COMPLETION card, styled like the TRACKS caption
                        // above it.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(color = Color.Transparent),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            val tracksTitle = "COMPLETION"
                            Text(
                                text = tracksTitle,
                                modifier = Modifier.padding(start = 15.dp, bottom = 5.dp),
                                color = Color(0xFF63666A),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                                letterSpacing = 0.sp
                            )
                        }
                        // COMPLETION card with a fixed 100dp height holding two 50dp rows and a
                        // 2dp divider; check this height if rows are added or resized.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .background(color = colorResource(id = R.color.colorBackgroundCard)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // First COMPLETION row: toggles whether autoplay continues into the
                            // next lesson.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                            ) {
                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth(Alignment.Start),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val mainTitle = "Play Next Lesson"
                                    Text(
                                        text = mainTitle,
                                        modifier = Modifier.padding(start = 21.dp),
                                        color = colorResource(id = R.color.colorBasicDark)
                                    )
                                }
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(end = 20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Next-lesson toggle state comes from isAutoplayNextLesson and
                                    // is written back via setAutoplayNextLesson.
                                    val isAutoplayNextLesson by viewModel.isAutoplayNextLesson.collectAsState()
                                    val onIsAutoplayNextLessonChanged: (Boolean) -> Unit = { newValue ->
                                        viewModel.setAutoplayNextLesson(newValue)
                                    }
                                    CustomSwitch(checked = isAutoplayNextLesson,
                                        onCheckedChange = { onIsAutoplayNextLessonChanged(it) },
                                        colors = SwitchDefaults.colors(checkedThumbColor = Color.lessonDownloadSwitchThumbCheckedColor,
                                            checkedTrackColor = Color.settingsSwitchTrackCheckedColor,
                                            uncheckedThumbColor = Color.lessonDownloadSwitchThumbUncheckedColor,
                                            uncheckedTrackColor = Color.lessonDownloadSwitchTrackUncheckedColor
                                        ),
                                    )
                                }
                            }
                            // Divider line
                            Row(modifier = Modifier
                                .padding(start = 20.dp, end = 29.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(color = Color(0xFFCACBCA))
                            ) {

                            }
                            // Second COMPLETION row, below a divider built the same way as the
                            // TRACKS dividers.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                            ) {
                                Column(modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth(Alignment.Start),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val mainTitle = "Mark Lesson Complete"
                                    Text(
                                        text = mainTitle,
                                        modifier = Modifier.padding(start = 21.dp),
                                        color = colorResource(id = R.color.colorBasicDark)
                                    )
                                }
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(end = 20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Complete-lesson toggle follows isAutoplayCompleteLesson;
                                    // taps are sent to setAutoplayCompleteLesson, and the view
                                    // model decides the stored value.
                                    val isAutoplayCompleteLesson by viewModel.isAutoplayCompleteLesson.collectAsState()
                                    val onIsAutoplayCompleteLessonChanged: (Boolean) -> Unit = { newValue ->
                                        viewModel.setAutoplayCompleteLesson(newValue)
                                    }
                                    // Last switch on the screen, styled the same as the four above
                                    // it.
                                    CustomSwitch(checked = isAutoplayCompleteLesson,
                                        onCheckedChange = { onIsAutoplayCompleteLessonChanged(it) },
                                        colors = SwitchDefaults.colors(checkedThumbColor = Color.lessonDownloadSwitchThumbCheckedColor,
                                            checkedTrackColor = Color.settingsSwitchTrackCheckedColor,
                                            uncheckedThumbColor = Color.lessonDownloadSwitchThumbUncheckedColor,
                                            uncheckedTrackColor = Color.lessonDownloadSwitchTrackUncheckedColor
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
