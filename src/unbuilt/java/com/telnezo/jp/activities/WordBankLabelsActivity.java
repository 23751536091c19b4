/*
 * Shows the word bank's labels as a list whose behaviour depends on a mode number read from the
 * launching intent, after first sending free, basic or expired subscriptions to an upgrade screen.
 * Data arrives through sendAndGetWordBank: a synchronized ready flag makes every button handler
 * ignore taps until the callback accepts the result and calls initListAndButtons. That method
 * builds the adapter from a copy of the current word bank state. In modes 2 to 4, tapping a label
 * queues word bank log actions on a background thread and closes the screen; otherwise it opens
 * the words screen for that label. The flag mWordBankStateSent makes onPause and onDestroy send
 * the word bank log at most once between resumes.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.adapters.WordBankLabelListAdapter;
import com.telnezo.jp.callbacks.ItemListSelectableCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.telnezo.jp.models.wordbank.WBLogAddWords;
import com.telnezo.jp.models.wordbank.WBLogDeleteLabels;
import com.telnezo.jp.models.wordbank.WBLogUnlabelWords;
import com.telnezo.jp.models.wordbank.WBModes;
import com.telnezo.jp.models.wordbank.WordBankLabel;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

/**
 * Uses mainLogic, topBarLayout, tabBarController, showWaitDialog, hideWaitDialog,
 * sendAndGetWordBank and sendWBLog without declaring them, so they come from BaseActivity.
 */
public class WordBankLabelsActivity extends BaseActivity {

    /**
     * Read in onCreate with a default of 0, so an intent without this extra opens the screen in
     * mode 0.
     */
    public static final String INTENT_MODE = "com.telnezo.jp.wb_labels_mode";
    /**
     * Id of the label the words come from; the default -1 turns a mode 4 pick into a plain add
     * with no unlabel step.
     */
    public static final String INTENT_PREV_LABEL = "com.telnezo.jp.wb_labels_prev_label";
    /**
     * This one key carries two payload types: a parcelable WordBankWord list in mode 2, and an
     * Integer id list in modes 3 and 4.
     */
    public static final String INTENT_ADD_WORDS = "com.telnezo.jp.wb_labels_addwords";

    @InjectView(R.id.top_edit_button)
    private ImageView editButton;

    @InjectView(R.id.wb_label_control_panel)
    private LinearLayout bottomControlPanel;

    @InjectView(R.id.wb_select_all_button)
    private TextView bpSelectAll;

    @InjectView(R.id.wb_delete_selected_button)
    private TextView bpDelete;

    @InjectView(R.id.wb_label_list_refresh)
    private SwipeRefreshLayout wordBankListRefresh;

    @InjectView(R.id.wb_label_list)
    private ListView wordbankListView;

    @InjectView(R.id.wb_new_label)
    private ImageView newLabelButton;

    @InjectView(R.id.wb_new_label_line)
    private RelativeLayout newLabelLine;

    @InjectView(R.id.back_button)
    private ImageView backButton;

    @InjectView(R.id.bottom_bar_layout)
    private LinearLayout bottomBarLayout;

    @InjectView(R.id.topBarPlay)
    private ImageView playButton;

    @InjectView(R.id.top_bar_text)
    private TextView topBarText;

    @InjectFragment(R.id.wordbankAudioPlayer)
    private AudioPlayerUI audioPlayer;

    @Inject
    private Context context;

    @Inject
    private AudioPlayerIntentActions actions;

    private WordBankLabelListAdapter wordbankListAdapter;
    private BroadcastReceiver mediaBroadcastReciver;
    private IntentFilter mediaIntentFilter;
    /**
     * Set false before each fetch and true once the callback accepts the result; it is only read
     * and written through the synchronized accessors below.
     */
    private boolean mGotWBData = false;
    /**
     * True once sendWBLog has run, or when it is skipped on purpose by the onCreate redirect;
     * onResume resets it, so a later finish sends again.
     */
    private boolean mWordBankStateSent = false;

    private int mMode;  // 0 manage, 1 edit, 2 add words, 3 copy, 4 move
    private int mPrevLabelId = -1;
    /**
     * Value handed to selectAllLabels on the next Select All tap: true while the button shows the
     * select-all text, false while it shows unselect-all.
     */
    private boolean mSelectAllState;

