/*
 * Shows one lesson page of the lesson slider as a Compose screen hosted in a fragment, and routes
 * its taps to the page view model, the parent slider view model and the media service. The lesson
 * arguments are read from the fragment arguments when the view is created, and each resume asks
 * the view model to load the lesson with them. Each Success state is spread by showState into the
 * MutableLiveData fields. The composables below read those fields together with the view model's
 * autoplay, now-playing and position streams, so one state update redraws image, units, status and
 * buttons together. Play, pause and track choice go through the transport controls or the view
 * model, never straight into the LiveData fields.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.annotation.DrawableRes
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.buttons.CustomSwitch
import com.telnezo.jp.common_views.buttons.SwitchDefaults
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor
import com.telnezo.jp.core.extensions.secondsToColonSeparatedString
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.ParentViewModelProvider
import com.telnezo.jp.presentation.screens.lesson.di.LessonPresentationComponent
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.AudioUnit
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonToUnitsSplitter
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonUnit
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.PreparedLessonUnits
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.VideoUnit
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModel
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModelFactory
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModel
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * One lesson page. Created through create, it is driven by LessonDataState values from
 * LessonPageViewModel, which showState turns into the LiveData fields read by the composables.
 */
class LessonUIFragment : BaseView<LessonPageViewModel, LessonDataState>(0) {

    companion object {

        /**
         * The key under which create stores the LessonArgs and under which fetchArgs reads them
         * back, so both must use this same constant.
         */
        private const val LESSON_DATA_ARG = "com.telnezo.jp.LESSON_DATA"

        /**
         * Builds the page with its LessonArgs stored as a Serializable argument. A fragment built
         * any other way has no arguments, so requireArguments in fetchArgs throws when the view is
         * created.
         */
        fun create(lessonArgs: LessonArgs) = LessonUIFragment().apply {
            arguments = Bundle().apply {
                putSerializable(LESSON_DATA_ARG, lessonArgs)
            }
        }

    }

    // Initialization
    internal lateinit var args: LessonArgs
    /**
     * Whether the lesson is marked completed. It is private and is written only by showState, so a
     * tap on the completion button changes it only after the view model reports a new Success
     * state.
     */
    private val completionState = MutableLiveData(false)
    /**
     * Whether the app is offline, as reported by the last Success state. The sub header combines
     * it with the download flags to choose its status labels.
     */
    private val offlineState = MutableLiveData(false)
    /**
     * Whether the lesson is downloaded, from the last Success state. Like the other internal
     * fields it starts with a default that stays until the first Success arrives.
     */
    internal val downloadedState = MutableLiveData(false)
    internal val downloadingState = MutableLiveData(false)
    /**
     * The lesson title. It is an empty string until the first Success state sets it.
     */
    internal val lessonNameState = MutableLiveData("")
    /**
     * The lesson description. A null description from the lesson is stored as an empty string, so
     * readers never see null here.
     */
    internal val lessonDescriptionState = MutableLiveData("")
    /**
     * The loaded lesson. It has no initial value, so readers get null until the first Success.
     * LessonImageComposable takes the audio cover image from it.
     */
    internal val lessonState = MutableLiveData<LessonDetails>()
    /**
     * The lesson's layout type. LessonImageComposable compares it with "Audio" and "Video", and
     * for any other value it starts no image load.
     */
    internal val layoutTypeState = MutableLiveData("Audio")
    /**
     * The lesson's number in its path, shown by the sub header as "Lesson N". It starts at 1.
     */
    internal val lessonNumState = MutableLiveData(1)
    /**
     * The unit that the play button replays when nothing is loaded in the player, chosen in
     * showState.
     */
    internal val lastPlayedState = MutableLiveData<LessonUnit>()
    /**
     * The units built by LessonToUnitsSplitter for the current lesson. It is null until the first
     * Success, so readers must handle null.
     */
    internal val unitsState = MutableLiveData<PreparedLessonUnits>()
    /**
     * Download progress from the last Success state. A null progress is stored as 0.0.
     */
    internal val progressState = MutableLiveData(0.0f)

