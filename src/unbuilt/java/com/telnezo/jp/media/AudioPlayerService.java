/*
 * Runs lesson audio playback as a started Android service, takes commands as start intents keyed
 * by action string, and reports player state back to the app through broadcasts. A play command
 * resets the lesson fields, starts SDLAudioPlayer with a callback object, then posts a foreground
 * notification whose buttons send start intents back to this same service. The lesson fields,
 * currentPlayingUrl, mWaiting and currentSpeed are shared between onStartCommand, the player
 * callbacks and the broadcast helpers. Bound clients use a Messenger only to start a listening
 * timer and to stop it and read back its time. setNotificationPlayButton needs the notification
 * and manager that showNotification creates, so it only changes the icon after a play command.
 */
package com.telnezo.jp.media;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.activities.LessonActivity;
import com.telnezo.jp.callbacks.SDLAudioPlayerCallback;
import com.telnezo.jp.utils.PersistentTimer;
import com.obvefen.obvefen101.R;

import java.util.concurrent.atomic.AtomicInteger;

import roboguice.service.RoboService;
import roboguice.util.Ln;

public class AudioPlayerService extends RoboService {

    /**
     * One id is passed to both startForeground and later notify calls, so icon updates replace the
     * notification already shown.
     */
    public static int FOREGROUND_SERVICE_ID = 101;

    /**
     * Broadcast once the player's onStarted callback fires.
     */
    public static final String MEDIAPLAYER_PREPARED = "com.telnezo.mediaplayer.prepared";

    @Inject
    private Context context;
    @Inject
    private SDLAudioPlayer mPlayer;
    @Inject
    private AudioPlayerIntentActions actions;

    /**
     * Seeded with the current time cut to int; each getUID call yields a new request code, so each
     * PendingIntent stays separate. This matters for prev and next, which differ only in extras
     * and would otherwise share one PendingIntent under FLAG_UPDATE_CURRENT.
     */
    private static final AtomicInteger mUID = new AtomicInteger((int) System.currentTimeMillis());

    /**
     * Start at -3, audioStopped sets them to -2, and a play command replaces them with intent
     * extras that default to -1.
     */
    private int currentCategoryId = -3, currentLessonId = -3;
    private String currentLessonName = "", currentCategoryName = "", currentPlayingUrl = "";
    private String currentFlagIconName = "";

    /**
     * Indexed by currentSpeed; the default index 1 selects 1.0f.
     */
    public static final float[] AUDIO_SPEEDS = {0.5f, 1.0f, 1.5f, 2.0f};
    /**
     * Kept within 0..3 by setSpeed before it is used as an index.
     */
    private int currentSpeed = 1;
    public final float LOW_VOLUME = 0.5f;
    public final float FULL_VOLUME = 1.0f;

    /**
     * Selects which activity type the notification tap opens, and is reported in every full state
     * broadcast.
     */
    private boolean mIsLocalFile = false;
    /**
     * Keeps the wait broadcast from repeating: onWaitStart and onWaitStop only send when this flag
     * changes.
     */
    private boolean mWaiting = false;

    private NotificationManager mNotificationManager;
    private Notification mNotification;

    /**
     * Created per MSG_START_TIMER and set back to null by stopPersistentTimer; player callbacks
     * only stop it, so its time stays readable.
     */
    private PersistentTimer mPersistentTimer = null;
    public static final String PAR_TIMER_TIME = "com.telnezo.audio_player_service.time";
    public static final String PAR_TIMER_SAVE_TO = "com.telnezo.audio_player_service.save_to";
    public static final String PAR_TIMER_LANGUAGE = "com.telnezo.audio_player_service.language";
    public static final int MSG_START_TIMER = 1;
    public static final int MSG_STOP_AND_GET_TIME = 2;
    public static final int MSG_TIME_RESPONSE = 3;

    /**
     * The no-argument Handler uses the looper of the thread that builds the service, so messages
     * are handled on that thread.
     */
    private final Messenger mMessenger = new Messenger(new IncomingHandler());

    @Override
    public IBinder onBind(Intent intent) {
        Ln.v("AudioPlayerService: binding...");
        return mMessenger.getBinder();
    }

