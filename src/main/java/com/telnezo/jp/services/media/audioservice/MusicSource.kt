package com.telnezo.jp.services.media.audioservice

/** The source was created and has not started loading. */
const val STATE_CREATED = 1

/** The source is loading its tracks. */
const val STATE_INITIALIZING = 2

/** The source has loaded its tracks. */
const val STATE_INITIALIZED = 3

/** Loading the tracks failed. */
const val STATE_ERROR = 4

/**
 * A source of the tracks the media service plays.
 */
interface MusicSource : Iterable<ILLMediaTrack> {

    /** Loads the tracks; false when loading failed. */
    suspend fun load(): Boolean

    /**
     * Runs [performAction] with whether loading succeeded once the source is ready; returns false
     * when the action was queued because loading has not finished.
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean
}
