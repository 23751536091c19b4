/*
 * Renders one hand-graded question. In result view mode it first shows a review block: the tutor's
 * avatar and name, a tinted score banner with an icon chosen by review status, and optional HTML
 * feedback. Below that it shows an answer component chosen by the question's answer type string.
 * Review picks one background color and icon and passes them to both Scored and ReviewText, so the
 * banner and the feedback bubble share a tint. TutorIcon keeps the tutor's image, fetched through
 * Picasso, in remembered state so it survives recomposition.
 */
package com.telnezo.jp.assignments.views.handgraded

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.component.SwitchOption
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionReviewTypeForColor
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.views.htmlToAnnotatedString
import com.telnezo.jp.assignments.views.handgraded.audio.AudioQuestion
import com.telnezo.jp.assignments.views.handgraded.short_questions.ShortAnswer
import com.telnezo.jp.common_views.compose_colors.shortAnswerBadBackgroundColor
import com.telnezo.jp.common_views.compose_colors.shortAnswerGoodBackgroundColor
import com.telnezo.jp.common_views.compose_colors.shortAnswerNeutralBackgroundColor
import com.telnezo.jp.common_views.compose_colors.shortAnswerYourScore_YouScored_Color
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor
import com.telnezo.jp.utils.Logger
import com.squareup.picasso.Picasso

@Composable
fun HandGraded(
    question: Question,
    tutorName: String?,
    tutorImage: String?,
    viewModel: BaseQuestionsViewModel,
    logger: Logger,
    questionReviewStatus: QuestionReviewTypeForColor,
    controller: NavController?,
    currentStep: Int
)
{
    // The mode comes from the question's own viewMode string. Only the ViewResultMode case changes
    // the layout here.
    val viewMode = QuestionViewMode.fromString(question.viewMode)

    Column(
        modifier = Modifier
            .fillMaxSize()
    )
    {
        // In result mode the review block is placed above the answer component in the same column,
        // so both show together.
        if( viewMode is QuestionViewMode.ViewResultMode )
        {
            Review(
                question,
                tutorName,
                tutorImage,
                questionReviewStatus
            )
        }

        // The match is on exact strings. Any other answer type, including the same words with
        // different casing, shows nothing below the optional review.
        when (question.answerType ) {
            "Multiple Choice" -> {
                SwitchOption(viewModel)
            }
            "Short Answer" -> {
                ShortAnswer(question, viewModel, currentStep)
            }
            "Audio" -> {
                AudioQuestion(question, viewModel, logger, currentStep)
            }
            "Essay" -> {
                Essay(question, controller, viewModel, currentStep)
            }
        }
    }
}

@Composable
fun Review(
    question: Question,
    tutorName: String?,
    tutorImage: String?,
    questionReviewStatus: QuestionReviewTypeForColor
)
{
    // Both vals are declared without a value and assigned in every branch of the when below, which
    // the compiler accepts as definite assignment.
    val bg: Color
    val icon: Int
    // Correct gets the good color and full icon, and Wrong gets the bad color and "no" icon. Every
    // other status, such as a partial grade, falls to the neutral color with the partial icon.
    when (questionReviewStatus) {
        is QuestionReviewTypeForColor.Correct -> {
            bg = Color.shortAnswerGoodBackgroundColor
            icon = R.drawable.icn_grade_comments_full
        }
        is QuestionReviewTypeForColor.Wrong -> {
            bg = Color.shortAnswerBadBackgroundColor
            icon = R.drawable.icn_grade_comments_no
        }
        else -> {
            bg = Color.shortAnswerNeutralBackgroundColor
            icon = R.drawable.icn_grade_comments_partial
        }
    }
    Column(
        modifier = Modifier
    )
    {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            // The avatar always gets its slot in the row, even when no name follows it.
            TutorIcon(tutorImage)
            // A null name drops only the text. An empty but non-null name still adds a padded,
            // empty Text.
            if( tutorName != null )
            {
                Text(
                    text = tutorName,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.shortAnswer_ExampleAnswer_TextColor,
                    fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.museo_sans_500)),
                    fontSize = 14.sp
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            // The same bg passed to ReviewText tints this banner, so the score and the feedback
            // visually match the review status.
            Scored(question = question, bg, icon)
        }
        val feedback = question.feedback
        // A null or empty feedback string hides the whole row. A string made only of whitespace
        // still passes and renders an empty-looking bubble.
        if( feedback != null && feedback.isNotEmpty() )
        {
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            )
            {
                ReviewText(feedback, bg)
            }
        }
    }
}

