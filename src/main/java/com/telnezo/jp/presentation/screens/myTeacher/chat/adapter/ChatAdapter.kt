/*
 * Shows a chat thread in a RecyclerView, turning each ChatElement of the shared list into a view
 * holder chosen by the element's class, the sender role and the message content. getItemViewType
 * packs role and content into one number, onCreateViewHolder unpacks that number to inflate the
 * matching data-binding layout and holder, and onBindViewHolder gives each holder its element plus
 * the element after it. Voice messages get positive types and every other element a negative one,
 * and this sign is how holder creation tells the two groups apart. Click callbacks set on the
 * adapter reach the holders, some when a holder is created and others on every bind.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnezo.jp.core.data.cache.disk.DiskCache
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.AssignmentHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.NotificationHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.image.SiteImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.image.TutorImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.image.UserImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.imageText.SiteTextImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.imageText.TutorTextImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.imageText.UserTextImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.text.SiteTextMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.text.TutorTextMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.text.UserTextMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.video.TutorSiteVideoMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.video.UserVideoMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.voice.SiteVoiceMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.voice.TutorVoiceMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.voice.UserVoiceMessageHolder
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.MtAssignmentBinding
import com.obvefen.obvefen101.databinding.MtImageSiteMessageBinding
import com.obvefen.obvefen101.databinding.MtImageTutorMessageBinding
import com.obvefen.obvefen101.databinding.MtImageUserMessageBinding
import com.obvefen.obvefen101.databinding.MtNotificationBinding
import com.obvefen.obvefen101.databinding.MtTextImageSiteMessageBinding
import com.obvefen.obvefen101.databinding.MtTextImageTutorMessageBinding
import com.obvefen.obvefen101.databinding.MtTextImageUserMessageBinding
import com.obvefen.obvefen101.databinding.MtTextSiteMessageBinding
import com.obvefen.obvefen101.databinding.MtTextTutorMessageBinding
import com.obvefen.obvefen101.databinding.MtTextUserMessageBinding
import com.obvefen.obvefen101.databinding.MtVideoTutorSiteMessageBinding
import com.obvefen.obvefen101.databinding.MtVideoUserMessageBinding
import com.obvefen.obvefen101.databinding.MtVoiceSiteMessageBinding
import com.obvefen.obvefen101.databinding.MtVoiceTutorMessageBinding
import com.obvefen.obvefen101.databinding.MtVoiceUserMessageBinding

/**
 * layoutInflater and timeUtil go to every holder, audioPlayer, httpDiskCategory and
 * voiceDurationCache go only to voice views, and videoHelper goes only to video views, so one
 * instance of each is shared across all rows of its kind.
 */
