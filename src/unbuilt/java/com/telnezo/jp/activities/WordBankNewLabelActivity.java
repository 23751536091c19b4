/*
 * Lets the user name a new word bank label and, on Done, queues log actions that create it and can
 * move words into it. onCreate reads an action code, an optional previous label id and the words
 * to move from the launching intent. The Done handler shows a message if the name already exists;
 * otherwise it reserves a temporary label id and queues the actions on a background thread. The
 * actions run in a fixed order: add label, optionally unlabel the words from the previous label,
 * then add the words to the new label.
 */
package com.telnezo.jp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.wordbank.WBLogAddLabel;
import com.telnezo.jp.models.wordbank.WBLogAddWords;
import com.telnezo.jp.models.wordbank.WBLogUnlabelWords;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class WordBankNewLabelActivity extends BaseActivity {
	
	public static final String INTENT_ACTION = "com.telnezo.jp.wb_new_label_action";
	public static final String INTENT_ADD_WORDS = "com.telnezo.jp.wb_new_label_addwords";
	public static final String INTENT_PREV_LABEL = "com.telnezo.jp.wb_new_label_prev_label";
	
	@InjectView (R.id.top_bar_text)		private TextView topBarText;
	@InjectView (R.id.top_bar_cancel)	private TextView cancelButton;
	@InjectView (R.id.top_bar_done)		private TextView doneButton;
	
	@Inject private Context context;

	@InjectView (R.id.wb_enter_label)	private EditText enterLabel;
	
	private int mAction;
	private ArrayList<WordBankWord> mAddWords;
	private int mPrevLabelId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_new_label_activity);
        
        Intent intent = getIntent();
        // A missing action defaults to 0, which only creates the label; word handling happens only
        // for actions 2, 3 and 4.
        mAction = intent.getIntExtra(INTENT_ACTION, 0);
        // -1 means no previous label, and the Done handler checks for it before queuing an unlabel
        // action.
        mPrevLabelId = intent.getIntExtra(INTENT_PREV_LABEL, -1);
        mAddWords = null;
        // Action 2 carries the words as parcelables, while actions 3 and 4 carry ids resolved
        // through mainLogic; any other action leaves mAddWords null.
        if (mAction == 2) {
        	mAddWords = intent.getParcelableArrayListExtra(INTENT_ADD_WORDS);
        } else if ((mAction == 3) || (mAction == 4)) {
        	ArrayList<Integer> addWordsId = intent.getIntegerArrayListExtra(INTENT_ADD_WORDS);
        	if (addWordsId != null) {
        		mAddWords = mainLogic.getWordsById(addWordsId);
        	}
        }
        
        initTabBar();
        initTopBar();
        enterLabel.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                openKeyboard(enterLabel);
            }
            
        });
        // The result is ignored here; the call is made only for its effect on the word bank.
        sendAndGetWordBank(false, new GetWBCallback() {
            public void onResult(WordBankState state, boolean present) {}
        });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The keyboard is reopened on every resume, not just the first.
		openKeyboard(enterLabel);
	}

	private void initTabBar() {
		RelativeLayout rootView = (RelativeLayout) this.findViewById(R.id.wordbank_nl_root);
		tabBarController = new TabBarController(this, new Handler(), rootView, WordBankLabelsActivity.class);
        tabBarController.init();
	}
	
	private void initTopBar() {
		this.topBarText.setText(context.getResources().getString(R.string.wb_new_label_header_title));
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WordBankNewLabelActivity.this.finish();
			}
		});
		
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String name = enterLabel.getText().toString();
				// An empty name makes Done do nothing, and the screen stays open.
				if (name.length() > 0) {
					if (mainLogic.isWordBankLabelNamePresent(name)) {
						showCustomOkMessage("", getResources().getString(R.string.wb_label_name_exists, name), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
					} else {
						// The temporary id is taken on the UI thread before the thread starts. The
						// same id goes into both the add-label and add-words actions, so the words
						// attach to the label being created.
						final int tmpLabelId = mainLogic.getWBTemporaryLabelIndex();
						showWaitDialog();
						(new Thread() {
							public void run() {
								WBLogAddLabel logAction = new WBLogAddLabel();
								logAction.setTemporaryLabelId(tmpLabelId);
								logAction.setLabelTitle(name);
								mainLogic.addWordBankLogAction(logAction);
								
								// If there are no words, only the add-label action is queued and
								// sendWBLog is not called.
								if ((mAction == 2) || (mAction == 3) || (mAction == 4)) {
									if ((mAddWords != null) && (mAddWords.size() > 0)) {
										// For action 4 the words are unlabeled from their previous
										// label before being added, so they move rather than
										// belong to both labels.
										if ((mAction == 4) && (mPrevLabelId != -1)) {
											WBLogUnlabelWords logAction2 = new WBLogUnlabelWords();
											logAction2.setWords(mAddWords);
											logAction2.setLabelId(mPrevLabelId);
											mainLogic.addWordBankLogAction(logAction2);
										}
										WBLogAddWords logAction2 = new WBLogAddWords();
										logAction2.setWords(mAddWords);
										logAction2.setLabelId(tmpLabelId);
										mainLogic.addWordBankLogAction(logAction2);
										sendWBLog();
									}
								}
								// The dialog is hidden and the activity finished from this
								// background thread once all actions are queued.
								hideWaitDialog();
								WordBankNewLabelActivity.this.finish();
							}
						}).start();
					}
				}
			}
		});
	}
}