    /**
     * Built lazily from requireContext, so the first access, and with it every lazy member below,
     * has to happen while the fragment is attached.
     */
    private val component: LessonPresentationComponent by lazy {
        LessonPresentationComponent.build(requireContext())
    }
    /**
     * Splits a loaded lesson into the prepared units that the page draws. It comes from the same
     * lazily built component as the holder and media connection below.
     */
    private val lessonToUnitsSplitter: LessonToUnitsSplitter by lazy {
        component.lessonToItemsSplitter
    }
    /**
     * Receives each successfully loaded lesson in showState.
     */
    private val currentLessonHolder: CurrentLessonHolder by lazy {
        component.currentLessonHolder
    }
    /**
     * Looked up again on each access by casting the parent fragment. The page must therefore sit
     * inside a fragment that implements ParentViewModelProvider for SliderLessonsViewModel, or the
     * cast throws.
     */
    internal val parentViewModel: SliderLessonsViewModel
        get() {
            val parent = parentFragment as ParentViewModelProvider<SliderLessonsViewModel>
            return parent.provideViewModel()
        }

    /**
     * True when the account has either premium tier. showState hands it to the unit splitter with
     * every Success state.
     */
    private fun hasActivePremium(): Boolean =
        account.subscriptionHasPremium || account.subscriptionHasPremiumPlus

    /**
     * Connection to the media service. switchPlayPause reads its playback state and drives its
     * transport controls.
     */
    private val mediaServiceConnection: MediaServiceConnection by lazy {
        component.mediaServiceConnection
    }

    /**
     * Called from onViewCreated, which runs before onResume, so args is set before loadLesson
     * first reads it.
     */
    private fun fetchArgs() {
        args = requireArguments().getSerializable(LESSON_DATA_ARG) as LessonArgs
    }

    /**
     * Passes the parent view model along with the ids. Called on every resume, so returning to the
     * page loads the lesson again.
     */
    fun loadLesson() {
        viewModel.load(args.lessonId, args.pathId, parentViewModel)
    }

    /**
     * Toggles playback from the service's current state. With no playback state yet it does
     * nothing. Buffering counts as playing and is paused, and any other state, such as paused or
     * stopped, is sent play.
     */
    internal fun switchPlayPause() {
        val playbackState = mediaServiceConnection.playbackState.value ?: return
        when (playbackState.state) {
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_PLAYING -> {
                mediaServiceConnection.transportControls.pause()
            }
            else -> {
                mediaServiceConnection.transportControls.play()
            }
        }
    }

    /**
     * The play button of an audio or video lesson: with nothing loaded in the player it plays the
     * last played unit again, otherwise it toggles play and pause.
     */
    fun togglePlay(nowPlayingUrl: String) {
        // For example, with the player inactive, or with an empty now-playing URL, the last played
        // unit's click runs again. When lastPlayedState is still null nothing happens. Otherwise
        // the current media is paused or resumed.
        if (!viewModel.isPlayerActive.value || nowPlayingUrl.isEmpty()) {
            lastPlayedState.value?.onClick()
        } else {
            switchPlayPause()
        }
    }

    /** A document lesson opens its lesson notes. */
    fun openDocument() {
        // Does nothing when the units are not loaded yet or the lesson has no notes PDF.
        unitsState.value?.lessonNotesPdf?.onClick()
    }

    /**
     * Same ids and parent view model as loadLesson, but calls the view model's refresh instead of
     * load.
     */
    fun refresh() {
        viewModel.refresh(args.lessonId, args.pathId, parentViewModel)
    }

    fun onRefreshClicked() {
        refresh()
    }

    /**
     * Lifecycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The screen is built entirely in Compose. LessonUiContent receives this fragment and so
        // reaches its state fields and composables.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view leaves its window. The view can then detach and reattach while
            // the fragment keeps it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                LessonUiTheme {
                    LessonUiContent(this@LessonUIFragment).Content()
                }
            }
        }
    }

    /**
     * Reloads on every resume, so the page picks up changes made while it was in the background.
     */
    override fun onResume() {
        super.onResume()
        loadLesson()
    }

    /**
     * Reads the arguments here rather than in onCreateView, before the first onResume needs them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchArgs()
    }

    /**
     * Errors
     */
    override fun showErrors(errors: List<Throwable>) {
        // Only the first error of the list is handled, and an empty list makes first throw. Error
        // types not matched below show nothing.
        val error = errors.first()
        when (error) {
            is CannotChangeCompletionException -> {
                // Both the completion error and the load error are reported as the same internet
                // error message.
                dialogs.showInternetErrorMessage()
            }
            is CannotLoadLessonException -> {
                dialogs.showInternetErrorMessage()
            }
            is CannotDeleteLessonWhilePlayingAudioException -> {
                // Deleting a lesson while its audio plays fails with this exception, so the
                // message asks the user to stop playback and try again.
                dialogs.showError(
                    title = "Error",
                    message = "There was an error when trying to remove one or more lessons. If you're currently playing audio from a lesson you're trying to delete, please stop playback and try deleting again.")
            }
        }
    }

