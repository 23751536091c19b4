/*
 * Shows the current lesson's transcript line by line, with one list adapter for each transcript
 * version (at most four) and one button for each version that puts that adapter into the shared
 * list. onCreate sets up the tab bar, the top bar, the audio player and the list, in that order;
 * initList runs last and may finish the activity. Tapping a line plays short audio, taken from a
 * local path or from the base URL depending on the download extra. A broadcast receiver is
 * registered in onResume and unregistered in onPause. While it is registered, it refreshes the
 * adapters when short audio finishes and shows or hides the player and play button from
 * player-state broadcasts.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.adapters.LineByLineAdapter;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.telnezo.jp.models.LessonDetailsTranscript;
import com.telnezo.jp.models.LessonDetailsTranscriptLine;
import com.telnezo.jp.utils.AutoResizeButton;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class LineByLineActivity extends BaseActivity{
    /**
     * Boolean extra, default false; when true the tab bar marks MyLibraryActivity and tapped items
     * are played as given instead of being prefixed with the base URL.
     */
    public static final String INTENT_EXTRA_IS_DOWNLOAD = "com.telnezo.jp.isLessonDownloaded";

    @InjectView(R.id.signout_button)
    private ImageView backButton;

    @InjectView(R.id.top_bar_text)
    private TextView topBarText;

    @InjectFragment(R.id.lineByLineAudioPlayer)
    private AudioPlayerUI audioPlayer;

    @InjectView(R.id.lineByLineList)
    private ListView mainList;

    @InjectView(R.id.topBarPlay)
    private ImageView playButton;

    /**
     * Created lazily and then kept, so the instance unregistered in onPause is the same one
     * registered in onResume.
     */
    private BroadcastReceiver mediaBroadcastReciver;

    private IntentFilter mediaIntentFilter;

    @InjectView(R.id.lineButtonEnglish)
    private AutoResizeButton englishButton;

    @InjectView(R.id.lineButtonRomajil)
    private AutoResizeButton romajilButton;

    @InjectView(R.id.lineButtonKanji)
    private AutoResizeButton kanjiButton;

    @InjectView(R.id.lineButtonHiragana)
    private AutoResizeButton hiraganaButton;

    @InjectView(R.id.bottom_bar_layout)
    private LinearLayout bottomBarLayout;

    @Inject
    private AudioPlayerIntentActions actions;

    private LineByLineAdapter englishAdapter;

    private LineByLineAdapter romajiAdapter;

    private LineByLineAdapter kanjiAdapter;

    private LineByLineAdapter hiraganaAdapter;

    /**
     * Filled in transcript order, so index i here lines up with index i in arrayOfButtons; button
     * i's listener shows adapter i.
     */
    private ArrayList<LineByLineAdapter> arrayOfAdapters = new ArrayList<LineByLineAdapter>();

    /**
     * Fixed order set in initList: kanji, english, romaji, hiragana. Transcript entry i is bound
     * to the button at position i whatever its heading says.
     */
    private ArrayList<Button> arrayOfButtons = new ArrayList<Button>();

    @Inject
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_by_line_activity);

        initTabBar();
        initTopBar();
        initAudio();
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume and unregistered on every pause, so broadcasts are handled
        // only while the screen is in the foreground.
        registerBroadcastRecivers();

        mainLogic.updatePlayerState();
    }

    private void initTabBar() {
        final boolean isDownload = getIntent().getBooleanExtra(INTENT_EXTRA_IS_DOWNLOAD, false);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.line_by_line_root);
        // Example: extra true selects MyLibraryActivity in the tab bar; extra missing or false
        // selects LessonsListActivity.
        Class tabBarSelected = (isDownload) ? MyLibraryActivity.class : LessonsListActivity.class;
        tabBarController = new TabBarController(this, new Handler(), root, tabBarSelected);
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
                    if (intent.getAction().equals("com.telnezo.mediaplayer.shortaudio.finished")) {
                        // While a screen reader is active, finished short audio causes no adapter
                        // refresh.
                        if (mainLogic.isScreenReaderActive())return;

                        if(kanjiAdapter!=null) {
                            kanjiAdapter.notifyDataSetChanged(true);
                        }
                        if(englishAdapter!=null) {
                            englishAdapter.notifyDataSetChanged(true);
                        }
                        if(romajiAdapter!=null) {
                            romajiAdapter.notifyDataSetChanged(true);
                        }
                        if(hiraganaAdapter!=null) {
                            hiraganaAdapter.notifyDataSetChanged(true);
                        }
                        // The list's current adapter is refreshed here too; every adapter initList
                        // puts in the list is a LineByLineAdapter, so the cast holds.
                        if (mainList != null && mainList.getAdapter() != null)
                            ((LineByLineAdapter) mainList.getAdapter()).notifyDataSetChanged(true);
                    } else  if (intent.getAction().equals("com.telnezo.media.get_all_player_state")) {

                        boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);

                        // The play button is visible only while audio is playing.
                        if (isPlaying) {
                            playButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.GONE);
                        }

                        if (isPlaying) {
                            // The top part reappears only if the top-bar state (toggled by the
                            // play button) says so; the bottom part always shows while playing.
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
            // Lazily built once and covers exactly the two actions onReceive handles.
            mediaIntentFilter = new IntentFilter("com.telnezo.mediaplayer.shortaudio.finished");

            mediaIntentFilter.addAction("com.telnezo.media.get_all_player_state");
        }
        return mediaIntentFilter;
    }

    private void deselectAllButtons() {
        englishButton.setSelected(false);
        romajilButton.setSelected(false);
        kanjiButton.setSelected(false);
        hiraganaButton.setSelected(false);
    }

    private void initAudio() {
        // Both parts start hidden and are only shown when a state broadcast reports playback.
        audioPlayer.hideTopPart();
        audioPlayer.hideBottomPart();
        audioPlayer.init();
    }

    private void initTopBar() {
        mainLogic.updatePlayerState();
        topBarText.setText("Line-By-Line Audio");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backButton.setImageResource(R.drawable.topbar_back);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state that the receiver reads before showing the top part.
                audioPlayer.switchTopBarState();
            }
        });
    }

    @Override
    protected void onPause() {
        // The receiver only exists once onResume has created and registered it.
        if (mediaBroadcastReciver != null)
            unregisterReceiver(mediaBroadcastReciver);
        super.onPause();
    }

    private LineByLineAdapter initAdapter(ArrayList<LessonDetailsTranscriptLine> inArrayOfLines) {
        final LineByLineAdapter adapter = new LineByLineAdapter(context, R.layout.expansion_list_item_audio);
        adapter.init(inArrayOfLines);
        adapter.setCallback(new ItemListCallback<String>() {
            @Override
            public void onClick(String item) {
                // The refresh runs before the empty check, so a tap on an item with no audio still
                // refreshes the adapter.
                if (!mainLogic.isScreenReaderActive())adapter.notifyDataSetChanged(false);
                if (StringUtils.isEmpty(item)) return;
                // Downloaded lessons play the item path as is; otherwise the item is appended to
                // the base URL.
                if (getIntent().getBooleanExtra(INTENT_EXTRA_IS_DOWNLOAD, false)) {
                    mainLogic.playShortAudio(item);
                }
                else {
                    mainLogic.playShortAudio(mainLogic.getBaseUrl()+item);
                }
            }
        });
        return adapter;
    }

    private void initList() {
        // With no current lesson the activity closes before any button is wired; since initList
        // runs last in onCreate, nothing else is skipped.
        if(mainLogic.getCurrentLesson()==null){
            finish();
            return;
        }
        arrayOfButtons.add(kanjiButton);
        arrayOfButtons.add(englishButton);
        arrayOfButtons.add(romajilButton);
        arrayOfButtons.add(hiraganaButton);
        // All four buttons start hidden; only those matched to a transcript entry are shown again
        // in the loop.
        kanjiButton.setVisibility(View.GONE);
        englishButton.setVisibility(View.GONE);
        romajilButton.setVisibility(View.GONE);
        hiraganaButton.setVisibility(View.GONE);
        for(int i=0;i<mainLogic.getCurrentLesson().getArrayOfTranscript().size();i++) {
            // Only four buttons exist, so a fifth or later entry is logged and ignored. Example:
            // with 5 transcripts, entries 0–3 get buttons and entry 4 is dropped.
            if(i>=4){
                Ln.e("WRONG JSON FOR LINE-BY-LINE!");
                break;
            }
            final LessonDetailsTranscript lessonDetailsTranscript=mainLogic.getCurrentLesson().getArrayOfTranscript().get(i);
            final LineByLineAdapter adapter=initAdapter(lessonDetailsTranscript.getArrayOfLines());
            arrayOfAdapters.add(adapter);
            // The listener captures this final copy of i.
            final int index=i;
            arrayOfButtons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deselectAllButtons();
                    mainList.setAdapter(arrayOfAdapters.get(index));
                    arrayOfButtons.get(index).setSelected(true);
                }
            });
            arrayOfButtons.get(i).setVisibility(View.VISIBLE);
            arrayOfButtons.get(i).setText(lessonDetailsTranscript.getHeading());
        }
        // The first transcript is selected by default; this reads adapter 0, so at least one
        // transcript entry must exist.
        deselectAllButtons();
        arrayOfButtons.get(0).setSelected(true);
        mainList.setAdapter(arrayOfAdapters.get(0));
    }
}
