/*
 * Draws the audio player controls and keeps them in step with playback state that arrives by
 * broadcast. A receiver registered in onCreate and removed in onDestroy handles four actions from
 * AudioPlayerIntentActions. It reposts each one to the injected Handler, where it updates the
 * times, the seek bar, the play/wait icon, the repeat and speed labels, or whether the controls
 * accept clicks. User input flows the other way: initController binds each control to a call on
 * AudioPlayerLogic, capturing the flags from the latest full-state broadcast. init hands this
 * fragment to AudioPlayerLogic and then asks it to update the player state.
 */
package com.telnezo.jp.media;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.obvefen.obvefen101.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

/**
 * Audio player UI.
 */
public class AudioPlayerUI extends RoboFragment {

    @InjectView(R.id.audioConterollerMain)
    private LinearLayout mainAudioControllerLayout;
    @InjectView(R.id.playerTopBar)
    private LinearLayout topPanel;
    @InjectView(R.id.playerBottomBar)
    private LinearLayout bottomLayout;

    //buttons
    @InjectView(R.id.playerPlayButton)
    private RelativeLayout playButton;
    @InjectView(R.id.playerRepeatButton)
    private RelativeLayout repeatButton;
    @InjectView(R.id.playerSpeedButton)
    private RelativeLayout speedButton;
    @InjectView(R.id.playerForward10Button)
    private ImageView forward10Button;
    @InjectView(R.id.playerBack10Button)
    private ImageView back10Button;
    @InjectView(R.id.playerNextButton)
    private ImageView nextButton;
    @InjectView(R.id.playerPrevButton)
    private ImageView prevButton;

    //views
    @InjectView(R.id.playerProgressBar)
    private SeekBar progressBar;
    @InjectView(R.id.playerPlayButtonImage)
    private ImageView playButtonImage;
    @InjectView(R.id.playerPlayButtonWait)
    private ProgressBar playButtonWait;

    @InjectView(R.id.playerLessonName)
    private TextView lessonNameText;
    @InjectView(R.id.playerAudioName)
    private TextView audioNameText;

    @InjectView(R.id.playerRepeatButtonText)
    private TextView repeatButtonText;
    @InjectView(R.id.playerSpeedButtonText)
    private TextView speedButtonText;

    @InjectView(R.id.playerCurrentTime)
    private TextView currentTime;
    @InjectView(R.id.playerAllTime)
    private TextView maxTime;

    /**
     * Seek-bar scale. initController sets the bar's max to MAX_PROGRESS_BAR - 1, and setTimes
     * computes progress as MAX_PROGRESS_BAR * position / length.
     */
    static final public int MAX_PROGRESS_BAR = 1000;
    /**
     * Last position drawn by setTimes, or -1 for none; -1 forces the next update to redraw. It is
     * reset by init and by every full-state broadcast.
     */
    private long lastProgressTime = -1;

    @Inject
    private AudioPlayerLogic audioPlayerLogic;
    @Inject
    private AudioPlayerIntentActions actions;

    /**
     * View updates are posted to this handler rather than applied directly by the receiver and the
     * public show/hide and text methods.
     */
    @Inject
    private Handler handler;

    /**
     * Static, so the top-bar preference is shared by every instance of this class and kept across
     * instances.
     */
    private static boolean showTopPanel = true;

