/*
 * Shows a locked-content screen that asks the user to upgrade, built entirely in Compose inside a
 * fragment. onCreateView copies the navigation arguments into LiveData holders and then sets the
 * content, so every composable reads them through observeAsState. LockoutScreen puts Header in a
 * Scaffold top bar and LockoutScreenContent in its body, which draws the description, an upgrade
 * button and a rocket picture. The content measures its own height and posts a margin back into
 * calculatedMarginState, and that value moves the rocket on the next layout. The upgrade button
 * starts UpgradeAccountActivity with a flow number chosen from the description text.
 */
package com.telnezo.jp.presentation.screens.lockout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.compose_colors.lessonTextMainColor
import com.telnezo.jp.common_views.compose_colors.myAssessmentsBackgroundColor
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity

class LockoutScreenFragment : BaseFragment(0) {
    val args: LockoutScreenFragmentArgs by navArgs()
    /**
     * onCreateView overwrites this value from the arguments before the content is set, so this
     * starting value does not come from the arguments.
     */
    internal val sourceState = MutableLiveData(LockoutSource.MY_ASSESSMENTS)
    internal val nameState = MutableLiveData<String?>()
    /**
     * When overrideBackState is true, showBackState alone decides whether Header draws the back
     * icon; when it is false, the source decides.
     */
    private val overrideBackState = MutableLiveData<Boolean>()
    private val showBackState = MutableLiveData<Boolean>()
    /**
     * Holds the rocket's bottom offset. It is written only from onGloballyPositioned and is capped
     * at zero, so it is either zero or negative.
     */
    internal val calculatedMarginState = MutableLiveData(0.dp)

    @Preview
    @Composable
    fun Header(
        topBarColor: Int = Color.White.toArgb()
    ) {
        val source by sourceState.observeAsState(LockoutSource.PDF)
        val overrideBack by overrideBackState.observeAsState(false)
        val showBack by showBackState.observeAsState(true)

        // For example, MY_ASSESSMENTS is not in this list, so without an override that source gets
        // no back icon, and HeaderContent then indents the title by 18dp instead of 8dp.
        val showNavIcon = if (overrideBack) {
            showBack
        } else source in listOf(
            LockoutSource.PDF,
            LockoutSource.PDF_PREMIUM_PLUS,
            LockoutSource.EXPANSION,
            LockoutSource.LINE_BY_LINE,
            LockoutSource.VOCABULARY,
            LockoutSource.AUDIO,
            LockoutSource.AUDIO_PREMIUM_PLUS,
            LockoutSource.LESSON_NOTES,
            LockoutSource.LESSON_TRANSCRIPT,
            LockoutSource.VIDEO,
            LockoutSource.VIDEO_PREMIUM_PLUS,
            LockoutSource.LOCKED_LESSON,
            LockoutSource.HAND_GRADED_ASSESSMENT,
            LockoutSource.MULTIPLE_CHOICE_ASSESSMENT,
        )

        TopAppBar(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth(1f),
            backgroundColor = Color(topBarColor),
            content = {
                HeaderContent(
                    showNavIcon = showNavIcon,
                    source = source
                )
            }
        )
    }

