/*
 * Shows the current lesson's expansion list and plays a short clip when an entry is tapped. It
 * also keeps an embedded audio player and a top-bar play button in step with the player's state.
 * onCreate sets up the tab bar, the top bar and the player fragment. onResume builds the list from
 * mainLogic's current lesson, registers one receiver for the end of short clips and one for player
 * state, then calls updatePlayerState; onPause unregisters both receivers. The
 * INTENT_EXTRA_IS_DOWNLOAD extra decides where the tab bar points and whether tapped data is used
 * as is or prefixed with the base URL.
 */
package com.telnezo.jp.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.adapters.ExpansionListAdapter;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.obvefen.obvefen101.R;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

public class ExpansionActivity extends BaseActivity {
	/**
	 * Boolean extra; when true, the lesson is treated as downloaded for tab-bar and playback
	 * purposes.
	 */
	public static final String INTENT_EXTRA_IS_DOWNLOAD = "com.telnezo.jp.isLessonDownloaded";
	
	@InjectView(R.id.topBarPlay)
	private ImageView playButton;
	@InjectView(R.id.top_bar_text)
	private TextView topBarText;
	@InjectView(R.id.signout_button)
	private ImageView backButton;
	@InjectView(R.id.expansionList)
	private ListView expansionListView;
	@InjectView(R.id.bottom_bar_layout)
	private LinearLayout bottomBarLayout;
	@Inject
	private Handler handler;
	@Inject
	private Context context;
	@Inject
	private AudioPlayerIntentActions actions;
	private ExpansionListAdapter expansionListAdapter;
	@InjectFragment(R.id.expansionAudioPlayer)
	private AudioPlayerUI audioPlayer;
	
	/**
	 * Receivers and the filter are created lazily and then kept, so the instance unregistered in
	 * onPause is the one registered in onResume.
	 */
	private BroadcastReceiver mediaBroadcastReciver;
	private IntentFilter mediaIntentFilter;
	private BroadcastReceiver audioBroadcastReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expansion_activity);

		initTabBar();
		initTopBar();
		initAudio();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initList();
		registerBroadcastRecivers();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.telnezo.media.get_all_player_state");
		// The player-state receiver is registered before updatePlayerState is called below.
		registerReceiver(getAudioBroadcastReceiver(), filter);
		mainLogic.updatePlayerState();
	}
	
	@Override
	protected void onPause() {
		// Each receiver is created on the first resume; these checks skip one that was never
		// created.
		if (mediaBroadcastReciver != null) {
			unregisterReceiver(mediaBroadcastReciver);
		}
		if (audioBroadcastReceiver != null) {
			unregisterReceiver(audioBroadcastReceiver);
		}
		super.onPause();
	}
	
	private void initAudio() {
		// Both player parts start hidden; the state receiver shows them once a state broadcast
		// reports playback.
		audioPlayer.hideTopPart();
		audioPlayer.hideBottomPart();
		audioPlayer.init();
	}
	
	private void initList() {
		// Without a current lesson there is nothing to list, so the screen closes, though onResume
		// still goes on to register the receivers.
		if (mainLogic.getCurrentLesson() == null) {
			finish();
		} else {
			expansionListAdapter = new ExpansionListAdapter(context, R.layout.expansion_activity);
			expansionListAdapter.init(mainLogic.getCurrentLesson().getArrayOfExpansion(), mainLogic.isRomajiEnabled());
			expansionListAdapter.setListItemCallback(new ItemListCallback<String>() {
				
				@Override
				public void onClick(final String data) {
					// The refresh is posted to the handler, so it runs after this click returns;
					// it is skipped while a screen reader is active.
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if (!mainLogic.isScreenReaderActive()) {
								expansionListAdapter.notifyDataSetChanged(false);
							}
						}
					});
					// An empty entry only triggers the refresh above and plays nothing.
					if(StringUtils.isEmpty(data)) {
						return;
					}
					// For downloaded lessons the data is passed straight through; otherwise it is
					// appended to mainLogic's base URL.
					if (getIntent().getBooleanExtra(INTENT_EXTRA_IS_DOWNLOAD, false)) {
						mainLogic.playShortAudio(data);
					} else {
						mainLogic.playShortAudio(mainLogic.getBaseUrl() + data);
					}
				}
			});
			expansionListView.setAdapter(expansionListAdapter);
		}
	}
	
	private void initTabBar() {
		boolean isDownLoad = getIntent().getBooleanExtra(INTENT_EXTRA_IS_DOWNLOAD, false);
		
		RelativeLayout relLayout = (RelativeLayout) findViewById(R.id.expansion_root);
		Class clazz = LessonsListActivity.class;
		// The tab bar gets MyLibraryActivity for downloaded lessons and LessonsListActivity
		// otherwise.
		if (isDownLoad) {
			clazz = MyLibraryActivity.class;
		}
		tabBarController = new TabBarController(this, new Handler(), relLayout, clazz);
		tabBarController.init();
	}
	
	private void initTopBar() {
		topBarText.setText("Expansion");
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ExpansionActivity.this.finish();
			}
		});
		backButton.setImageResource(R.drawable.topbar_back);
		mainLogic.updatePlayerState();
		
		playButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				audioPlayer.switchTopBarState();
			}
		});
	}
	
	private BroadcastReceiver getAudioBroadcastReceiver() {
		if (audioBroadcastReceiver == null) {
			audioBroadcastReceiver = new BroadcastReceiver() {
				
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (action.equals("com.telnezo.media.get_all_player_state")) {
						boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);
						if (isPlaying) {
							playButton.setVisibility(View.VISIBLE);
						} else {
							playButton.setVisibility(View.GONE);
						}
						// While playing, the bottom part always shows, but the top part shows only
						// if getTopBarState is true; when stopped, both parts hide.
						if (isPlaying) {
							if (audioPlayer.getTopBarState()) {
								audioPlayer.showTopPart();
							}
							audioPlayer.showBottomPart();
						} else {
							audioPlayer.hideTopPart();
							audioPlayer.hideBottomPart();
						}
					}
				}
			};
		}
		return audioBroadcastReceiver;
	}
	
	/**
	 * Helper method. Registers the media broadcast receiver.
	 */
	private void registerBroadcastRecivers() {
		registerReceiver(getMediaBroadcastReceiver(), getMediaIntentFilter());
	}
	
	/**
	 * Helper method. Used to listen for the end of short audio playback.
	 * Updates the list if in non screen reader mode.
	 * @return mediaBroadcastReciver
	 */
	private BroadcastReceiver getMediaBroadcastReceiver() {
		if (mediaBroadcastReciver == null) {
			mediaBroadcastReciver = new BroadcastReceiver() {
				
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (action.equals("com.telnezo.mediaplayer.shortaudio.finished")) {
						if (!mainLogic.isScreenReaderActive()) {
							// Refreshes with true after a clip ends, against false on the tap that
							// started it, unless a screen reader is active.
							expansionListAdapter.notifyDataSetChanged(true);
						}
					}
				}
			};
		}
		return mediaBroadcastReciver;
	}
	
	/**
	 * Helper method.
	 * @return mediaIntentFilter
	 */
	private IntentFilter getMediaIntentFilter() {
		if (mediaIntentFilter == null) {
			mediaIntentFilter = new IntentFilter("com.telnezo.mediaplayer.shortaudio.finished");
		}
		return mediaIntentFilter;
	}
	
}
