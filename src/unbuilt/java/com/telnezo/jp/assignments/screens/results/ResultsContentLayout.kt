/*
 * Lays out the results screen in a ConstraintLayout with a full-size cloud background. While
 * loading it shows a 50 dp spinner centred in the parent. Once isLoaded is true it shows instead a
 * 280 dp rounded dialog from the fragment, centred in the parent, with the title text 20 dp below
 * it. The scope is reset and three refs are created on every composition, and isLoaded and title
 * are read as State, so the content recomposes when either changes.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.telnezo.jp.assignments.views.BackgroundClouds

import com.telnezo.jp.assignments.R

/**
 * Holds the fragment only so that its DialogComposable can be called with the fragment as
 * receiver.
 */
class ResultsContentLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: ResultsFragment,
    private val isLoaded: State<Boolean>,
    private val title: State<String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Helpers created by this content must trigger a new measure
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val (titleRef, dialogRef, progressRef) = scope.createRefs()

        // Not given constrainAs, so it is bound to none of the three refs; fillMaxSize makes it
        // cover the whole layout.
        BackgroundClouds(modifier = Modifier.fillMaxSize())

        when {
            isLoaded.value -> {
                // The title is constrained to dialogRef even though the dialog is emitted after
                // it, because references are resolved when the layout is measured, not in the
                // order of emission.
                val titlePlacement = remember(dialogRef) { TitlePlacement(dialogCard = dialogRef) }
                Text(
                    modifier = with(scope) {
                        Modifier
                            .fillMaxWidth(1f)
                            .constrainAs(titleRef, titlePlacement)
                    },
                    text = title.value,
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700))
                )
                // Makes the fragment the receiver, so DialogComposable, which is declared on
                // ResultsFragment, can be called here.
                with(fragment) {
                    DialogComposable(
                        modifier = with(scope) {
                            Modifier
                                .width(280.dp)
                                .constrainAs(dialogRef, DialogPlacement)
                        },
                        shape = RoundedCornerShape(size = 20.dp)
                    )
                }
            }

            else -> {
                // Only this branch uses progressRef, and titleRef and dialogRef stay unconstrained
                // while loading.
                CircularProgressIndicator(
                    modifier = with(scope) {
                        Modifier
                            .size(50.dp)
                            .constrainAs(progressRef, ProgressPlacement)
                    }
                )
            }
        }
        if (scope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
    }
}
