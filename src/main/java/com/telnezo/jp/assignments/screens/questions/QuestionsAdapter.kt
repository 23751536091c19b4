/*
 * Binds question wrappers from an AdapterDataList into QuestionCardViewHolder instances and
 * renders one question card in Compose. The adapter passes the same players, view model and
 * adapter-wide settings to every holder. Those settings are the tutor, review statuses, navigation
 * and step, and they are read at bind time. QuestionContent stacks the question text, the cleaned
 * HTML description, one PlayVideo per video URL, Picasso-loaded images, an audio box and the
 * HandGraded section. PlayVideo attaches a slot of VideoPlayerControllers to a StyledPlayerView
 * and mirrors its playing state into the view model. A server lock flag from the view model stops
 * the videos and hides the playback layout.
 */
package com.telnezo.jp.assignments.screens.questions

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.squareup.picasso.Picasso
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.QuestionCardBinding
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.component.PlayAudioBox
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionReviewTypeForColor
import com.telnezo.jp.assignments.video.VideoPlayerControllers
import com.telnezo.jp.assignments.views.handgraded.HandGraded
import com.telnezo.jp.assignments.views.handgraded.TargetByState
import com.telnezo.jp.assignments.views.htmlToAnnotatedString
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.PlayerType
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.setPaddingsInDp
import kotlin.random.Random

/**
 * The diff callback factory is not kept as a field; it is only handed to the data list during
 * init.
 */
class QuestionsAdapter (
    private val layoutInflater: LayoutInflater,
    private val questions: AdapterDataList<QuestionWrapper>,
    private val assetsPlayer: AssetsAudioPlayer,
    private val audioPLayer: AudioPlayer,
    private val videoPlayers: VideoPlayerControllers,
    private val onPlayerEvent: (QuestionWrapper, Boolean) -> Unit,
    private val viewModel: BaseQuestionsViewModel,
    diffCallbackFactory: DiffCallbackFactory<QuestionWrapper>
): RecyclerView.Adapter<QuestionCardViewHolder>() {

    /**
     * These fields are read on each onBindViewHolder, so changing them affects only cards bound
     * afterwards, not cards already on screen.
     */
    var tutorName: String? = null
    var tutorImage: String? = null
    /**
     * Indexed directly by adapter position, so when non-empty it needs an entry for every
     * position; when empty, every card gets Neutral.
     */
    var questionReviewStatusList: ArrayList<QuestionReviewTypeForColor> = arrayListOf()
    var navController: NavController? = null
    var currentStep: Int = 0

    /**
     * Registers this adapter and the diff factory with the shared data list, which is the list
     * that getItemCount and onBindViewHolder read.
     */
    init {
        questions.apply {
            setupAdapter(this@QuestionsAdapter)
            setupDiffCallbackFactory(diffCallbackFactory)
        }
    }

    override fun getItemCount() = questions.items.size

    /**
     * The holder is always given an empty answer string here.
     */
    override fun onBindViewHolder(holder: QuestionCardViewHolder, position: Int) {
        val question = questions.items[position]
        holder.bind(
            answer = "",
            wrapper = question,
            tutorName = tutorName,
            tutorImage = tutorImage,
            questionReviewStatus = if (questionReviewStatusList.isNotEmpty()) questionReviewStatusList[position] else QuestionReviewTypeForColor.Neutral,
            navController = navController, currentStep = currentStep
        )
    }

    /**
     * Every holder shares the same audio players, video controllers, event callback and view model
     * instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuestionCardViewHolder(
            QuestionCardBinding.inflate(layoutInflater, parent, false),
            assetsPlayer,
            audioPLayer,
            videoPlayers,
            onPlayerEvent,
            viewModel
        )
}

/**
 * Sentinel for a question whose description is empty once images and video are removed;
 * QuestionContent then shows no description text.
 */
const val EMPTY_DESCRIPTION = "<body></body>"

@SuppressLint("InflateParams")
@Composable
fun PlayVideo(
    url: String,
    index: Int,
    videoPlayers: VideoPlayerControllers,
    countOfVideo: Int,
    viewModel: BaseQuestionsViewModel,
) {
    // Initial false keeps the video visible and playable until the LiveData emits.
    val isPlayVideoLocked by viewModel.isPlayVideoFileFromServerLocked
        .observeAsState(initial = false)
    // Seeded from the player's current isPlaying; remember keeps the value across recompositions,
    // and the listener below updates it.
    val isVideoPlay =
        remember { mutableStateOf(videoPlayers.getPlayer(index).player.isPlaying) }
    val exoPlayer = videoPlayers.getPlayer(index).player
    // Keyed on the player instance, so a different player gets a fresh listener; removal on
    // dispose stops a player that outlives this composable from calling into stale state.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Counts as playing only when play is requested and the player is ready, so paused
                // or buffering both give false.
                isVideoPlay.value = playWhenReady && playbackState == Player.STATE_READY
            }
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
    // Runs on every recomposition while playing: marks video as the active player type and stops
    // the view model's other playback.
    if (isVideoPlay.value) {
        viewModel.playerType = PlayerType.Video
        viewModel.stopPlaying()
    }
    // Checked on each recomposition, so videos keep being stopped for as long as the lock is true.
    if (isPlayVideoLocked == true) {
        videoPlayers.stop()
    }

    // Width is limited to 200–250 dp and height to 200–250 dp.
    AndroidView(
        modifier = Modifier
            .sizeIn(
                minWidth = 200.dp,
                minHeight = 200.dp,
                maxWidth = 250.dp,
                maxHeight = 250.dp,
            )
            .fillMaxWidth(),
        factory = {
            val playerResource = LayoutInflater.from(it)
                .inflate(R.layout.playback_controller, null, false) as StyledPlayerView
            playerResource.apply {
                // Touching the video does not hide the controls; they auto-hide after 1500 ms.
                controllerHideOnTouch = false
                controllerShowTimeoutMs = 1500
                // The last video has no bottom padding
                if (index != countOfVideo - 1) {
                    // With countOfVideo 3, indices 0 and 1 get 24 dp bottom padding and index 2
                    // gets none.
                    setPaddingsInDp(0, 0, 0, 24)
                }
                // The factory runs once per view creation, so the player slot for this index is
                // bound to the view and its URL only then.
                videoPlayers.getPlayer(index).init(this, Uri.parse(url))
            }
        },
        update = {
            val videoPlaybackLayout =
                it.findViewById<FrameLayout>(R.id.video_playback_layout)!!
            if (isPlayVideoLocked == true) {
                // Update reruns when isPlayVideoLocked changes, toggling the playback layout
                // between gone and visible.
                videoPlaybackLayout.visibility = View.GONE
            } else {
                videoPlaybackLayout.visibility = View.VISIBLE
            }
        },
    )
}

