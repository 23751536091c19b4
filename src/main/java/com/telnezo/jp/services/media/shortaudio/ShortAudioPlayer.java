/*
 * Plays one short clip at a time from a URL, each request on its own background thread, and
 * announces the end with a MEDIAPLAYER_SHORTAUDIO_FINISHED broadcast. The shortMediaPlayer field,
 * guarded by this object's lock, holds the current player. A new request swaps its own player in
 * and releases the one it displaced. stopAudio and the listeners clear the field through
 * clearIfCurrent, so a displaced player never clears a newer one.
 */
package com.telnezo.jp.services.media.shortaudio;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import roboguice.util.Ln;

/**
 *
 * Play short audio from url. It needs to completion short audio play/stop
 * Used for lesson "hints" and "examples"
 */
public class ShortAudioPlayer {
    /**
     * Used only to send the finish broadcasts.
     */
    private final Context context;

    /**
     * Player of the latest request, or null when none is active; it is read and written only under
     * this object's lock.
     */
    private MediaPlayer shortMediaPlayer;

    public ShortAudioPlayer(Context context) {
        this.context = context;
    }

    public static final String MEDIAPLAYER_SHORTAUDIO_FINISHED = "com.telnezo.mediaplayer.shortaudio.finished";


    public void playShortAudio(final String shortAudioUrl) {

        // A fresh thread per call keeps the blocking setDataSource/prepare calls off the caller's
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MediaPlayer player = new MediaPlayer();
                MediaPlayer previous;
                // Reading and replacing the field in one locked step makes the newest request win:
                // when two calls race, each one releases only the player it displaced.
                synchronized (ShortAudioPlayer.this) {
                    previous = shortMediaPlayer;
                    shortMediaPlayer = player;
                }
                if (previous != null) {
                    previous.release();
                }
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            mp.start();
                        } catch (IllegalStateException ex) {
                            Ln.e(ex, "playShortAudio start: ");
                            mp.release();
                            clearIfCurrent(mp);
                            context.sendBroadcast(new Intent(MEDIAPLAYER_SHORTAUDIO_FINISHED));
                        }
                    }
                });
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            mp.stop();
                        } catch (IllegalStateException ex) {
                            Ln.e(ex, "playShortAudio stop: ");
                        }
                        // Release even if stop failed. Every end path, including failures, sends
                        // MEDIAPLAYER_SHORTAUDIO_FINISHED so listeners always get a finish signal;
                        // only a request already replaced by a newer one leaves it to that one.
                        mp.release();
                        clearIfCurrent(mp);
                        context.sendBroadcast(new Intent(MEDIAPLAYER_SHORTAUDIO_FINISHED));
                    }
                });
                try {
                    String shortData = shortAudioUrl;
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && shortData.toLowerCase().startsWith("https")) {
                        Ln.v("playShortAudio: https -> http");
                        shortData = "http"+shortData.substring(5);
                    }
                    Ln.v("Short audio: " + shortData);
                    player.setDataSource(shortData);
                    // prepare() blocks this worker thread until the source is ready or throws. Any
                    // exception from it or from setDataSource lands in the catch below.
                    player.prepare();
                } catch (Exception ex) {
                    Ln.e(ex, "playShortAudio set data: ");
                    player.release();
                    // The broadcast is sent only if this player is still current; if a newer
                    // request has already displaced it, nothing is sent here.
                    if (clearIfCurrent(player)) {
                        context.sendBroadcast(new Intent(MEDIAPLAYER_SHORTAUDIO_FINISHED));
                    }
                }
            }
        }).start();
    }

    /** Stops and releases the clip playing, if any, and sends MEDIAPLAYER_SHORTAUDIO_FINISHED. */
    public void stopAudio() {
        MediaPlayer player;
        // The field is taken and cleared inside the lock, while stop and release run outside it.
        // With no current player the method returns at once and sends nothing.
        synchronized (this) {
            player = shortMediaPlayer;
            if (player == null) return;
            shortMediaPlayer = null;
        }
        try {
            player.stop();
        } catch (IllegalStateException ex) {
            Ln.e(ex, "stopAudio: ");
        }
        player.release();
        context.sendBroadcast(new Intent(MEDIAPLAYER_SHORTAUDIO_FINISHED));
    }

    /**
     * Clears the field and returns true only when mp is still the current player. Only the
     * prepare-failure path uses the result, to decide whether to broadcast.
     */
    private synchronized boolean clearIfCurrent(MediaPlayer mp) {
        if (shortMediaPlayer != mp) return false;
        shortMediaPlayer = null;
        return true;
    }
}