    /**
     * BaseView
     */
    override fun createViewModelFactory(): LessonPageViewModelFactory {
        // The view model factory comes from the same lazily built component.
        return component.pageViewModelFactory
    }

    /**
     * States
     */
    override fun showState(state: LessonDataState) {
        // Only Success changes the page. Each field below is overwritten from that state, so the
        // page always shows the latest Success in full.
        when (state) {
            is LessonDataState.Success -> {
                // Autoplay is reset from the saved preference on every Success. This is why the
                // autoplay toggles also save the preference: without that, the next load would
                // undo the change.
                viewModel.setAutoplay(preferences.isAutoPlay())
                currentLessonHolder.currentLesson = state.lesson
                lessonState.value = state.lesson
                lessonNumState.value = state.lesson.lessonNumberInPath
                layoutTypeState.value = state.lesson.layoutType
                // The units depend on download, offline, premium and now-playing status. They are
                // rebuilt for each Success, and the splitter also receives this fragment's
                // NavController.
                unitsState.value = lessonToUnitsSplitter.prepareLessonUnits(
                    lesson = state.lesson,
                    originalLesson = state.originLesson,
                    isDownloaded = state.isDownloaded,
                    isOffline = state.isOffline,
                    pathName = state.path.title,
                    nowPlaying = state.playingAudioUrl,
                    hasActivePremium = hasActivePremium(),
                    findNavController = findNavController())

                // Prefers the main video. Without one it takes the audio marked as playing, else
                // the first audio. With no video and an empty or null audio list it becomes null,
                // and togglePlay then does nothing.
                lastPlayedState.value = unitsState.value?.mainVideo ?: (unitsState.value?.lessonAudios?.find { it.isPlaying }
                    ?: unitsState.value?.lessonAudios?.firstOrNull())
                offlineState.value = state.isOffline
                completionState.value = state.isCompleted
                lessonNameState.value = state.lesson.title
                lessonDescriptionState.value = state.lesson.description ?: ""
                downloadedState.value = state.isDownloaded
                downloadingState.value = state.isDownloading
                // A null download progress is stored as 0.0.
                progressState.value = state.downloadProgress ?: 0.0f
            }
            // Errors reach the screen through showErrors; the Error state draws nothing.
            is LessonDataState.Error -> Unit
        }
    }


    /**
     *  Composable Inner items
     *  */

