/*
 * Turns player requests from the UI into Intents for AudioPlayerService, using the names in
 * AudioPlayerIntentActions. Before starting, resuming or switching playback it registers a
 * phone-call listener once and asks for audio focus with retries. Calls and focus changes then
 * pause, resume or lower the volume through the same service commands. It remembers the last
 * started URL and labels, so next and previous can find their place in the playing lesson's audio
 * list and a newly attached UI shows the current track. setCurrentAudioPlayer must run before
 * playShortAudio or startPlay, since both call audioPlayerUI.
 */
package com.telnezo.jp.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;

import java.util.ArrayList;

import roboguice.util.Ln;

@Singleton
public class AudioPlayerLogic {
	@Inject
	private Handler handler;
	@Inject
	private Context context;
	@Inject
	private ShortAudioPlayer shortAudioPlayer;
	
	private AudioPlayerUI audioPlayerUI;
	/**
	 * Set only by a startPlay that got focus; empty until then.
	 */
	private String lessonName = "", fileName = "";
	@Inject
	private AudioPlayerIntentActions actions;
	@Inject
	private MainLogic mainLogic;
	/**
	 * Empty means nothing has been started, so playNextAudio begins at the first audio.
	 */
	private String playingUrl = "";
	
	public static final int RELATIVE_SEEK_SECONDS = 10;
	
	public void setCurrentAudioPlayer(AudioPlayerUI audioPlayerUI){
		this.audioPlayerUI = audioPlayerUI;
		// Shows the stored labels right away, so a recreated screen shows the track that is
		// already playing.
		audioPlayerUI.setTextForBottomPanel(lessonName, fileName);
	}
	
	public void registerBluetoothReceiver(){
		getAudioManager().registerMediaButtonEventReceiver(new ComponentName(context, RemoteControlReceiver.class));
	}
	
	private AudioManager audioManager = null; 
	private InnovativeOnAudioFocusChangedListener audioFocusChangeListener = null;
	private InnovativePhoneStateListener phoneStateListener = null;

	/**
	 * Read and set only inside the posted runnable, so the listener is registered with
	 * TelephonyManager only once.
	 */
	private boolean phoneStateListenerRegistered = false;