@Composable
fun QuestionContent(
    videoPlayers: VideoPlayerControllers,
    wrapper: QuestionWrapper,
    focusManager: FocusManager,
    question: Question,
    tutorName: String?,
    tutorImage: String?,
    viewModel: BaseQuestionsViewModel,
    logger: Logger,
    questionReviewStatus: QuestionReviewTypeForColor,
    navController: NavController?,
    currentStep: Int,
    description: TextView
) {
    // A null indication means tapping empty card space clears focus without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                focusManager.clearFocus()
            }
            .fillMaxSize()
            .padding(
                start = dimensionResource(id = R.dimen.question_card_btn_margin_horizontal),
                end = dimensionResource(id = R.dimen.question_card_btn_margin_horizontal),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(29.dp))
        // CRLF is normalised to LF before the HTML conversion; a null text renders as an empty
        // string.
        Text(
            text = question.text?.replace("\r\n", "\n")?.htmlToAnnotatedString() ?: AnnotatedString(""),
            color = Color.shortAnswer_ExampleAnswer_TextColor,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
            textAlign = TextAlign.Center,
        )

        // The choice uses descriptionWithoutImagesAndVideo, but the text shown below is built from
        // the full description.
        if (question.descriptionWithoutImagesAndVideo == EMPTY_DESCRIPTION) {
            Spacer(modifier = Modifier.height(10.dp))
        } else {
            Spacer(modifier = Modifier.height(20.dp))
            // Line breaks are removed first, then empty paragraphs become breaks, e.g. "<p> </p>"
            // turns into "<br/>"; TextDirection.Content takes the direction from the text itself.
            Text(
                text = question.description
                    .replace(Regex("\\r\\n|\\r|\\n"), "")
                    .replace(Regex("<p>[\\s\\t]?(?:\\r\\n|\\r|\\n)?[\\s\\t]?</p>"), "<br/>")
                    .htmlToAnnotatedString(),
                color = Color.shortAnswer_ExampleAnswer_TextColor,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.helvetica)),
                textAlign = TextAlign.Start,
                lineHeight = 21.sp,
                style = TextStyle(textDirection = TextDirection.Content),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        val videoList = wrapper.question.videos
        if (videoList.isNotEmpty()) {
            // The index picks this video's player slot and tells PlayVideo whether it is the last
            // one.
            videoList.forEachIndexed { index, item ->
                PlayVideo(item, index, videoPlayers, videoList.size, viewModel)
            }

            Spacer(modifier = Modifier.height(8.dp))
        }

        val imageList = wrapper.question.images
        if (imageList.isNotEmpty()) {
            for (item in imageList) {
                // Each image gets its own bitmap and error state; TargetByState receives Picasso's
                // result and writes it into them.
                val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
                val error = remember { mutableStateOf<Boolean>(false) }
                val imageTarget = remember { TargetByState(bitmapState, error) }
                if (!error.value) {
                    // The load is issued on each recomposition until an error is flagged. The
                    // image appears once the bitmap state is set. After a failure nothing is
                    // drawn, but the spacer stays.
                    Picasso.get().load(item).into(imageTarget)
                    bitmapState.value?.let {
                        Image(bitmap = it.asImageBitmap(), contentDescription = "Image from question", modifier = Modifier.sizeIn(maxWidth = 150.dp, maxHeight = 150.dp).fillMaxHeight().clip(RoundedCornerShape(12)))
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        question.audioUrl?.let {
            // An empty URL is treated the same as a null one.
            if (it.isNotEmpty()) {
                val list = arrayListOf<Int>()
                // 0..14 is inclusive, so 15 values, each from 5 inclusive to 85 exclusive; they
                // are not remembered, so every recomposition produces a new list.
                for (i in 0..14) {
                    list.add(Random.nextInt(5,85))
                }
                PlayAudioBox(list, viewModel)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // The hand-graded section always comes last and receives the review status, navigation
        // controller and current step.
        HandGraded(
            question = question,
            tutorName = tutorName,
            tutorImage = tutorImage,
            viewModel = viewModel,
            logger = logger,
            questionReviewStatus = questionReviewStatus,
            controller = navController,
            currentStep = currentStep,
        )
    }
}
