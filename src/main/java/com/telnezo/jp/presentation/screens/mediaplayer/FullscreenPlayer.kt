/*
 * Plays the current media full screen from a Compose UI that observes NowPlayingFragmentViewModel,
 * which gets the app component's player manager and service connection through the overridden
 * default factory. FullPlayer draws either a landscape video-only layout or a column of titles,
 * the video or an audio icon, progress, controls and toggles, and requests portrait again when a
 * video gives way to audio. Cast is optional: a failed CastContext lookup is logged and leaves
 * cast listening off. The cast state listener is attached only between onResume and onPause; when
 * devices are present, onCastStateChanged posts work to the main handler, and
 * runIntroductoryOverlay and clearIntroductoryOverlayRef keep at most one introductory overlay
 * over the route button made in FullPlayer.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.telnezo.jp.R
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection

/**
 * The full-screen player that the mini player opens: the blurred screen behind it, the titles, the
 * video box or the lesson picture, the progress, the controls, speed, subtitles and repeat. A video
 * fills the screen in landscape; its close button turns back to portrait.
 */
class FullscreenPlayer : AppCompatActivity() {

    /**
     * lazy takes these providers as initializer functions, so the app and logger are each obtained
     * on first use only.
     */
    val app by lazy(FullscreenAppProvider)
    private val logger by lazy(FullscreenLoggerProvider)
    val mediaPlayerManager: MediaPlayerManager by lazy { app.component.mediaPlayerManager }
    private val connection: MediaServiceConnection by lazy { app.component.provideMediaServiceConnection() }
    /**
     * viewModels() uses defaultViewModelProviderFactory below, so creating the view model forces
     * the manager and connection lazies.
     */
    private val nowPlayingViewModel: NowPlayingFragmentViewModel by viewModels()

    /**
     * Bound to the main looper so work posted from cast callbacks runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One object serves as both the cast state listener and the overlay's dismissal listener.
     */
    private val castListener = FullscreenCastListener(this)
    /**
     * Stays null when the cast framework can't be obtained; every use below is null-safe.
     */
    private var castContext: CastContext? = null
    /**
     * Set by the AndroidView factory in FullPlayer; until then runIntroductoryOverlay returns
     * without doing anything.
     */
    private var mediaRouteButton: MediaRouteButton? = null
    /**
     * Non-null once an overlay has been built, which stops a second one until
     * clearIntroductoryOverlayRef resets it.
     */
    private var introductoryOverlay: IntroductoryOverlay? = null

