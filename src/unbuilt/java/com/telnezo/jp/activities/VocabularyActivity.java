/*
 * Shows the current lesson's vocabulary as a list in which tapping a word plays its short audio,
 * and sends the user to the word-bank labels screen or to an upgrade screen depending on
 * subscription. onCreate sets up the tab bar, the top bar buttons and the audio player fragment
 * once. onResume rebuilds the list adapter from the current lesson held by the inherited
 * mainLogic, registers a receiver for two media broadcasts, and asks mainLogic to update the
 * player state. The receiver refreshes the list when a short clip finishes, and shows or hides the
 * play button and player parts from the player-state broadcast. onPause unregisters the receiver,
 * so these broadcasts are handled only while the activity is in the foreground.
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
import com.telnezo.jp.adapters.VocabularyListAdapter;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

public class VocabularyActivity extends BaseActivity {

    /**
     * Replaced on every onResume by initList, and the receiver calls into it, so initList must run
     * before the receiver is registered.
     */
    private VocabularyListAdapter vocabularyListAdapter;
    private IntentFilter mediaIntentFilter;
    /**
     * Built lazily once and reused across resume/pause cycles, so onPause unregisters the same
     * instance that onResume registered.
     */
    private BroadcastReceiver mediaBroadcastReciver;

    @InjectView(R.id.top_bar_text) private TextView topBarText;
    @InjectView(R.id.back_button) private ImageView backButton;
    @InjectView(R.id.wb_add_all_words) private ImageView addWordsButton;
    @InjectView(R.id.topBarPlay) private ImageView playButton;
    @InjectView(R.id.bottom_bar_layout) private LinearLayout bottomBarLayout;
    @InjectFragment(R.id.vocabularyAudioPlayer) private AudioPlayerUI audioPlayer;
    @InjectView(R.id.vocabularyList) private ListView vocabularyListView;

    @Inject private AudioPlayerIntentActions actions;
    @Inject private Context context;

    /**
     * Boolean extra read by initTabBar: true makes the tab bar use MyLibraryActivity, while false
     * or missing makes it use LessonsListActivity.
     */
    public final static String INTENT_EXTRA_IS_DOWNLOAD = "com.telnezo.jp.isLessonDownloaded";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init calls below, because they use the injected views
        // and the audio player fragment from it.
        setContentView(R.layout.vocabulary_activity);
        initTabBar();
        initTopBar();
        initAudio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is built before registering so that a "finished" broadcast never finds it
        // unset; if there is no current lesson, initList finishes the activity instead.
        initList();
        registerBroadcastRecivers();
        mainLogic.updatePlayerState();
    }

    private void initTabBar() {

        // Defaults to false, so a launch without the extra picks LessonsListActivity.
        final boolean isDownloaded = getIntent().getBooleanExtra(INTENT_EXTRA_IS_DOWNLOAD, false);

        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.vocabulary_root);
        tabBarController = new TabBarController(this, new Handler(), relativeLayout,
                isDownloaded ? MyLibraryActivity.class : LessonsListActivity.class);
        tabBarController.init();

    }

    private void registerBroadcastRecivers() {
        // Paired with the unregister in onPause; each resume registers the single cached receiver
        // again.
        registerReceiver(getMediaBroadcastReceiver(), getMediaIntentFilter());
    }

    private BroadcastReceiver getMediaBroadcastReceiver() {
        if (mediaBroadcastReciver == null) {
            mediaBroadcastReciver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    // A short clip has finished, so the list is redrawn with the flag true; this
                    // is skipped while a screen reader is active.
                    if (intent.getAction().equals("com.telnezo.mediaplayer.shortaudio.finished")) {
                        if(!mainLogic.isScreenReaderActive())
                            vocabularyListAdapter.notifyDataSetChanged(true);
                    }
                    else if (intent.getAction().equals("com.telnezo.media.get_all_player_state")) {
                        // A missing extra counts as not playing, which hides the play button and
                        // both player parts.
                        boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);

                        if (isPlaying) {
                            playButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.GONE);
                        }
                        // While playing, the bottom part is always shown, but the top part is
                        // shown only when getTopBarState is true; the play button toggles that
                        // state.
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
            // The filter matches exactly the two actions that onReceive checks.
            mediaIntentFilter = new IntentFilter("com.telnezo.mediaplayer.shortaudio.finished");
            mediaIntentFilter.addAction("com.telnezo.media.get_all_player_state");
        }
        return mediaIntentFilter;
    }

    @Override
    protected void onPause() {
        // The null check skips unregistering when no receiver has been built.
        if (mediaBroadcastReciver != null) {
            unregisterReceiver(mediaBroadcastReciver);
        }
        super.onPause();
    }

    private void initAudio() {
        // Both parts start hidden so the player stays collapsed until a player-state broadcast
        // reports playback.
        audioPlayer.hideTopPart();
        audioPlayer.hideBottomPart();
        audioPlayer.init();
    }

    private void initTopBar() {
        topBarText.setText(context.getResources().getString(R.string.vocabulary_header_title));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addWordsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A subscription type of "free" or "basic" (compared without case, so "Basic"
                // matches) or a status of "expired" opens WordBankEmptyActivity with the upgrade
                // extra set, instead of adding words.
                if (mainLogic.getSubscriptionType().equalsIgnoreCase("free") ||
                        mainLogic.getSubscriptionType().equalsIgnoreCase("basic") ||
                        mainLogic.getSubscriptionStatus().equalsIgnoreCase("expired")) {
                    Intent intent = new Intent();
                    intent.setClass(VocabularyActivity.this, WordBankEmptyActivity.class);
                    intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    intent.putExtra(WordBankEmptyActivity.UPGRADE_TEXT_EXTRA, true);
                    startActivity(intent);
                } else {
                    // Without a current lesson the tap is ignored.
                    if (mainLogic.getCurrentLesson() == null)
                        return;

                    ArrayList<WordBankWord> vocabulary = mainLogic.getCurrentLesson().getArrayOfVocabulary();
                    // An empty vocabulary opens nothing; otherwise the whole list is passed with
                    // labels mode 2.
                    if (vocabulary.size() > 0) {
                        Intent intent = new Intent();
                        intent.setClass(VocabularyActivity.this, WordBankLabelsActivity.class);
                        intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.WordBank");
                        intent.putExtra("com.telnezo.jp.wb_labels_mode", 2);
                        intent.putParcelableArrayListExtra("com.telnezo.jp.wb_labels_addwords", vocabulary);
                        startActivity(intent);
                    }

                }
            }
        });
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

    private void initList() {

        // With no current lesson there is nothing to list, so the activity closes and the adapter
        // is not built.
        if (mainLogic.getCurrentLesson() == null) {
            finish();
            return;
        }

        vocabularyListAdapter = new VocabularyListAdapter(context, R.layout.vocabulary_list_item);
        vocabularyListAdapter.initList(mainLogic.getCurrentLesson().getArrayOfVocabulary(),
                mainLogic.isKanaEnabled(),
                mainLogic.isRomajiEnabled(),
                new VocabularyListAdapter.VocabularyListCallback() {

                    @Override
                    public void onClick(WordBankWord wordBankWord) {
                        // The list is redrawn with the flag false before playback; a word with an
                        // empty audio URL gets only this redraw and plays nothing.
                        if(!mainLogic.isScreenReaderActive())
                            vocabularyListAdapter.notifyDataSetChanged(false);
                        if (StringUtils.isEmpty(wordBankWord.getAudioUrl()))
                            return;

                        mainLogic.playShortAudio(wordBankWord.getAudioUrl());
                    }

                    @Override
                    public void onAdd(WordBankWord vocabulary) {
                        // Here the subscription status is tested for "free", "basic" or "expired";
                        // any of these opens the upgrade screen.
                        if (mainLogic.getSubscriptionStatus().equalsIgnoreCase("free") ||
                                mainLogic.getSubscriptionStatus().equalsIgnoreCase("basic") ||
                                mainLogic.getSubscriptionStatus().equalsIgnoreCase("expired")) {
                            Intent intent = new Intent();
                            intent.setClass(VocabularyActivity.this, WordBankEmptyActivity.class);
                            intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                            intent.putExtra(WordBankEmptyActivity.UPGRADE_TEXT_EXTRA, true);
                            startActivity(intent);
                        } else {
                            // The single word is wrapped in a one-item list so that the labels
                            // screen receives the same extras and mode 2 as with "add all".
                            ArrayList<WordBankWord> data = new ArrayList<WordBankWord>();
                            data.add(vocabulary);
                            Intent intent = new Intent();
                            intent.setClass(VocabularyActivity.this, WordBankLabelsActivity.class);
                            intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.WordBank");
                            intent.putExtra("com.telnezo.jp.wb_labels_mode", 2);
                            intent.putParcelableArrayListExtra("com.telnezo.jp.wb_labels_addwords", data);
                            startActivity(intent);
                        }
                    }
                });
        vocabularyListView.setAdapter(vocabularyListAdapter);
    }

}
