/*
 * Turns a media-button broadcast into one broadcast with no extras, so that other components can
 * toggle playback without reading key events. Only the press of a play/pause, play or pause key
 * sends it. Releases, a missing key event and other keys are only logged.
 */
package com.telnezo.jp.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import roboguice.util.Ln;

/**
 * Listen remote (bluetooth) key events and send "play/pause" command into intent {@code BLUETOOTH_BROADCAST_INTENT}
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    /**
     * Action of the outgoing broadcast. It carries no extras, so a listener cannot tell which of
     * the three keys was pressed.
     */
    public static final String BLUETOOTH_BROADCAST_INTENT = "com.innovative.bluetooth.intent";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            Ln.i("On Bluetooth receiver: event");
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                Ln.w("On Bluetooth receiver: no key event");
                return;
            }
            // A key press arrives as a down event and then an up event; keeping only ACTION_DOWN
            // stops one press from sending two toggles.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            // Dedicated play and pause keys send the same toggle as play/pause, so the listener
            // alone decides the resulting state.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                Ln.i("On Bluetooth receiver: Pause/Play pressed");
                context.sendBroadcast(new Intent(BLUETOOTH_BROADCAST_INTENT));
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                Ln.i("On Bluetooth receiver: Pause/Play pressed");
                context.sendBroadcast(new Intent(BLUETOOTH_BROADCAST_INTENT));
            } else {
                Ln.i("On Bluetooth receiver: key pressed: " + event.getKeyCode());
            }
        }
    }
}
