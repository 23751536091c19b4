/*
 * Shows a hand-graded question's example answer as a rounded card, and only when an answer string
 * is present. The card has a header row with a small icon and a localized label, and below it the
 * answer text converted by htmlToAnnotatedString. ViewResultComposable adds nothing of its own and
 * passes its argument straight to ExampleAnswerComposable, so both draw the same card. Tapping
 * anywhere on the card clears keyboard focus.
 */
package com.telnezo.jp.assignments.views.handgraded

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.views.htmlToAnnotatedString
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_BackgroundColor
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor

@SuppressLint("CheckResult")
@Composable
fun ExampleAnswerComposable(correctAnswer: String?) {

    // The focus manager is read once per composition and used in the click handler below, so a tap
    // on the card takes focus away from whatever field currently holds it.
    val focusManager = LocalFocusManager.current

    Row(modifier = Modifier.clickable(onClick = { focusManager.clearFocus() })) {
        // Both null and an empty string skip the card, leaving the clickable outer Row with no
        // children to lay out.
        if (!correctAnswer.isNullOrEmpty()) {
            // Clip comes before background in the modifier chain, so the rectangular fill is cut
            // to the 12dp rounded corners; if the two were swapped, the fill would keep square
            // corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(shape = RoundedCornerShape(12.dp))
                    .background(
                        color = Color.shortAnswer_ExampleAnswer_BackgroundColor,
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    // The icon is fixed at 16 by 16 dp and centered vertically so it lines up with
                    // the 14sp label beside it.
                    Image(
                        painter = painterResource(id = R.drawable.icn_grade_comments_example),
                        contentDescription = "scored icon",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .width(16.dp)
                            .height(16.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = stringResource(id = R.string.example_answer),
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .align(alignment = Alignment.CenterVertically),
                        color = Color.shortAnswer_ExampleAnswer_TextColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.museo_sans_700))
                    )
                }
                Row {
                    // Kotlin's isNullOrEmpty contract smart-casts correctAnswer to a non-null
                    // String here, so the extension can be called without a null check.
                    Text(
                        text = correctAnswer.htmlToAnnotatedString(),
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = Color.shortAnswer_ExampleAnswer_TextColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.helvetica))
                    )
                }
            }
        }
    }
}

@SuppressLint("CheckResult")
@Composable
fun ViewResultComposable(correctAnswer: String?) {
    // Forwards the same nullable argument, so null or empty input also renders nothing here.
    ExampleAnswerComposable(correctAnswer)
}
