package com.telnezo.jp.assignments.screens.questions

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.telnezo.jp.assignments.databinding.QuestionCardBinding
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.component.carousel.Carousel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionReviewTypeForColor
import com.telnezo.jp.assignments.video.VideoPlayerControllers
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.setHTML

/**
 * Binds one question card; the question body is rendered with Compose inside this RecyclerView
 * item.
 */
class QuestionCardViewHolder(
    val binder: QuestionCardBinding,
    private val assetsPlayer: AssetsAudioPlayer,
    private val audioPLayer: AudioPlayer,
    private val videoPlayers: VideoPlayerControllers,
    private val onPlayerEvent: (QuestionWrapper, Boolean) -> Unit,
    private val viewModel: BaseQuestionsViewModel,
) : RecyclerView.ViewHolder(binder.root) {

    /**
     * Opens a new descriptor on every call, so each bind hands the player its own one.
     */
    private fun getSound(context: Context): AssetFileDescriptor {
        return context.assets.openFd("button_click.mp3")
    }

    val logger by lazy { CoreApplication.instance.coreComponent.logger }

    private fun showHandGraded(
        wrapper: QuestionWrapper,
        question: Question,
        tutorName: String?,
        tutorImage: String?,
        viewModel: BaseQuestionsViewModel,
        logger: Logger,
        questionReviewStatus: QuestionReviewTypeForColor,
        navController: NavController?,
        currentStep: Int,
    ) {
        // INVISIBLE rather than GONE, so the hidden layout still takes up its space.
        binder.linear.visibility = View.INVISIBLE
        val descriptionField = binder.description
        binder.composeView.apply {
            // The owner can be null, for example before the view is attached; the view then keeps
            // its default composition strategy.
            val owner = findViewTreeLifecycleOwner()
            if (owner != null) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner))
            }
            // Replaces any composition left from an earlier bind of this recycled holder.
            setContent {
                MaterialTheme {
                    val focusManager = LocalFocusManager.current
                    // The same list state goes to Carousel, so it follows this column's scroll
                    // position.
                    val rememberLazyListState = rememberLazyListState()
                    val descriptionString = descriptionField
                    Box(
                        modifier = Modifier.fillMaxSize(1f),
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = rememberLazyListState,
                            verticalArrangement = Arrangement.spacedBy(15.dp),
                        ) {
                            item {
                                QuestionContent(
                                    videoPlayers, wrapper, focusManager, question, tutorName,
                                    tutorImage, viewModel, logger, questionReviewStatus, navController,
                                    currentStep, descriptionString,
                                )
                            }
                        }

                        // Declared after the LazyColumn, so it draws on top, pinned to the top-end
                        // corner.
                        Column(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .fillMaxHeight()
                                .padding(end = 2.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Carousel(
                                lazyListState = rememberLazyListState,
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .requiredHeight(120.dp),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the four listed answer types reach showHandGraded. Any other type leaves the linear
     * visibility and the Compose content from the previous bind as they were.
     */
    fun bind(
        answer: String?,
        wrapper: QuestionWrapper,
        tutorName: String?,
        tutorImage: String?,
        questionReviewStatus: QuestionReviewTypeForColor,
        navController: NavController?,
        currentStep: Int,
    ) {
        binder.apply {
            val context = root.context
            questionType.setHTML(wrapper.question.text.orEmpty())
            description.setHTML(wrapper.question.descriptionWithoutImagesAndVideo)
            // A null answer is stored as an empty string.
            viewModel.answer = answer.orEmpty()
            when (wrapper.question.answerType) {
                "Short Answer" -> showHandGraded(
                    wrapper, wrapper.question, tutorName, tutorImage, viewModel,
                    logger, questionReviewStatus, navController, currentStep,
                )
                "Essay" -> showHandGraded(
                    wrapper, wrapper.question, tutorName, tutorImage, viewModel,
                    logger, questionReviewStatus, navController, currentStep,
                )
                "Audio" -> showHandGraded(
                    wrapper, wrapper.question, tutorName, tutorImage, viewModel,
                    logger, questionReviewStatus, navController, currentStep,
                )
                "Multiple Choice" -> showHandGraded(
                    wrapper, wrapper.question, tutorName, tutorImage, viewModel,
                    logger, questionReviewStatus, navController, currentStep,
                )
            }

            // Prepares the click sound again on every bind.
            assetsPlayer.prepareToPlayFromAssets(getSound(context))
        }
    }
}