    /**
     * In mode 2 this comes from the intent; in modes 3 and 4 it is filled on the background thread
     * from mAddWordsIds when a label is tapped.
     */
    private ArrayList<WordBankWord> mAddWords;
    private ArrayList<Integer> mAddWordsIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_labels_activity);

        mWordBankStateSent = false;

        // Setting mWordBankStateSent to true first means the onPause and onDestroy that follow
        // this finish() send no log.
        if (mainLogic.getSubscriptionType().equalsIgnoreCase("free") ||
            mainLogic.getSubscriptionType().equalsIgnoreCase("basic") ||
            mainLogic.getSubscriptionStatus().equalsIgnoreCase("expired")) {

            mWordBankStateSent = true;

            Intent newIntent = new Intent();
            newIntent.setClass(this, WordBankEmptyActivity.class);
            newIntent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
            newIntent.putExtra("com.telnezo.media.wb_upgrade_text", true);
            startActivity(newIntent);
            finish();
            // Returning skips intent parsing, tab bar and audio setup, and the data fetch for an
            // activity that is already finishing.
            return;
        }

        Intent intent = getIntent();

        mMode = intent.getIntExtra(INTENT_MODE, 0);
        mPrevLabelId = intent.getIntExtra(INTENT_PREV_LABEL, -1);

        mAddWords = null;
        mAddWordsIds = null;
        // Only the payload type that matches the mode is read, and the other field stays null;
        // modes 0 and 1 carry no words.
        if (mMode == 2) {
            mAddWords = intent.getParcelableArrayListExtra(INTENT_ADD_WORDS);
        } else if (mMode == 3 || mMode == 4) {
            mAddWordsIds = intent.getIntegerArrayListExtra(INTENT_ADD_WORDS);
        }

        // Assigned before initTabBar and before switchMode runs in onResume; switchMode still
        // null-checks it before colouring it.
        topBarLayout = (RelativeLayout) findViewById(R.id.mainTopBarMainLayout);

        initTabBar();
        initAudio();

        // Modes 0 and 2 pass true as waitForValue and modes 1, 3 and 4 pass false;
        // sendAndGetWordBank decides what that flag changes.
        getData(mMode == 0 || mMode == 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWordBankStateSent = false;

        initTopBar();

        // If the fetch has not returned yet, its callback builds the list. Otherwise the list is
        // rebuilt here from the current state.
        if (hasGotWBData()) {
            initListAndButtons();
        }

        // The receiver is registered before updatePlayerState is called.
        registerBroadcastRecivers();
        mainLogic.updatePlayerState();
    }

    @Override
    protected void onPause() {
        // Balances the registration made in every onResume. The lazily created receiver is the
        // same instance each time.
        if (mediaBroadcastReciver != null)
            unregisterReceiver(mediaBroadcastReciver);

        // While finishing, the log is sent here. Otherwise onDestroy sends it, and the flag stops
        // a second send when both run.
        if (isFinishing()) {
            if (!mWordBankStateSent) {
                mWordBankStateSent = true;
                sendWBLog();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (!mWordBankStateSent) {
            mWordBankStateSent = true;
            sendWBLog();
        }
        super.onDestroy();
    }

    /**
     * Synchronized together with hasGotWBData, so the callback's write and the handlers' reads go
     * through the same lock.
     */
    private synchronized void setGotWBData(boolean gotWBData) {
        mGotWBData = gotWBData;
    }

    private synchronized boolean hasGotWBData() {
        return mGotWBData;
    }

    /**
     * Clearing the flag first makes the edit, select, delete and new-label handlers ignore taps
     * until this fetch's callback runs.
     */
    private void getData(boolean waitForValue) {
        setGotWBData(false);
        sendAndGetWordBank(waitForValue, new GetWBCallback() {
            @Override
            public void onResult(WordBankState wordBankState, boolean isSubscriptionForbidden) {
                // In mode 2 a forbidden subscription still gets the list. Other modes redirect
                // with the upgrade-text extra false, unlike the onCreate redirect, which passes
                // true.
                if (isSubscriptionForbidden && mMode != 2) {
                    Intent newIntent = new Intent();
                    newIntent.setClass(WordBankLabelsActivity.this, WordBankEmptyActivity.class);
                    newIntent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    newIntent.putExtra("com.telnezo.media.wb_upgrade_text", false);
                    startActivity(newIntent);
                    finish();
                } else {
                    setGotWBData(true);
                    initListAndButtons();
                }
            }
        });
    }

    private void initTabBar() {
        RelativeLayout tabBarLayout = (RelativeLayout) findViewById(R.id.wordbank_root);
        tabBarController = new TabBarController(this, new Handler(), tabBarLayout, WordBankLabelsActivity.class);
        tabBarController.init();
    }

    private void registerBroadcastRecivers() {
        registerReceiver(getMediaBroadcastReceiver(), getMediaIntentFilter());
    }

    /**
     * Created once and reused, so the instance registered in onResume is the one onPause
     * unregisters.
     */
    private BroadcastReceiver getMediaBroadcastReceiver() {
        if (mediaBroadcastReciver == null) {
            mediaBroadcastReciver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    // The filter holds only this action, but the check keeps other actions from
                    // touching the views.
                    if (action.equals("com.telnezo.media.get_all_player_state")) {

                        boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);

                        if (isPlaying) {
                            playButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.GONE);
                        }

                        // While playing, the bottom part is always shown, and the top part only
                        // when audioPlayer reports its top bar state as on; when not playing, both
                        // are hidden.
                        if (isPlaying) {
                            if (audioPlayer.getTopBarState())
                                audioPlayer.showTopPart();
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
            mediaIntentFilter = new IntentFilter("com.telnezo.media.get_all_player_state");
        }
        return mediaIntentFilter;
    }

    /**
     * Both parts start hidden and stay so until a player-state broadcast reports playback.
     */
    private void initAudio() {
        audioPlayer.hideTopPart();
        audioPlayer.hideBottomPart();
        audioPlayer.init();
    }

    /**
     * Only changes views: title, edit and back buttons, bottom panel and top bar colour. It
     * neither sets mMode nor rebuilds the list. Modes 2, 3 and 4 share one layout that differs
     * only in title, and any value other than 1 to 4 gets the default layout.
     */
    private void switchMode(int toMode) {
        Ln.v("WB_Labels: switchMode: " + WBModes.toStr(mMode) + " >-> " + WBModes.toStr(toMode));

        switch (toMode) {
            case 2:
                topBarText.setText(context.getResources().getString(R.string.wb_add_header_title));
                editButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                bottomControlPanel.setVisibility(View.GONE);
                if (topBarLayout != null)
                    topBarLayout.setBackgroundColor(mainLogic.getColorForTopBar());
                break;
            case 3:
                topBarText.setText(context.getResources().getString(R.string.wb_copy_header_title));
                editButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                bottomControlPanel.setVisibility(View.GONE);
                if (topBarLayout != null)
                    topBarLayout.setBackgroundColor(mainLogic.getColorForTopBar());
                break;
            case 4:
                topBarText.setText(context.getResources().getString(R.string.wb_move_header_title));
                editButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                bottomControlPanel.setVisibility(View.GONE);
                if (topBarLayout != null)
                    topBarLayout.setBackgroundColor(mainLogic.getColorForTopBar());
                break;
            case 1:
                topBarText.setText(context.getResources().getString(R.string.wb_edit_wb_header_title));
                editButton.setVisibility(View.VISIBLE);
                editButton.setImageResource(R.drawable.icn_topbar_done);
                backButton.setVisibility(View.INVISIBLE);
                bottomControlPanel.setVisibility(View.VISIBLE);
                bpSelectAll.setText(getResources().getString(R.string.select_all));
                // Entering edit mode resets Select All, so the first tap checks every label.
                mSelectAllState = true;

                // Edit mode takes its top bar colour from resources; every other mode uses
                // mainLogic's colour.
                if (topBarLayout != null)
                    topBarLayout.setBackgroundColor(getResources().getColor(R.color.edit_topbar));
                break;
            default:
                topBarText.setText(context.getResources().getString(R.string.wb_header_title));
                editButton.setVisibility(View.VISIBLE);
                editButton.setImageResource(R.drawable.icn_topbar_edit);
                backButton.setVisibility(View.VISIBLE);
                bottomControlPanel.setVisibility(View.GONE);
                if (topBarLayout != null)
                    topBarLayout.setBackgroundColor(mainLogic.getColorForTopBar());
                break;
        }
    }

    /**
     * Runs on each resume, so the mode's layout is reapplied and the listeners are set again.
     */
    private void initTopBar() {
        switchMode(mMode);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPlayer.switchTopBarState();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasGotWBData())
                    return;

                // Toggles only between 0 and 1. The edit button is hidden in modes 2 to 4, so no
                // other mode reaches this.
                if (mMode == 1) {
                    mMode = 0;
                } else {
                    mMode = 1;
                }

                switchMode(mMode);
                // The list must be rebuilt because the adapter takes the mode at initList, and the
                // special labels differ between modes 0 and 1.
                initListAndButtons();
            }
        });

        bpSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasGotWBData())
                    return;
                // Passes the current state (true selects all, false unselects all), then flips it
                // so the text shows the next action.
                wordbankListAdapter.selectAllLabels(mSelectAllState);

                mSelectAllState = !mSelectAllState;
                if (mSelectAllState)
                    bpSelectAll.setText(getResources().getString(R.string.select_all));
                else
                    bpSelectAll.setText(getResources().getString(R.string.unselect_all));
            }
        });

        bpDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasGotWBData())
                    return;

                final ArrayList labels = wordbankListAdapter.getCheckedLabels(true);

                // With nothing checked, no dialog opens.
                if (labels.size() == 0) {
                    return;
                }

                Ln.v("WordBankLabelsActivity: bpDelete MSG: confirm delete");
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(R.string.wb_confirm_delete)
                        .setCancelable(true)
                        .setMessage(getResources().getString(R.string.wb_confirm_delete_labels_msg, labels.size()))
                        .setPositiveButton(R.string.delete_selected, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                showWaitDialog();

                                // The delete action is queued off the UI thread. Resetting Select
                                // All, rebuilding the list and hiding the wait dialog then happen
                                // on the UI thread.
                                new Thread() {
                                    public void run() {
                                        WBLogDeleteLabels deleteCommand = new WBLogDeleteLabels();
                                        deleteCommand.addLabelIds(labels);
                                        mainLogic.addWordBankLogAction(deleteCommand);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSelectAllState = true;
                                                bpSelectAll.setText(getResources().getString(R.string.select_all));
                                                initListAndButtons();
                                                hideWaitDialog();
                                            }
                                        });
                                    }
                                }.start();
                            }
                        })
                        .setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
    }

    private void initListAndButtons() {
        Ln.v("WB_Labels: initListAndButtons: Mode = " + WBModes.toStr(mMode));

        ArrayList<WordBankLabel> wordbankList;

        // clone gives a separate list holding the same label objects, so inserting the special
        // labels at index 0 leaves the state's own list unchanged.
        WordBankState state = mainLogic.getWordBankState();
        if (state != null) {
            wordbankList = (ArrayList<WordBankLabel>) state.getLabels().clone();
        } else {
            wordbankList = new ArrayList<WordBankLabel>();
        }

        // Resulting order. Mode 2 always gives [special label 2, state labels]. Mode 0 with a
        // non-empty label 2 gives [special label 1, special label 2, state labels], because each
        // insert goes to index 0. Modes 1, 3 and 4 get the state labels only.
        if (mMode == 2) {
            WordBankLabel labelFromAdd = mainLogic.getSpecWordBankLabel(2);
            wordbankList.add(0, labelFromAdd);
        } else if (mMode == 0) {
            WordBankLabel labelUnlabeled = mainLogic.getSpecWordBankLabel(2);
            // In mode 0, special label 2 is listed only when it holds at least one word.
            if (labelUnlabeled.getNumberOfWords() > 0) {
                wordbankList.add(0, labelUnlabeled);
            }

        }

        // In manage mode the [All Words] label goes first
        if (mMode == 0) {
            WordBankLabel labelAllWords = mainLogic.getSpecWordBankLabel(1);
            wordbankList.add(0, labelAllWords);
        }

        // The new-label row is shown in every mode except edit mode 1.
        if (mMode == 0 || mMode == 2 || mMode == 3 || mMode == 4) {

            newLabelLine.setVisibility(View.VISIBLE);
            newLabelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasGotWBData())
                        return;

                    Intent newIntent = new Intent();
                    newIntent.setClass(WordBankLabelsActivity.this, WordBankNewLabelActivity.class);
                    newIntent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    newIntent.putExtra("com.telnezo.jp.wb_new_label_prev_label", mPrevLabelId);

                    // The action extra is 2 with a word list, the mode itself (3 or 4) with an id
                    // list, and 0 otherwise. For example, mode 3 with an empty id list sends
                    // action 0 and no words.
                    if (mMode == 2 && mAddWords != null && mAddWords.size() > 0) {
                        newIntent.putParcelableArrayListExtra("com.telnezo.jp.wb_new_label_addwords", mAddWords);
                        newIntent.putExtra("com.telnezo.jp.wb_new_label_action", 2);
                    } else if ((mMode == 3 || mMode == 4) && mAddWordsIds != null && mAddWordsIds.size() > 0) {
                        newIntent.putIntegerArrayListExtra("com.telnezo.jp.wb_new_label_addwords", mAddWordsIds);
                        newIntent.putExtra("com.telnezo.jp.wb_new_label_action", mMode);
                    } else {
                        newIntent.putExtra("com.telnezo.jp.wb_new_label_action", 0);
                    }

                    startActivity(newIntent);

                    // In the picking modes this screen closes, so the user does not come back to
                    // it after creating the label.
                    if (mMode == 2 || mMode == 3 || mMode == 4) {
                        finish();
                    }
                }
            });

        } else {
            newLabelLine.setVisibility(View.GONE);
        }

        // A new adapter is made on every rebuild, so checked rows are not kept across rebuilds.
        wordbankListAdapter = new WordBankLabelListAdapter(context, R.layout.wb_label_list_item);
        wordbankListAdapter.initList(wordbankList, mMode, new ItemListSelectableCallback<WordBankLabel>() {
            @Override
            public void onClick(final WordBankLabel item) {

                // In modes 2 to 4 a tap picks the target label instead of opening it.
                if (mMode == 2 || mMode == 3 || mMode == 4) {
                    showWaitDialog();
                    new Thread() {
                        public void run() {

                            // The ids are resolved to word objects here on the background thread;
                            // the result replaces mAddWords.
                            if (mMode == 3 || mMode == 4) {
                                if (mAddWordsIds != null && mAddWordsIds.size() > 0)
                                    mAddWords = mainLogic.getWordsById(mAddWordsIds);
                            }

                            // With no words to apply, nothing is queued, but the wait dialog is
                            // still hidden and the screen still finishes.
                            if (mAddWords != null && mAddWords.size() > 0) {
                                // A move queues the unlabel from the previous label before the add
                                // to the chosen one. Without a previous label, mode 4 acts like
                                // copy.
                                if (mMode == 4 && mPrevLabelId != -1) {
                                    WBLogUnlabelWords moveCommand = new WBLogUnlabelWords();
                                    moveCommand.setWords(mAddWords);
                                    moveCommand.setLabelId(mPrevLabelId);
                                    mainLogic.addWordBankLogAction(moveCommand);
                                }

                                WBLogAddWords addCommand = new WBLogAddWords();
                                addCommand.setWords(mAddWords);
                                addCommand.setLabelId(item.getId());
                                mainLogic.addWordBankLogAction(addCommand);
                            }
                            hideWaitDialog();
                            finish();
                        }
                    }.start();
                } else {

                    Intent newIntent = new Intent();
                    newIntent.setClass(WordBankLabelsActivity.this, WordBankWordsActivity.class);
                    newIntent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.WordBank");
                    // The whole label object goes to the words screen as an extra.
                    newIntent.putExtra("com.telnezo.jp.wb_words_label", item);

                    startActivity(newIntent);
                }
            }

            @Override
            public void onSelect(int position, boolean checked) {
                // When the adapter's all-selected status equals mSelectAllState, the button text
                // is stale, so it is flipped. For example, with mSelectAllState true, checking the
                // last unchecked label makes isAllSelected true, and the flag becomes false with
                // the unselect-all text.
                if (mSelectAllState == wordbankListAdapter.isAllSelected()) {
                    mSelectAllState = !mSelectAllState;
                    if (mSelectAllState)
                        bpSelectAll.setText(getResources().getString(R.string.select_all));
                    else
                        bpSelectAll.setText(getResources().getString(R.string.unselect_all));
                }
            }
        });

        wordbankListView.setAdapter(wordbankListAdapter);

        // Pull-to-refresh is enabled only in mode 0 and is switched off in every other mode.
        if (mMode == 0) {
            wordBankListRefresh.setEnabled(true);

            wordBankListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner stops at once; getData(true) refetches, and its callback
                    // rebuilds the list.
                    wordBankListRefresh.setRefreshing(false);
                    Ln.v("Refreshing WordBank (Labels) ...");
                    getData(true);
                }
            });
        } else {
            wordBankListRefresh.setEnabled(false);
        }
    }
}