    @Preview
    @Composable
    fun LessonImageComposable() {
        // The bitmap and the error flag are remembered, so they survive recomposition and
        // TargetByState can write them from Picasso's callbacks.
        val bitmap: MutableState<Bitmap?> = remember { mutableStateOf<Bitmap?>(null) }
        val loadedError: MutableState<Boolean> = remember { mutableStateOf(false) }
        // The target is remembered as well. Picasso holds a Target only weakly, so a new object on
        // each recomposition could be collected before its callbacks arrive.
        val imageTarget = remember { TargetByState(bitmap, loadedError) }

        var mediaModifier: Modifier = Modifier
        // After a failed load the whole image area, spinner included, is left out.
        if (!loadedError.value) {
            val imageModifier = Modifier
            // Audio lessons take the first entry of the lesson's images map. A null map starts no
            // load, while first throws on an empty one. The load is requested again whenever this
            // branch recomposes.
            if (layoutTypeState.value == "Audio") {
                lessonState.value?.images?.values?.first()?.let { url ->
                    Picasso.get().load(url).into(imageTarget)
                }
                // Audio cover art is drawn as an 88dp square, the same size as the loading spinner
                // below.
                mediaModifier = imageModifier.size(88.dp).graphicsLayer {
                    alpha = 1.0f
                }
            } else if (layoutTypeState.value == "Video" && !loadedError.value) {
                // Video lessons load the main video's preview image. Nothing loads when there is
                // no main video or no image URL.
                unitsState.value?.mainVideo?.videoFile?.imageUrl?.let { url ->
                    Picasso.get().load(url).into(imageTarget)
                }
                // The video preview spans the full width at a fixed 203dp height.
                mediaModifier = imageModifier.fillMaxWidth(1.0f).height(203.dp)
            }

            // A full-width band in the lesson image background colour, with its content centred at
            // the top.
            Row(modifier = Modifier.fillMaxWidth(1.0f)
            .background(colorResource(id = R.color.lesson_image_bg_color), RectangleShape),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top) {
                (bitmap.value)?. let {
                    // For a layout type other than Audio or Video the bitmap stays null, so this
                    // image is never drawn for them.
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "Lesson image",
                        modifier = mediaModifier
                    )
                }

                // The spinner stays until a bitmap arrives. If no load starts, for example with no
                // image URL, it stays for good. A failed load removes it through loadedError
                // instead.
                if (bitmap.value == null) {
                    CircularProgressIndicator(modifier = Modifier
                        .size(88.dp)
                        .graphicsLayer {
                            alpha = 1.0f
                        })
                }
            }
        }
    }



    @Composable
    fun CompletionComposable(modifier: Modifier) {
        // A 95dp row: the completion button takes the space on the left and the status circle sits
        // on the right.
        Row(modifier = modifier
        .fillMaxWidth(1.0f)
        .height(95.dp)) {

            // Observed as state, so the label, colour and icon all switch once a Success state
            // updates completionState.
            val completed by completionState.observeAsState(false)
            // The label shows the action the tap performs. When completed, a tap calls uncomplete,
            // otherwise complete. Both only ask the view model, and the button reflects the result
            // after the next Success state.
            AnimatedButton(
                stringResource(if (completed) R.string.mark_not_completed else R.string.mark_completed),
                Modifier
                    .fillMaxWidth(1.0f)
                    .weight(5.0f, true)
                    .align(Alignment.CenterVertically)
                    .padding(end = 13.dp)
                    .height(46.dp),
                Color.Transparent,
                colorResource(id = R.color.yellowTemplate),
                1.dp,
                colorResource(id = R.color.notifIcByCategory),
                4.dp,
                FontFamily(Font(R.font.helvetica_bold)),
                dimens.font_size_M,
                onClick = {
                    if (completed) {
                        viewModel.uncomplete()
                    } else {
                        viewModel.complete()
                    }
                }
            )

            // A 44dp circle that turns from gray to green with completion, with the check icon
            // centred on it.
            Box(modifier = Modifier.align(Alignment.CenterVertically).size(44.dp)) {
                val checkedCircleColor = colorResource(id = R.color.checked_circle_green)
                val circleColor = colorResource(id = R.color.circle_gray)
                // Circle
                Canvas(modifier = Modifier.size(44.dp).align(Alignment.Center)) {
                    drawCircle(
                        color = if (completed) checkedCircleColor else circleColor,
                        radius = size.minDimension / 2)
                }

                Icon(
                    painter = painterResource(id = if (completed) R.drawable.ic_riple_checked else R.drawable.ic_ripple_unchecked),
                    contentDescription = "",
                    modifier = Modifier.size(dimens.padding_XM).align(Alignment.Center),
                    tint = when {
                        // An unspecified tint keeps the checked drawable's own colours. The
                        // unchecked icon is tinted gray.
                        completed -> Color.Unspecified
                        else -> Color(0xFF939593)
                    }
                )
            }

        }

    }

    /**
     * A tappable row for an extra lesson unit. The defaults make a placeholder row when no unit or
     * NavController is given.
     */
    @Composable
    fun ExtraUnitComposable(
        unit: LessonUnit? = null,
        unitName: String = "Test Unit",
        unitIcon: Int = R.drawable.ic_ripple_extra_test,
        navController: NavController? = null,
        modifier: Modifier
        ) {

        // A null unit counts as unlocked.
        val locked = unit?.let { it.isLocked } ?: false
        // Taps reach the latest unit without restarting the tap detection.
        val currentUnit = rememberUpdatedState(unit)

        // A 10dp spacer above the row. It receives the caller's modifier too, so that modifier
        // applies to both the spacer and the row.
        Box(modifier = modifier
            .fillMaxWidth(1.0f)
            .height(10.dp))

        // Locked units get a separate background colour. The tap detector is keyed on
        // navController, so it restarts only when the NavController changes.
        Row(
            modifier = modifier.fillMaxWidth(1.0f)
            .background(
                color = when {
                    // Locked rows use the locked background, every other row the normal unit
                    // background.
                    locked ->  colorResource(id = R.color.unit_locked_bg)
                    else -> colorResource(id = R.color.unit_background)
                },
                shape = RoundedCornerShape(7.dp)
            )
            .height(62.dp)
            .pointerInput(navController) {
                // Each tap runs unit.onClick(): a locked unit opens the lockout screen, any other
                // unit runs its own click handler.
                detectTapGestures(onTap = { ExtraUnitTapAction(navController, currentUnit.value)(it) })
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Icon
            Image(
                painter = painterResource(id = unitIcon),
                contentDescription = "",
                modifier = Modifier.padding(start = dimens.padding_L).align(Alignment.CenterVertically).size(32.dp),
                contentScale = ContentScale.Fit
            )

            // Text
            Text(
                text = unitName,
                modifier = Modifier.padding(start = 15.dp).align(Alignment.CenterVertically),
                color = colorResource(id = R.color.accent_blue),
                fontSize = dimens.font_size_XL,
                fontFamily = FontFamily(Font(R.font.museo_sans_700))
            )

            // The end of the row shows a lock for locked units and an arrow for the rest.
            Box(modifier = Modifier.fillMaxWidth(1.0f).height(62.dp)) {
                if (locked) {
                    // Lock or Arrow
                    Image(
                        painter = painterResource(id = R.drawable.lock_icon),
                        contentDescription = "",
                        modifier = Modifier.padding(end = dimens.padding_XXM).align(Alignment.CenterEnd).height(17.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.padding(end = dimens.padding_XXM).align(Alignment.CenterEnd).height(13.dp).width(7.dp),
                        tint = Color.shortAnswer_ExampleAnswer_TextColor)
                }
            }
        }
    }



    /**
     * One row of the audio list: play state icon, title, and the remaining or full duration.
     * Tapping it starts, switches or toggles playback through the view model.
     */
    @Composable
    fun AudioUnitComposable(
        unit: AudioUnit? = null,
        audioTitle: String = "Test Audio",
        modifier: Modifier
    )
    {
        // The now-playing URL and media position are collected as state from the view model, while
        // the current duration is observed from LiveData starting at 0.
        val nowPlayingUrl = viewModel.nowPlayingUrl.collectAsState().value
        val mediaPosition = viewModel.mediaPosition.collectAsState().value
        val currentDuration = viewModel.currentDuration.observeAsState(0L).value

        // A blank now-playing URL never counts as playing, even for a unit whose URL is also
        // blank.
        val playing = nowPlayingUrl.isNotBlank() && nowPlayingUrl == unit?.audioFile?.url
        // The playing unit uses the player's duration, turned from milliseconds to whole seconds.
        // For example, 185400 ms gives 185. Other units use their file's stored duration, or 0
        // when there is no unit or file.
        val duration    = if (playing) {
                                (currentDuration / 1000).toInt()
                            }
                            else {
                                unit?.audioFile?.duration ?: 0
                            }
        // A null unit counts as unlocked.
        val itemLocked = unit?.let { it.isLocked } ?: false

        Column(
            modifier = modifier.fillMaxWidth(1.0f)
            .clickable {
                // Taps on a missing or locked unit are ignored.
                if (unit != null && !unit.isLocked) {
                    // The order matters. With autoplay on, a tap always goes to the overview, even
                    // on the current track. Only with autoplay off does tapping the current URL
                    // toggle play and pause. Any other audio is set to play.
                    when {
                        viewModel.isAutoplay.value -> {
                            parentViewModel.navigateToOverview()
                        }
                        // Compares against the view model's current URL at tap time, not the value
                        // read during composition.
                        viewModel.nowPlayingUrl.value == unit.audioFile?.url -> {
                            switchPlayPause()
                        }
                        else -> {
                            // Any other audio is handed to the view model to be played.
                            viewModel.setAudio(unit.audioFile)
                        }
                    }
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title, icon and duration time
            Row(modifier = Modifier.fillMaxWidth(1.0f).height(dimens.padding_XXL),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                // Play/Pause
                Image(painter = painterResource(id = when {
                                                    // Lock takes priority over the playing icon, so a
                                                    // locked unit never shows the pause icon.
                                                    itemLocked -> R.drawable.ic_ripple_audio_locked_test
                                                    playing -> R.drawable.ic_ripple_audio_pause_test
                                                    else -> R.drawable.ic_ripple_audio_play_test
                                                }),
                    contentDescription = "",
                    modifier = Modifier.padding(start = dimens.padding_S, top = dimens.padding_XS),
                    contentScale = ContentScale.Fit)

                // Title
                Text(
                    text = audioTitle,
                    modifier = Modifier.padding(start = dimens.padding_XL, top = dimens.padding_XS),
                    color = if (itemLocked) colorResource(id = R.color.currentPracticeSecondTextColor) else colorResource(id = R.color.currentThemeTextColor),
                    fontSize = dimens.font_size_L,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500))
                )

                // Duration time
                Column(modifier = Modifier.fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // A locked unit shows a lock in place of its time.
                    if (itemLocked) {
                        Image(
                            painter = painterResource(id = R.drawable.lock_icon),
                            contentDescription = "",
                            modifier = Modifier.padding(start = dimens.padding_S, top = 13.dp).align(Alignment.End).height(17.dp),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        Text(
                            text = if (playing) {
                                        // While playing, the time shows what remains. For example,
                                        // duration 185 s and position 60500 ms give 185 − 60 = 125
                                        // seconds, formatted by secondsToColonSeparatedString.
                                        duration.minus((mediaPosition / 1000).toInt()).secondsToColonSeparatedString()
                                    }
                                    else  {
                                        duration.secondsToColonSeparatedString() },

                            modifier = Modifier.padding(top = dimens.padding_L).align(Alignment.End),
                            color = when {
                                playing -> colorResource(id = R.color.currentThemePracticeColor)
                                else -> colorResource(id = R.color.currentPracticeSecondTextColor)
                            },
                            fontSize = dimens.font_size_XXS,
                            fontFamily = FontFamily(Font(R.font.museo_sans_500))
                        )
                    }
                }
            }

            // Line
            Divider(modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(colorResource(id = R.color.line_simple), RectangleShape)
                .width(1.dp)
            )
        }
    }


    /**
     * One row of the video list: play state icon, title, and the remaining or full duration.
     * Tapping it goes to the overview with autoplay on, or sets the video otherwise.
     */
    @Composable
    fun VideoUnitComposable(
        unit: VideoUnit? = null,
        videoTitle: String = "Test Video",
        modifier: Modifier
    )
    {
        val nowPlayingUrl = viewModel.nowPlayingUrl.collectAsState().value
        val mediaPosition = viewModel.mediaPosition.collectAsState().value

        // Unlike the audio row, the duration always comes from the video file and never from the
        // player. It falls back to 0 with no unit or file.
        val duration    = unit?.videoFile?.duration ?: 0
        // As for audio, a blank now-playing URL never matches.
        val playing = nowPlayingUrl.isNotBlank() && nowPlayingUrl == unit?.videoFile?.url
        val itemLocked = unit?.let { it.isLocked } ?: false

        Column(
            modifier = modifier.fillMaxWidth(1.0f)
                .clickable {
                    // There is no play or pause toggle for video. Tapping the video that is
                    // already playing sets it again.
                    if (unit != null && !unit.isLocked) {
                        // With autoplay on, a tap goes to the overview; otherwise the unit's video
                        // is handed to the view model.
                        when {
                            viewModel.isAutoplay.value -> {
                                parentViewModel.navigateToOverview()
                            }
                            else -> {
                                viewModel.setVideo(unit.videoFile)
                            }
                        }
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title, icon and duration time
            Row(modifier = Modifier.fillMaxWidth(1.0f).height(50.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                // Play/Pause
                Image(painter = painterResource(id = when {
                                                    // The lock icon takes priority over the pause icon,
                                                    // as in the audio row.
                                                    itemLocked -> R.drawable.ic_ripple_audio_locked_test
                                                    playing -> R.drawable.ic_ripple_video_pause_test
                                                    else -> R.drawable.ic_ripple_video_play_test
                                                }),
                    contentDescription = "",
                    modifier = Modifier.padding(start = dimens.padding_S, top = dimens.padding_XS).size(dimens.padding_XL),
                    contentScale = ContentScale.Fit)

                // Title
                Text(
                    text = videoTitle,
                    modifier = Modifier.padding(start = dimens.padding_XL, top = dimens.padding_XS),
                    color = if (itemLocked) colorResource(id = R.color.currentPracticeSecondTextColor) else colorResource(id = R.color.currentThemeTextColor),
                    fontSize = dimens.font_size_L,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                )

                // Duration time
                Column(modifier = Modifier.padding(start = dimens.padding_S).fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    if (itemLocked) {
                        Image(
                            painter = painterResource(id = R.drawable.lock_icon),
                            contentDescription = "Locked video",
                            modifier = Modifier.padding(start = dimens.padding_S, top = 13.dp).align(Alignment.End)
                        )
                    } else {
                        Text(
                            text = if (playing) {
                                // Remaining time is the file duration minus the whole seconds of
                                // the media position.
                                duration.minus((mediaPosition / 1000).toInt()).secondsToColonSeparatedString()
                            }
                            else { duration.secondsToColonSeparatedString() },
                            modifier = Modifier.padding(start = dimens.padding_S, top = dimens.padding_L).align(Alignment.End),
                            color = when {
                                        playing -> colorResource(id = R.color.currentThemePracticeColor)
                                        else -> colorResource(id = R.color.currentPracticeSecondTextColor) },
                            fontSize = dimens.font_size_XXS,
                            fontFamily = FontFamily(Font(R.font.museo_sans_500))
                        )
                    }
                }
            }

            // Line
            Divider(modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(colorResource(id = R.color.line_simple), RectangleShape)
                    .width(1.dp)
            )
        }
    }




    /**
     * One offline/download status of the sub header: its icon, then its label in the counter's
     * style.
     */
    @Composable
    fun StatusComposable(@DrawableRes iconId: Int, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label also serves as the image's content description.
            Image(painter = painterResource(id = iconId),
                contentDescription = text,
                modifier = Modifier.size(dimens.padding_XM))
            Text(modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                text = text,
                color = colorResource(id = R.color.currentPracticeSecondTextColor),
                fontSize = dimens.font_size_XS,
                fontFamily = FontFamily(Font(R.font.museo_sans_500)))
        }
    }

    /**
     * The bar under the lesson image: lesson counter at the start, offline or download status
     * after it, and the autoplay or next lesson text at the end.
     */
    @Composable
    @Preview
    fun SubHeaderComposable() {
        val modifier : Modifier = Modifier.fillMaxWidth(1.0f)
            .height(38.dp)
            .background(colorResource(id = R.color.subHeader_bg_color), RectangleShape)

        ConstraintLayout(modifier = modifier) {
            // Three constraint references: the counter, the status row and the end text.
            val (lessonCounter, offlineStatus, nextBtn) = createRefs()

            // Counter
            Text(modifier = Modifier
                .constrainAs(lessonCounter) {
                    // The counter is pinned to the start and centred vertically in the 38dp bar.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = dimens.padding_XM),
                text = "Lesson ${lessonNumState.observeAsState(1).value}",
                color = colorResource(id = R.color.currentPracticeSecondTextColor),
                fontSize = dimens.font_size_XS,
                fontFamily = FontFamily(Font(R.font.museo_sans_500)))

            // Offline/Downloading status
            Row(modifier = Modifier
                .constrainAs(offlineStatus) {
                    // The status row follows the counter and is centred vertically.
                    start.linkTo(lessonCounter.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = dimens.padding_XM)) {
            val offlineMode = offlineState.observeAsState(false).value
            val downloading = downloadingState.observeAsState(false).value
            val downloaded = downloadedState.observeAsState(false).value
                // For example, offline with nothing downloaded or downloading shows both "Not
                // available" and then "Offline mode". Offline with the lesson downloaded shows
                // only "Offline mode".
                if (offlineMode && (!downloading && !downloaded)) { // Offline and not downloaded
                    StatusComposable(R.drawable.ic_lesson_not_available, "Not available")
                }

                // Online, "Downloading" takes priority over "Downloaded", and with neither nothing
                // is shown.
                if (offlineMode) { // Offline mode, lessons are downloaded or not
                    StatusComposable(R.drawable.ic_lesson_not_available, "Offline mode")
                } else { // Online mode
                    if (downloading) { StatusComposable(R.drawable.ic_lesson_downloading, "Downloading") }
                    else if (downloaded) { StatusComposable(R.drawable.ic_lesson_downloaded, "Downloaded") }
                }
            }

            // Next btn
            val autoplay = viewModel.isAutoplay.collectAsState().value
            // The end text is pinned to the end edge and centred vertically.
            Box(modifier = Modifier
                .constrainAs(nextBtn) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .height(38.dp)
                .padding(end = dimens.padding_XXM)) {

                // Toggle Autoplay
                Text(modifier = Modifier
                    .align(Alignment.Center)
                    .clickable {
                        // Saves the flipped value as well as setting it in the view model.
                        // Otherwise the next Success would reset it from the preference in
                        // showState.
                        preferences.saveAutoPlay(!autoplay)
                        viewModel.setAutoplay(!autoplay)
                    },
                    text = stringResource(id = if (autoplay) R.string.next_lesson else R.string.autoplay),
                    color = colorResource(
                        id = when {
                            // With autoplay on, the text shows the next lesson label in the
                            // secondary colour; otherwise it shows the autoplay label in yellow. A
                            // tap flips autoplay either way.
                            autoplay -> R.color.currentPracticeSecondTextColor
                            else -> R.color.yellowTemplate
                        }
                    ),
                    fontSize = dimens.font_size_S,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500))
                )

            }
        }
    }


    @Composable
    fun SettingsComposable(modifier: Modifier) {
        // The settings row: an autoplay switch with its label at the start, and a settings link at
        // the end.
        Column(modifier = modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Autoplay switch
            val isAutoplay = viewModel.isAutoplay.collectAsState().value
            // The switch is disabled while a download is running.
            val downloading = downloadingState.observeAsState(false).value
            Box(modifier = Modifier.fillMaxWidth(1.0f),
                contentAlignment = Alignment.TopStart) {

                // The thumb stays white in every state, and only the track colour changes.
                val switchColors = SwitchDefaults.colors(
                    checkedThumbColor      = Color.White,
                    checkedTrackColor      =  colorResource(id = R.color.currentThemePracticeColor),
                    uncheckedThumbColor    = Color.White,
                    uncheckedTrackColor    = colorResource(id = R.color.new_simple),
                    disabledThumbColor     = Color.White,
                    disabledCheckedTrackColor   = colorResource(id = R.color.new_simple),
                )

                // Like the sub header toggle, it saves the preference and sets the view model, so
                // the choice outlasts the next Success state.
                CustomSwitch(
                    checked = isAutoplay,
                    onCheckedChange = {
                        preferences.saveAutoPlay(it)
                        viewModel.setAutoplay(it)
                    },
                    modifier = Modifier.align(Alignment.CenterStart),
                    enabled = !downloading,
                    colors = switchColors,
                )


                // Offset by 50dp so the label sits after the switch.
                Text(text = stringResource(id = R.string.autoplay),
                    modifier = Modifier.padding(start = 50.dp).align(Alignment.CenterStart),
                    color = colorResource(id = R.color.currentPracticeSecondTextColor),
                    fontSize = dimens.font_size_XXS,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                )

                // Opens lesson settings. Any exception from navigation is caught and ignored, so a
                // tap that cannot navigate does nothing.
                Text(text = stringResource(id = R.string.lesson_settings_text),
                modifier = Modifier.padding(end = dimens.padding_XL).align(Alignment.CenterEnd).clickable {
                    try {
                        findNavController().navigate(R.id.action_lesson_to_settings)
                    }
                    catch (e: Exception) {
                    }
                },
                    color = colorResource(id = R.color.new_main),
                    fontSize = dimens.font_size_S,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500)))

                // Has no content, so it is an invisible tap target at the end edge with the same
                // navigation and the same ignored exceptions as the text.
                IconButton(
                    onClick = {
                        try {
                            findNavController().navigate(R.id.action_lesson_to_settings)
                        }
                        catch (e: Exception) {
                        }
                    },
                modifier = Modifier.align(Alignment.CenterEnd).size(width = dimens.padding_XXM, height = 26.dp)) {
                }

                // A line drawn below the row, pushed down by its top padding.
                Divider(modifier = Modifier.padding(top = dimens.padding_XXL)
                    .fillMaxWidth(1.0f)
                    .background(colorResource(id = R.color.line_simple), RectangleShape)
                    .width(1.dp)
                )

            }
        }
    }

    /**
     * Passes Picasso's callbacks into the two Compose states, so a finished or failed load
     * recomposes LessonImageComposable.
     */
    class TargetByState(
        private val bitmapState: MutableState<Bitmap?>,
        private val errorState: MutableState<Boolean>
    ) : Target {

        /**
         * A null bitmap leaves the state null, so the spinner stays.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
           bitmapState.value = bitmap
        }

        /**
         * Setting the error flag removes the whole image area, spinner included.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
           errorState.value = true
        }

        /**
         * Nothing to do here: the spinner already shows while the bitmap is null.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }
    }


}