	private class InnovativePhoneStateListener extends PhoneStateListener{

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Ringing and off-hook both pause; the idle state is not handled, so playback does not
			// resume by itself after a call.
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				Ln.v("onCallStateChanged: CALL_STATE_RINGING");
				pausePlay();
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Ln.v("onCallStateChanged: CALL_STATE_OFFHOOK");
				pausePlay();
				break;
			}
		}
		
	}
	
	private class InnovativeOnAudioFocusChangedListener implements AudioManager.OnAudioFocusChangeListener{
		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange){
			case AudioManager.AUDIOFOCUS_GAIN:
				Ln.v("onAudioFocusChange: GAIN");
				// Focus is already held, so this resumes without requesting it again.
				resumePlayWithoutFocus();
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
				Ln.v("onAudioFocusChange: LOSS");
				pausePlay();
				if (audioFocusChangeListener != null){
					getAudioManager().abandonAudioFocus(audioFocusChangeListener);
				}
				break;
			// Unlike pausePlay, this does not abandon focus, so the listener keeps its request and
			// can receive the GAIN that resumes playback.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				Ln.v("onAudioFocusChange: LOSS_TRANSIENT");
				Intent intent = new Intent(context, AudioPlayerService.class);
				intent.setAction(actions.PAUSE_PLAYER);
				context.startService(intent);
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				Ln.v("onAudioFocusChange: LOSS_TRANSIENT_CAN_DUCK");
				setLowVolume();
				break;
			}
		}
	}
	
	private boolean requestFocus(){
		boolean granted = false;
		// Up to 15 requests with a 250 ms sleep after each denial, so a full failure blocks the
		// calling thread for about 15 × 250 = 3750 ms. An interrupt is only logged, and the loop
		// goes on counting tries.
		int MAX_TRIES = 15,
			WAIT_BETWEEN_TRIES = 250,
			tries = 0;
		//Keep trying to request focus until GRANTED or out of tries
		while (tries < MAX_TRIES && granted == false){
			//request focus
			int result = getAudioManager().requestAudioFocus(getAudioFocusChangedListener(), 
					AudioManager.STREAM_MUSIC, 
					AudioManager.AUDIOFOCUS_GAIN);
			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
				granted = true;
				break;
			}else {
				try {
					Thread.sleep(WAIT_BETWEEN_TRIES);
				} catch (InterruptedException e) {
					Ln.e(e, "Request focus: Can't get focus: Thread has been interrupted during sleep.");
				}
				tries ++;
			}
		}
		if (granted){
			Ln.v("Request focus: GOT FOCUS.");
		}else {
			Ln.e("Request focus: Can't get focus after " + MAX_TRIES + " tries.");
		}
		// When this is false, callers send nothing to the service.
		return granted;
	}
	
	private AudioManager getAudioManager(){
		if (audioManager == null){
			audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		}
		return audioManager;
	}
	
	private InnovativeOnAudioFocusChangedListener getAudioFocusChangedListener(){
		// The same instance is used for every request, so abandonAudioFocus gets the listener that
		// was registered.
		if (audioFocusChangeListener == null){
			audioFocusChangeListener = new InnovativeOnAudioFocusChangedListener();
		}
		return audioFocusChangeListener;
	}
	
	private void registerPhoneReceiver(){
		// Registration runs later on the handler's thread, so it may finish after this method
		// returns and after focus is requested.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!phoneStateListenerRegistered){
					TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
					telephonyManager.listen(getPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
					phoneStateListenerRegistered = true;
				}
			}
		});
	}
	
	private InnovativePhoneStateListener getPhoneStateListener(){
		if (phoneStateListener == null){
			phoneStateListener = new InnovativePhoneStateListener();
		}
		return phoneStateListener;
	}
	
	public void updatePlayerState(){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.GET_PLAYER_ALL_PLAYER_STATE);
		context.startService(intent);
	}
	
	public void setRepeat(boolean isRepeat){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.SWITCH_REPEAT);
		intent.putExtra(actions.SWITCH_REPEAT_EXTRA, isRepeat);
		context.startService(intent);
	}
	
	public void setSpeed(int speed){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.SET_SPEED);
		intent.putExtra(actions.SET_SPEED_EXTRA, speed);
		context.startService(intent);
	}
	
	public void playShortAudio(String url){
		registerPhoneReceiver();
		//get focus
		if (requestFocus()){
			Intent intent = new Intent(context, AudioPlayerService.class);
			intent.setAction(actions.PAUSE_PLAYER);
			context.startService(intent);
			audioPlayerUI.audioPaused();
			shortAudioPlayer.playShortAudio(url);
		}
	}
	
	public void moveToPosition(int currentTimeMs){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.SET_POSITION);
		intent.putExtra(actions.CURRENT_POSITION_EXTRA, currentTimeMs);
		context.startService(intent);
	}
	
	public void setRelativePosition(int relativePosition){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.SET_RELATIVE_POSITION);
		intent.putExtra(actions.RELATIVE_POSITION_EXTRA, relativePosition);
		context.startService(intent);
	}
	
	public void playNextAudio(boolean playNext, boolean isLocal){
		LessonDetails lessonDetails = mainLogic.getPlayingLesson();
		ArrayList<LessonDetailsAudio> audioList = lessonDetails.getArrayOfAudio();
		// An empty list plays nothing. A URL is matched case-insensitively. With three audios,
		// next from index 2 wraps to 0 and previous from 0 wraps to 2.
		if (audioList.size() > 0){
			LessonDetailsAudio toPlayAudio = null;
			if (!playingUrl.isEmpty()){
				int i = 0;
				for (; i < audioList.size(); i++){
					if (audioList.get(i).getUrl().equalsIgnoreCase(playingUrl)){
						int index;
						if (playNext){
							index = i + 1;
							if (index >= audioList.size()){
								index = 0;
							}
						}else {
							index = i - 1;
							if (index < 0){
								index = audioList.size() - 1;
							}
						}
						// With a single audio, next and previous both land on i, so toPlayAudio
						// stays null and nothing restarts.
						if (index != i){
							toPlayAudio = audioList.get(index);
						}
						break;
					}
				}
				// Reached only when the loop ended without a match, e.g. after the lesson changed,
				// and then the first audio plays.
				if (i >= audioList.size()){
					toPlayAudio = audioList.get(0);
				}
			}else{
				toPlayAudio = audioList.get(0);
			}
			if(toPlayAudio != null){
				// The label is the category name plus " #" and the lesson number, e.g. "Basics
				// #3"; the audio's type becomes the file label.
				startPlay(toPlayAudio.getUrl(), mainLogic.getPlayingCategoryName() + " #" + lessonDetails.getLessonNumber(), toPlayAudio.getType(), isLocal);
			}
		}
	}
	
	public void startPlay(String url, String lessonName, String fileName, boolean isLocal){
		registerPhoneReceiver();
		//get focus
		if (requestFocus()){
			// State is stored only after focus is granted, so a denied request keeps the previous
			// track's labels and URL.
			this.lessonName = lessonName;
			this.fileName = fileName;
			this.playingUrl = url;

			Intent intent = new Intent(context, AudioPlayerService.class);
			intent.setAction(actions.PLAY_PLAYER);
			intent.putExtra(actions.URL_FOR_PLAY_EXTRA, url);
			intent.putExtra(actions.CATEGORY_ID_EXTRA, mainLogic.getPlayingCategoryId());
			intent.putExtra(actions.CATEGORY_NAME_EXTRA, mainLogic.getPlayingCategoryName());
			intent.putExtra(actions.LESSON_NAME_EXTRA, mainLogic.getPlayingLesson().getTitle());
			intent.putExtra(actions.LESSON_ID_EXTRA, mainLogic.getPlayingLessonData());
			intent.putExtra(actions.FLAG_ICON_NAME_EXTRA, mainLogic.getCurrentFlagIconName());
			intent.putExtra(actions.IS_LOCAL_EXTRA, isLocal);
			context.startService(intent);
			audioPlayerUI.setTextForBottomPanel(lessonName, fileName);
		}
	}
	
	public void stopPlay(){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.STOP_PLAY);
		context.startService(intent);
	}
	
	public void resumePlay(){
		registerPhoneReceiver();
		//get focus
		if (requestFocus()){
			Intent intent = new Intent(context, AudioPlayerService.class);
			intent.setAction(actions.RESUME_PLAY);
			context.startService(intent);
		}
	}
	
	/**
	 * Used by the focus GAIN callback, where focus is already held.
	 */
	public void resumePlayWithoutFocus(){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.RESUME_PLAY);
		context.startService(intent);
	}
	public void pausePlay(){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.PAUSE_PLAYER);
		context.startService(intent);
		// Gives up focus once a listener exists, so resuming later goes through resumePlay or
		// switchState, which request it again.
		if (audioFocusChangeListener != null){
			getAudioManager().abandonAudioFocus(audioFocusChangeListener);
		}
	}
	public void switchState(){
		registerPhoneReceiver();
		//get focus
		if (requestFocus()){
			Intent intent = new Intent(context, AudioPlayerService.class);
			intent.setAction(actions.SWITCH_STATE);
			context.startService(intent);
		}
	}
	
	/**
	 * Sent on a duckable focus loss; it changes no focus state here.
	 */
	public void setLowVolume(){
		Intent intent = new Intent(context, AudioPlayerService.class);
		intent.setAction(actions.SET_LOW_VOLUME);
		context.startService(intent);
	}
}