    /**
     * Handles messages sent to this service's messenger.
     */
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // The timer starts only while audio is actually running and both extras are
                // non-empty; otherwise the message is logged and no reply is sent.
                case MSG_START_TIMER:
                    if (isAudioPlaying()) {
                        String saveTo = msg.getData().getString(PAR_TIMER_SAVE_TO);
                        String language = msg.getData().getString(PAR_TIMER_LANGUAGE);
                        if (!StringUtils.isEmpty(saveTo) && !StringUtils.isEmpty(language)) {
                            Ln.v("AudioPlayerService: MSG_START_TIMER: starting timer.");
                            startPersistentTimer(saveTo, language);
                        } else {
                            Ln.e("AudioPlayerService: MSG_START_TIMER: empty saveTo or empty language.");
                        }
                    } else {
                        Ln.v("AudioPlayerService: MSG_START_TIMER: audio is not playing.");
                    }
                    break;

                case MSG_STOP_AND_GET_TIME:
                    // The time is read before stopping, because stopPersistentTimer nulls the
                    // field and a later read would return 0. With no timer the reply carries 0,
                    // and the sender must set replyTo for the reply to go anywhere.
                    long timeSeconds = getPersistentTime();
                    stopPersistentTimer();
                    Message msgReply = Message.obtain(null, MSG_TIME_RESPONSE);
                    Bundle bundle = new Bundle();
                    bundle.putLong(PAR_TIMER_TIME, timeSeconds);
                    msgReply.setData(bundle);
                    try {
                        Ln.v("AudioPlayerService: MSG_STOP_AND_GET_TIME: replying with time = " + timeSeconds);
                        msg.replyTo.send(msgReply);
                    } catch (RemoteException e) {
                        Ln.e(e, "AudioPlayerService: MSG_STOP_AND_GET_TIME: no target handler: ");
                    }
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }

    private boolean isAudioPlaying() {
        // True only while the player exists, is playing, and is neither paused nor ended.
        return mPlayer != null && this.mPlayer.isPlaying() && !this.mPlayer.isPaused() && !this.mPlayer.hasEnded();
    }

    private void startPersistentTimer(String saveTo, String language) {
        // Stopping first keeps only one timer alive; the new timer is reset for the given language
        // before it starts counting.
        stopPersistentTimer();
        mPersistentTimer = new PersistentTimer(null, saveTo);
        mPersistentTimer.reset(language);
        mPersistentTimer.start();
    }

    private void stopPersistentTimer() {
        // Safe to call repeatedly, since it does nothing once the field is null.
        if (mPersistentTimer != null) {
            mPersistentTimer.stop();
            mPersistentTimer.setEvent(-1L, null);
            mPersistentTimer = null;
        }
    }

    private long getPersistentTime() {
        return mPersistentTimer == null ? 0 : mPersistentTimer.getCurrentTime();
    }

    /**
     * A new URL stops any current playback, records the URL and flag, broadcasts the start, then
     * creates the player. A URL equal to currentPlayingUrl instead toggles pause and resume.
     */
    private void startPlay(String urlForPlay, boolean isLocal) {
        if (!currentPlayingUrl.equals(urlForPlay)) {
            if (isPlaying()) {
                stopPlay();
            }
            currentPlayingUrl = urlForPlay;
            mIsLocalFile = isLocal;
            sendPlayerStarted();
            this.mPlayer.createAndPlay(urlForPlay, isLocal, new SDLAudioPlayerCallback() {
                @Override
                public void onStarted(long audioRate) {
                    // Settings are restored before the current speed is applied, so a speed chosen
                    // earlier with set_speed takes effect on the new track; the full state
                    // broadcast follows.
                    changeStatePlayButtons(1234561);
                    context.sendBroadcast(new Intent(MEDIAPLAYER_PREPARED));

                    mPlayer.setPreviousSettings();
                    float speed = AudioPlayerService.AUDIO_SPEEDS[currentSpeed];
                    mPlayer.setPlaybackRate(speed);

                    sendPlayerState();
                }

                @Override
                public void onEnded() {
                    // Only stops the timer and keeps it, so a later MSG_STOP_AND_GET_TIME still
                    // returns the time counted so far.
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                }

                @Override
                public void onProgress(double time, long totalTime) {
                    sendPlayerTimeState(time, totalTime);
                }

                @Override
                public void onResult(int result) {
                    Ln.v("AudioPlayerService: ended with result = " + result);
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    // Clearing the URL makes a later play of the same URL start a fresh player
                    // instead of toggling pause.
                    currentPlayingUrl = "";
                    sendPlayerState();
                }

                @Override
                public void onError_NoInput() {
                    Ln.e("AudioPlayerService: Error: No input");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onError_BadRead() {
                    Ln.e("AudioPlayerService: Error: Bad read");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onError_NoFormat() {
                    Ln.e("AudioPlayerService: Error: No format");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onError_NoFile() {
                    Ln.e("AudioPlayerService: Error: No file");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onError_FileRead() {
                    Ln.e("AudioPlayerService: Error: File read");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onError_Download() {
                    Ln.e("AudioPlayerService: Error: Download");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onError_Timeout() {
                    Ln.e("AudioPlayerService: Error: Timeout");
                    if (mPersistentTimer != null) {
                        mPersistentTimer.stop();
                    }
                    sendPlayerState();
                }

                @Override
                public void onWaitStart() {
                    // Sends the wait broadcast only when the flag changes, so repeated buffering
                    // callbacks produce one broadcast.
                    if (!mWaiting) {
                        sendPlayerWaitState(true);
                        mWaiting = true;
                    }
                }

                @Override
                public void onWaitStop() {
                    if (mWaiting) {
                        sendPlayerWaitState(false);
                        mWaiting = false;
                    }
                }
            });
        } else {
            // When the URL is unchanged, a playing track flips between paused and running, and
            // nothing changes when it is not playing.
            if (isPlaying()) {
                if (!isPaused()) {
                    pausePlay();
                } else {
                    resumePlay();
                }
            }
            sendPlayerState();
        }
    }

    /**
     * Called before each new play and on stop; the wait broadcast with false clears any buffering
     * state the UI still shows.
     */
    private void audioStopped() {
        currentCategoryId = -2;
        currentLessonId = -2;
        currentCategoryName = "";
        currentLessonName = "";
        currentFlagIconName = "";
        currentPlayingUrl = "";
        mIsLocalFile = false;
        mWaiting = false;
        sendPlayerWaitState(false);
        changeStatePlayButtons(1234562);
    }

    private void moveToPosition(int position) {
        // Setting the flag here lets the later onWaitStop callback send the false broadcast, while
        // onWaitStart stays silent.
        mWaiting = true;
        sendPlayerWaitState(true);
        // Divides the extra by 1000, so 250 becomes 0.25; setRelativePosition passes a
        // position-over-total ratio to the same call.
        mPlayer.setPosition((1.0 * position) / 1000.0);
    }

    private void setSpeed(int speed) {
        currentSpeed = speed;
        // An out-of-range index falls back to 1: for example 4 becomes 1 (1.0f), while 2 stays and
        // selects 1.5f.
        if (currentSpeed >= AUDIO_SPEEDS.length || currentSpeed < 0) {
            currentSpeed = 1;
        }
        float playbackRate = AudioPlayerService.AUDIO_SPEEDS[currentSpeed];
        mPlayer.setPlaybackRate(playbackRate);
    }

    private void setRelativePosition(int value) {
        mWaiting = true;
        sendPlayerWaitState(true);
        // The offset is added in the same units as getLastTime and clamped. At time 5 with -10 the
        // result is -5, clamped to 0, giving ratio 0. At 95 of 100 with +10 the result is 105,
        // clamped to 99.5, giving ratio 0.995.
        double currentPosition = mPlayer.getLastTime();
        long duration = mPlayer.getTotalTime();
        currentPosition += value;
        if (currentPosition < 0) {
            currentPosition = 0;
        } else if (currentPosition >= duration) {
            currentPosition = (double) duration - 0.5;
        }
        mPlayer.setPosition(currentPosition / (double) duration);
    }

    private boolean isPaused() {
        return mPlayer.isPaused();
    }

    private boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    private void pausePlay() {
        // Pause and resume act only in the opposite state, so repeated commands have no effect.
        if (isPlaying() && !isPaused()) {
            mPlayer.setPaused(true);
        }
    }

    private void resumePlay() {
        if (isPlaying() && isPaused()) {
            mPlayer.setPaused(false);
        }
    }

    private void stopPlay() {
        // The player is destroyed only while it reports playing.
        if (isPlaying()) {
            mPlayer.stopAndDestroy();
        }
    }

    private void setVolume(float volume) {
        // Volume changes are ignored while nothing is playing.
        if (isPlaying()) {
            mPlayer.setVolume(volume);
        }
    }

    private static int getUID() {
        return mUID.incrementAndGet();
    }

    private boolean canShowBigNotification() {
        // Expanded notification views need API 16 (Jelly Bean) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * True shows the play icon (playback paused), false the pause icon. The outer catch logs a
     * call made before showNotification has set the notification or manager.
     */
    private void setNotificationPlayButton(boolean playOrPause) {
        int imageId;
        if (playOrPause) {
            imageId = R.drawable.btn_player_play;
        } else {
            imageId = R.drawable.btn_player_pause;
        }
        try {
            mNotification.contentView.setImageViewResource(R.id.audio_notif_play, imageId);
            if (canShowBigNotification()) {
                try {
                    mNotification.bigContentView.setImageViewResource(R.id.audio_notif_full_play, imageId);
                } catch (Exception e) {
                    Ln.e(e, "setNotificationPlayButton() - bigContentView error: ");
                }
            }
            mNotificationManager.notify(FOREGROUND_SERVICE_ID, mNotification);
        } catch (Exception e) {
            Ln.e(e, "setNotificationPlayButton() - no RemoteView error: ");
        }
    }

    private void showNotification() {
        // Builds small and expanded layouts with identical controls: play toggles state, prev and
        // next seek by -10 and +10, and cancel sends stop_play, all routed back through
        // onStartCommand.
        RemoteViews smallNotificationView = new RemoteViews(getPackageName(), R.layout.audio_notif);
        RemoteViews bigNotificationView = new RemoteViews(getPackageName(), R.layout.audio_notif_full);

        Intent notificationIntent = new Intent(this, LessonActivity.class);
        // These flags bring an existing LessonActivity forward instead of stacking a new one, and
        // the extras tell it which lesson and source to show.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (mIsLocalFile) {
            notificationIntent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
        } else {
            notificationIntent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
        }
        notificationIntent.putExtra("com.innovatiove.extra.categoryName", currentCategoryName);
        notificationIntent.putExtra("com.innovatiove.extra.lesson.number", currentLessonId);
        notificationIntent.putExtra("com.innovatiove.extra.categoryId", currentCategoryId);
        notificationIntent.putExtra("com.telnezo.jp.isLessonDownloaded", mIsLocalFile);

        PendingIntent pendingIntentOnTouch = PendingIntent.getActivity(this,
                getUID(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent prevIntent = new Intent(this, AudioPlayerService.class);
        prevIntent.setAction("com.telnezo.media.set_relative_position");
        prevIntent.putExtra("com.telnezo.media.relative_position_extra", -10);
        PendingIntent prevPendingIntent = PendingIntent.getService(this,
                getUID(), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent playIntent = new Intent(this, AudioPlayerService.class);
        playIntent.setAction("com.telnezo.media.switch_state");
        PendingIntent playPendingIntent = PendingIntent.getService(this,
                getUID(), playIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent nextIntent = new Intent(this, AudioPlayerService.class);
        nextIntent.setAction("com.telnezo.media.set_relative_position");
        nextIntent.putExtra("com.telnezo.media.relative_position_extra", 10);
        PendingIntent nextPendingIntent = PendingIntent.getService(this,
                getUID(), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent cancelIntent = new Intent(this, AudioPlayerService.class);
        cancelIntent.setAction("com.telnezo.media.stop_play");
        PendingIntent cancelPendingIntent = PendingIntent.getService(this,
                getUID(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        smallNotificationView.setOnClickPendingIntent(R.id.audio_notif_play, playPendingIntent);
        bigNotificationView.setOnClickPendingIntent(R.id.audio_notif_full_play, playPendingIntent);
        bigNotificationView.setOnClickPendingIntent(R.id.audio_notif_full_next, nextPendingIntent);
        smallNotificationView.setOnClickPendingIntent(R.id.audio_notif_prev, prevPendingIntent);
        bigNotificationView.setOnClickPendingIntent(R.id.audio_notif_full_prev, prevPendingIntent);
        smallNotificationView.setOnClickPendingIntent(R.id.audio_notif_cancel, cancelPendingIntent);
        bigNotificationView.setOnClickPendingIntent(R.id.audio_notif_full_cancel, cancelPendingIntent);

        // A new notification always starts with the pause icon, since it is posted right after
        // playback starts.
        smallNotificationView.setImageViewResource(R.id.audio_notif_play, R.drawable.btn_player_pause);
        bigNotificationView.setImageViewResource(R.id.audio_notif_full_play, R.drawable.btn_player_pause);

        smallNotificationView.setTextViewText(R.id.audio_notif_lesson, currentLessonName);
        bigNotificationView.setTextViewText(R.id.audio_notif_full_lesson, currentLessonName);
        bigNotificationView.setTextViewText(R.id.audio_notif_full_cat, currentCategoryName);

        Bitmap flag = MainLogic.getBitmapFromAsset(context, currentFlagIconName);
        bigNotificationView.setImageViewBitmap(R.id.audio_notif_full_flag, flag);

        // Content views, flags, icon and tap intent are set directly on the built Notification;
        // the flags keep it ongoing and keep users from clearing it.
        mNotification = new NotificationCompat.Builder(this).build();
        mNotification.contentView = smallNotificationView;
        if (canShowBigNotification()) {
            try {
                mNotification.bigContentView = bigNotificationView;
            } catch (Exception e) {
                Ln.e(e, "showNotification() - bigContentView error: ");
            }
        }
        mNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        mNotification.icon = R.drawable.icon;
        mNotification.contentIntent = pendingIntentOnTouch;

        // The service goes foreground with this notification; the manager fetched next is what
        // setNotificationPlayButton uses for later updates.
        startForeground(FOREGROUND_SERVICE_ID, mNotification);

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A sticky restart can deliver a null intent, which is ignored here.
        if (intent == null) {
            return START_STICKY;
        }
        String action = intent.getAction();

        Ln.v("Audio service on start: " + intent.getAction());

        if (action.equals("com.telnezo.media.play_player")) {
            // State is reset first so the notification and broadcasts carry only the new lesson's
            // extras.
            audioStopped();

            currentCategoryId = intent.getIntExtra("com.telnezo.media.category_id", -1);
            currentLessonId = intent.getIntExtra("com.telnezo.media.lesson_id", -1);

            currentCategoryName = intent.getStringExtra("com.telnezo.media.category_name");
            currentLessonName = intent.getStringExtra("com.telnezo.media.lesson_name");

            currentFlagIconName = intent.getStringExtra("com.telnezo.media.flag_icon_name");

            String urlForPlay = intent.getStringExtra("com.telnezo.media.url_for_play");
            boolean isLocal = intent.getBooleanExtra("com.telnezo.media.is_local", false);

            startPlay(urlForPlay, isLocal);
            showNotification();
        } else if (action.equals("com.telnezo.media.stop_play")) {
            stopPlay();
            audioStopped();
            sendPlayerState();
            // The notification is removed, and stopSelfResult stops the service only if startId is
            // the latest start request, which the log shows.
            stopForeground(true);
            Ln.v("Stopping audio service: " + stopSelfResult(startId));
        } else if (action.equals("com.telnezo.media.pause_player")) {
            pausePlay();
            // The notification then shows the play icon, matching the paused player.
            setNotificationPlayButton(true);
            sendPlayerState();
        } else if (action.equals("com.telnezo.media.resume_play")) {
            resumePlay();
            setNotificationPlayButton(false);
            setVolume(FULL_VOLUME);
            sendPlayerState();
        } else if (action.equals("com.telnezo.media.switch_state")) {
            // Handles the notification play button; when the player is not playing, nothing
            // changes and no broadcast is sent.
            if (isPlaying()) {
                if (!isPaused()) {
                    pausePlay();
                    setNotificationPlayButton(true);
                    sendPlayerState();
                } else {
                    resumePlay();
                    setNotificationPlayButton(false);
                    setVolume(FULL_VOLUME);
                    sendPlayerState();
                }
            }
        } else if (action.equals("com.telnezo.media.set_low_volume")) {
            setVolume(LOW_VOLUME);
            sendPlayerState();
        } else if (action.equals("com.telnezo.media.set_position")) {
            setVolume(FULL_VOLUME);
            // The extra key must match the sender's key exactly for the position to arrive;
            // otherwise 0 is used.
            int currentPosition = intent.getIntExtra("com.telnezo.media.curernt_position", 0);
            moveToPosition(currentPosition);
        } else if (action.equals("com.telnezo.media.set_relative_position")) {
            setVolume(FULL_VOLUME);
            int preopmedValue = intent.getIntExtra("com.telnezo.media.relative_position_extra", 0);
            setRelativePosition(preopmedValue);
        } else if (action.equals("com.telnezo.media.switch_repeat")) {
            setVolume(FULL_VOLUME);
            boolean isRepeat = intent.getBooleanExtra("com.telnezo.media.switch_repeat_extra", false);
            // Looping is set on the player even when nothing is playing.
            this.mPlayer.setLooping(isRepeat);
            sendPlayerState();
        } else if (action.equals("com.telnezo.media.set_speed")) {
            setVolume(FULL_VOLUME);
            int speed = intent.getIntExtra("com.telnezo.media.set_speed_extra", 0);
            setSpeed(speed);
            sendPlayerState();
        } else if (action.equals("com.telnezo.media.get_all_player_state")) {
            // Lets a screen ask for the full current state without changing anything.
            sendPlayerState();
        }

        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Ln.v("Audio service: Created.");
    }

    @Override
    public void onDestroy() {
        Ln.v("Audio service: Destroyed.");
        // The timer is stopped before the player, so no counting continues after the service ends.
        stopPersistentTimer();
        stopPlay();
        super.onDestroy();
    }

    /**
     * The code is passed through unchanged along with the player's current pause and play flags.
     */
    private void changeStatePlayButtons(int updatePlayButtonsState) {
        Intent intent = new Intent();
        intent.setAction("com.telnezo.media.change_state_play_buttos");
        intent.putExtra("com.telnezo.media.change_state_play_buttons_extras", updatePlayButtonsState);
        intent.putExtra("com.telnezo.media.isPauseExtra", isPaused());
        intent.putExtra("com.telnezo.media.isPlaying", isPlaying());
        context.sendBroadcast(intent);
    }

    private void sendPlayerStarted() {
        Intent intent = new Intent("com.telnezo.media.player_started_state");
        intent.putExtra("com.telnezo.media.url_for_play", currentPlayingUrl);
        context.sendBroadcast(intent);
    }

    private void sendPlayerWaitState(boolean needWait) {
        Intent intent = new Intent("com.telnezo.media.get_player_wait_state");
        // Failures while adding the extra are logged and the broadcast is still sent.
        try {
            intent.putExtra("com.telnezo.media.need_wait", needWait);
        } catch (IllegalStateException e) {
            Ln.e(e, "");
        }
        context.sendBroadcast(intent);
    }

    private void sendPlayerTimeState(double currentTime, long maxTime) {
        Intent intent = new Intent("com.telnezo.media.get_player_time_state");
        try {
            intent.putExtra("com.telnezo.media.set_current_time_extras", currentTime);
            intent.putExtra("com.telnezo.media.set_max_time_extra", maxTime);
        } catch (IllegalStateException e) {
            Ln.e(e, "");
        }
        context.sendBroadcast(intent);
    }

    /**
     * Lesson fields are always sent; the player fields sit in a try block, so an
     * IllegalStateException from the player drops them but still sends the broadcast.
     */
    private void sendPlayerState() {
        Intent intent = new Intent("com.telnezo.media.get_all_player_state");

        intent.putExtra("com.telnezo.media.category_id", currentCategoryId);
        intent.putExtra("com.telnezo.media.category_name", currentCategoryName);
        intent.putExtra("com.telnezo.media.lesson_name", currentLessonName);
        intent.putExtra("com.telnezo.media.lesson_id", currentLessonId);
        intent.putExtra("com.telnezo.media.flag_icon_name", currentFlagIconName);
        intent.putExtra("com.telnezo.media.url_for_play", currentPlayingUrl);
        intent.putExtra("com.telnezo.media.is_local", mIsLocalFile);

        try {
            boolean isPlaying = isPlaying();
            boolean isPaused = isPaused();
            intent.putExtra("com.telnezo.media.isPlaying", isPlaying);
            intent.putExtra("com.telnezo.media.isPauseExtra", isPaused);
            intent.putExtra("com.telnezo.media.set_current_time_extras", mPlayer.getLastTime());
            intent.putExtra("com.telnezo.media.set_max_time_extra", mPlayer.getTotalTime());
            intent.putExtra("com.telnezo.media.isRepeat", mPlayer.isLooping());
            // Speed is sent as text, for example "1.5" for index 2.
            intent.putExtra("com.telnezo.media.speed", String.valueOf(AUDIO_SPEEDS[currentSpeed]));
        } catch (IllegalStateException e) {
            Ln.e("sendPlayerState() exception: ", e);
        }
        context.sendBroadcast(intent);
    }

}
