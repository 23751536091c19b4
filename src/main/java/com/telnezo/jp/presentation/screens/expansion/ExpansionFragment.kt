/*
 * Shows a lesson's expansion list under a top bar and plays a short audio clip when a list item
 * hands back a URL. Each onResume attaches a player listener and a broadcast receiver and rebuilds
 * the list, and onPause detaches both, so the two methods must stay paired. A "finished" broadcast
 * refreshes the adapter with true. An "error" broadcast shows the activity's internet error
 * message. Changes in the main player's state set the list's bottom padding for the mini player.
 */
package com.telnezo.jp.presentation.screens.expansion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.setBottomPadding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentExpansionBinding

class ExpansionFragment : BaseFragment(R.layout.fragment_expansion) {
    private val args: ExpansionFragmentArgs by navArgs()
    private var expansionListAdapter: ExpansionListAdapter? = null
    private val binder by viewBinding(FragmentExpansionBinding::bind)
    private val shortAudioPLayer by lazy { InnovativeApplication.Companion.instance.component.shortAudioPlayer }
    /**
     * Public and mutable: the receiver runs whatever Runnable is stored here when a clip finishes,
     * so replacing it changes that behaviour.
     */
    var shortAudioFinishedListener = Runnable { this.onShortAudioFinished() }
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering and ready both count as active and are passed as the isPlaying flag. Idle
            // and ended remove the padding.
            val isOnPause = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY
            setMiniPlayerIndent(isOnPause)
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onIsPlayingChanged(isPlaying: Boolean) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onPlayerError(error: PlaybackException) {}
        override fun onPositionDiscontinuity(
            reason: Int
        ) {
        }
    }
    private val urlHelper by lazy { InnovativeApplication.Companion.instance.component.urlHelper }
    /**
     * Lazy, so the same receiver instance is registered in onResume and unregistered in onPause.
     */
    private val shortMediaBroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.telnezo.mediaplayer.shortaudio.finished" ->
                        shortAudioFinishedListener.run()
                    "com.telnezo.mediaplayer.shortaudio.error" -> {
                        (activity as BaseActivity?)?.dialogs?.showInternetErrorMessage()
                    }
                }
            }
        }
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun playExpansionAudio(url: String) {
        // Posted to the root view, so the refresh runs on a later main-thread pass. It runs before
        // the empty check, so an empty URL still refreshes the list.
        binder.root.post {
            refreshExpansionList()
        }
        if (StringUtils.isEmpty(url)) {
            return
        }
        // Relative URLs are completed with the base URL before playback.
        val fullPath = urlHelper.addBaseUrlIfNecessary(url)
        shortAudioPLayer.playShortAudio(fullPath)
    }

    private fun onShortAudioFinished() {
        expansionListAdapter?.notifyDataSetChanged(true)
    }

    private fun refreshExpansionList() {
        // Requires initList to have created the adapter. If it has not, the !! throws.
        expansionListAdapter!!.notifyDataSetChanged(false)
    }

    private fun initList() {
        val context = context ?: return
        // A new adapter is built on every onResume and replaces the earlier one.
        expansionListAdapter = ExpansionListAdapter(context, R.layout.fragment_expansion, language, fontsManager)
        // The lesson must carry a non-null expansion, or the !! throws.
        expansionListAdapter!!.init(args.lesson.expansion!!, language.isRomajiEnabled)
        expansionListAdapter!!.setListItemCallback { url: String ->
            playExpansionAudio(url)
        }
        binder.expansionList.adapter = expansionListAdapter
    }

    private fun initTopBar() {
        //Fonts
        binder.topBar.title.typeface = fontsManager.museoSans300
        binder.topBar.title.text = getString(R.string.expansion)
        binder.topBar.backButton.setOnClickListener { handleBackClick(it) }
        binder.topBar.backButton.setImageResource(com.telnezo.jp.R.drawable.back_white)
        binder.topBar.root.setBackgroundColor(language.topBarColor)
    }

    private fun registerShortMediaPlayerReceiver() {
        // Both actions are listened for with one filter, matching the two cases handled in
        // onReceive.
        val filter = IntentFilter("com.telnezo.mediaplayer.shortaudio.finished")
        filter.addAction("com.telnezo.mediaplayer.shortaudio.error")
        context?.registerReceiver(shortMediaBroadcastReceiver, filter)
    }

    private fun setMiniPlayerIndent(isPlaying: Boolean) {
        // For example, with isPlaying false the padding is 0. With true it is the
        // mini_player_indent dimension in pixels.
        val indent = if (isPlaying) resources.getDimensionPixelSize(R.dimen.mini_player_indent) else 0
        binder.expansionList.setBottomPadding(indent)
    }

    override fun onPause() {
        // Undoes the registration from onResume, so the receiver is never left registered while
        // the fragment is paused.
        context?.unregisterReceiver(shortMediaBroadcastReceiver)
        (activity as BaseActivity).removePlayerListener(playerListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).addPlayerListener(playerListener)
        registerShortMediaPlayerReceiver()
        initList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopBar()
        // Sets the starting padding from the activity's current state, since the listener only
        // reports later state changes.
        setMiniPlayerIndent((activity as BaseActivity).isPlaying())
    }

    companion object {
        /**
         * Packs the lesson into the fragment's arguments through the generated args class, which
         * the navArgs delegate reads back.
         */
        fun instance(lesson: LessonDetails): ExpansionFragment {
            val fragment = ExpansionFragment()
            val args = ExpansionFragmentArgs(lesson).toBundle()
            fragment.arguments = args
            return fragment
        }
    }
}
