package com.telnezo.jp.assignments.screens.questions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.assignments.databinding.QuestionCardBinding
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionReviewTypeForColor
import com.telnezo.jp.assignments.video.VideoPlayerControllers
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer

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
     * These fields are read only in onBindViewHolder, so changing them alters only holders bound
     * afterwards.
     */
    var tutorName: String? = null
    var tutorImage: String? = null
    /**
     * When non-empty, entries are read by adapter position, so the list needs at least one entry
     * per question or binding throws; empty means all Neutral.
     */
    var questionReviewStatusList: ArrayList<QuestionReviewTypeForColor> = arrayListOf()
    var navController: NavController? = null
    var currentStep: Int = 0

    /**
     * Hands the shared data list this adapter and the diff factory before any binding.
     */
    init {
        questions.apply {
            setupAdapter(this@QuestionsAdapter)
            setupDiffCallbackFactory(diffCallbackFactory)
        }
    }

    override fun getItemCount() = questions.items.size

    override fun onBindViewHolder(holder: QuestionCardViewHolder, position: Int) {
        val question = questions.items[position]
        // The review status comes from the same position as the question, so both lists must stay
        // in the same order.
        holder.bind(
            correctAnswer = "",
            item = question,
            tutorName = tutorName,
            tutorImage = tutorImage,
            reviewStatusForColor = if (questionReviewStatusList.isNotEmpty()) questionReviewStatusList[position] else QuestionReviewTypeForColor.Neutral,
            navController = navController, currentStep = currentStep
        )
    }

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
