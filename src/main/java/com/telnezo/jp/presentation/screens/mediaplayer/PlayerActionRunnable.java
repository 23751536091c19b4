/*
 * Lets one Runnable class run either the fullscreen player's introductory overlay or a now-playing
 * position update, with kind choosing the target type.
 */
package com.telnezo.jp.presentation.screens.mediaplayer;

/**
 * Runnable that calls back into either {@link FullscreenPlayer} or
 * {@link NowPlayingFragmentViewModel}, chosen by {@code kind}.
 */
public final class PlayerActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public PlayerActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 0 means FullscreenPlayer; every other value is treated as
        // NowPlayingFragmentViewModel, and a target of the other type throws ClassCastException
        // when run.
        switch (kind) {
            case 0: {
                final FullscreenPlayer player = (FullscreenPlayer) target;
                FullscreenPlayer.runIntroductoryOverlay(player);
                break;
            }
            default: {
                final NowPlayingFragmentViewModel viewModel = (NowPlayingFragmentViewModel) target;
                NowPlayingFragmentViewModel.updatePlaybackPosition(viewModel);
                break;
            }
        }
    }
}