    @Inject
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audio_controller, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBroadcastReceiver returns one cached object, so onDestroy unregisters the same
        // receiver that is registered here on the same injected context.
        context.registerReceiver(getBroadcastReceiver(), getIntentFilter());
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(getBroadcastReceiver());
        super.onDestroy();
    }

    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Builds the receiver on first use and caches it. Each intent is reposted to the handler, so
     * all handling runs on the handler's thread.
     */
    private BroadcastReceiver getBroadcastReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, final Intent intent) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Full-state update: missing booleans default to false, a missing
                            // speed to "1", and lastProgressTime is cleared so the times are
                            // redrawn even when the position has not changed.
                            if (intent.getAction().equals(actions.UPDATE_ALL_PLAYER_DATA_STATE)) {
                                final boolean isPlaying = intent.getBooleanExtra(actions.IS_PLAYING_EXTRAS, false);
                                final boolean isPause = intent.getBooleanExtra(actions.IS_PAUSE_EXTRAS, false);
                                final boolean isRepeat = intent.getBooleanExtra(actions.IS_REPEAT_EXTRAS, false);
                                final boolean isLocalFile = intent.getBooleanExtra(actions.IS_LOCAL_EXTRAS, false);

                                String speed = intent.getStringExtra(actions.SPEED_EXTRAS);
                                if (speed == null) {
                                    speed = "1";
                                }

                                lastProgressTime = -1;
                                final double currentPosition = intent.getDoubleExtra(actions.SET_CURRENT_TIME_EXTRAS, 0);
                                final long maxPosition = intent.getLongExtra(actions.SET_MAX_TIME_EXTRAS, 0);

                                // setTimes and initButtons only post their work, so both run after
                                // initController, which runs inline in this runnable. The real
                                // times therefore replace the "00:00" placeholders that
                                // initController writes.
                                setTimes(currentPosition, maxPosition);
                                initController(isPause, isPlaying, isRepeat, isLocalFile);
                                initButtons(isPause, isPlaying, isRepeat, speed);
                            } else if (intent.getAction().equals(actions.CHANGE_STATE_PLAY_BUTTONS)) {
                                // changeType is matched against three constants; a value matching
                                // none, such as the default when the extra is missing, changes
                                // nothing. The pause, playing, repeat and speed extras matter only
                                // for CHANGE_BUTTONS_STATE_ONLY.
                                final int changeType = intent.getIntExtra(actions.CHANGE_STATE_PLAY_BUTTONS_EXTRAS, 0);
                                final boolean isPause = intent.getBooleanExtra(actions.IS_PAUSE_EXTRAS, false);
                                final boolean isPlaying = intent.getBooleanExtra(actions.IS_PLAYING_EXTRAS, false);
                                final boolean isRepeat = intent.getBooleanExtra(actions.IS_REPEAT_EXTRAS, false);
                                String speed = intent.getStringExtra(actions.SPEED_EXTRAS);
                                if (speed == null) {
                                    speed = "1";
                                }
                                if (changeType == actions.DISABLE_BUTTONS) {
                                    disableButtons();
                                } else if (changeType == actions.ENABLE_BUTTONS) {
                                    enableButtons();
                                } else if (changeType == actions.CHANGE_BUTTONS_STATE_ONLY) {
                                    initButtons(isPause, isPlaying, isRepeat, speed);
                                }
                            } else if (intent.getAction().equals(actions.UPDATE_TIMES_STATE)) {
                                // Partial time update: unlike the full-state path,
                                // lastProgressTime is not reset, so a position equal to the last
                                // one drawn is skipped.
                                final double currentPosition = intent.getDoubleExtra(actions.SET_CURRENT_TIME_EXTRAS, 0);
                                final long maxPosition = intent.getLongExtra(actions.SET_MAX_TIME_EXTRAS, 0);
                                setTimes(currentPosition, maxPosition);
                            } else if (intent.getAction().equals(actions.UPDATE_WAIT_STATE)) {
                                boolean needWait = intent.getBooleanExtra(actions.NEED_WAIT, false);
                                setWaitingBar(needWait);
                            }
                        }
                    });

                }

            };
        }
        return broadcastReceiver;
    }

    /**
     * Must list every action the receiver handles; an action missing here is never delivered.
     */
    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actions.UPDATE_ALL_PLAYER_DATA_STATE);
        intentFilter.addAction(actions.CHANGE_STATE_PLAY_BUTTONS);
        intentFilter.addAction(actions.UPDATE_TIMES_STATE);
        intentFilter.addAction(actions.UPDATE_WAIT_STATE);
        return intentFilter;
    }

    /**
     * Return show or hide state
     *
     * @return {@code true} if shows, {@code false} otherwise
     */
    public boolean getTopBarState() {
        // Returns the stored preference, which can differ from the panel's actual visibility (see
        // isTopBarShown).
        return showTopPanel;
    }

    /**
     * Sets whether the top panel should be shown
     *
     * @param is   boolean
     */
    public void setTopBarState(boolean is) {
        // Only stores the flag; the panel does not change until switchTopBarState or a show/hide
        // call.
        showTopPanel = is;
    }

    /**
     * Switches top panel state
     */
    public void switchTopBarState() {
        showTopPanel = !showTopPanel;
        if (showTopPanel) showTopPart();
        else hideTopPart();
    }

    /**
     * Return state of top bar panel state
     *
     * @return state of top bar panel state
     */
    public boolean isTopBarShown() {
        // Reads the visibility now, so a change still queued on the handler is not yet seen; two
        // quick calls can both post the same change.
        return topPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Return state of bottom bar panel state
     *
     * @return state of bottom bar panel state
     */
    public boolean isBottomBarShown() {
        return bottomLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets top panel visible
     */
    public void showTopPart() {
        // The check runs on the caller's thread, but the change itself is applied later on the
        // handler.
        if (!isTopBarShown()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    topPanel.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Sets bottom panel visible
     */
    public void showBottomPart() {
        if (!isBottomBarShown()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Sets top panel gone or hide
     */
    public void hideTopPart() {
        if (isTopBarShown()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    topPanel.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sets bottom panel gone or hide
     */
    public void hideBottomPart() {
        if (isBottomBarShown()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bottomLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Set controlle and also update button state
     */
    public void init() {
        // Cleared so that the first time update after registering is drawn even if it matches the
        // last position shown.
        lastProgressTime = -1;
        audioPlayerLogic.setCurrentAudioPlayer(this);
        audioPlayerLogic.updatePlayerState();
    }

    /**
     * Format player time
     *
     * @param mSec time in seconds
     * @return {@link String} that represent time in format MM:SS
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(long mSec) {
        // Only minutes and seconds are printed; minutes are counted in full, not within the hour.
        // The argument is in seconds: 75 gives a Date of 75000 ms, shown as "01:15".
        SimpleDateFormat sdf = new SimpleDateFormat("ss");
        // UTC keeps the device's zone offset out of the seconds field. Seconds are always taken
        // within the minute: 3725 gives "62:" + "05".
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(mSec * 1000);
        return String.format(Locale.US, "%02d:", mSec / 60) + sdf.format(d);
    }

    /**
     * Posted to the handler. The position is truncated toward zero, and NaN, a negative value or a
     * repeat of lastProgressTime skips the redraw. For example, position 30 with length 120 shows
     * "00:30" and "-01:30", with progress 1000*30/120 = 250.
     */
    private void setTimes(final double currentTime, final long maxTime) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                final long milliSecondsPassed = (long) currentTime;
                if (!Double.isNaN(currentTime) && milliSecondsPassed >= 0 && milliSecondsPassed != lastProgressTime) {

                    long timeRemains = maxTime - milliSecondsPassed;
                    // Clamped so that a position past the end shows "-00:00" instead of a negative
                    // time.
                    if (timeRemains < 0) timeRemains = 0;

                    AudioPlayerUI.this.maxTime.setText("-" + formatTime(timeRemains));
                    AudioPlayerUI.this.currentTime.setText(formatTime(milliSecondsPassed));
                    final long progressValue;
                    // A zero length, which is also the default when the extra is missing, leaves
                    // the bar at 0 instead of dividing by zero.
                    if (maxTime != 0) {
                        progressValue = (MAX_PROGRESS_BAR * milliSecondsPassed) / maxTime;
                    } else {
                        progressValue = 0;
                    }
                    lastProgressTime = milliSecondsPassed;
                    progressBar.setProgress((int) progressValue);
                }
                // Every time update ends the waiting state, even when the redraw above was
                // skipped.
                playButtonImage.setVisibility(View.VISIBLE);
                playButtonWait.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Set audio name and lesson name
     *
     * @param lessonName  lesson name
     * @param fileName    filename
     */
    public void setTextForBottomPanel(final String lessonName, final String fileName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioNameText.setText(fileName);
                // setSelected(true) lets a TextView ellipsized as a marquee scroll; without it,
                // long names stay still.
                audioNameText.setSelected(true);
                lessonNameText.setText(lessonName);
                lessonNameText.setSelected(true);
            }
        });
    }

    private void setWaitingBar(final boolean isWait) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isWait) {
                    playButtonImage.setVisibility(View.INVISIBLE);
                    playButtonWait.setVisibility(View.VISIBLE);
                } else {
                    playButtonImage.setVisibility(View.VISIBLE);
                    playButtonWait.setVisibility(View.INVISIBLE);

                }
            }
        });
    }

    /**
     * Only swaps the icon to play. The listeners keep the flags from the last full-state
     * broadcast, so the play button's action does not change until the next one.
     */
    public void audioPaused() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                playButtonImage.setImageResource(R.drawable.btn_player_play);
            }
        });
    }

    /**
     * Lists each entry of AUDIO_SPEEDS with one decimal, in the default locale (e.g. "1.5 x"), and
     * passes the chosen index, not the value, to setSpeed. No item is preselected (-1), and Cancel
     * only closes the dialog.
     */
    private void showSpeedDialog() {
        CharSequence out[] = new CharSequence[AudioPlayerService.AUDIO_SPEEDS.length];
        for (int c = 0; c < AudioPlayerService.AUDIO_SPEEDS.length; c++) {
            out[c] = String.format("%.1f x", new Float(AudioPlayerService.AUDIO_SPEEDS[c]));
        }
        Ln.v("AudioPlayerUI: showSpeedDialog MSG");
        AlertDialog.Builder choosePracticeLanguagesBuilder = new AlertDialog.Builder(context);
        choosePracticeLanguagesBuilder.setSingleChoiceItems(out, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                audioPlayerLogic.setSpeed(which);
                dialog.dismiss();
            }
        });
        choosePracticeLanguagesBuilder.setNegativeButton(context.getResources().getString(R.string.cancel_button), null);
        choosePracticeLanguagesBuilder.setTitle(context.getResources().getString(R.string.player_speed));
        choosePracticeLanguagesBuilder.show();
    }

    /**
     * Only clickability changes; every listener stays attached. The seek bar's touch listener
     * checks isClickable and swallows touches, so seeking is blocked too.
     */
    private void disableButtons() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setClickable(false);
                playButton.setClickable(false);
                repeatButton.setClickable(false);
                speedButton.setClickable(false);
                prevButton.setClickable(false);
                nextButton.setClickable(false);
                back10Button.setClickable(false);
                forward10Button.setClickable(false);
            }
        });

    }

    private void enableButtons() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setClickable(true);
                playButton.setClickable(true);
                repeatButton.setClickable(true);
                speedButton.setClickable(true);
                prevButton.setClickable(true);
                nextButton.setClickable(true);
                back10Button.setClickable(true);
                forward10Button.setClickable(true);
            }
        });
    }

    /**
     * The icon shows pause only while playing and not paused. Repeat on gives the label its
     * rounded background, and repeat off removes it (resource 0). The speed label reads the
     * player_speed string, a space, then e.g. "1x". Any exception is logged instead of leaving the
     * posted runnable.
     */
    private void initButtons(final boolean isPause, final boolean isPlaying, final boolean isRepeat, final String speed) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    playButtonImage.setVisibility(View.VISIBLE);
                    playButtonWait.setVisibility(View.INVISIBLE);
                    if (isPlaying && !isPause) {
                        playButtonImage.setImageResource(R.drawable.btn_player_pause);
                    } else {
                        playButtonImage.setImageResource(R.drawable.btn_player_play);
                    }
                    if (isRepeat) {
                        repeatButtonText.setBackgroundResource(R.drawable.btn_round_corners);
                    } else {
                        repeatButtonText.setBackgroundResource(0);
                    }
                    speedButtonText.setText(context.getResources().getString(R.string.player_speed) + " " + speed + "x");
                } catch (Exception e) {
                    Ln.e("initButtons() exception: ", e);
                }
            }
        });
    }

    /**
     * Runs on the calling thread, not posted. setOnClickListener makes each view clickable again,
     * so a full-state update also undoes disableButtons. Each listener captures this call's flags
     * until the next full-state broadcast rebinds it.
     */
    private void initController(final boolean isPause, final boolean isPlaying, final boolean isRepeat, final boolean isLocalFile) {

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While nothing is playing the button does nothing. Otherwise it resumes when
                // paused and pauses when not.
                if (isPlaying) {
                    if (isPause) {
                        audioPlayerLogic.resumePlay();
                    } else {
                        audioPlayerLogic.pausePlay();
                    }
                }
            }
        });

        progressBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Seeks only when the finger lifts, sending the bar value (0..999). Earlier events
                // return false so the SeekBar still moves its thumb. While the bar is not
                // clickable, every event is consumed and nothing is sent.
                if (!progressBar.isClickable()) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int progress = progressBar.getProgress();
                    audioPlayerLogic.moveToPosition(progress);
                    return true;
                }
                return false;
            }
        });
        // setOnTouchListener does not make the bar clickable, so this line is what re-enables
        // seeking after disableButtons.
        progressBar.setClickable(true);

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the inverse of the captured flag, so several taps before the next
                // full-state broadcast all send the same value.
                audioPlayerLogic.setRepeat(!isRepeat);
            }
        });

        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedDialog();
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and next share playNextAudio and differ only in the first argument; the
                // captured isLocalFile is passed through unchanged.
                audioPlayerLogic.playNextAudio(false, isLocalFile);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPlayerLogic.playNextAudio(true, isLocalFile);
            }
        });

        back10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int relTime = -10;
                audioPlayerLogic.setRelativePosition(relTime);
            }
        });
        forward10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int relTime = 10;
                audioPlayerLogic.setRelativePosition(relTime);
            }
        });

        // The max is set to 999, and progress is reset to 0 only when the max actually changes. A
        // repeated full-state update therefore keeps the drawn position until setTimes runs.
        if (progressBar.getMax() != MAX_PROGRESS_BAR - 1) {
            progressBar.setMax(MAX_PROGRESS_BAR - 1);
            progressBar.setProgress(0);
        }
        currentTime.setText("00:00");
        maxTime.setText("-00:00");
        playButtonImage.setVisibility(View.VISIBLE);
        playButtonWait.setVisibility(View.INVISIBLE);
    }
}
