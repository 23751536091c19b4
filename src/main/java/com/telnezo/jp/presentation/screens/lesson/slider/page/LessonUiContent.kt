/*
 * Builds the Compose screen for one lesson page from state held by the wrapped LessonUIFragment,
 * and keeps no state of its own. Content observes the fragment's LiveData (unitsState,
 * layoutTypeState) and the view model's StateFlows (refreshing, playback, player activity), so a
 * change in any of them recomposes the page. The page is a pull-to-refresh box around one
 * scrolling column: a gray block with the header image, title, description, an action button and
 * the unit list, then a block of extra units and a tappable refresh line. User actions are passed
 * back to the fragment through refresh, openDocument, togglePlay and onRefreshClicked.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.buttons.AnimatedButtonIconLeft
import com.telnezo.jp.presentation.screens.mediaplayer.dimens as playerDimens

/**
 * Internal composable class for LessonUIFragment.
 */
internal class LessonUiContent(private val fragment: LessonUIFragment) {

    @Composable
    fun Content() {
        // The initial value is null, so until unitsState emits, every section reached through
        // lessonState?.… renders nothing. Settings, completion, the header and the refresh line
        // still appear.
        val lessonState = fragment.unitsState.observeAsState(null)
        val scrollState = rememberScrollState()
        val isRefreshing by fragment.viewModel.isRefreshing.collectAsState()
        val nowPlayingUrl by fragment.viewModel.nowPlayingUrl.collectAsState()
        val isPlaying by fragment.viewModel.isPlaying.collectAsState()
        // There is no initial value, so layoutType is null before the first emission. None of the
        // string comparisons below match it, which leaves the spacer row in place of an image and
        // shows no action button.
        val layoutType by fragment.layoutTypeState.observeAsState()
        val isPlayerActive by fragment.viewModel.isPlayerActive.collectAsState()
        // Binds the pull gesture to fragment::refresh. The indicator stays shown for as long as
        // the view model reports isRefreshing as true, so the fragment's refresh must eventually
        // set that flow back to false.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, fragment::refresh)

        // The pullRefresh modifier sits on this outer Box, and TopCenter places the indicator,
        // which is its last child, at the top middle above the scrolling column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopCenter
        ) {
            // The verticalScroll makes the whole page scroll as one column. It also produces the
            // nested-scroll events that pullRefresh on the parent Box uses to detect an overscroll
            // pull at the top.
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.primary), RectangleShape)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.light_gray_2), RectangleShape)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The sub-header is always drawn first, whatever the layout type or lesson
                    // state.
                    fragment.SubHeaderComposable()

                    // This reads fragment.lessonState, which is a different source from the local
                    // lessonState observed from unitsState.
                    val imagesAvailable = fragment.lessonState.value?.images?.isNotEmpty() == true
                    // Comparisons are exact, case-sensitive strings. For example, "Audio" with a
                    // non-empty image list shows the image, "Video" shows it only when the main
                    // video's imageUrl is non-blank, and "Video" with imageUrl "" falls through to
                    // the spacer row.
                    if (layoutType == "Audio" && imagesAvailable) {
                        fragment.LessonImageComposable()
                    } else if (layoutType == "Video" && !lessonState.value?.mainVideo?.videoFile?.imageUrl.isNullOrBlank()) {
                        fragment.LessonImageComposable()
                    } else {
                        // Empty row that keeps the header height when there is no lesson image
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimens.padding_XXM),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                        }
                    }
                    // widthIn caps the width before fillMaxWidth, so on wide screens this column
                    // stays at max_widthIn and is centered, while on narrow screens it fills the
                    // width.
                    Column(
                        modifier = Modifier
                            .widthIn(max = dimens.max_widthIn)
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null lesson name becomes an empty string through orEmpty, so the Text
                        // is still laid out with its top padding.
                        Text(
                            text = fragment.lessonNameState.value.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimens.padding_XL),
                            color = colorResource(R.color.dark_blue_2),
                            fontSize = dimens.font_size_XXL,
                            fontFamily = FontFamily(Font(R.font.museo_sans_700)),
                            textAlign = TextAlign.Center,
                        )
                        // The 38dp minimum height keeps the space under the title the same when
                        // the description is empty or null.
                        Text(
                            text = fragment.lessonDescriptionState.value.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimens.padding_XXM)
                                .defaultMinSize(minHeight = 38.dp),
                            color = colorResource(R.color.gray_2),
                            fontSize = dimens.font_size_M,
                            fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                            textAlign = TextAlign.Center,
                        )
                        // Only "Document" gets the open-document button, and only "Audio" or
                        // "Video" gets the play/stop button. Any other value, including null,
                        // shows no button.
                        if (layoutType == "Document") {
                            AnimatedButton(
                                text = "Open Document",
                                modifier = Modifier
                                    .padding(top = dimens.padding_S)
                                    .fillMaxWidth()
                                    .height(46.dp),
                                backgroundColor = colorResource(R.color.dark_blue),
                                textColor = colorResource(R.color.snackbar_text),
                                borderRadius = 4.dp,
                                fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                                fontSize = dimens.font_size_L,
                                onClick = {
                                    fragment.openDocument()
                                },
                            )
                        } else if (layoutType == "Audio" || layoutType == "Video") {
                            // The label, background, text color and icon all switch on the same
                            // isPlaying flow, so they always change together.
                            val text = if (isPlaying) stringResource(R.string.stop) else stringResource(R.string.play)

                            // The click passes nowPlayingUrl as read during the last composition.
                            // The fragment's togglePlay decides what to start or stop based on it.
                            AnimatedButtonIconLeft(
                                text = text,
                                modifier = Modifier
                                    .padding(top = dimens.padding_S)
                                    .fillMaxWidth()
                                    .height(46.dp),
                                backgroundColor = if (isPlaying) colorResource(R.color.primary) else colorResource(R.color.dark_blue),
                                textColor = colorResource(if (isPlaying) R.color.lesson_item_playing_text else R.color.snackbar_text),
                                borderRadius = 4.dp,
                                font = FontFamily(Font(R.font.helvetica_bold)),
                                fontSize = dimens.font_size_L,
                                icon = if (isPlaying) R.drawable.ic_pause_small else R.drawable.ic_play_small,
                                isIconVisible = true,
                                onClick = {
                                    fragment.togglePlay(nowPlayingUrl)
                                },
                            )
                        }
                    }
                    // Units are listed in a fixed order: every lesson audio, then the main video
                    // (at most one), then other videos, then settings and completion. Each item is
                    // capped at max_widthIn and centered, while the column itself is full width.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimens.padding_XM),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null audio list and an empty one look the same, since both draw no
                        // audio rows.
                        lessonState.value?.lessonAudios?.forEach { audio ->
                            fragment.AudioUnitComposable(
                                audio,
                                audio.text,
                                Modifier
                                    .widthIn(max = dimens.max_widthIn)
                                    .align(Alignment.CenterHorizontally),
                            )
                        }
                        // The main video and the other videos share VideoUnitComposable and differ
                        // only in where they sit in the list.
                        lessonState.value?.mainVideo?.let { video ->
                            fragment.VideoUnitComposable(
                                video,
                                video.text,
                                Modifier
                                    .widthIn(max = dimens.max_widthIn)
                                    .align(Alignment.CenterHorizontally),
                            )
                        }
                        lessonState.value?.otherVideos?.forEach { video ->
                            fragment.VideoUnitComposable(
                                video,
                                video.text,
                                Modifier
                                    .widthIn(max = dimens.max_widthIn)
                                    .align(Alignment.CenterHorizontally),
                            )
                        }
                        // Settings and completion are drawn even when lessonState is still null.
                        fragment.SettingsComposable(
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally)
                        )
                        fragment.CompletionComposable(
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
                // The blue footer's bottom padding equals the mini player's height only while
                // isPlayerActive is true and is 0dp otherwise. This adds room at the end of the
                // scroll for the mini player.
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.primary), RectangleShape)
                        .padding(
                            top = dimens.extra_unit_composable_padding_top,
                            bottom = if (isPlayerActive) playerDimens.miniplayer_height else 0.dp,
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // One NavController is looked up per composition and shared by every extra
                    // unit. findNavController throws if the fragment is not hosted in a navigation
                    // graph.
                    val navController = fragment.findNavController()
                    // Each extra unit appears only when its field is non-null. The order is:
                    // transcript, vocabulary, expansion, lesson notes, transcript PDF, then other PDFs.
                    lessonState.value?.transcript?.let { fullTranscript ->
                        fragment.ExtraUnitComposable(
                            fullTranscript,
                            stringResource(R.string.transcript),
                            R.drawable.ic_transcript,
                            navController,
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                    lessonState.value?.vocabulary?.let { vocabulary ->
                        fragment.ExtraUnitComposable(
                            vocabulary,
                            stringResource(R.string.vocabulary),
                            R.drawable.tracking,
                            navController,
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                    // Unlike the other extra units, the expansion supplies its own icon rather
                    // than a fixed drawable.
                    lessonState.value?.expansion?.let { expansion ->
                        fragment.ExtraUnitComposable(
                            expansion,
                            stringResource(R.string.expansion),
                            expansion.icon,
                            navController,
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                    // This pdf drawable comes from the core module's R class, not the app's R.
                    lessonState.value?.lessonNotesPdf?.let { lessonNotesPdf ->
                        fragment.ExtraUnitComposable(
                            lessonNotesPdf,
                            stringResource(R.string.lesson_notes),
                            com.telnezo.jp.core.R.drawable.pdf,
                            navController,
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                    // The transcript PDF is a separate field from transcript, so a lesson can show
                    // both rows.
                    lessonState.value?.transcriptPdf?.let { transcriptPdf ->
                        fragment.ExtraUnitComposable(
                            transcriptPdf,
                            stringResource(R.string.text_transcript),
                            R.drawable.hand,
                            navController,
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                    // Each extra PDF is labeled by its own text instead of a string resource, and
                    // a null list shows none.
                    lessonState.value?.otherPdfs?.forEach { pdf ->
                        fragment.ExtraUnitComposable(
                            pdf,
                            pdf.text,
                            com.telnezo.jp.core.R.drawable.pdf,
                            navController,
                            Modifier
                                .widthIn(max = dimens.max_widthIn)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                    // Fixed 15dp gap between the last extra unit and the refresh line.
                    Spacer(modifier = Modifier.height(15.dp))
                    // The text is full width, so a tap anywhere across the row counts. It triggers
                    // onRefreshClicked, which is a different entry point from the pull gesture's
                    // fragment.refresh.
                    Text(
                        text = stringResource(R.string.click_here_to_refresh_this_page_if_some_parts_are_not_shown),
                        color = colorResource(R.color.dark_blue),
                        fontSize = dimens.font_size_M,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                fragment.onRefreshClicked()
                            },
                    )
                    // Small bottom gap after the refresh line, inside any mini-player padding.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
            // Declared after the column so it draws on top of the content. It follows both the
            // pull progress and isRefreshing through pullRefreshState.
            PullRefreshIndicator(isRefreshing, pullRefreshState)
        }
    }
}
