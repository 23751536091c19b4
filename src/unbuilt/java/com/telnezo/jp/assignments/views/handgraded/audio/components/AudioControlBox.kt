package com.telnezo.jp.assignments.views.handgraded.audio.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.views.components.StartButton
import com.telnezo.jp.assignments.views.handgraded.DottedBorder
import com.telnezo.jp.assignments.views.handgraded.border
import com.telnezo.jp.common_views.R as CommonR
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor

@Composable
fun AudioControlComponent(
    onBodyClick: () -> Unit = {},
    onReRecordButtonClick: () -> Unit = {},
    viewMode: QuestionViewMode,
    isPlaying: Boolean,
    recording: Boolean? = false,
    actionIcon: Int,
    noActionIcon: Int,
    title: String,
    viewModel: BaseQuestionsViewModel
) {
    // A null recording state renders nothing at all. Only an explicit true or false draws the
    // control.
    if (recording == null)
        return

    if (recording) {
        /**
         *  RECORDING_MODE
         */

        Spacer(Modifier.height(10.dp))

        // Min and max are both 185dp, so the recording box keeps a fixed height while it animates.
        // The idle box below shares the 185dp minimum, so toggling recording does not shrink the
        // control.
        BoxWithWaveAnimationBackground(
            modifier = Modifier
                .heightIn(min = 185.dp, max = 185.dp)
                .clickable {
                    // Any tap on the recording box goes to onBodyClick. The "Stop recording" label
                    // is the only hint of what the tap does.
                    onBodyClick()
                },
            backgroundColor = Color(0xFFF9BBC5),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = 15.dp,
                                bottom = 22.dp
                            ),
                        text = "Stop recording",
                        fontSize = 16.sp,
                        color = Color(0xFF212121),
                        fontFamily = FontFamily(Font(CommonR.font.museo_sans_700))
                    )

                    // While recording, the icon is always actionIcon and isPlaying is ignored.
                    Image(
                        painter = painterResource(id = actionIcon),
                        contentDescription = "scored icon",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(73.dp)
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(
                            vertical = 10.dp,
                            horizontal = 20.dp
                        )
                        .align(Alignment.BottomStart)
                ) {
                    // The red dot and "Recording" label sit at the bottom-left corner, overlaid on
                    // the centred column.
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .background(
                                color = Color(0xFFC8102E),
                                shape = CircleShape
                            )
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.CenterVertically),
                        text = "Recording",
                        fontSize = 12.sp,
                        color = Color(0xFF212121),
                        fontFamily = FontFamily(Font(R.font.museo_sans_500))
                    )
                }
            }
        )

        // Recording mode gets 10dp of space above and 20dp below from spacers. The idle box gets
        // 10dp on each side from padding instead.
        Spacer(Modifier.height(20.dp))

    } else {
        // Padding comes before border and clickable, so the dotted border is drawn inside the 10dp
        // vertical gap. That gap does not respond to taps.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .heightIn(min = 185.dp) // todo magic number
                .padding(horizontal = 0.dp, vertical = 10.dp)
                .border(
                    border = DottedBorder(
                        type = DottedBorder.Type.FULL,
                        strokeWidth = 2.dp,
                        cornerRadius = 14.dp,
                        advance = 4.dp,
                        color = Color(0xFFCACBCA)
                    )
                )
                .clickable {
                    onBodyClick()
                }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = title,
                    modifier = Modifier.padding(15.dp),
                    color = Color.shortAnswer_ExampleAnswer_TextColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(CommonR.font.museo_sans_700))
                )

                // A single image slot switches between the playing icon and the idle icon.
                Image(
                    painter = painterResource(id = if (isPlaying) actionIcon else noActionIcon),
                    contentDescription = "scored icon",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(73.dp)
                )


                // The Re-Record button appears only in EditMode. Other modes show just the title
                // and the icon.
                if (viewMode == QuestionViewMode.EditMode) {
                    Spacer(Modifier.height(14.dp))

                    StartButton(
                        text = "Re-Record",
                        viewModel = viewModel,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(35.dp)
                            .padding(horizontal = 17.dp),
                        onAction = {
                            onReRecordButtonClick()
                        }
                    )

                    Spacer(Modifier.height(14.dp))
                }
            }
        }
    }
}
