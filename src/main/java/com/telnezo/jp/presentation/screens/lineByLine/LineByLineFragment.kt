/*
 * Shows a lesson's transcripts as up to four tabs. Each tab has its own list adapter, and tapping
 * a line plays its short audio clip. During onViewCreated the fonts, top bar and tabs are set up,
 * and the first tab is selected. Between onResume and onPause the fragment listens for two things:
 * short-audio broadcasts, so it can refresh the lists or show an error, and main player state, so
 * it can leave bottom padding under the mini player.
 */
package com.telnezo.jp.presentation.screens.lineByLine

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.Player
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsTranscriptLine
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.setBottomPadding
import com.obvefen.obvefen101.databinding.FragmentLineByLineBinding

class LineByLineFragment : BaseFragment(R.layout.fragment_line_by_line) {

    /**
     * Kept in step with arrayOfButtons, so the adapter at position i belongs to the button at
     * position i.
     */
    private val arrayOfAdapters by lazySelfCleaning { arrayListOf<LineByLineAdapter>() }
    /**
     * The order in which initList adds buttons sets which transcript each button shows: transcript
     * 0 goes to thirdButton, then firstButton, fourthButton and secondButton.
     */
    private val arrayOfButtons by lazySelfCleaning { arrayListOf<Button>() }
    private val urlHelper by lazySelfCleaning { InnovativeApplication.instance.component.urlHelper }
    private val shortAudioPLayer by lazySelfCleaning { InnovativeApplication.instance.component.shortAudioPlayer }
    private val binder by viewBinding(FragmentLineByLineBinding::bind)
    private val args: LineByLineFragmentArgs by navArgs()

    companion object {
        // Puts the lesson into the arguments bundle so that args can read it back through navArgs.
        fun instance(lesson: LessonDetails): LineByLineFragment {
            return LineByLineFragment().apply {
                arguments = LineByLineFragmentArgs(lesson).toBundle()
            }
        }
    }


    /**
     * Runs before a tab is selected so that only one button shows as selected.
     */
    private fun deselectAllButtons() {
        binder.apply {
            firstButton.isSelected = false
            fourthButton.isSelected = false
            thirdButton.isSelected = false
            secondButton.isSelected = false
        }
    }

    private fun initAdapter(data: List<LessonDetailsTranscriptLine>): LineByLineAdapter {
        return LineByLineAdapter(
            requireContext(),
            R.layout.list_item_line_by_line,
            fontsManager,
            language
        ).apply {
            init(data)
            // The callback gets the tapped line's url. It refreshes the list first, even when
            // there is no audio, then returns on an empty or null url. Otherwise it adds the base
            // url if needed and plays the clip.
            setCallback { url ->
                notifyDataSetChanged(false)
                if (StringUtils.isEmpty(url))
                    return@setCallback
                shortAudioPLayer.playShortAudio(urlHelper.addBaseUrlIfNecessary(url!!))
            }
        }
    }

    private fun initList() {
        // With no transcripts, the method returns before any button is collected, hidden or given
        // an adapter.
        val transcripts = args.lesson.transcripts ?: return
        arrayOfButtons.run {
            add(binder.thirdButton)
            add(binder.firstButton)
            add(binder.fourthButton)
            add(binder.secondButton)
        }

        // Every button is hidden first, and only those with a transcript are shown again, so a
        // lesson with two transcripts shows two tabs.
        arrayOfButtons.forEach { it.visibility = View.GONE }

        // Only four tabs are available
        for ((index, data) in transcripts.withIndex()) {
            // A fifth transcript logs an error and stops the loop, so with six transcripts only
            // the first four get tabs.
            if (index >= 4) {
                Log.error("WRONG JSON FOR LINE-BY-LINE!")
                break
            }
            arrayOfAdapters.add(initAdapter(data.lines))
            arrayOfButtons[index].run {
                setOnClickListener {
                    deselectAllButtons()
                    // index is captured for each loop pass, so each button switches the list to
                    // its own adapter.
                    binder.lineByLineList.adapter = arrayOfAdapters[index]
                    arrayOfButtons[index].isSelected = true
                }
                visibility = View.VISIBLE
                text = data.heading
            }
        }

        // An empty transcript list leaves no adapters and no selection. Otherwise the first tab,
        // thirdButton, starts selected.
        if (arrayOfAdapters.isEmpty()) return
        deselectAllButtons()
        arrayOfButtons[0].isSelected = true
        binder.lineByLineList.adapter = arrayOfAdapters[0]
    }

    private fun initTabBar() {
        binder.secondButton.typeface = fontsManager.helveticaLt
        binder.fourthButton.typeface = fontsManager.helveticaLt
        binder.firstButton.typeface = fontsManager.helveticaLt
        binder.thirdButton.typeface = fontsManager.helveticaLt
    }

    /**
     * Runs when a short clip finishes. It refreshes every tab's adapter, not just the visible one,
     * and passes true where the tap callback passes false.
     */
    var shortAudioFinishedListener = Runnable {
        for (adapter in arrayOfAdapters)
            adapter.notifyDataSetChanged(true)
    }

    /**
     * Created lazily once, so onResume and onPause register and unregister the same instance.
     */
    private val shortMediaBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.telnezo.mediaplayer.shortaudio.finished" -> shortAudioFinishedListener.run()
                    "com.telnezo.mediaplayer.shortaudio.error" ->
                        (activity as BaseActivity?)?.dialogs?.showInternetErrorMessage()
                }
            }
        }
    }

    private fun initTopBar() {
        binder.topBar.title.text = getString(R.string.lineByLine)
        binder.topBar.title.typeface = fontsManager.museoSans300
        binder.topBar.backButton.setOnClickListener { activity?.onBackPressed() }
        binder.topBar.backButton.setImageResource(R.drawable.back_white)
        binder.topBar.root.setBackgroundColor(language.topBarColor)
    }

    /**
     * Undoes both registrations made in onResume, so neither listener stays attached while the
     * fragment is paused.
     */
    override fun onPause() {
        context?.unregisterReceiver(shortMediaBroadcastReceiver)
        (activity as BaseActivity).removePlayerListener(playerListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).addPlayerListener(playerListener)
        registerShortMediaPlayerReceiver()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerShortMediaPlayerReceiver() {
        val filter = IntentFilter("com.telnezo.mediaplayer.shortaudio.finished")
        filter.addAction("com.telnezo.mediaplayer.shortaudio.error")
        // Below Android 13 the plain call is used. From Android 13 on, ContextCompat registers the
        // receiver as not exported, so it does not accept broadcasts from other apps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                shortMediaBroadcastReceiver,
                filter
            )
        } else {
            context?.let {
                androidx.core.content.ContextCompat.registerReceiver(
                    it,
                    shortMediaBroadcastReceiver,
                    filter,
                    androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener reports only changes in state, so the padding is set here from the current
        // playing state.
        setMiniPlayerIndent((activity as BaseActivity).isPlaying())
        initTabBar()
        initTopBar()
        initList()
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering counts as playing, so the padding appears while audio is still loading.
            val isPlaying = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY
            setMiniPlayerIndent(isPlaying)
        }
    }

    private fun setMiniPlayerIndent(isPlaying: Boolean) {
        // The padding is the miniPlayerTop dimension while playing and 0 otherwise, so the last
        // rows are not hidden under the mini player.
        val indent = if (isPlaying) resources.getDimensionPixelSize(R.dimen.miniPlayerTop) else 0
        binder.lineByLineList.setBottomPadding(indent)
    }

}