    /**
     * A new factory object is made on each read; the view model itself is kept by the activity's
     * store.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = NowPlayingFragmentViewModel.Factory(application, mediaPlayerManager, connection)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSharedInstance can throw when the cast framework can't load, and catching it keeps
        // the player usable without cast.
        castContext = try {
            CastContext.getSharedInstance(this)
        } catch (e: Exception) {
            logger.logException("FullscreenPlayer: cast is not available", e)
            null
        }
        val content = OnCreateContent(this)
        setContent { content() }
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so cast state callbacks arrive only while the screen
        // is in the foreground.
        castContext?.addCastStateListener(castListener)
    }

    override fun onPause() {
        castContext?.removeCastStateListener(castListener)
        super.onPause()
    }

    /**
     * With portrait orientation fullVideo turns false, so FullPlayer draws the column layout
     * again.
     */
    fun shrinkToPortraitMode() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @Composable
    fun FullPlayer() {
        // Each observed value starts from a neutral default (empty metadata, switches off,
        // REPEAT_MODE_OFF) until its LiveData emits.
        val metadata by nowPlayingViewModel.mediaMetadata.observeAsState(
            NowPlayingFragmentViewModel.NowPlayingMetadata.emptyMetadata
        )
        val subtitlesOn by nowPlayingViewModel.subtitlesOn.observeAsState(false)
        val hasSubtitles by nowPlayingViewModel.hasSubtitles.observeAsState(false)
        val repeatMode by nowPlayingViewModel.repeatMode.observeAsState(Player.REPEAT_MODE_OFF)
        // Remembered across recompositions so a change from video to audio can be detected.
        val wasVideo = remember(FullPlayerWasVideoInitializer)
        // Holds the player view once created; both VideoBox calls share this state.
        val videoView = remember { mutableStateOf<StyledPlayerView?>(null) }
        // Full-screen video needs both a video and landscape; a video in portrait goes into the
        // 16:9 box in the column instead.
        val fullVideo = metadata.isVideo &&
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The backdrop bitmap comes from the starting intent; without it only the black background
        // shows.
        val background = intent.getParcelableExtra<Bitmap>("background")

        PlayerTheme {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                background?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // Returning here skips the column, so no titles or controls are drawn over the
                // landscape video.
                if (fullVideo) {
                    VideoBox(videoView, true, Modifier.fillMaxSize())
                    return@Box
                }
                // A drag anywhere on the column goes to FullPlayerSwipeBackHandler.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = dimens.horizontal_padding)
                        .pointerInput(Unit) { detectDragGestures(onDrag = FullPlayerSwipeBackHandler(this@FullscreenPlayer)) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Hide goes through the back dispatcher, so it behaves like the system
                        // back.
                        Text(
                            text = "Hide",
                            color = Color.White,
                            fontSize = dimens.hide_font_size,
                            modifier = Modifier.clickable { onBackPressedDispatcher.onBackPressed() }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The factory runs when the view is created: it wires the button to the
                        // cast framework and keeps it for the introductory overlay.
                        AndroidView(factory = { context ->
                            MediaRouteButton(context).also {
                                CastButtonFactory.setUpMediaRouteButton(context, it)
                                mediaRouteButton = it
                            }
                        })
                        Text(
                            text = "Go to lesson",
                            color = Color.White,
                            fontSize = dimens.goto_lesson_font_size,
                            modifier = Modifier.clickable { nowPlayingViewModel.openSessionActivity() }
                        )
                    }
                    Text(text = metadata.path_name ?: "", color = Color.White, fontSize = dimens.path_name_font_size)
                    Text(text = metadata.lesson_name ?: "", color = Color.White, fontSize = dimens.lesson_name_font_size)
                    // Marking wasVideo during composition lets a later audio item know that a
                    // video came before it.
                    if (metadata.isVideo) {
                        wasVideo.value = true
                        VideoBox(videoView, false, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
                    } else {
                        // Back from a video to audio, the screen turns to portrait again.
                        if (wasVideo.value) {
                            // Reset before the portrait request, so the request is made once per
                            // switch from video to audio.
                            wasVideo.value = false
                            shrinkToPortraitMode()
                        }
                        Box(modifier = Modifier.size(dimens.audio_icon_size), contentAlignment = Alignment.Center) {
                            Image(
                                painter = painterResource(R.drawable.ic_music_show),
                                contentDescription = null,
                                modifier = Modifier.size(dimens.no_image_icon_width, dimens.no_image_icon_height)
                            )
                        }
                    }
                    Text(
                        text = metadata.media_name ?: "",
                        color = Color.White,
                        fontSize = dimens.media_name_font_size,
                        modifier = Modifier.height(dimens.media_name_height)
                    )
                    // Progress receives the position source and seekTo directly; the duration
                    // comes from the metadata.
                    Progress(metadata.duration, nowPlayingViewModel.mediaPosition, nowPlayingViewModel::seekTo, Modifier)
                    Buttons(nowPlayingViewModel, Modifier)
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        SpeedSelector(metadata.speed, this@FullscreenPlayer, nowPlayingViewModel, Modifier.weight(1f))
                        // The subtitles toggle appears only when the media has subtitles; equal
                        // weights split the row, e.g. into thirds with it and halves without.
                        if (hasSubtitles) {
                            PlayerCheckBox(subtitlesOn, { nowPlayingViewModel.switchSubtitles() }, "Subtitles", Modifier.weight(1f))
                        }
                        // Checked maps to REPEAT_MODE_ONE and unchecked to REPEAT_MODE_OFF, so any
                        // other repeat mode shows unchecked.
                        PlayerCheckBox(
                            repeatMode == Player.REPEAT_MODE_ONE,
                            { nowPlayingViewModel.setRepeatMode(if (it) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF) },
                            "Repeat",
                            Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(dimens.bottom_padding))
                }
            }
        }
    }

    @Composable
    private fun VideoBox(videoView: androidx.compose.runtime.MutableState<StyledPlayerView?>, fullVideo: Boolean, modifier: Modifier) {
        // The callback receives the shared view state, the full-video flag and this activity, so
        // both layouts fill the same state.
        AndroidView(
            factory = PlayerViewFactory(VideoBoxPlayerViewCallback(videoView, fullVideo, this), this),
            modifier = modifier
        )
    }

    companion object {
        /**
         * Any state other than NO_DEVICES_AVAILABLE posts work that runs on the main thread after
         * the current callback returns.
         */
        @JvmStatic
        fun onCastStateChanged(player: FullscreenPlayer, state: Int) {
            // The overlay introduces the cast button once a cast device is found.
            if (state != CastState.NO_DEVICES_AVAILABLE) {
                player.handler.post(PlayerActionRunnable(player, 0))
            }
        }

        @JvmStatic
        fun runIntroductoryOverlay(player: FullscreenPlayer) {
            // Returns early when the route button hasn't been created, an overlay already exists,
            // or the button isn't shown on screen.
            val button = player.mediaRouteButton ?: return
            if (player.introductoryOverlay != null || !button.isShown) return
            // setSingleTime asks the cast framework to show this overlay only once; its dismissal
            // is reported to castListener.
            player.introductoryOverlay = IntroductoryOverlay.Builder(player, button)
                .setSingleTime()
                .setOnOverlayDismissedListener(player.castListener)
                .build()
                .also { it.show() }
        }

        @JvmStatic
        fun clearIntroductoryOverlayRef(player: FullscreenPlayer) {
            // Clearing the reference lets runIntroductoryOverlay build an overlay again later.
            player.introductoryOverlay = null
        }
    }
}
