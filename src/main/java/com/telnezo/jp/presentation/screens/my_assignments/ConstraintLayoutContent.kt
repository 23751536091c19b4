/*
 * Draws one assignment cell inside the caller's ConstraintLayoutScope: a clickable card showing
 * the title, the description and, on the right, either a percentage or the status name, plus an
 * optional spinner and an optional dot. Tapping the card passes a callback to clickAction. Its
 * onProgress, onError and onSuccess methods set a remembered flag that shows or hides the spinner.
 * They also send errors to the fragment's dialog and, for cells showing the dot, lower the
 * fragment's unreviewed count.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.common_views.compose_colors.myAssessmentsBackgroundCellColor
import com.telnezo.jp.common_views.compose_colors.myAssessmentsNotificationColor

@Composable
fun ConstraintLayoutContent(
    layoutScope: ConstraintLayoutScope,
    title: String,
    description: String,
    assignmentStatus: Assignment.Status,
    withNotification: Boolean,
    progress: Int?,
    clickAction: ((AssignmentStarter.Callback) -> Unit)?,
    fragment: MyAssignmentsFragment
) {
    layoutScope.apply {
        val (notification, itemBackground, progressIndicator) = createRefs()
        val backgroundColor = Color.myAssessmentsBackgroundCellColor
        // The flag is remembered across recompositions, so callbacks that fire after the click
        // still control the spinner. It starts false, so the spinner stays hidden until onProgress
        // runs.
        val isShowProgress = remember { mutableStateOf(false) }
        Card(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, RoundedCornerShape(12.dp))
                .constrainAs(itemBackground) {
                    // The card starts 10dp down and 2dp in from the parent's top-start corner,
                    // where the 12dp dot is pinned, so the dot overlaps the card's corner.
                    top.linkTo(parent.top, 10.dp)
                    start.linkTo(parent.start, 2.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .clickable {
                    // When clickAction is null, a tap does nothing; otherwise each tap builds a
                    // new callback object that captures this cell's flag and withNotification
                    // value.
                    clickAction?.invoke(object : AssignmentStarter.Callback {
                        override fun onError(e: Exception) {
                            isShowProgress.value = false
                            fragment.showAssignmentOpeningErrorDialog(e)
                        }

                        override fun onProgress() {
                            isShowProgress.value = true
                        }

                        override fun onSuccess() {
                            isShowProgress.value = false
                            // This matches the condition that draws the dot, so only cells showing
                            // the dot decrease the count on success; the dot itself stays until
                            // the caller passes a new withNotification.
                            if (!withNotification) {
                                fragment.myAssignmentObserver.decreaseUnreviewedCount()
                            }
                        }
                    })
                },
            content = {
                ConstraintLayout(modifier = Modifier.background(backgroundColor)) {
                    val (titleText, descriptionText, statusText) = createRefs()
                    Text(text = title, modifier = Modifier
                        .constrainAs(titleText) {
                            start.linkTo(parent.start, 10.dp)
                            top.linkTo(parent.top, 10.dp)
                        }
                    )
                    Text(text = description, modifier = Modifier
                        .constrainAs(descriptionText) {
                            start.linkTo(parent.start, 10.dp)
                            top.linkTo(titleText.bottom, 2.dp)
                            bottom.linkTo(parent.bottom, 10.dp)
                        }
                    )
                    // A progress of 40 shows "40%"; a null progress falls back to the enum
                    // constant's declared name.
                    Text(text = progress?.let { "$it%" } ?: assignmentStatus.name, modifier = Modifier
                        .constrainAs(statusText) {
                            centerVerticallyTo(parent)
                            end.linkTo(parent.end, 10.dp)
                        }
                    )
                }
            }
        )

        // Reading the state here makes this block recompose when the callback changes the flag.
        if (isShowProgress.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(progressIndicator) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            )
        }

        // The dot appears when withNotification is false, the same case in which onSuccess
        // decreases the unreviewed count.
        if (!withNotification) {
            val notificationColor = Color.myAssessmentsNotificationColor
            Canvas(
                modifier = Modifier
                    .size(12.dp)
                    .constrainAs(notification) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            ) {
                // With no radius given, the circle is centred and its radius is half the smaller
                // side, so it fills the 12dp canvas.
                drawCircle(color = notificationColor)
            }
        }
    }
}
