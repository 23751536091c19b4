/*
 * Records a voice message from the microphone into a cache file, plays it back with a timer and
 * seek bar, and passes the file path to a callback when the user confirms sending. A four-value
 * mode drives the single start button: the click handler branches on the stored mode, and
 * setVoiceMode swaps icons and visibility and stores the new mode. Recording and playback each
 * keep a nullable media object plus a started flag. The timer methods repost themselves every 500
 * ms until that flag is cleared. The host calls readyToResend or clearFileAndReset after a send to
 * release the attaching guard.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.animateIncreasing
import com.telnezo.jp.utils.expansions.animateReducingAndGone
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VoiceRecorderView : FrameLayout {
    /**
     * Child views resolve lazily, so they are found only after init has inflated the layout into
     * this view.
     */
    private val textTimer: TextView by lazy { requireViewById(R.id.textTimer) }
    private val seekBar: SeekBar by lazy { requireViewById(R.id.seekBar) }
    private val delete: ImageView by lazy { requireViewById(R.id.delete) }
    private val send: ImageView by lazy { requireViewById(R.id.send) }
    private val hint: TextView by lazy { requireViewById(R.id.hint) }
    private val hintVoiceRecorder: TextView by lazy { requireViewById(R.id.hintVoiceRecorder) }
    private val start: ImageView by lazy { requireViewById(R.id.start) }
    private val close: ImageView by lazy { requireViewById(R.id.close) }

    /**
     * Full expanded height, used as the target of show and the starting height of hide.
     */
    private val initHeight: Float =
        context.resources.getDimension(R.dimen.height_layout_voice_recorder)

    private var mVoicePlayer: MediaPlayer? = null

    private var mVoiceRecorder: MediaRecorder? = null

    private var activity: BaseActivity? = null

    private var mClearHistory = false

    /**
     * Holds one of the VOICE_MODE_ constants; it starts at 0 (ready), so the first start tap
     * begins recording.
     */
    private var mCurrentVoiceMode = 0

    /**
     * Wall-clock start of recording; the record timer subtracts it from the current time.
     */
    private var mRecordStartTime: Long = 0

    /**
     * Absolute path of the current recording; empty means there is none.
     */
    private var mRecordFile: String = ""

    /**
     * Set once sending is confirmed; further send taps are rejected until readyToResend or
     * clearFileAndReset clears it.
     */
    private var isAttaching = false

    var onSendVoice: ((String) -> Unit)? = null

    /**
     * These flags gate the timer loops and the player and recorder calls; clearing them stops the
     * self-reposting updates.
     */
    private var recordStarted = false
    private var playingStarted = false

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(attrs) }

    private fun init(attrs: AttributeSet? = null) {

        View.inflate(context, R.layout.layout_voice_recorder, this)
        seekBar.setPadding(0, 0, 0, 0)

        close.setOnClickListener { this.hide() }
        // An empty listener makes the view clickable, so taps are consumed here and do not reach
        // views beneath it.
        setOnClickListener { }
        start.setOnClickListener {
            when (mCurrentVoiceMode) {
                VOICE_MODE_READY -> {
                    // tempFileName deletes any earlier file at the fixed path before returning it.
                    mRecordFile = tempFileName
                    Log.info("mRecordFile = $mRecordFile")
                    if (mRecordFile.isBlank()) {
                        return@setOnClickListener
                    }
                    // On failure the mode stays ready and the path is cleared, so a later tap
                    // retries from scratch.
                    if (startRecording(mRecordFile)) {
                        setVoiceMode(VOICE_MODE_RECORDING)
                    } else {
                        Log.error("Can't start voice recording!")
                        mRecordFile = ""
                    }
                }
                VOICE_MODE_RECORDING -> {
                    stopRecording()
                    // The duration string resource is given "00:00" and the last timer text; for
                    // example, after 7 seconds it receives "00:00" and "00:07".
                    textTimer.text = context.getString(R.string.voice_recorder_hint_duration, "00:00", textTimer.text)
                    seekBar.progress = 0
                    setVoiceMode(VOICE_MODE_PAUSED)
                }
                VOICE_MODE_PLAYING -> {
                    // A pause tap before any player exists is ignored; the flag also guards the
                    // non-null assertion.
                    if (!playingStarted) return@setOnClickListener
                    mVoicePlayer!!.pause()
                    setVoiceMode(VOICE_MODE_PAUSED)
                }
                VOICE_MODE_PAUSED -> {
                    // After playback completes, the player is kept and the flag stays true, so
                    // this tap calls start again instead of building a new player.
                    if (!playingStarted) {
                        if (!startPlaying(mRecordFile)) {
                            Log.error("Can't play recorded file!")
                            setVoiceMode(VOICE_MODE_READY)
                            return@setOnClickListener
                        }
                    } else
                        mVoicePlayer!!.start()
                    setVoiceMode(VOICE_MODE_PLAYING)
                }
            }
        }
        // Deletion asks for confirmation, then stops playback, removes the file and returns to
        // ready mode.
        delete.setOnClickListener {

            Log.info("MyTeacherActivity: onCreate: confirm delete")
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.delete)
            builder.setCancelable(true)
            builder.setMessage(resources.getString(R.string.remove_saved_audio))
            builder.setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                Log.info("MyTeacherActivity: onCreate: delete: deleteting...")
                stopPlaying()
                deleteRecordedFile()
                setVoiceMode(VOICE_MODE_READY)
            }
            builder
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    Log.info("MyTeacherActivity: onCreate: delete: canceled")
                }
                .show()

        }
        send.setOnClickListener {

            if (isAttaching) {
                Log.error("MyTeacherActivity: onCreate: attach audio: Already attaching!")
                return@setOnClickListener
            }
            Log.info("MyTeacherActivity: onCreate: attach audio")
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.send_audio)
            builder.setCancelable(true)
            builder.setMessage(resources.getString(R.string.attach_audio_notice))
            builder.setPositiveButton(R.string.send) { dialog, _ ->
                dialog.dismiss()
                Log.info("MyTeacherActivity: onCreate: attach: attaching...")
                // The guard is set before the callback runs, so taps made while the host handles
                // the file are rejected.
                isAttaching = true
                stopPlaying()
                onSendVoice?.invoke(mRecordFile)
            }
            builder
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    Log.info("MyTeacherActivity: onCreate: attach: canceled")
                }
                .show()

        }
        // A seek is applied only when the finger lifts and a player exists. For example, progress
        // 40 of a 12000 ms clip seeks to 4800 ms, and playback is then paused. Returning false in
        // every other case leaves dragging to the SeekBar.
        seekBar.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_UP) {
                if (playingStarted) {
                    val proCur = seekBar.progress
                    val durTotal = mVoicePlayer!!.duration
                    // Progress is a percentage of the total duration
                    val dur = (proCur * durTotal / 100.0).toInt()
                    Log.info("MyTeacher: voice player: seek to $dur / $durTotal")
                    mVoicePlayer!!.seekTo(dur)
                    mVoicePlayer!!.pause()
                    setVoiceMode(VOICE_MODE_PAUSED)
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }
    }

    fun initBaseActivity(baseActivity: BaseActivity) {

        activity = baseActivity

    }

    /**
     * Each branch sets the start icon, the controls and the hint, then stores the mode. Any other
     * value changes nothing. Only the paused branch forces the hint visible.
     */
    private fun setVoiceMode(mode: Int) {

        when (mode) {
            VOICE_MODE_READY -> {
                start.setImageResource(R.drawable.start_play)
                delete.visibility = View.GONE
                send.visibility = View.GONE
                hint.text = context.getString(R.string.voice_recorder_hint_press_start)
                hintVoiceRecorder.visibility = View.VISIBLE
                textTimer.visibility = View.GONE
                seekBar.visibility = View.GONE
                mCurrentVoiceMode = VOICE_MODE_READY
            }
            VOICE_MODE_RECORDING -> {
                start.setImageResource(R.drawable.stop)
                delete.visibility = View.GONE
                send.visibility = View.GONE
                hint.text = context.getString(R.string.voice_recorder_hint_recording)
                textTimer.visibility = View.VISIBLE
                hintVoiceRecorder.visibility = View.GONE
                seekBar.visibility = View.GONE
                mCurrentVoiceMode = VOICE_MODE_RECORDING
            }
            VOICE_MODE_PLAYING -> {
                start.setImageResource(R.drawable.exo_controls_pause)
                delete.visibility = View.VISIBLE
                send.visibility = View.VISIBLE
                hint.text = context.getString(R.string.voice_recorder_hint_play_or_delete)
                hintVoiceRecorder.visibility = View.GONE
                textTimer.visibility = View.VISIBLE
                seekBar.visibility = View.VISIBLE
                mCurrentVoiceMode = VOICE_MODE_PLAYING
            }
            VOICE_MODE_PAUSED -> {
                start.setImageResource(R.drawable.exo_controls_play)
                hint.visibility = View.VISIBLE
                delete.visibility = View.VISIBLE
                hint.text = context.getString(R.string.voice_recorder_hint_play_or_delete)
                send.visibility = View.VISIBLE
                textTimer.visibility = View.VISIBLE
                seekBar.visibility = View.VISIBLE
                mCurrentVoiceMode = VOICE_MODE_PAUSED
            }
        }

    }

    /**
     * Kept as a field so the same runnable instance is reposted on each tick.
     */
    private val updateRecordTimerRunnable = Runnable {
        updateRecordTimer()
    }

    /**
     * Posts a UI update and reschedules itself in 500 ms. The flag is checked again inside the
     * posted block, so a stop that lands in between writes nothing. For example, 75 seconds
     * elapsed gives Date(75000), which is shown as "01:15".
     */
    private fun updateRecordTimer() {

        if (!recordStarted) return

        post {

            if (!recordStarted) return@post
            val dur = ((System.currentTimeMillis() - mRecordStartTime) / 1000).toInt()
            val time = dfMinSec.format(Date((dur * 1000).toLong()))
            textTimer.text = time

        }

        postDelayed(updateRecordTimerRunnable, 500)

    }

    /**
     * Any existing player is released first. A missing file, or an IOException while opening or
     * preparing, releases the new player and returns false. Success starts playback and the
     * progress loop.
     */
    private fun startPlaying(fileName: String): Boolean {

        Log.info("MyTeacher: start playing recorded file ($fileName)")
        if (mVoicePlayer != null)
            stopPlaying()
        mVoicePlayer = MediaPlayer()
        return try {

            val file = File(fileName)
            if (!file.exists()) {
                Log.error("MyTeacher: Record file doesn't exists")
                mVoicePlayer!!.release()
                mVoicePlayer = null
                return false
            }
            val fis = file.inputStream()
            mVoicePlayer!!.setDataSource(fis.fd)
            fis.close()
            // On completion the bar is filled and the mode becomes paused, but the player is not
            // released.
            mVoicePlayer!!.setOnCompletionListener {
                seekBar.progress = 100
                setVoiceMode(VOICE_MODE_PAUSED)
            }
            mVoicePlayer!!.prepare()

            mVoicePlayer!!.start()
            playingStarted = true
            updatePlayTimer()
            true

        } catch (e: IOException) {

            Log.error("MyTeacher: startPlaying($fileName) error: ")
            mVoicePlayer?.release()
            mVoicePlayer = null
            false

        }
    }

    /**
     * The flag is cleared before the player is nulled, so pending timer ticks exit instead of
     * dereferencing null.
     */
    private fun stopPlaying() {

        Log.info("MyTeacher: stopping playing recorded file...")
        playingStarted = false
        if (mVoicePlayer != null) {
            mVoicePlayer!!.stop()
            mVoicePlayer!!.release()
            mVoicePlayer = null
            Log.info("MyTeacher: playing recorded file stopped")
        }

    }

    /**
     * The recorder is configured with source, format, output file and encoder before prepare, as
     * MediaRecorder requires. Only an IOException from prepare or start is caught, which releases
     * the recorder and leaves the result false.
     */
    private fun startRecording(fileName: String): Boolean {

        var result = false
        Log.info("MyTeacher: start voice recording ($fileName)")
        mVoiceRecorder = MediaRecorder()
        mVoiceRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mVoiceRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mVoiceRecorder!!.setOutputFile(fileName)
        mVoiceRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        try {

            mVoiceRecorder!!.prepare()
            mVoiceRecorder!!.start()
            recordStarted = true
            mRecordStartTime = System.currentTimeMillis()
            updateRecordTimer()
            result = true

        } catch (e: IOException) {

            Log.error("MyTeacher: startRecording($fileName) error: ${e.message}")
            mVoiceRecorder?.release()
            mVoiceRecorder = null

        }
        return result

    }

    private fun stopRecording() {

        Log.info("MyTeacher: stopping voice recording...")
        recordStarted = false
        if (mVoiceRecorder != null) {
            try {
                // stop can throw when almost no audio was captured; the error is logged, and the
                // recorder is still released below.
                mVoiceRecorder!!.stop()
            } catch (e: RuntimeException) {
                Log.error("MyTeacher: stopRecording error: ${e.message}")
            }
            mVoiceRecorder!!.release()
            mVoiceRecorder = null
            Log.info("MyTeacher: voice recording stopped")
        }

    }

    /**
     * Removes the file if it exists and always clears the stored path, even when no file was
     * found.
     */
    private fun deleteRecordedFile() {

        if (mRecordFile.isNotEmpty()) {
            val file = File(mRecordFile)
            if (file.exists()) {
                Log.info("MyTeacher: deleting recorded file.")
                file.delete()
            }

        }

        mRecordFile = ""

    }

    private val updatePlayTimerRunnable = Runnable {
        updatePlayTimer()
    }

    /**
     * While the flag is set this runs every 500 ms, including while paused. For example, position
     * 4500 of 12000 ms shows "00:04 / 00:12" and sets progress to 37.
     */
    private fun updatePlayTimer() {

        if (!playingStarted) return

        post {

            if (!playingStarted) return@post
            val pos = mVoicePlayer!!.currentPosition
            val dur = mVoicePlayer!!.duration

            val durTime = dfMinSec.format(Date(dur.toLong()))
            val posTime = dfMinSec.format(Date(pos.toLong()))
            val time = "$posTime / $durTime"
            val pro = (pos * 100.0 / dur).toInt()
            Log.info("POS: $pos / $dur: time = $pos: $time, pro = $pro")
            textTimer.text = time
            seekBar.progress = pro

        }

        postDelayed(updatePlayTimerRunnable, 500)

    }

    /**
     * Clears the attaching guard and shows the paused controls, so the same recording can be
     * played or sent again.
     */
    fun readyToResend() {
        isAttaching = false
        setVoiceMode(VOICE_MODE_PAUSED)
    }

    /**
     * Expands from the current height to the full height over 500 ms; hide shrinks it to zero and
     * then hides it.
     */
    fun show() {
        animateIncreasing(initHeight.toInt(), 500)
    }

    fun hide() {
        animateReducingAndGone(
            fromHeight = initHeight.toInt(),
            targetHeight = 0,
            duration = 500
        )
    }

    /**
     * Uses one fixed name in the cache directory, so each new recording replaces the previous one;
     * reading this property deletes any existing file.
     */
    private val tempFileName: String
        get() {

            val cacheDir = context.cacheDir
            val outputFile = File(cacheDir, VOICE_TEMP_FILE_NAME + VOICE_TEMP_FILE_EXT)
            if (outputFile.exists())
                outputFile.delete()
            return outputFile.absolutePath

        }

    /**
     * Deletes the recording and returns to ready mode, also clearing the attaching guard.
     */
    fun clearFileAndReset() {

        isAttaching = false
        deleteRecordedFile()
        setVoiceMode(VOICE_MODE_READY)
        mClearHistory = true

    }

    companion object {

        const val ANIM_DURATION = 500L

        private const val VOICE_MODE_READY = 0
        private const val VOICE_MODE_RECORDING = 1
        private const val VOICE_MODE_PLAYING = 2
        private const val VOICE_MODE_PAUSED = 3

        /**
         * UTC stops the local offset from shifting durations built as Date values. Because only
         * mm:ss is printed, hours are dropped, so 61 minutes shows as "01:00".
         */
        @SuppressLint("ConstantLocale")
        private val dfMinSec = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        private const val VOICE_TEMP_FILE_NAME = "MyVoice"
        private const val VOICE_TEMP_FILE_EXT = ".3gp"

    }

}
