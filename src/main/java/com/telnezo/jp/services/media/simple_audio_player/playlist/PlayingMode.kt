package com.telnezo.jp.services.media.simple_audio_player.playlist

/**
 * [Playlist] structure type
 */
enum class PlayingMode {
	/**
	 * Will be played in order:
	 * [0]
	 * [1]
	 * ...
	 * [n] | [LAST]
	 * and stop after [LAST]
	 */
	FROM_FIRST_TO_LAST,

	/**
	 * Current item will play always in cycle
	 */
	LOOP_CURRENT,

	/**
	 * All item will play in cycle
	 * [0]
	 * [1]
	 * ...
	 * [n] | [LAST]
	 * [0]
	 * [1]
	 * ...
	 * and so on
	 */
	LOOP_ALL;
}