class ChatAdapter constructor(
    val list: AdapterDataList<ChatElement>,
    private val layoutInflater: LayoutInflater,
    private val context: Context,
    private val timeUtil: TimeUtil,
    private val audioPlayer: AudioPlayer,
    private val videoHelper: VideoHelper,
    private val httpDiskCategory: HttpDiskCacheProxy,
    private val voiceDurationCache: DiskCache<Long>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In the message codes the tens digit is the role (1 tutor, 2 student, 3 tech) and the ones
     * digit is the content: 1 text, 2 video, 3 image only, 4 image with text; assignments and
     * notifications use 4 and 5, below every message code.
     */
    companion object {
        /**
         * Matched exactly against Message.role; any other string is handled as the student role.
         */
        private const val TUTOR_ROLE: String = "tutor"
        private const val USER_ROLE: String = "student"
        private const val SITE_ROLE: String = "tech"

        private const val TUTOR_TEXT_MESSAGE_TYPE: Int = 11
        private const val USER_TEXT_MESSAGE_TYPE: Int = 21
        private const val SITE_TEXT_MESSAGE_TYPE: Int = 31

        private const val TUTOR_IMAGE_MESSAGE_TYPE: Int = 13
        private const val USER_IMAGE_MESSAGE_TYPE: Int = 23
        private const val SITE_IMAGE_MESSAGE_TYPE: Int = 33

        private const val TUTOR_TEXT_IMAGE_MESSAGE_TYPE: Int = 14
        private const val USER_TEXT_IMAGE_MESSAGE_TYPE: Int = 24
        private const val SITE_TEXT_IMAGE_MESSAGE_TYPE: Int = 34

        private const val TUTOR_VIDEO_MESSAGE_TYPE: Int = 12
        private const val USER_VIDEO_MESSAGE_TYPE: Int = 22
        private const val SITE_VIDEO_MESSAGE_TYPE: Int = 32

        private const val ASSIGNMENT_TYPE: Int = 4
        private const val NOTIFICATION_TYPE: Int = 5

        /**
         * Bare role codes: the base that content digits are added to, the last two digits of every
         * voice type, and the code kept by a message with no recognised content flag.
         */
        private const val TUTOR_MESSAGE_TYPE: Int = 10
        private const val USER_MESSAGE_TYPE: Int = 20
        private const val SITE_MESSAGE_TYPE: Int = 30
    }

    /**
     * Read on every bind, so assigning a new lambda reaches each assignment row the next time it
     * is bound.
     */
    var onAssignmentButtonClicked: ((assignment: Assignment, action: Boolean) -> Unit)? = null
    /**
     * Read only when a text-message holder is created and passed by value, so a lambda assigned
     * after holders exist does not reach those holders; image, video and voice holders never
     * receive it.
     */
    var onLongClickListener: ((message: Message) -> Unit)? = null
    /**
     * Read on every bind, like onAssignmentButtonClicked.
     */
    var onNotificationButtonClicked: ((notification: Notification) -> Unit)? = null

    /**
     * Runs during construction, so the list holds a reference to this adapter before any callback
     * is assigned.
     */
    init {
        list.setupAdapter(this)
    }

    /**
     * Tracks the list's current size; an empty list shows no rows.
     */
    override fun getItemCount(): Int = list.items.size

    /**
     * Traced examples: a tutor plain-text message gives 11 and returns -11; a student image with
     * empty text gives -23; a tutor voice message at position 2 gives (2+1)*100+10 = 310; an
     * assignment gives -4.
     */
    override fun getItemViewType(position: Int): Int {
        val current = list.items[position]
        return if (current is Message) {
            // An unknown role falls back to the student code, so the voice and content branches
            // only ever see 10, 20 or 30.
            val type = when (current.role) {
                TUTOR_ROLE -> TUTOR_MESSAGE_TYPE
                USER_ROLE -> USER_MESSAGE_TYPE
                SITE_ROLE -> SITE_MESSAGE_TYPE
                else -> USER_MESSAGE_TYPE
            }
            // Voice messages get a positive type unique to their position; the role stays in the last two digits
            if (current.isAudios) {
                (position + 1) * 100 + type
            } else -when {
                // Order matters: audio is tested before this block, then text, video and images,
                // so a message with several flags takes the first match; a message with none keeps
                // its bare role code, for example -10.
                current.isPlainText -> when (type) {
                    TUTOR_MESSAGE_TYPE -> TUTOR_TEXT_MESSAGE_TYPE
                    USER_MESSAGE_TYPE -> USER_TEXT_MESSAGE_TYPE
                    else -> SITE_TEXT_MESSAGE_TYPE
                }
                current.isVideos -> when (type) {
                    TUTOR_MESSAGE_TYPE -> TUTOR_VIDEO_MESSAGE_TYPE
                    USER_MESSAGE_TYPE -> USER_VIDEO_MESSAGE_TYPE
                    else -> SITE_VIDEO_MESSAGE_TYPE
                }
                // Image files and image links share the same codes; only a non-empty caption moves
                // a message to the text-and-image layout.
                current.isImages || current.isImageLinks -> if (current.textMessage.isNotEmpty()) {
                    when (type) {
                        TUTOR_MESSAGE_TYPE -> TUTOR_TEXT_IMAGE_MESSAGE_TYPE
                        USER_MESSAGE_TYPE -> USER_TEXT_IMAGE_MESSAGE_TYPE
                        else -> SITE_TEXT_IMAGE_MESSAGE_TYPE
                    }
                } else when (type) {
                    TUTOR_MESSAGE_TYPE -> TUTOR_IMAGE_MESSAGE_TYPE
                    USER_MESSAGE_TYPE -> USER_IMAGE_MESSAGE_TYPE
                    else -> SITE_IMAGE_MESSAGE_TYPE
                }
                else -> type
            }
        } else when (current) {
            is Assignment -> -ASSIGNMENT_TYPE
            is Notification -> -NOTIFICATION_TYPE
            else -> -20 // must never go here
        }
    }

    /**
     * Relies on onCreateViewHolder having built the holder class that matches this element's kind,
     * because the casts below fail otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val elementData = list.items[position]
        // The following element lets a holder compare itself with the next row; the last row gets
        // null, so a one-item list binds position 0 with null.
        val nextElementData = if (position < list.items.size - 1) list.items[position + 1] else null

        // An element that is not a Message, Assignment or Notification is left unbound.
        if (elementData is Message) {
            (holder as Holder).bind(elementData, nextElementData)
        } else if (elementData is Assignment) {
            (holder as AssignmentHolder).bind(elementData, nextElementData, onAssignmentButtonClicked)
        } else if (elementData is Notification) {
            (holder as NotificationHolder).bind(elementData, nextElementData, onNotificationButtonClicked)
        }
    }

    /**
     * Reverses getItemViewType: the sign picks voice or non-voice, and the magnitude picks layout
     * and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {

        // Only the voice branch of getItemViewType yields positive values; every other code is
        // negated there.
        val isVoiceHolder = type > 0
        // Turns -11 back into 11 so the codes can be compared with the companion constants;
        // positive voice codes pass through unchanged.
        val finalType = if (type < 0) -type else type
        if (isVoiceHolder) {
            // The remainder drops the position part, for example 310 rem 100 = 10 for tutor and
            // 1230 rem 100 = 30, which reaches the tech branch below.
            return when (finalType.rem(100)) {
                TUTOR_MESSAGE_TYPE -> {
                    val holder: ChatElementHolder
                    // run builds the holder from the binding and returns the binding's voice view;
                    // a val can be assigned inside it because run executes its lambda exactly once
                    // in place.
                    val voiceHolder = DataBindingUtil
                        .inflate<MtVoiceTutorMessageBinding>(
                            layoutInflater,
                            R.layout.mt_voice_tutor_message,
                            parent,
                            false
                        ).run {
                            holder = TutorVoiceMessageHolder(this, timeUtil)
                            this.voice
                        }

                    // The voice view is wired with the player, time formatting, HTTP cache proxy
                    // and duration cache only after the holder exists.
                    voiceHolder.setAudioPlayer(audioPlayer)
                    voiceHolder.setTimeUtil(timeUtil)
                    voiceHolder.setHttpDiskCategory(httpDiskCategory)
                    voiceHolder.setVoiceDurationCache(voiceDurationCache)

                    holder
                }
                // Same steps as the tutor branch, with the student voice layout and holder.
                USER_MESSAGE_TYPE -> {
                    val holder: ChatElementHolder
                    val voiceHolder = DataBindingUtil
                        .inflate<MtVoiceUserMessageBinding>(
                            layoutInflater,
                            R.layout.mt_voice_user_message,
                            parent,
                            false
                        ).run {
                            holder = UserVoiceMessageHolder(this, timeUtil)
                            this.voice
                        }

                    voiceHolder.setAudioPlayer(audioPlayer)
                    voiceHolder.setTimeUtil(timeUtil)
                    voiceHolder.setHttpDiskCategory(httpDiskCategory)
                    voiceHolder.setVoiceDurationCache(voiceDurationCache)

                    holder
                }
                else -> {
                    val holder: ChatElementHolder
                    val voiceHolder = DataBindingUtil
                        .inflate<MtVoiceSiteMessageBinding>(
                            layoutInflater,
                            R.layout.mt_voice_site_message,
                            parent,
                            false
                        ).run {
                            holder = SiteVoiceMessageHolder(this, timeUtil)
                            this.voice
                        }

                    voiceHolder.setAudioPlayer(audioPlayer)
                    voiceHolder.setTimeUtil(timeUtil)
                    voiceHolder.setHttpDiskCategory(httpDiskCategory)
                    voiceHolder.setVoiceDurationCache(voiceDurationCache)

                    holder
                }
            }
        } else {
            // Codes not listed below fall to the notification layout and holder, including bare
            // role codes such as -10 from a message with no content flag.
            return when (finalType) {
                // LinkMovementMethod makes links inside the message text react to taps; only tutor
                // and student text rows set it.
                TUTOR_TEXT_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtTextTutorMessageBinding>(
                        layoutInflater,
                        R.layout.mt_text_tutor_message,
                        parent,
                        false
                    )
                    .also { it.message.movementMethod = LinkMovementMethod.getInstance() }
                    .let { TutorTextMessageHolder(it, timeUtil, onLongClickListener) }
                USER_TEXT_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtTextUserMessageBinding>(
                        layoutInflater,
                        R.layout.mt_text_user_message,
                        parent,
                        false
                    )
                    .also { it.message.movementMethod = LinkMovementMethod.getInstance() }
                    .let { UserTextMessageHolder(it, timeUtil, onLongClickListener) }
                // Tech text rows get no movement method, so links in their text are not made
                // tappable here.
                SITE_TEXT_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtTextSiteMessageBinding>(
                        layoutInflater,
                        R.layout.mt_text_site_message,
                        parent,
                        false
                    ).let { SiteTextMessageHolder(it, timeUtil, onLongClickListener) }
                // Image-only holders take no long-click listener.
                TUTOR_IMAGE_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtImageTutorMessageBinding>(
                        layoutInflater,
                        R.layout.mt_image_tutor_message,
                        parent,
                        false
                    ).let { TutorImageMessageHolder(it, timeUtil) }
                USER_IMAGE_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtImageUserMessageBinding>(
                        layoutInflater,
                        R.layout.mt_image_user_message,
                        parent,
                        false
                    ).let { UserImageMessageHolder(it, timeUtil) }
                SITE_IMAGE_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtImageSiteMessageBinding>(
                        layoutInflater,
                        R.layout.mt_image_site_message,
                        parent,
                        false
                    ).let { SiteImageMessageHolder(it, timeUtil) }
                // null goes in the slot where the text holders receive onLongClickListener.
                TUTOR_TEXT_IMAGE_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtTextImageTutorMessageBinding>(
                        layoutInflater,
                        R.layout.mt_text_image_tutor_message,
                        parent,
                        false
                    ).let { TutorTextImageMessageHolder(it, timeUtil, null) }
                USER_TEXT_IMAGE_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtTextImageUserMessageBinding>(
                        layoutInflater,
                        R.layout.mt_text_image_user_message,
                        parent,
                        false
                    ).let { UserTextImageMessageHolder(it, timeUtil, null) }
                SITE_TEXT_IMAGE_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtTextImageSiteMessageBinding>(
                        layoutInflater,
                        R.layout.mt_text_image_site_message,
                        parent,
                        false
                    ).let { SiteTextImageMessageHolder(it, timeUtil, null) }
                // The video view needs videoHelper before the holder wraps the binding.
                TUTOR_VIDEO_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtVideoTutorSiteMessageBinding>(
                        layoutInflater,
                        R.layout.mt_video_tutor_site_message,
                        parent,
                        false
                    )
                    .also { it.video.setNetworkVideoHelper(videoHelper) }
                    .let { TutorSiteVideoMessageHolder(it, timeUtil) }
                // Student video rows have their own layout and holder.
                USER_VIDEO_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtVideoUserMessageBinding>(
                        layoutInflater,
                        R.layout.mt_video_user_message,
                        parent,
                        false
                    )
                    .also { it.video.setNetworkVideoHelper(videoHelper) }
                    .let { UserVideoMessageHolder(it, timeUtil) }
                // Tech video rows reuse the tutor layout and holder, so both roles look the same.
                SITE_VIDEO_MESSAGE_TYPE -> DataBindingUtil
                    .inflate<MtVideoTutorSiteMessageBinding>(
                        layoutInflater,
                        R.layout.mt_video_tutor_site_message,
                        parent,
                        false
                    )
                    .also { it.video.setNetworkVideoHelper(videoHelper) }
                    .let { TutorSiteVideoMessageHolder(it, timeUtil) }
                // Reached from -4, the code getItemViewType gives every Assignment.
                ASSIGNMENT_TYPE -> DataBindingUtil
                    .inflate<MtAssignmentBinding>(
                        layoutInflater,
                        R.layout.mt_assignment,
                        parent,
                        false
                    ).let { AssignmentHolder(it, timeUtil) }
                // Reached from -5, the code given to every Notification.
                NOTIFICATION_TYPE -> DataBindingUtil
                    .inflate<MtNotificationBinding>(
                        layoutInflater,
                        R.layout.mt_notification,
                        parent,
                        false
                    ).let { NotificationHolder(it, timeUtil) }
                else -> NotificationHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.mt_notification,
                        parent,
                        false
                    ), timeUtil
                )
            }
        }
    }
}
