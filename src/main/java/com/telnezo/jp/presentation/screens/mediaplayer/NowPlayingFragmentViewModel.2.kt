package com.telnezo.jp.presentation.screens.mediaplayer

/**
 * Playback position refreshes every 100 ms, ten times per second.
 */
private const val POSITION_UPDATE_INTERVAL_MILLIS = 100L
private const val TAG = "NowPlayingFragmentVM"
