/*
 * Adapts Cast framework callbacks to FullscreenPlayer by passing the stored player to its static
 * handlers.
 */
package com.telnezo.jp.presentation.screens.mediaplayer;

import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * Forwards cast state changes and introductory overlay dismissal to {@link FullscreenPlayer}.
 */
public final class FullscreenCastListener implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener {

    public final FullscreenPlayer player;

    public FullscreenCastListener(FullscreenPlayer player) {
        this.player = player;
    }

    @Override
    public void onCastStateChanged(int state) {
        // The state is the Cast framework's int cast-state code, forwarded unchanged.
        FullscreenPlayer.onCastStateChanged(player, state);
    }

    @Override
    public void onOverlayDismissed() {
        // Called by the overlay once it has been dismissed.
        FullscreenPlayer.clearIntroductoryOverlayRef(player);
    }
}
