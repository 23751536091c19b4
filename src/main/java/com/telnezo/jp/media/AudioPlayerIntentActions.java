/*
 * Holds the Intent action names, extra keys and integer codes that the player's callers and the
 * player service use to talk to each other. The class is a Guice singleton whose fields are
 * instance constants, so callers read them from an injected instance rather than statically.
 * AudioPlayerLogic builds every Intent it sends to AudioPlayerService from these names. A sender
 * and a receiver only match when both use the same field, so each string has to stay distinct from
 * the others.
 */
package com.telnezo.jp.media;

import com.google.inject.Singleton;

/**
 * One shared instance per injector; the fields are not static, so code needs an injected reference
 * to reach them.
 */
@Singleton
public class AudioPlayerIntentActions {
	// action to show and hide play buttons
	public final String CHANGE_STATE_PLAY_BUTTONS = "com.telnezo.media.change_state_play_buttos";
	public final String CHANGE_STATE_PLAY_BUTTONS_EXTRAS = "com.telnezo.media.change_state_play_buttons_extras";
	/**
	 * The three button-state codes below are distinct values, so a receiver can tell them apart by
	 * plain equality.
	 */
	public final int STATE_PLAY_BUTTONS_ENABLE = 1234561;
	public final int STATE_PLAY_BUTTONS_DISABLE = 1234562;
	public final int STATE_PLAY_BUTTONS_REFRESH = 1234563;
	//action for get state
	public final String GET_PLAYER_ALL_PLAYER_STATE = "com.telnezo.media.get_all_player_state";
	//action for get state
	public final String GET_PLAYER_TIME_STATE = "com.telnezo.media.get_player_time_state";
	public final String GET_PLAYER_WAIT_STATE = "com.telnezo.media.get_player_wait_state";
	// action for post state
	public final String PLAYER_STARTED_STATE = "com.telnezo.media.player_started_state";
	/**
	 * These are extra keys, not actions: they name values stored inside an Intent, and two extras
	 * that share a key would overwrite each other.
	 */
	public final String MAX_TIME_EXTRA = "com.telnezo.media.set_max_time_extra";
	public final String IS_PAUSED_EXTRA = "com.telnezo.media.isPauseExtra",
							   IS_PLAYING_EXTRA = "com.telnezo.media.isPlaying",
							   IS_REPEAT_EXTRA = "com.telnezo.media.isRepeat",
							   SPEED_EXTRA = "com.telnezo.media.speed";
	// action for change current position
	public final String CURRENT_TIME_EXTRA = "com.telnezo.media.set_current_time_extras";
	// actions for UI
	public final String CATEGORY_NAME_EXTRA = "com.telnezo.media.category_name",
							   LESSON_NAME_EXTRA = "com.telnezo.media.lesson_name",
							   CATEGORY_ID_EXTRA = "com.telnezo.media.category_id",
							   LESSON_ID_EXTRA = "com.telnezo.media.lesson_id",
							   IS_LOCAL_EXTRA = "com.telnezo.media.is_local";
	
	public final String NEED_WAIT_EXTRA = "com.telnezo.media.need_wait";
	public final String 	FLAG_ICON_NAME_EXTRA = "com.telnezo.media.flag_icon_name";
	public final String URL_FOR_PLAY_EXTRA = "com.telnezo.media.url_for_play";
	
	/**
	 * The four playback commands that AudioPlayerLogic sends to AudioPlayerService as the Intent
	 * action, with no extras except PLAY_PLAYER.
	 */
	public final String PAUSE_PLAYER = "com.telnezo.media.pause_player",
							   RESUME_PLAY = "com.telnezo.media.resume_play",
							   PLAY_PLAYER = "com.telnezo.media.play_player",
							   STOP_PLAY = "com.telnezo.media.stop_play";
	
	/**
	 * Sent by moveToPosition, with CURRENT_POSITION_EXTRA holding an absolute position in
	 * milliseconds.
	 */
	public final String SET_POSITION = "com.telnezo.media.set_position";
	public final String CURRENT_POSITION_EXTRA = "com.telnezo.media.curernt_position";
	
	/**
	 * SWITCH_STATE and SET_LOW_VOLUME are sent with no extras in AudioPlayerLogic.
	 */
	public final String SWITCH_STATE = "com.telnezo.media.switch_state";
	public final String SET_LOW_VOLUME = "com.telnezo.media.set_low_volume";
	
	//for repeat
	public final String SWITCH_REPEAT = "com.telnezo.media.switch_repeat";
	/**
	 * Holds the boolean passed to setRepeat.
	 */
	public final String SWITCH_REPEAT_EXTRA = "com.telnezo.media.switch_repeat_extra";
	
	//for speed
	public final String SET_SPEED = "com.telnezo.media.set_speed";
	/**
	 * Holds the int passed to setSpeed.
	 */
	public final String SET_SPEED_EXTRA = "com.telnezo.media.set_speed_extra";
	
	//for set relative position
	public final String SET_RELATIVE_POSITION = "com.telnezo.media.set_relative_position";
	/**
	 * Holds the int offset passed to setRelativePosition, forwarded without clamping.
	 */
	public final String RELATIVE_POSITION_EXTRA = "com.telnezo.media.relative_position_extra";
}
