/*
 * Shows the words stored under one word bank label, which arrives as a parcelable extra, and lets
 * the user edit that label and its words. onCreate starts an asynchronous word bank fetch, and its
 * callback builds the list; onResume also builds it if data is already present. The activity has
 * two modes, 0 for viewing and 1 for editing, toggled by the edit button; switchMode sets the bars
 * and initListAndButtons rebuilds the list for the current mode. Copy and move open the labels
 * screen, while remove-label, delete and rename post log actions to mainLogic and then reload the
 * label. A media receiver is registered in onResume and unregistered in onPause.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.adapters.WordBankWordListAdapter;
import com.telnezo.jp.callbacks.ItemListSelectableCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.telnezo.jp.models.wordbank.WBLogDeleteWords;
import com.telnezo.jp.models.wordbank.WBLogUnlabelWords;
import com.telnezo.jp.models.wordbank.WBLogUpdateLabel;
import com.telnezo.jp.models.wordbank.WBModes;
import com.telnezo.jp.models.wordbank.WordBankLabel;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class WordBankWordsActivity extends BaseActivity
{
	// Intents
    public static final String INTENT_LABEL	= "com.telnezo.jp.wb_words_label";
    
    @InjectView(R.id.wb_words_list)
    private ListView 			wordbankListView;
    
    @InjectView(R.id.wb_words_list_refresh)
    private SwipeRefreshLayout 	wordBankListRefresh;
    
    // Top bar
    @InjectView(R.id.top_bar_text)
	private TextView 			topBarText;
    
	@InjectView(R.id.back_button)
	private ImageView 			backButton;
	
	@InjectView(R.id.topBarPlay)
	private ImageView 			playButton;
	
	@InjectView(R.id.top_edit_button)
	private ImageView 			editButton;
    
    // Bottom bar
	@InjectView(R.id.bottom_bar_layout)
	private LinearLayout		bottomBarLayout;
    
    // Top label bar
	@InjectView(R.id.wb_words_dot)
	private ImageView 			labelDot;
	
	@InjectView(R.id.wb_words_label_text)
	private TextView 			labelText;
	
	@InjectView(R.id.wb_words_label_edit)
	private EditText 			labelEdit;
	
	@InjectView(R.id.wb_words_label_words)
	private TextView 			labelWords;
	
	@InjectView(R.id.wb_label_line)
	private RelativeLayout 		labelLine;
    
    // Control panel
	@InjectView(R.id.wb_word_control_panel)
	private LinearLayout		bottomControlPanel;
	
	@InjectView(R.id.wb_select_all_button)
	private TextView 			bpSelectAll;
	
	@InjectView(R.id.wb_edit_selected_button)
	private TextView 			bpEditSelected;
    
    // Audio manager
    @InjectFragment(R.id.wordbankAudioPlayer)
    private AudioPlayerUI 		audioPlayer;
    
    // Application constants
    @Inject
    private AudioPlayerIntentActions actions;
    
    @Inject
    private Context 			context;
    
    // Intents
    private IntentFilter 		mediaIntentFilter;
    /**
     * Created lazily by getMediaBroadcastReceiver and then reused, so onPause unregisters the same
     * instance that onResume registered.
     */
    private BroadcastReceiver	mediaBroadcastReciver;
    
    // Helper objects
    private WordBankWordListAdapter 	wordbankListAdapter;
    /**
     * Reloaded from mainLogic on each list build and after every edit action, so it can be
     * replaced from a worker thread or become null if the label no longer exists.
     */
    private WordBankLabel 				wbLabel 			= null;
    
    // Edit mode variables
    private int mMode;
    /**
     * Set to true only for ordinary labels (spec label 0), so only those show the rename field in
     * edit mode.
     */
    private boolean mEditableLabelName 	= false;
    /**
     * True while the select-all button offers "select all" and false while it offers "unselect
     * all"; the next tap passes this value to selectAllWords.
     */
    private boolean mSelectAllState;
    
    // data loading variables
    private boolean mGotWBData = false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wb_words_activity);
		
		// The activity always starts in view mode, whatever the state of the previous instance.
		mMode = 0;
		
		// get label
		wbLabel = (WordBankLabel) getIntent().getParcelableExtra(INTENT_LABEL);
	    if(wbLabel == null)
	    {
	    	finish();
	    }
	    
	    // Stored before initTabBar and the first onResume, because switchMode recolours this
	    // layout when it is not null.
	    topBarLayout = (RelativeLayout) findViewById(R.id.mainTopBarMainLayout);
	      
	    initTabBar();
	      
	    // Hides both audio player parts before the first media broadcast arrives; the receiver
	    // shows them again if a player is running.
	    initAudio();
	    
        hideKeyboard();
        mEditableLabelName = false;
        
        // Passes false because this is the first load rather than a pull-to-refresh; the list is
        // built when the callback fires.
        getData(false);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		initTopBar();
		
		// On the first resume the fetch is usually still pending and the callback builds the list;
		// later resumes rebuild it right away so that edits made on other screens show.
		if (hasGotWBData())
		{
			initListAndButtons();
		}
		
		// Registered before updatePlayerState so that any player-state broadcast that follows
		// reaches this receiver.
		registerBroadcastRecivers();
	    mainLogic.updatePlayerState();
	}
	
	@Override
	protected void onPause()
	{
		// Skips unregistering when no receiver was ever created, which avoids an
		// IllegalArgumentException from unregisterReceiver.
		if(mediaBroadcastReciver != null)
        {
			unregisterReceiver(mediaBroadcastReciver);
        }
		
        super.onPause();
	}
	
	//*******************************************************************************************
	// GETTERS and SETTERS
	//*******************************************************************************************
	
	private synchronized void setGotWBData(boolean state)
	{
		mGotWBData = state;
	}
	
	private synchronized boolean hasGotWBData()
	{
		return mGotWBData;
	}
    
    //***********************************************************************************************
	// BASIC METHODS
	//***********************************************************************************************
    
    private void getData(boolean refresh)
	{
		// Clears the flag first so that edit, select-all and edit-selected ignore taps until fresh
		// data has arrived.
		setGotWBData(false);
		
		sendAndGetWordBank(refresh, new GetWBCallback()
							{
						
								@Override
								public void onResult(WordBankState state, boolean allowContinue)
								{
									// The callback ignores the returned state and allowContinue;
									// initListAndButtons reads the label and its words back from
									// mainLogic instead.
									setGotWBData(true);
									
									initListAndButtons();
								}
							});
	}
	
	 //***********************************************************************************************
	// INITIALIZATION
	//***********************************************************************************************
	
	private void initTabBar()
	{
		RelativeLayout wordbankListLayout = (RelativeLayout) findViewById(R.id.wordbank_w_root);
		// Gives the tab bar this screen's root layout and WordBankLabelsActivity.class.
		tabBarController = new TabBarController(this, new Handler(), wordbankListLayout, WordBankLabelsActivity.class);
	    tabBarController.init();
	}
    
    private void registerBroadcastRecivers()
    {
        registerReceiver(getMediaBroadcastReceiver(), getMediaIntentFilter());
    }
    
    private BroadcastReceiver getMediaBroadcastReceiver()
    {
        if(mediaBroadcastReciver == null)
        {
        	mediaBroadcastReciver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // After a short clip finishes, the list is redrawn with the true flag. This is
                    // skipped while a screen reader is active, so its focus is not moved by a
                    // rebuild.
                    if(intent.getAction().equals("com.telnezo.mediaplayer.shortaudio.finished"))
                    {
                    	// refresh button
                    	if(!mainLogic.isScreenReaderActive())
                    	{
                    		wordbankListAdapter.notifyDataSetChanged(true);
                    	}
                    }
                    else if(intent.getAction().equals("com.telnezo.media.get_all_player_state"))
                    {
                        // Defaults to false when the extra is missing, so the play button and both
                        // player parts are then hidden.
                        boolean isPlayerRunning = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);
                        if(isPlayerRunning)
                        {
                            playButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            playButton.setVisibility(View.GONE);
                        }
                        
                        if(isPlayerRunning)
                        {
                        	// The bottom part is always shown while a player runs, but the top
                        	// part only when the player reports its top bar state as open.
                        	if(audioPlayer.getTopBarState())
                        	{
                        		audioPlayer.showTopPart();
                        	}
                        	audioPlayer.showBottomPart();
                        }
                        else
                        {
                            audioPlayer.hideTopPart();
                            audioPlayer.hideBottomPart();
                        }
                    }
                }
            };
        }
        
        return mediaBroadcastReciver;
    }
    
    private IntentFilter getMediaIntentFilter()
    {
        if(mediaIntentFilter == null)
        {
            // Listens for both actions that onReceive handles; built once and reused on each
            // registration.
            mediaIntentFilter = new IntentFilter("com.telnezo.mediaplayer.shortaudio.finished");
            mediaIntentFilter.addAction("com.telnezo.media.get_all_player_state");
        }
        
        return mediaIntentFilter;
    }
    
    private void initAudio()
	{
		audioPlayer.hideTopPart();
	    audioPlayer.hideBottomPart();
	    
	    audioPlayer.init();
	}
	
	//*******************************************************************************************
	// EDIT BUTTONS ACTIONS
	//*******************************************************************************************
	
	private void editWordsCopy()
	{
		// The true argument is also passed to getCheckedWords and anyWordsChecked; here it yields
		// the dictionary ids of the checked words.
		ArrayList<Integer> ids = wordbankListAdapter.getCheckedWordsIds(true);
		if(ids.size() == 0)
		{
			return;
		}
		
		Intent intent = new Intent();
		intent.setClass(this, WordBankLabelsActivity.class);
		intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.WordBank");
		// Opens the labels screen in mode 3 with the chosen ids and no previous label (-1), so
		// words are added to a label without being taken from this one.
		intent.putExtra("com.telnezo.jp.wb_labels_mode", 3);
		intent.putIntegerArrayListExtra("com.telnezo.jp.wb_labels_addwords", ids);
		intent.putExtra("com.telnezo.jp.wb_labels_prev_label", -1);
		startActivity(intent);
	}
	
	private void editWordsMove()
	{
		// Moving is offered only for ordinary labels, because special labels have no label id to
		// move words out of.
		if(wbLabel.getSpecLabel() != 0)
		{
			return;
		}
		
		ArrayList<Integer> ids = wordbankListAdapter.getCheckedWordsIds(true);
		if(ids.size() == 0)
		{
			return;
		}
		
		Intent intent = new Intent();
		intent.setClass(this, WordBankLabelsActivity.class);
		intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.WordBank");
		// Mode 4 with the current label's id as the previous label, so the labels screen can take
		// the words out of this label when it adds them to the target.
		intent.putExtra("com.telnezo.jp.wb_labels_mode", 4);
		intent.putIntegerArrayListExtra("com.telnezo.jp.wb_labels_addwords", ids);
		if(wbLabel.getSpecLabel() == 0)
		{
			intent.putExtra("com.telnezo.jp.wb_labels_prev_label", wbLabel.getId());
		}
		else
		{
			intent.putExtra("com.telnezo.jp.wb_labels_prev_label", -1);
		}
		startActivity(intent);
	}
	
	private void editWordsRemoveLabel()
	{
		if(wbLabel.getSpecLabel() != 0)
		{
			return;
		}
		
		// Unlike copy and move, unlabel sends the checked word objects themselves rather than
		// their ids.
		final ArrayList words = wordbankListAdapter.getCheckedWords(true);
		if(words.size() == 0)
		{
			return;
		}
		
		// The wait dialog stays up until the worker thread reloads the list on the UI thread or
		// finishes the activity.
		showWaitDialog();
		Thread updateLabelsThread = new Thread()
		{
			@Override
			public void run()
			{
				WBLogUnlabelWords unlabelLog = new WBLogUnlabelWords();
				unlabelLog.setLabelId(wbLabel.getId());
				unlabelLog.setWords(words);
				
				// Handed to mainLogic on the worker thread, so the label is read back only after
				// the action has been posted.
				mainLogic.addWordBankLogAction(unlabelLog);
				
				// Update wbLabel
				if(wbLabel.getSpecLabel() == 2)
				{
					wbLabel = mainLogic.getSpecWordBankLabel(2);
				}
				else if(wbLabel.getSpecLabel() == 1)
				{
					wbLabel = mainLogic.getSpecWordBankLabel(1);
				}
				else
				{
					wbLabel = mainLogic.getWordBankLabelById(wbLabel.getId());
				}
				
				if(wbLabel == null)
				{
					Ln.e("WBWords: wbLabel == null (UnlabelWords).");
					hideWaitDialog();
					finish();
					return;
				}
				
				// Adapter and view changes must run on the UI thread, so the rebuild is posted
				// back from the worker.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						initListAndButtons();
						hideWaitDialog();
					}
				});
			}
		};
		
		updateLabelsThread.start();
	}
	
	// DELETE
	private void editWordsDelete()
	{
		// Dictionary ids of the checked words; their count is placed into the confirmation
		// message.
		final ArrayList<Integer> words = wordbankListAdapter.getCheckedWordsIds(true);
		if(words.size() == 0)
		{
			return;
		}
		
		// Confirm
		Ln.v("WordBankWordsActivity: editWordsDelete MSG: confirm delete");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Nothing is deleted unless the positive button is pressed; cancel and back only close the
		// dialog.
		builder.setTitle(R.string.wb_confirm_delete).setCancelable(true)
		.setMessage(getResources().getString(R.string.wb_confirm_delete_words_msg, words.size()))
		.setPositiveButton(R.string.delete_selected, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
				
				showWaitDialog();
				Thread deleteThread = new Thread()
				{
					@Override
					public void run()
					{
						// DELETE LOGIC
						WBLogDeleteWords log = new WBLogDeleteWords();
						// One log entry carries every selected id, so a single action removes them
						// all from the word bank.
						log.addDictionaryIds(words);
						
						mainLogic.addWordBankLogAction(log);
						
						// Update wbLabel
						if(wbLabel.getSpecLabel() == 2)
						{
							wbLabel = mainLogic.getSpecWordBankLabel(2);
						}
						else if(wbLabel.getSpecLabel() == 1)
						{
							wbLabel = mainLogic.getSpecWordBankLabel(1);
						}
						else
						{
							wbLabel = mainLogic.getWordBankLabelById(wbLabel.getId());
						}
						
						if(wbLabel == null)
						{
							Ln.e("WBWords: wbLabel == null (DeleteWords).");
							hideWaitDialog();
							finish();
							return;
						}
						
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								initListAndButtons();
								hideWaitDialog();
							}
						});
					}
				};
				
				deleteThread.start();
			}
		}).setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		}).show();
	}
	
	private void showEditDialog()
	{
		// Special labels get a two-item menu (copy, delete) and ordinary labels a four-item menu
		// (copy, move, remove label, delete).
		final boolean specLabel = wbLabel.getSpecLabel() != 0;
		// With nothing checked, the user sees a message and no menu.
		if(!wordbankListAdapter.anyWordsChecked(true))
		{
			showCustomOkMessage("",
					getResources().getString(R.string.wb_no_words_selected),
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
			return;
		}
		
		// The array size must match the items filled in below; a null entry in the four-item array
		// would reach the dialog.
		CharSequence[] items = specLabel ? new CharSequence[2] : new CharSequence[4];
		SpannableString copyItem = new SpannableString(getResources().getString(R.string.wb_copy));
		copyItem.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, copyItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		items[0] = copyItem;
		if(!specLabel)
		{
			SpannableString moveItem = new SpannableString(getResources().getString(R.string.wb_move));
			moveItem.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, moveItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			items[1] = moveItem;
			
			SpannableString removeLabelItem = new SpannableString(getResources().getString(R.string.wb_remove_label));
			removeLabelItem.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, removeLabelItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			items[2] = removeLabelItem;
		}
		
		SpannableString deleteItem = new SpannableString(getResources().getString(R.string.wb_delete_from_wb));
		deleteItem.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, deleteItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Delete is always the last entry: index 1 for special labels and index 3 for ordinary
		// ones.
		if(specLabel)
		{
			items[1] = deleteItem;
		}
		else
		{
			items[3] = deleteItem;
		}
		
		Ln.v("WordBankWordsActivity: showEditDialog MSG");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int item)
				{
					dialog.dismiss();
					
					// Indexes follow the array built above. Tapping index 1 on a special label
					// deletes, while the same tap on an ordinary label moves.
					switch(item)
					{
					case 0:
					{
						editWordsCopy();
						break;
					}
					case 1:
					{
						if(specLabel)
						{
							editWordsDelete();
						}
						else
						{
							editWordsMove();
						}
						
						break;
					}
					case 2:
					{
						// only offered for ordinary labels
						if(!specLabel)
						{
							editWordsRemoveLabel();
						}
						
						break;
					}
					case 3:
					{
						// only offered for ordinary labels
						if(!specLabel)
						{
							editWordsDelete();
						}
						
						break;
					}
					}
				}
			});
		// A null listener makes cancel only close the dialog.
		builder.setNegativeButton(getResources().getString(R.string.cancel_button), null);
		builder.setTitle(getResources().getString(R.string.wb_select_action));
		builder.show();
	}
	
	//*******************************************************************************************
	// SWITCH MODE
	//*******************************************************************************************

	private void switchMode(int mode)
	{
		// Logs the change from mMode to the requested mode; mMode itself is not changed here, so
		// callers set it first.
		Ln.v("WB_Labels: switchMode: " + WBModes.toStr(mMode) + " >-> " + WBModes.toStr(mode));
		// mode 1: label edit mode
		if(mode == 1)
		{
			topBarText.setText(context.getResources().getString(R.string.wb_edit_label_header_title));
			
			editButton.setVisibility(View.VISIBLE);
			editButton.setImageResource(R.drawable.icn_topbar_done);
			
			backButton.setVisibility(View.INVISIBLE);
			
			bottomControlPanel.setVisibility(View.VISIBLE);
			
			bpSelectAll.setText(getResources().getString(R.string.select_all));
			// Resets the toggle so it matches the "select all" text set just above on each entry
			// into edit mode.
			mSelectAllState = true;
			
			if(topBarLayout != null)
			{
				topBarLayout.setBackgroundColor(getResources().getColor(R.color.edit_topbar));
			}
		}
		else
		{
			topBarText.setText(context.getResources().getString(R.string.wb_header_title));
			
			editButton.setVisibility(View.VISIBLE);
			editButton.setImageResource(R.drawable.icn_topbar_edit);
			
			backButton.setVisibility(View.VISIBLE);
			
			bottomControlPanel.setVisibility(View.GONE);
			
			if(topBarLayout != null)
			{
				topBarLayout.setBackgroundColor(mainLogic.getColorForTopBar());
			}
			
			// Leaving edit mode hides the keyboard that the rename field may have opened.
			closeKeyboard(labelEdit);
		}
	}
	
	//***********************************************************************************************
	// HELPER METHODS
	//***********************************************************************************************
	
	private void initTopBar()
    {
		// Sets the bar chrome for the current mode before the listeners are attached.
		switchMode(mMode);
		
		backButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		playButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				audioPlayer.switchTopBarState();
			}
		});
		
		editButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(hasGotWBData())
				{
					// Confirming in edit mode validates and saves a rename for ordinary labels;
					// special labels just return to view mode.
					if(mMode == 1)
					{
						// Get title text (from TextView)
						String title = labelEdit.getText().toString();
						
						// check title
						if(wbLabel.getSpecLabel() == 0)
						{
							// check if it's empty
							if(title.length() <= 0)
							{
								// An empty name keeps the screen in edit mode and saves nothing.
								return;
							}
							
							// check if it was not edited
							if(title.equals(wbLabel.getName()))
							{
								// An unchanged name leaves edit mode without posting a log action.
								mMode = 0;
								switchMode(mMode);
								initListAndButtons();
								return;
							}
							
							// check if it's not unique
							if(mainLogic.isWordBankLabelNamePresent(title))
							{
								showCustomOkMessage("",
										getResources().getString(R.string.wb_label_name_exists, title),
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										});
								return;
							}
							
							// Update DB
							WBLogUpdateLabel updateLog = new WBLogUpdateLabel();
							updateLog.setLabelId(wbLabel.getId());
							updateLog.setNewTitle(title);
							
							mainLogic.addWordBankLogAction(updateLog);
							
							// Reloaded so the new title appears when the list is rebuilt below.
							wbLabel = mainLogic.getWordBankLabelById(wbLabel.getId());
							if(wbLabel == null)
							{
								Ln.e("WBWords: wbLabel == null (UpdateLabel).");
								finish();
								return;
							}
						}
						
						mMode = 0;
					}
					else
					{
						mMode = 1;
					}
					
					switchMode(mMode);
					// Rebuilds the list with the new mode, which the adapter receives through
					// initList.
					initListAndButtons();
				}
			}
		});
		
		bpSelectAll.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(hasGotWBData())
				{
					// Applies the current intent, then flips it. For example, true selects all,
					// and the button then reads "unselect all".
					wordbankListAdapter.selectAllWords(mSelectAllState);
					mSelectAllState = !mSelectAllState;
					if(mSelectAllState)
					{
						bpSelectAll.setText(getResources().getString(R.string.select_all));
					}
					else
					{
						bpSelectAll.setText(getResources().getString(R.string.unselect_all));
					}
				}
			}
		});
		
		bpEditSelected.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(hasGotWBData())
				{
					showEditDialog();
				}
			}
		});
    }
	
	private void initListAndButtons()
    {	
		// Re-reads the label from mainLogic before the words are shown, so counts and names
		// reflect changes made on other screens or by worker threads.
		Ln.v("WB_Words: initListAndButtons: Mode = " + WBModes.toStr(mMode));
		
		// top part
		if(wbLabel.getSpecLabel() == 2)
		{
			wbLabel = mainLogic.getSpecWordBankLabel(2);
		}
		else if(wbLabel.getSpecLabel() == 1)
		{
			wbLabel = mainLogic.getSpecWordBankLabel(1);
		}
		else
		{
			wbLabel = mainLogic.getWordBankLabelById(wbLabel.getId());
		}
		
		// The label may have been deleted; the screen then closes instead of showing stale data.
		if(wbLabel == null)
		{
			Ln.e("WBWords: wbLabel == null (initListAndButtons).");
			finish();
			return;
		}
		
		ArrayList<WordBankWord> words;
		
        switch(wbLabel.getSpecLabel())
        {
        // Spec label 1 lists every word in the word bank state, or an empty list if there is no
        // state yet.
        case 1:
        {
        	wbLabel = mainLogic.getSpecWordBankLabel(1);
        	
        	WordBankState state = mainLogic.getWordBankState();
			if (state != null)
			{
				words = state.getWords();
			}
			else
			{
				words = new ArrayList<>();
			}
			
			mEditableLabelName = false;
			labelDot.setImageResource(R.drawable.icn_dock_wordbank);
        	
			break;
        }
        case 2:
        {
        	wbLabel = mainLogic.getSpecWordBankLabel(2);
        	
        	// Spec label 2 asks mainLogic for the words of label id -1 with the true flag, and its
        	// dot uses a fixed colour in place of a label colour.
        	words = mainLogic.getWordBankWordsForLabel(-1, true);
        	
        	mEditableLabelName = false;
        	
        	Drawable icon = getResources().getDrawable(R.drawable.circle_dot_big);
			icon.setColorFilter(new PorterDuffColorFilter(0xffe2e2e2, PorterDuff.Mode.SRC_ATOP));
			
			labelDot.setImageDrawable(icon);
			
        	break;
        }
        default:
        {
        	wbLabel = mainLogic.getWordBankLabelById(wbLabel.getId());
        	
        	// Only ordinary labels are looked up by their own id, and their dot is tinted with the
        	// label's colour.
        	words = mainLogic.getWordBankWordsForLabel(wbLabel.getId(), false);

        	mEditableLabelName = true;
        	
        	Drawable icon = getResources().getDrawable(R.drawable.circle_dot_big);
			icon.setColorFilter(new PorterDuffColorFilter(wbLabel.getColor(), PorterDuff.Mode.SRC_ATOP));
			
			labelDot.setImageDrawable(icon);
			
        	break;
        }
        }
		
		// In edit mode the label line turns white and the word count is hidden; in view mode it
		// shows, for example, "12 Words".
		if(mMode == 1)
		{
			labelLine.setBackgroundColor(context.getResources().getColor(R.color.white));
			labelWords.setVisibility(View.GONE);
		}
		else
		{
			labelLine.setBackgroundColor(context.getResources().getColor(R.color.lighter_back));
			labelWords.setVisibility(View.VISIBLE);
			labelWords.setText(wbLabel.getNumberOfWords() + " Words");
		}
		
		// The rename field replaces the static name only when both edit mode is on and the label
		// is ordinary; tapping the line opens the keyboard on it.
		if(mMode == 1 && mEditableLabelName)
		{
			labelEdit.setVisibility(View.VISIBLE);
			labelText.setVisibility(View.GONE);
			labelEdit.setText(wbLabel.getName());
			
			labelLine.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					openKeyboard(labelEdit);
				}
			});
		}
		else
		{
			labelEdit.setVisibility(View.GONE);
			labelText.setVisibility(View.VISIBLE);
			labelText.setText(wbLabel.getName());
		}
		
		// words list
		wordbankListAdapter = new WordBankWordListAdapter(context, R.layout.wb_word_list_item);
        wordbankListAdapter.initList(words,
								      mMode, 
								      mainLogic.isKanaEnabled(), 
								      mainLogic.isRomajiEnabled(),
									  new ItemListSelectableCallback<WordBankWord>()
									  {

										@Override
										public void onClick(WordBankWord object)
										{
											// Redraws the rows before the clip plays, unless a
											// screen reader is active.
											if(!mainLogic.isScreenReaderActive())
								            {
								            	wordbankListAdapter.notifyDataSetChanged(false);
								            }
											
								            mainLogic.playShortAudio(object.getAudioUrl());
										}

										@Override
										public void onSelect(int pos, boolean checked)
										{
											// Keeps the button in step with manual checks. For
											// example, if mSelectAllState is true and the user
											// checks the last unchecked word, isAllSelected
											// becomes true, so the state flips and the button
											// reads "unselect all".
											if(mSelectAllState == wordbankListAdapter.isAllSelected())
											{
												mSelectAllState = !mSelectAllState;
												if(mSelectAllState)
												{
													bpSelectAll.setText(getResources().getString(R.string.select_all));
												}
												else
												{
													bpSelectAll.setText(getResources().getString(R.string.unselect_all));
												}
											}
										}
									  });
        
        wordbankListView.setAdapter(wordbankListAdapter);
        
        //Refresh
        if(mMode == 0 && (wbLabel.getSpecLabel() != 0 || wbLabel.getId() >= 0))
        {
        	wordBankListRefresh.setEnabled(true);
        	wordBankListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		    {	
		    	@Override
		    	public void onRefresh()
		    	{
		    		// The spinner stops at once; the fetch then clears mGotWBData and rebuilds the
		    		// list when its callback fires.
		    		wordBankListRefresh.setRefreshing(false);
		        	
		    		Ln.v("Refreshing WordBank (Words) ...");
		    		getData(true);
		    	}
		    });
        }
        else
        {
        	wordBankListRefresh.setEnabled(false);
        }
    }
}
