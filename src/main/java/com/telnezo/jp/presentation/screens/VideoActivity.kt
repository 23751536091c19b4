/*
 * Plays one video full screen. The start function packs the address, local flag, name, start
 * position and orientation into intent extras. onCreate reads them back, applies the requested
 * orientation and turns the address into a file or parsed URI. It hands that URI to
 * VideoPlayerManager with a listener that shows the spinner only while buffering, then seeks to
 * the saved position. Configuration changes adjust the player's bottom padding. Pausing pauses
 * playback, and destroying releases the player.
 */
package com.telnezo.jp.presentation.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.telnezo.jp.R
import com.telnezo.jp.services.media.VideoPlayerManager
import com.telnezo.jp.utils.expansions.getNavigationBarHeight

import java.io.File

class VideoActivity : ViewActivity() {
    private lateinit var playerView: PlayerView
    private lateinit var progressBar: ProgressBar
    /**
     * Nullable because onCreate can return before creating it; onPause and onDestroy use safe
     * calls so they still run in that case.
     */
    private var player: VideoPlayerManager? = null
    private var videoAddress = ""
    private var videoName: String = ""
    private var isLocalVideo: Boolean = false

    private val onCloseClicked = View.OnClickListener {
        this.finish()
    }

    /**
     * In portrait the player view gets bottom padding equal to the navigation bar height; in
     * landscape the padding is removed. This runs only on configuration changes, not in onCreate.
     */
    private fun setCorrectVideoViewSize(config: Configuration) {
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val navigationBarHeight = getNavigationBarHeight(this)
            findViewById<View>(R.id.playerView)!!.setPadding(0, 0, 0, navigationBarHeight)
        } else {
            findViewById<View>(R.id.playerView)!!.setPadding(0, 0, 0, 0)
        }
    }

    private fun setOrientation() {
        // The check compares a device-type string resource, so only layouts that resolve it to
        // "phone" force portrait.
        if (resources.getString(R.string.type_of_device) == "phone") {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setCorrectVideoViewSize(newConfig)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        intent.apply {
            // This return leaves onCreate itself, not just the apply block. With no address, the
            // layout is shown but no player is created.
            videoAddress = getStringExtra(INTENT_URI) ?: return
            isLocalVideo = getBooleanExtra(INTENT_LOCAL, false)
            videoName = getStringExtra(INTENT_NAME) ?: ""
            val progress = getLongExtra(INTENT_PROGRESS, 0)
            val orientationStr = getStringExtra(ORIENTATION)
            // A missing extra falls back to LANDSCAPE, and AUTO leaves the requested orientation
            // unchanged. valueOf throws on any name that is not one of the enum constants.
            when (Orientation.valueOf(orientationStr ?: "LANDSCAPE")) {
                Orientation.LANDSCAPE -> requestedOrientation =
                    SCREEN_ORIENTATION_LANDSCAPE
                Orientation.PORTRAIT -> requestedOrientation =
                    SCREEN_ORIENTATION_PORTRAIT
                else -> {}
            }

            playerView = findViewById(R.id.playerView)!!
            progressBar = findViewById(R.id.progressBar)!!
            player = VideoPlayerManager(this@VideoActivity)
            // Local storage paths are played as file URIs, anything else is parsed as a URL
            val videoUri: Uri =
                if (videoAddress.startsWith("/storage", true) or videoAddress.startsWith("/data")) {
                    Uri.fromFile(File(videoAddress))
                } else {
                    Uri.parse(videoAddress)
                }
            player?.init(
                playerView, videoUri, object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        progressBar.visibility =
                            if (playbackState == Player.STATE_BUFFERING) View.VISIBLE
                            else View.INVISIBLE
                    }
                }
            )
            // The seek goes through whatever player init attached to the view; if none was
            // attached, no seek happens. The ExoPlayer position is in milliseconds.
            playerView.player?.seekTo(progress)
            findViewById<View>(R.id.closeView)!!.setOnClickListener(onCloseClicked)
        }
    }

    override fun onDestroy() {
        player?.release()
        // On phone-type devices, portrait is requested again before the activity goes away.
        setOrientation()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        showSystemUI()
        player?.pause()
    }

    companion object {
        const val INTENT_URI = "com.telnezo.jp.vuri"
        const val INTENT_LOCAL = "com.telnezo.jp.vlocal"
        const val INTENT_NAME = "com.telnezo.jp.vname"
        const val INTENT_PROGRESS = "com.telnezo.jp.progress"
        const val SUBTITLES = "com.telnezo.jp.subtitles"
        const val ORIENTATION = "com.telnezo.jp.orientation"
        fun start(
            context: Context,
            url: String,
            isLocal: Boolean,
            videoName: String? = "",
            progress: Long = 0,
            orientation: Orientation = Orientation.AUTO
        ) {
            Intent(context, VideoActivity::class.java).apply {
                putExtra(INTENT_URI, url)
                putExtra(INTENT_LOCAL, isLocal)
                putExtra(INTENT_NAME, videoName)
                putExtra(INTENT_PROGRESS, progress)
                // The enum name is stored as a string and read back with valueOf in onCreate, so
                // renaming a constant changes both ends at once. A null videoName arrives as a
                // missing string and becomes "" in onCreate.
                putExtra(ORIENTATION, orientation.toString())
            }.also {
                context.startActivity(it)
            }
        }
    }

    enum class Orientation {
        AUTO,
        LANDSCAPE,
        PORTRAIT
    }
}