    @Composable
    private fun RowScope.HeaderContent(
        showNavIcon: Boolean,
        source: LockoutSource
    ) {
        if (showNavIcon) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .padding(start = 8.dp, top = 10.dp, bottom = 5.dp)
                    .clickable {
                        // Pops back through the fragment's navigation graph rather than finishing
                        // the activity.
                        findNavController().navigateUp()
                    },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.back_white),
                        contentDescription = "Back to previous screen",
                        modifier = Modifier
                            .size(40.dp, 26.dp)
                            .padding(5.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            )
        }

        // The title comes from the source's own string resource, so each source has its own
        // heading.
        Text(
            text = stringResource(id = source.titleId),
            color = Color.White,
            fontSize = 21.sp,
            fontFamily = FontFamily(Font(R.font.museo_sans_700)),
            modifier = Modifier.padding(
                start = if (showNavIcon) 8.dp else 18.dp,
                top = 20.dp,
                bottom = 15.dp
            )
        )
    }

    @Composable
    private fun LockoutScreen() {
        MaterialTheme {
            Scaffold(
                topBar = {
                    Header(
                        topBarColor = language.topBarColor,
                    )
                },
                content = {
                    LockoutScreenContent(
                        values = it,
                        context = requireContext()
                    )
                },
            )
        }
    }

    @Composable
    fun LockoutScreenContent(
        context: Context,
        values: PaddingValues
    ) {
        val calculatedMargin by calculatedMarginState.observeAsState(0.dp)
        val density = context.resources.displayMetrics.density
        val rocketImage: Painter = painterResource(id = R.drawable.ic_rocket_top)
        val rocketBottomImage: Painter = painterResource(id = R.drawable.ic_rocket_bottom)
        val rocketImageHeight = dimensionResource(id = R.dimen.dp_120).value
        val rocketTopHeight = rocketImage.intrinsicSize.height
        val rocketBottomHeight = rocketBottomImage.intrinsicSize.height
        // The intrinsic sizes are in pixels, so dividing by density turns them into dp.
        // Subtracting rocketImageHeight allows for the overlap set at the rocket's constraint
        // below. For example, at density 2 with a 400px top, a 200px bottom and a dimension of
        // 120, the result is 300 − 120 = 180dp.
        val rocketBottomMargin = (rocketTopHeight + rocketBottomHeight) / density - rocketImageHeight

        val name by nameState.observeAsState()
        val source by sourceState.observeAsState(LockoutSource.LESSON_NOTES)

        // The name is formatted in only when it is non-blank; otherwise the raw string is shown
        // with any placeholders left in. The replace call collapses a doubled "PDF" that appears
        // when the name already ends in PDF.
        val description = stringResource(id = source.descriptionId).run {
            if (!name.isNullOrBlank()) {
                this.format(name).replace("PDF PDF", "PDF")
            } else {
                this
            }
        }

        val styledDescription = buildAnnotatedString {
            append(description)

            // Only the first "PLUS" in the text is italicised, and only when the phrase "Premium
            // PLUS" is present.
            if (description.contains("Premium PLUS")) {
                val startPremium = description.indexOf("PLUS")
                addStyle(
                    SpanStyle(fontStyle = FontStyle.Italic),
                    startPremium,
                    startPremium + "PLUS".length
                )
            }
        }

        ConstraintLayout(
            modifier = Modifier
                .background(Color.myAssessmentsBackgroundColor)
                .fillMaxSize()
                .onGloballyPositioned {
                    // Negative margin pulls the rocket down when the screen is too short for it
                    val calculatedHeight = it.size.height / density
                    // Compares the screen height in dp with the space the rocket needs. For
                    // example, a 700px layout at density 2 is 350dp, and 350 − (180 + 195) gives
                    // −25dp. A 400dp screen gives +25, which is capped to 0, so the rocket only
                    // ever moves down.
                    val requiredHeight = rocketBottomMargin + 195
                    // postValue delivers the margin on a later frame, which causes one more
                    // recomposition. The parent fills the screen whatever the margin, so its
                    // measured height, and with it the margin, stays the same after that.
                    calculatedMarginState.postValue((calculatedHeight - requiredHeight).coerceAtMost(0F).dp)
                }
        ) {
            // Only descriptionLayout and rocketLayout are constrained at this level; the other
            // four references are used inside the nested layouts.
            val (descriptionLayout, rocketLayout, description, upgradeButton, rocket, exhaust) = createRefs()

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(descriptionLayout) {
                        top.linkTo(parent.top)
                    }
            ) {
                Text(
                    text = styledDescription,
                    color = Color.lessonTextMainColor,
                    fontSize = 21.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_900)),
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                    modifier = Modifier
                        .fillMaxWidth(.8f)
                        .constrainAs(description) {
                            start.linkTo(parent.start, 20.dp)
                            end.linkTo(parent.end, 20.dp)
                            top.linkTo(parent.top, 54.dp)
                        },
                )

                // On click, the flow is chosen from the unformatted description string. "Premium
                // PLUS" must be tested before "Premium", because the shorter word also matches the
                // longer phrase. Text matching neither word nor "Basic" falls back to 0. The cast
                // throws if this fragment is hosted by any activity other than MainActivity.
                AnimatedButton(
                    stringResource(id = R.string.upgrade_now),
                    Modifier
                        .width(250.dp)
                        .height(40.dp)
                        .constrainAs(upgradeButton) {
                            // Keeps the button 15dp under the description whatever the height of
                            // the wrapped text.
                            top.linkTo(description.bottom, 15.dp)
                            centerHorizontallyTo(parent)
                        },
                    Color(0xFFF06400),
                    Color.White,
                    1.dp,
                    Color(0xFFF06400),
                    4.dp,
                    FontFamily(Font(R.font.helvetica_bold)),
                    16.sp,
                    onClick = {
                        val string: String = getString(source.descriptionId)

                        val upgradeFlow = when {
                            "Premium PLUS" in string -> 0
                            "Premium" in string -> 1
                            "Basic" in string -> 2
                            else -> 0
                        }
                        UpgradeAccountActivity.startActivity(
                            requireActivity() as MainActivity,
                            upgradeFlow
                        )
                    }
                )
            }
            // Unbounded wrapContentHeight lets the rocket group be taller than its slot. The
            // negative calculatedMargin then pushes its bottom below the screen edge instead of
            // squeezing it.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(unbounded = true)
                    .constrainAs(rocketLayout) {
                        bottom.linkTo(parent.bottom, calculatedMargin)
                    }
            ) {
                // FillBounds stretches the exhaust to the full width, so its height on screen can
                // differ from the intrinsic height used in rocketBottomMargin.
                Image(
                    painter = rocketBottomImage,
                    contentDescription = "Rocket exhaust",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(exhaust) {
                            bottom.linkTo(parent.bottom, 0.dp)
                            centerHorizontallyTo(parent)
                        }
                )
                Image(
                    painter = rocketImage,
                    contentDescription = "Rocket",
                    modifier = Modifier
                        .constrainAs(rocket) {
                            // The negative margin makes the rocket overlap the top of the exhaust
                            // by rocketImageHeight dp, which is the amount rocketBottomMargin
                            // subtracts.
                            bottom.linkTo(exhaust.top, (-rocketImageHeight).dp)
                            centerHorizontallyTo(parent)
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
        // valueOf throws IllegalArgumentException if args.source is not exactly an enum constant
        // name. All four values are set before setContent, so the composables can read them as
        // soon as they start observing.
        sourceState.value = LockoutSource.valueOf(args.source)
        nameState.value = args.name
        overrideBackState.value = args.overrideBack
        showBackState.value = args.showBack
        // Ties disposal of the composition to the view lifecycle, because the fragment can outlive
        // its view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            LockoutScreen()
        }
    }
}
