/*
 * Shows a compact now-playing bar as Compose content inside a fragment, driven by LiveData from
 * NowPlayingFragmentViewModel: metadata, the play/pause icon and progress. The view model is built
 * by a factory from the application component's player manager and service connection.
 * PlayerComponent draws nothing until the metadata has a non-empty id, and launches the
 * full-screen player by itself when a new id turns out to be a video. Every way of opening the
 * full player first captures a heavily downscaled screenshot of the activity window and passes it
 * to FullscreenPlayer as the "background" extra.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.compose_controls.MarqueeText
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection

class MiniPlayerFragment : Fragment() {

    val app by lazy { InnovativeApplication.instance }
    /**
     * These initializers read app eagerly, so InnovativeApplication.instance must already be set
     * when the fragment is instantiated.
     */
    private val mediaPlayerManager: MediaPlayerManager = app.component.mediaPlayerManager
    val connection: MediaServiceConnection = app.component.provideMediaServiceConnection()
    /**
     * The factory is used only when no view model exists yet for this fragment's store.
     */
    private val nowPlayingViewModel: NowPlayingFragmentViewModel by viewModels {
        createViewModelFactory()
    }

    fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory =
        NowPlayingFragmentViewModel.Factory(app, mediaPlayerManager, connection)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view recomposes whenever the LiveData observed below emits.
        return ComposeView(requireContext()).apply {
            setContent {
                PlayerComponent(nowPlayingViewModel)
            }
        }
    }


    @Composable
    fun PlayPause() {
        // Shows the play icon until the view model emits its first resource id.
        val mediaButtonRes by nowPlayingViewModel.mediaButtonRes.observeAsState(initial = R.drawable.ic_fab_play)

        Image(
            painter = painterResource(mediaButtonRes),
            contentDescription = "play or pause",
            modifier = Modifier
                .size(dimens.miniplayer_play_size)
                .clickable { nowPlayingViewModel.switchPlayPause() }
                .padding(dimens.miniplayer_buttons_padding)
        )
    }

    @Composable
    fun Back15s() {
        // Tapping delegates to the view model's rewind; the icon is a fixed drawable.
        Image(
            painter = painterResource(R.drawable.ic_dl_back_15),
            contentDescription = "rewind button",
            modifier = Modifier
                .size(dimens.miniplayer_back15_size)
                .clickable { nowPlayingViewModel.rewind() }
                .padding(dimens.miniplayer_buttons_padding)
        )
    }

    @Composable
    fun OpenFullPlayer(modifier: Modifier) {
        // Because clickable comes after padding in the chain, only the area inside the padding
        // responds to taps.
        Image(
            painter = painterResource(R.drawable.ic_music_show),
            contentDescription = "open full player",
            modifier = modifier
                .size(
                    dimens.miniplayer_show_width,
                    dimens.miniplayer_show_height
                )
                .padding(dimens.miniplayer_buttons_padding)
                .clickable { openFullPlayer() }
        )
    }

    @Composable
    fun museo500(): FontFamily {
        return FontFamily(Font(R.font.museo_sans_500))
    }

    @Composable
    fun PlayerComponent(nowPlayingViewModel: NowPlayingFragmentViewModel) {
        val metadata by nowPlayingViewModel.mediaMetadata.observeAsState(
            NowPlayingFragmentViewModel.NowPlayingMetadata.emptyMetadata
        )

        // While the id is empty, nothing is emitted, so the bar takes no space.
        if (metadata.id.isNotEmpty()) {
            // A newly started video switches to the full player once per media id
            if (metadata.id != connection.previousId.value) {

                // previousId lives on the connection, not the fragment, so it persists across
                // recompositions. For example, a video with id "a" opens the full player once and
                // sets previousId to "a". Later recompositions with "a" skip this block, and an
                // audio item "b" only updates previousId.
                if (metadata.isVideo) {
                    openFullPlayer()
                }
                connection.previousId.value = metadata.id
            }

            MiniPlayer(
                title = metadata.lesson_name,
                subtitle = metadata.media_name
            )
        }
    }

    @Composable
    fun MediaTitle(title: String?) {

        // A null title becomes an empty string. The text scrolls on one line, and its edge
        // gradient uses a dark grey.
        MarqueeText(
            text = title ?: "",
            gradientEdgeColor = Color(0xFF4A4A4A),
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = museo500(),
            textAlign = TextAlign.Left,
            lineHeight = 21.sp,
            maxLines = 1,
            style = TextStyle()
        )
    }

    @Composable
    fun MediaSubTitle(subtitle: String?) {

        // Unlike the title, the subtitle does not scroll; text beyond one line is clipped.
        Text(
            text = subtitle ?: "",
            color = Color.White,
            fontSize = 11.sp,
            fontFamily = museo500(),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
    }

    @Composable
    fun MiniPlayer(title: String?, subtitle: String?) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.miniplayer_height),
        ) {
            // Drawn first, this translucent black layer fills the whole box, so a tap anywhere not
            // taken by a button opens the full player.
            Spacer(modifier = Modifier
                .clickable { openFullPlayer() }
                .matchParentSize()
                .background(Color(0xB3000000), RectangleShape))

            // A 2dp bar placed at the box's top-start, underneath the row.
            Progress()

            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                OpenFullPlayer(Modifier.padding(horizontal = 10.dp, vertical = 0.dp))
                // As the only weighted child, the text column takes all width left after the
                // fixed-size icons.
                Column(modifier = Modifier.weight(4f)) {

                    MediaTitle(title = title)

                    MediaSubTitle(subtitle = subtitle)
                }

                Back15s()

                PlayPause()
            }
        }
    }

    @Composable
    fun Progress() {
        // Starts at 0 until the view model emits.
        val progress by nowPlayingViewModel.progress.observeAsState(0f)

        LinearProgressIndicator(
            progress = if (!progress.isNaN()) progress else 0f,
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth(),
            color = Color(0xFF1D9DFF),
            backgroundColor = Color(0xFF1F1F1F)
        )
    }

    private fun openFullPlayer() {
        // The screenshot is taken synchronously before the activity starts, so it shows the screen
        // as it is at the moment of the tap. The bitmap travels inside the intent, which the
        // downscaling keeps small.
        val intent =
            Intent(activity, FullscreenPlayer::class.java).apply {
                putExtra(
                    "background",
                    takeScreenshot()
                )
            }
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    private fun takeScreenshot(): Bitmap {
        val rootView = requireActivity().window.decorView.rootView
        // Before the first layout the window can be 0×0, and a bitmap cannot be created with zero
        // size; in that case a fallback is used.
        val drawingCache = if (rootView.width > 0 && rootView.height > 0) {
            val downScaleCoefficient = 128

            val bitmap = Bitmap.createBitmap(
                rootView.width,
                rootView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            rootView.draw(canvas)
            // Integer division with no filtering, so a 1080×2400 window becomes an 8×18 bitmap
            // (1080/128 = 8, 2400/128 = 18), good only as a blurred backdrop.
            Bitmap.createScaledBitmap(
                bitmap,
                rootView.width / downScaleCoefficient,
                rootView.height / downScaleCoefficient,
                false
            )
        } else {
            // The fallback is a 100×100 opaque black bitmap.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF000000.toInt()) }
        }

        return drawingCache
    }
}
