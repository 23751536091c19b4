/*
 * Shows the word-bank placeholder screen in one of two modes chosen by the UPGRADE_TEXT_EXTRA
 * boolean: an upgrade prompt with a button to UpgradeAccountActivity, or plain empty-word-bank
 * text. onCreate sets up the tab bar, the top bar and the audio player fragment once. The
 * receiver, registered in onResume and unregistered in onPause, handles only player-state
 * broadcasts, showing or hiding the play button and the player parts. onResume also asks the
 * inherited mainLogic to update the player state.
 */
package com.telnezo.jp.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.obvefen.obvefen101.R;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

public class WordBankEmptyActivity extends BaseActivity {

    private BroadcastReceiver mediaBroadcastReciver;
    private IntentFilter mediaIntentFilter;

    /**
     * VocabularyActivity sets this extra to true when a free, basic or expired account tries to
     * add words.
     */
    public final static String UPGRADE_TEXT_EXTRA = "com.telnezo.media.wb_upgrade_text";

    @InjectView(R.id.top_bar_text) private TextView topBarText;
    @InjectView(R.id.signout_button) private ImageView backButton;
    @InjectView(R.id.wb_upgrade_now) private Button upgradeButton;
    @InjectView(R.id.wb_upgrade_text) private TextView middleText;
    @InjectView(R.id.topBarPlay) private ImageView playButton;
    @InjectView(R.id.bottom_bar_layout) private LinearLayout bottomBarLayout;
    @InjectFragment(R.id.wordbankAudioPlayer) private AudioPlayerUI audioPlayer;

    @Inject private AudioPlayerIntentActions actions;
    @Inject private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_empty_activity);

        // Defaults to false, so a launch without the extra shows the empty-word-bank text with no
        // upgrade button.
        boolean showUpgradeButton = getIntent().getBooleanExtra(UPGRADE_TEXT_EXTRA, false);

        initTabBar();
        initTopBar(showUpgradeButton);
        initAudio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcastRecivers();
        mainLogic.updatePlayerState();
    }

    @Override
    protected void onPause() {
        // The null check skips unregistering when the receiver was never built; otherwise it
        // undoes the registration made in onResume.
        if (mediaBroadcastReciver != null)
            unregisterReceiver(mediaBroadcastReciver);
        super.onPause();
    }

    private void initTabBar() {
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.wordbank_e_root);
        // The tab bar for this screen uses WordBankLabelsActivity.
        tabBarController = new TabBarController(this, new Handler(), relativeLayout, WordBankLabelsActivity.class);
        tabBarController.init();
    }

    private void registerBroadcastRecivers() {
        registerReceiver(getMediaBroadcastReceiver(), getMediaIntentFilter());
    }

    private BroadcastReceiver getMediaBroadcastReceiver() {
        if (mediaBroadcastReciver == null) {
            mediaBroadcastReciver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    // This is the only action in the filter; a missing isPlaying extra counts as
                    // not playing and hides everything.
                    if (intent.getAction().equals("com.telnezo.media.get_all_player_state")) {
                        boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);

                        if (isPlaying) {
                            playButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.GONE);
                        }
                        // While playing, the bottom part is always shown, but the top part is
                        // shown only when getTopBarState is true.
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
        return mediaBroadcastReciver;
    }


    private IntentFilter getMediaIntentFilter() {
        if (mediaIntentFilter == null) {
            // Unlike the vocabulary screen, this filter has a single action, because this screen
            // has no list to refresh.
            mediaIntentFilter = new IntentFilter("com.telnezo.media.get_all_player_state");
        }
        return mediaIntentFilter;
    }

    private void initAudio() {
        // Both player parts start hidden until a player-state broadcast reports playback.
        audioPlayer.hideTopPart();
        audioPlayer.hideBottomPart();
        audioPlayer.init();
    }

    private void initTopBar(boolean showUpgradeButton) {
        topBarText.setText(context.getResources().getString(R.string.wb_header_title));
        // The sign-out button in the layout is used as the back button by giving it the back
        // image.
        backButton.setImageResource(R.drawable.topbar_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Upgrade mode sets the upgrade text and shows a button that opens UpgradeAccountActivity.
        if (showUpgradeButton) {
            middleText.setText(context.getResources().getString(R.string.wb_upgrade_text));
            upgradeButton.setVisibility(View.VISIBLE);
            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(WordBankEmptyActivity.this, UpgradeAccountActivity.class);
                    intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(intent);
                    // This screen is closed after starting the upgrade screen, so going back from
                    // there skips it.
                    WordBankEmptyActivity.this.finish();
                }
            });

        } else {
            middleText.setText(context.getResources().getString(R.string.wb_empty_text));
            upgradeButton.setVisibility(View.GONE);
            // In empty mode the button is hidden and its listener is cleared, so it cannot trigger
            // an upgrade.
            upgradeButton.setOnClickListener(null);
        }
        // Asks for the current player state during setup; onResume asks again each time the
        // activity returns.
        mainLogic.updatePlayerState();
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioPlayer.switchTopBarState();
            }
        });
    }
}