@Composable
fun ReviewText(
    feedback: String,
    bg: Color
)
{
    // RoundedCornerShape leaves topStart at its zero default, so only the top-left corner stays
    // square, giving a bubble shape under the banner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(
                bottomStart = 12.dp,
                bottomEnd = 12.dp,
                topEnd = 12.dp
            ))
            .background(bg)
            .padding(top = 11.dp, bottom = 10.dp)
    )
    {
        // The feedback is treated as HTML and turned into an AnnotatedString each time this
        // composable recomposes, because the result is not remembered.
        val annotated = feedback.htmlToAnnotatedString()
        Text(
            text = annotated,
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp),
            color = Color.shortAnswer_ExampleAnswer_TextColor,
            fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.helvetica)),
            fontSize = 14.sp
        )

    }
}

@Composable
fun Scored(
    question: Question,
    bg: Color,
    iconID: Int
)
{
    // The height is fixed at 40dp, so the single row of icon and score text is vertically centered
    // inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(shape = RoundedCornerShape(
                bottomStart = 12.dp,
                bottomEnd = 12.dp,
                topEnd = 12.dp
            ))
            .background(bg)

    )
    {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            Image(
                painterResource(iconID),
                contentDescription = "scored icon",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(14.dp)
                    .height(20.dp),
                contentScale = ContentScale.Fit
            )
            // For example, 3.0 points becomes the Int 3 and shows as "3", while 2.5 fails the
            // equality check and shows as "2.5".
            val myScores = question.points
            // Whole-number scores are shown without a fractional part
            val pointsDisplay =
                if(myScores == myScores.toInt().toFloat()) myScores.toInt()
                else myScores
            // toInt() truncates the possible points, so a maximum of 4.5 is shown as 4. A result
            // such as "You scored 2.5/4" is therefore possible.
            val possible = question.pointsPossible.toInt()
            val scoredStringID = "You scored $pointsDisplay/$possible"
            Text(
                text = scoredStringID,
                modifier = Modifier
                    .padding(start=10.dp)
                    .align(Alignment.CenterVertically),
                color = Color.shortAnswerYourScore_YouScored_Color,
                fontFamily = FontFamily(Font(com.telnezo.jp.common_views.R.font.museo_sans_700)),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun TutorIcon(
    tutorImage: String?
) {
    // The bitmap and the loaded flag are remembered across recompositions. They are both handed to
    // TargetByState, which receives the Picasso load result.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val loaded = remember { mutableStateOf(false) }
    // A load starts only while loaded is false and the URL is non-null and not blank. Every
    // recomposition that happens before loaded turns true issues the Picasso request again.
    if( loaded.value == false && tutorImage != null && !tutorImage.isBlank())
    {
        Picasso.get()
            .load(tutorImage)
            .into( TargetByState(bitmapState, loaded))

        // Reading bitmapState here subscribes this composable to it, so a later write of the
        // bitmap triggers a recomposition that draws the image.
        val img = bitmapState.value
        if( img != null )
        {
            // The bitmap is scaled into a 32dp square and clipped to a circle.
            Image(
                bitmap = img.asImageBitmap(),
                contentDescription = "Tutor Image",
                modifier = Modifier
                    .size(32.dp)
                    .clip(shape = CircleShape)
            )
        }
    }
}
