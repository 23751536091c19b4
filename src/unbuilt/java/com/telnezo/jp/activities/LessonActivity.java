/*
 * Shows the details of one lesson. It reads the lesson's position and category from the launching
 * intent and checks whether a stored copy exists, then loads the details from saved storage or
 * from the network to fill the title, the HTML description and the item list. The list adapter is
 * built by initList, which the media-player broadcast receiver calls. The adapter's callbacks
 * start audio, open video, PDF, vocabulary, expansion and line-by-line screens, send a problem
 * report by mail, and record tracking events. The synchronized lessonHasBeenReceived flag is set
 * only after a load succeeds and gates the handlers that read the current lesson. Swipes start a
 * new instance for the neighbouring lesson number, wrapping around at the ends, and finish this
 * one.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.adapters.LessonDetailsAdapter;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerUI;
import com.telnezo.jp.models.EventTrackRecord;
import com.telnezo.jp.models.ExtendedLessonDetails;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.telnezo.jp.models.LessonDetailsItem;
import com.telnezo.jp.models.LessonDetailsPDF;
import com.telnezo.jp.utils.HttpUtils;
import com.telnezo.jp.utils.SwipeTouchListener;
import com.obvefen.obvefen101.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class LessonActivity extends BaseActivity {
	/**
	 * Intent extra telling the next screen whether the lesson comes from local storage; it is put
	 * on the vocabulary, expansion and line-by-line intents and on the swipe intent for the
	 * neighbouring lesson.
	 */
	public static final String INTENT_EXTRA_IS_DOWNLOAD = "com.telnezo.jp.isLessonDownloaded";

	/**
	 * Boolean key, stored in the preferences file named by the app_name string, that makes the
	 * swipe hint appear only once.
	 */
	private final String SWIPE_HINT_SHOWN = "com.telnezo.jp.swipe_hint_shown";
	/**
	 * HTML wrapper for the description web view; initModels swaps the "%@" marker for the lesson
	 * description with String.replace, so it is a literal marker rather than a format specifier.
	 */
	private final String  htmlStyle = "<html><body style=\"font-family: Helvetica; font-size: 15px;background-color: #000; color: #FFF;\">" +
			 "<style type=\"text/css\">img{width:100%%;}</style>" +
			 "%@" + "</body></html>";

	@Inject
	private Context context;
	@Inject
	private Handler handler;
	@Inject
	private AudioPlayerIntentActions actions;

	@Inject
	private FileLessonAccessor fileLessonAccessor;

	@InjectFragment(R.id.lessonAudioPlayer)
	private AudioPlayerUI audioPlayerUI;

	@InjectView(R.id.bottom_bar_layout)
	private LinearLayout bottomBarLayout;

	@InjectView(R.id.lessonMainLayout)
	private RelativeLayout lessonMainLayout;

    @InjectView(R.id.back_button)
    private ImageView buttonBack;

    @InjectView(R.id.button_download)
    private ImageView buttonDownload;

	@InjectView(R.id.categoryTitle)
	private TextView categoryTitle;

    @InjectView(R.id.title)
    private TextView lessonTitle;
    
    @InjectView(R.id.topInfoButton)
    private ImageView descriptionButton;
    @InjectView(R.id.descriptionWebView)
    private WebView descriptionWebView;
    /**
     * Loaded in initAnimation; their end listeners set isDescriptionOpen and the info or menu
     * icon.
     */
    private Animation openAnimation;
    private Animation closeAnimation;

    @InjectView(R.id.lessonTopPanel)
    private RelativeLayout topBar;
    @InjectView(R.id.topPlayButton)
    private ImageView playButton;

    @InjectView(R.id.button_mark_complete)
    private ImageView buttonMarkComplete;

    @InjectView(R.id.lessonList)
    private ListView lessonList;
    
    /**
     * Lessons are numbered from 1 to maxLessonNumber by the swipe code; 0 is the value when the
     * intent has no number.
     */
    private int lessonNumber = 0; 
    /**
     * -1 when the intent gives no maximum; a swipe listener is attached only when this is above 1.
     */
    private int maxLessonNumber = -1;
	private int categoryId = 0;
	private String categoryName = "";
	private String levelName = "";
	private int categoryNumber = 0;
	private int levelNumber = 0;
    private boolean isDescriptionOpen = false;

    private LessonDetailsAdapter lessonDetailsAdapter = null;
	/**
	 * True when fileLessonAccessor finds a stored copy for this category, number and language. It
	 * picks saved-data versus network loading, the tab bar's target screen, and whether item paths
	 * are turned into URLs for tracking.
	 */
	private boolean isDownload = false;
	/**
	 * While false, initList keeps an adapter that already shows the current lesson. onStart and
	 * each successful load set it to true, and initList sets it to false once it builds a new
	 * adapter.
	 */
	private boolean needUpdateList = true;

	/**
	 * Read and written only through the synchronized accessors below, because it is set from data
	 * callbacks and read from click and broadcast handlers.
	 */
	private boolean lessonHasBeenReceived = false;

    private Dialog swipeDialog = null;
    
    /**
     * Created and registered in onResume, unregistered and set to null in onPause, so each resume
     * registers a fresh receiver.
     */
    private BroadcastReceiver queueChangedBroadcastReceiver = null;
    @InjectView(R.id.download_status_progressbar)
    private ProgressBar downloadStatusProgressBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.lesson_activity);
        
        // Cleared before the intent is read so that no handler acts on lesson data until
        // initModels reports success.
        setLessonHasBeenReceived(false);
		categoryName = "";
		levelName = "";

        
        Intent intent = getIntent(); 

        if (intent != null) {
        	getDataFromIntent(intent);
        }
        
        // The download manager gets a handler and this activity before initLesson runs, because
        // initLesson and initDownloadButton query its download state.
        downloadManager.setHandlerAndContext(new Handler(), this);
        downloadManager.startDownload();
        
        // Without an intent, nothing is loaded and the fields keep their defaults.
        if (intent != null) {
            initLesson();
        }
    }	
    
    @Override
    protected void onNewIntent(Intent intent) {
    	// Reuses this instance for another lesson: the flag is cleared first so clicks during the
    	// reload are ignored, then the fields are overwritten and the lesson is reloaded.
    	super.onNewIntent(intent);
    	
		if (intent != null) {
			setLessonHasBeenReceived(false);
			getDataFromIntent(intent);
			initLesson();
		}
    }

    /**
     * Missing int extras fall back to 0, or to -1 for the maximum (which turns swiping off). Null
     * strings become "", so the titles, the report subject and the swipe extras built from them
     * never contain "null".
     */
    private void getDataFromIntent(Intent intent) {
        lessonNumber = intent.getIntExtra("com.innovatiove.extra.lesson.number", 0);
        maxLessonNumber = intent.getIntExtra("com.innovatiove.extra.lesson.maxnumber", -1);
        categoryName = intent.getStringExtra("com.innovatiove.extra.categoryName");
        categoryId = intent.getIntExtra("com.innovatiove.extra.categoryId", 0);
        levelName = intent.getStringExtra("com.innovatiove.extra.levelName");
        categoryNumber = intent.getIntExtra("com.innovatiove.extra.categoryNumber", 0);
        levelNumber = intent.getIntExtra("com.innovatiove.extra.levelNumber", 0);

		if (categoryName == null) {
			categoryName = "";
		}

		if (levelName == null) {
			levelName = "";
		}
    }

	private synchronized boolean hasLessonBeenReceived() {
		return lessonHasBeenReceived;
	}

	private synchronized void setLessonHasBeenReceived(boolean lessonHasBeenReceived) {
		this.lessonHasBeenReceived = lessonHasBeenReceived;
	}
    
    /**
     * Both player bars start hidden; the player-state receiver shows them again when a broadcast
     * reports playback.
     */
    private void initAudio() {
        audioPlayerUI.hideTopPart();
        audioPlayerUI.hideBottomPart();
        audioPlayerUI.init();
    }

    /**
     * Created lazily by the getter below; onPause unregisters it and sets it to null, so the next
     * onResume registers a new instance.
     */
    private BroadcastReceiver mediaPlayerBroadcastReceiver = null;

    private BroadcastReceiver getMediaPlayerBroadcastReceiver() {
    	if (mediaPlayerBroadcastReceiver == null) {
    		mediaPlayerBroadcastReceiver = new BroadcastReceiver() {
    			@Override
    			public void onReceive(Context context, Intent intent) {
    				// The full-state broadcast copies the playing flag and URL into the adapter,
    				// shows or hides the player bars, and rebuilds the list. The top bar is shown
    				// only if its saved state is on, and the top play button appears only while
    				// playing.
    				if (intent.getAction().equals("com.telnezo.media.get_all_player_state")) {
    					boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);
                        String urlForPlay = intent.getStringExtra("com.telnezo.media.url_for_play");
                        
                        if (lessonDetailsAdapter != null) {
            				lessonDetailsAdapter.setPlaying(isPlaying);
            				lessonDetailsAdapter.setCurrentPlayUrl(urlForPlay);

            				// The adapter is not redrawn while a screen reader is active; the new
            				// state is still stored in it.
            				if (mainLogic.isScreenReaderActive() == false) {
            					lessonDetailsAdapter.notifyDataSetChanged();
            				}
                        }

    	                if (!isPlaying) {
    	    				audioPlayerUI.hideTopPart();
    	    				audioPlayerUI.hideBottomPart();
    	                } else {
    	                	if (audioPlayerUI.getTopBarState()) {
    	                		audioPlayerUI.showTopPart();
    	                	}
    	                	
    	                	audioPlayerUI.showBottomPart();
    	                }

						// initList returns at once when the adapter already shows the current
						// lesson and needUpdateList is false, so most state broadcasts do not
						// rebuild the list.
						initList(urlForPlay, isPlaying);
    	            	
    	    			if (isPlaying) {
        	    	    	playButton.setVisibility(View.VISIBLE);
        	    	    	playButton.setOnClickListener(new android.view.View.OnClickListener() {
        						@Override
        						public void onClick(View v) {
        							// Guards against clicks arriving after the button has been
        							// hidden.
        							if (playButton.getVisibility() == View.VISIBLE) {
        								audioPlayerUI.switchTopBarState();
        							}
        						}
        					});
    	    			} else {
        	    	    	playButton.setVisibility(View.GONE);
    	    			}
    				} else if (intent.getAction().equals("com.telnezo.media.player_started_state")) {
                        // The started-state broadcast only moves the highlight to the new URL,
                        // with the playing flag set to false; a missing or empty URL leaves the
                        // adapter untouched.
                        String urlForPlay = intent.getStringExtra("com.telnezo.media.url_for_play");
                        
                        if (lessonDetailsAdapter != null) {
                        	if ((urlForPlay != null) && (urlForPlay.length() > 0)) {
		                        lessonDetailsAdapter.setPlaying(false);
	    		                lessonDetailsAdapter.setCurrentPlayUrl(urlForPlay);
	
	    		                if (mainLogic.isScreenReaderActive() == false) {
	    		                	lessonDetailsAdapter.notifyDataSetChanged();
	    		                }
                        	}
                        }
    				}
    			}
    		};
    	}

    	return mediaPlayerBroadcastReceiver;
    }

    /**
     * Runs on each initLesson that passes the storage check, so both animations and their
     * listeners are recreated on every reload.
     */
    private void initAnimation() {
		openAnimation = AnimationUtils.loadAnimation(context, R.anim.upward);
		openAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				descriptionWebView.setVisibility(View.VISIBLE);
				descriptionButton.setImageResource(R.drawable.topbar_menu);
				isDescriptionOpen = true;
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});
		
	    closeAnimation = AnimationUtils.loadAnimation(context, R.anim.downward);
	    closeAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				descriptionWebView.setVisibility(View.GONE);
				descriptionButton.setImageResource(R.drawable.topbar_info);
				isDescriptionOpen = false;
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
	    });
	}
    
    private void initTabBar() {
        final RelativeLayout layout = (RelativeLayout)findViewById(R.id.lessonMainLayout);
		// Chosen after initLesson has set isDownload: the tab bar leads back to the library screen
		// for stored lessons and to the lesson list otherwise.
		final Class classActivity = isDownload ? MyLibraryActivity.class : LessonsListActivity.class;

        // The previous controller's receiver is released before a new controller is made. An
        // IllegalArgumentException from that call is only logged, so a receiver that was not
        // registered doesn't stop the reload.
        if (tabBarController != null) {
        	Ln.i("Unregister TabBar Controller Receiver");
            
        	try {
            	tabBarController.unregisterReceiver();
        	} catch (IllegalArgumentException e) {
        		Ln.e(e, "Unregister TabBar");
        	}

            tabBarController = null;
        }
        
        tabBarController = new TabBarController(LessonActivity.this, new Handler(), layout, classActivity);
        tabBarController.init();
    }

    /**
     * Called on each initLesson, so the click listeners are replaced rather than stacked.
     */
    private void initButtons() {
		buttonBack.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    finish();
		    }
		});
		
		descriptionButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	if (isDescriptionOpen)
		    		closeDescription();
		    	else
		    		openDescription();
		    }
		});

		buttonMarkComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The click does nothing until a lesson is loaded. oldState comes from the local
				// completion record: a completed lesson is removed remotely, and any other lesson
				// is completed remotely.
				if (hasLessonBeenReceived()) {
					final LessonDetails currentLesson = mainLogic.getCurrentLesson();
					final boolean oldState = mainLogic.checkLessonCompletion(currentLesson.getLessonId());

				    final DataCallback<String> callback = new DataCallback<String>() {
						// Builds the message from complete_mark_error. For example, category
						// "Basics", lesson 3 and oldState true give the arguments "Basics - Lesson
						// #3" and " not".
						private void errorMessage() {
							String message = String.format(
									context.getResources().getString(R.string.complete_mark_error),
									categoryName + " - Lesson #" + currentLesson.getLessonNumber(),
									(oldState ? " not" : ""));
							
						    showErrorMessage(context.getResources().getString(R.string.inet_connection_error_title), message, false);
						}
						
						@Override
						public void onTimeout(Exception e) {
							Ln.e(e, "onTimeout: ");
							errorMessage();
						}
						
						@Override
						public void onServerSiteError(String cause) {
							Ln.e("onServerSiteError: " + cause);
							errorMessage();
						}
						
						@Override
						public void onError(InnovativeError error) {
							Ln.e(error.getException(), "onError: " + error.getErrorMessage());
							errorMessage();
						}
						
						@Override
						public void onParseError() {
							Ln.e("onParseError");
							errorMessage();
						}
						
						@Override
						public void onSDCardError() {
							Ln.e("onSDCardError");
							errorMessage();
						}
						
						// The local record and the lesson's flag change only here, so a failed
						// request leaves both as they were and shows only the error dialog.
						@Override
						public void onResult(String result) {
							if (oldState)
								mainLogic.removeLessonLocal(currentLesson.getLessonId());
							else
								mainLogic.completeLessonLocal(currentLesson.getLessonId(), currentLesson.getCategoryId());
							
							currentLesson.setLessonCompleted(!oldState);
							initCompleteButton();
						}
					};  

					if (oldState) {
						mainLogic.removeLessonRemote(currentLesson.getCompletionId(), callback);
					} else {
						mainLogic.completeLessonRemote(currentLesson.getCompletionId(), callback);
					}
				}
            }
        });
		
	}

	/**
	 * Does nothing before a lesson is loaded. Otherwise it posts the icon change to the handler:
	 * "clear progress" when the local record marks the lesson complete, "mark complete" if not.
	 */
	private void initCompleteButton() {
    	if (hasLessonBeenReceived()) {
    		
	        handler.post(new Runnable() {
	            @Override
	            public void run() {
					if (mainLogic.checkLessonCompletion(mainLogic.getCurrentLesson().getLessonId())) {
						buttonMarkComplete.setImageResource(R.drawable.button_clearprogress);
					} else {
						buttonMarkComplete.setImageResource(R.drawable.button_mark_complete_normal);
					}
	            }
	        });
    	}
    }

    /**
     * Sets the open state directly, without the upward animation.
     */
    private void openDescription() {
		handler.post(new Runnable() {
	        @Override
	        public void run() {
	        	isDescriptionOpen = true;
	        	descriptionWebView.setVisibility(View.VISIBLE);
        		descriptionButton.setImageResource(R.drawable.topbar_menu);
	        }
	    });
    }
    
    @Override
    protected void onStart() {
     	super.onStart();
     	
        // Forces the next initList after a restart to build a fresh adapter.
        needUpdateList = true;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();

    	// Registered here and unregistered in onPause, so broadcasts are only handled while the
    	// screen is in the foreground.
    	registerQueueChangedReceiver();
        registerMediaPlayerReceiver();
        initAudio();
    	initCompleteButton();
    	initDownloadButton();

        // The flag is written right after the hint is shown, so the hint appears once per
        // preferences file.
        if (!hasSwipeHintShown()) {
            showSwipeHint();
            setSwipeHintShown();
        }
    }
    
    /**
     * Recomputes isDownload, rebuilds the tab bar and colours the top bar. For a stored lesson
     * whose external storage is not mounted, it shows an error whose OK button finishes the
     * activity; otherwise it clears the flag and requests the details.
     */
    private void initLesson() {
    	isDownload = fileLessonAccessor.isLessonDownloaded(categoryId, lessonNumber, mainLogic.getCurrentLanguage());
    	
        Ln.v("InitLesson: local lesson = " + isDownload);
        
    	initTabBar();
    	
	    topBar.setBackgroundColor(mainLogic.getColorForTopBar());
		
		if (isDownload && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	hideWaitDialog();
            showErrorMessage(getResources().getString(R.string.sd_card_error), getResources().getString(R.string.sd_no_card), true);
		} else {
		    initButtons();
	        initAnimation();
	        
	        setLessonHasBeenReceived(false);
	        initModels(categoryId, lessonNumber);
		}
    }
    
    /**
     * The dialog is posted to the handler and skipped once the activity is finishing. With finish
     * set to true, pressing OK also closes this activity.
     */
    private void showErrorMessage(final String title, final String message, final boolean finish) {
    	Ln.v("LessonActivity: showErrorMessage MSG: " + title + " - " + message);

    	handler.post(new Runnable() {
            @Override
            public void run() {
            	if (((BaseActivity)context).isFinishing() == false) {
					new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        		public void onClick(DialogInterface dialog, int i) {
		        			dialog.dismiss();
		              	if (finish)
		              		finish();
		        		}
		        	}).show();
            	}
		        }
		    });
    }

    private void registerMediaPlayerReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.telnezo.mediaplayer.prepared");
        intentFilter.addAction("com.telnezo.media.get_all_player_state");
        intentFilter.addAction("com.telnezo.media.player_started_state");
                
        context.registerReceiver(getMediaPlayerBroadcastReceiver(), intentFilter);
    }
    
    @Override
    protected void onPause() {
		// The null checks stop a receiver from being unregistered twice, and setting the fields to
		// null makes onResume create new receivers.
		if (queueChangedBroadcastReceiver != null) {
			unregisterReceiver(queueChangedBroadcastReceiver);
			queueChangedBroadcastReceiver = null;
		}
		
        if (mediaPlayerBroadcastReceiver != null) {
        	unregisterReceiver(mediaPlayerBroadcastReceiver);
        	mediaPlayerBroadcastReceiver = null;
        }
	    
        super.onPause();
    }

	@Override
	protected void onStop() {
		super.onStop();

		// The tracking log is sent only when the activity is closing, not when it is merely
		// hidden.
		if (this.isFinishing()) {
			mainLogic.sendEventTrackLog();
		}
	}

	@Override
    protected void onDestroy() {
        // The adapter's own receiver is released and the web view destroyed before the superclass
        // teardown.
        if (lessonDetailsAdapter != null) {
			lessonDetailsAdapter.unregisterReceiver();
			lessonDetailsAdapter = null;
        }

		descriptionWebView.destroy();
        super.onDestroy();
    }

    private void closeDescription() {
		handler.post(new Runnable() {
	        @Override
	        public void run() {
	        	descriptionWebView.setVisibility(View.GONE);
	        	descriptionButton.setImageResource(R.drawable.topbar_info);
	        	isDescriptionOpen = false;
	        }
	    });
    }

    /**
     * If an adapter exists, it is kept only when needUpdateList is false and it already shows the
     * current lesson. Otherwise its receiver is released and it is dropped before a new adapter is
     * built.
     */
    private void initList(final String streamUrl, final boolean isPlaying) {
    	if (lessonDetailsAdapter != null) {
    		if (!needUpdateList) {
    			if (lessonDetailsAdapter.getCurrentLessonDetails().equals(mainLogic.getCurrentLesson())) {
    				return;
    			} 
    		}
    		
    		lessonDetailsAdapter.unregisterReceiver();   		
    		lessonDetailsAdapter = null;
    	}
    	
		initCompleteButton();

		// With no current lesson or no finished load, no new adapter is built; the next state
		// broadcast after a load tries again.
		if ((mainLogic.getCurrentLesson() == null) || (hasLessonBeenReceived() == false)) {
			return;
		}
		
 		// Cleared before the adapter is built, so later state broadcasts reuse it until the next
 		// reload or restart.
 		needUpdateList = false;

        Ln.v("Lesson Details: New list adapter.");
        
		lessonDetailsAdapter = new LessonDetailsAdapter(context, R.layout.lesson_item, streamUrl, isPlaying, actions, mainLogic.isScreenReaderActive());
		ArrayList<LessonDetailsItem> list = mainLogic.createListFromLessonDetails(mainLogic.getCurrentLesson());
		
		lessonDetailsAdapter.initLessonDetailsAdapter(mainLogic.getCurrentLesson(), list);
		// An empty URL is ignored. For stored lessons the file path becomes a URL only for the
		// tracking record, and startPlay still gets the raw item URL along with isDownload.
		lessonDetailsAdapter.setAudioOnClickListener(new ItemListCallback<LessonDetailsAudio>() {
			@Override
			public void onClick(LessonDetailsAudio item) {
				if (hasLessonBeenReceived()) {
					String trackUrl = item.getUrl();
					
					if (StringUtils.isEmpty(trackUrl)) {
						return;
					}
					
					if (isDownload) {
						trackUrl = mainLogic.filePathToUrl(trackUrl);
					}
					
					if (StringUtils.isNotEmpty(trackUrl)) {
						Ln.i("Track audio: " + trackUrl);
						EventTrackRecord record = new EventTrackRecord("audio", mainLogic.getCurrentLesson().getCompletionId(), trackUrl, mainLogic.getJSTTime());
						
						mainLogic.addEventRecord(record);
						mainLogic.sendEventTrackLog();
					}
					
	                // Sets the top bar state on, so the state receiver shows the top bar once
	                // playback is reported.
	                audioPlayerUI.setTopBarState(true);
	
					// Stores the current lesson, category id, lesson number, category name and the
					// launching screen type in mainLogic before playback starts.
					mainLogic.setPlayingLesson(mainLogic.getCurrentLesson());
					mainLogic.setPlayingCategoryId(categoryId);
					mainLogic.setPlayingLessonData(lessonNumber);
					mainLogic.setPlayingCategoryName(categoryName);
					mainLogic.setPlayingTypeActivityParameter(getIntent().getStringExtra("com.telnezo.jp.typeOfActivity"));
					mainLogic.startPlay(item.getUrl(), categoryName + " #" + lessonNumber, item.getType(), isDownload);
				}
			}
		});
		
		// The video screen gets the raw URL, the local flag and the lesson title; audio is paused
		// first.
		lessonDetailsAdapter.setVideoOnClickListener(new ItemListCallback<String>() {
			@Override
			public void onClick(String url) {
				if (hasLessonBeenReceived()) {
					String trackUrl = url;

					if (StringUtils.isEmpty(trackUrl)) {
						return;
					}
					
					if (isDownload) {
						trackUrl = mainLogic.filePathToUrl(trackUrl);
					}
					
					if (StringUtils.isNotEmpty(trackUrl)) {
						Ln.i("Track video: " + trackUrl);
						EventTrackRecord record = new EventTrackRecord("video", mainLogic.getCurrentLesson().getCompletionId(), trackUrl, mainLogic.getJSTTime());
						
						mainLogic.addEventRecord(record);
						mainLogic.sendEventTrackLog();
					}
					
					// stop playing audio
					mainLogic.pausePlay();
					
				    Intent i = new Intent();
				    i.setClass(context, com.telnezo.jp.activities.SDLActivity.class);
				    i.putExtra("com.telnezo.jp.vuri", url);
				    i.putExtra("com.telnezo.jp.vlocal", isDownload);
				    i.putExtra("com.telnezo.jp.vname", mainLogic.getCurrentLesson().getTitle());
					i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
						
					startActivity(i);

				}
			}
		});
		
		// Builds a mailto intent whose address comes from report_problem_email for the current
		// language. The subject holds the lesson as "Category - #3 Title", or only "Category - #"
		// before a load, and the version name and code, or "?" when the lookup fails.
		lessonDetailsAdapter.setReportProblemCallbackListener(new ItemListCallback<String>() {
			@Override
			public void onClick(String item) {
				
	            String email = getResources().getString(R.string.report_problem_email, mainLogic.getNameOfCurrentLanguage());
	            
	            String lesson = categoryName + " - #";

	            if (hasLessonBeenReceived()) {
		            lesson += mainLogic.getCurrentLesson().getLessonNumber() + " " + mainLogic.getCurrentLesson().getTitle();
	            }
	            
	            // Get app's version
	            String versionName = "?";
	            String versionCode = "?";
	            
	            try {
		            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		            versionName = pInfo.versionName;
		            versionCode = Integer.valueOf(pInfo.versionCode).toString();
	            } catch (PackageManager.NameNotFoundException e) {
	            	versionName = "?";
	            }

	            String subject = getResources().getString(R.string.report_problem_subject, mainLogic.getNameOfCurrentLanguage(), lesson, versionName, versionCode);
	            
	            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
	            emailIntent.setType("message/rfc822");
	            emailIntent.setData(Uri.parse("mailto:" + email));
	            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

	            final PackageManager pm = context.getPackageManager();
	            List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
				
	            // Are there any email client application?
				if ((matches != null) && (matches.size() > 0)) {
					startActivity(emailIntent);
				} else {
					
					String message = getResources().getString(R.string.report_problem_error_dialog, email);
			    	Ln.v("LessonActivity: initList: lessonDetailsAdapter MSG: " + message);
	
					new AlertDialog.Builder(context).setMessage(message).setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        		public void onClick(DialogInterface dialog, int i) {
			        		dialog.dismiss();
		                }
		        	}).show();
				}
			}
		});
		
		// This and the two listeners below open their screen with the local flag and a screen
		// type: MyLibrary for stored lessons, Browse otherwise.
		lessonDetailsAdapter.setVocabularyCallbackListener(new ItemListCallback<String>() {
			@Override
			public void onClick(String item) {
				if (hasLessonBeenReceived()) {
					Intent intent = new Intent();
					intent.setClass(context, com.telnezo.jp.activities.VocabularyActivity.class);
					intent.putExtra(INTENT_EXTRA_IS_DOWNLOAD, isDownload);
					if (isDownload) {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
					} else {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
					}
					startActivity(intent);
				}
			}
		});
		
		lessonDetailsAdapter.setExpansionCallbackListener(new ItemListCallback<String>() {
			@Override
			public void onClick(String item) {
				if (hasLessonBeenReceived()) {
					Intent intent = new Intent();
					intent.setClass(context, com.telnezo.jp.activities.ExpansionActivity.class);
					intent.putExtra(INTENT_EXTRA_IS_DOWNLOAD, isDownload);
					if (isDownload) {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
					} else {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
					}
					startActivity(intent);
				}
			}
		});
		
		lessonDetailsAdapter.setLineByLineCallback(new ItemListCallback<String>() {
			@Override
			public void onClick(String item) {
				if (hasLessonBeenReceived()) {
					Intent intent = new Intent();
					intent.setClass(context, com.telnezo.jp.activities.LineByLineActivity.class);
					intent.putExtra(INTENT_EXTRA_IS_DOWNLOAD, isDownload);
					if (isDownload) {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
					} else {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
					}
					startActivity(intent);
				}
			}
		});
		
		// Stored PDFs are checked for a JSON error body, copied to external storage and opened.
		// Remote PDFs are downloaded to a temporary file, checked the same way and opened. An
		// empty URL does nothing.
		lessonDetailsAdapter.setPdfCallback(new ItemListCallback<LessonDetailsPDF>() {
			@Override
			public void onClick(LessonDetailsPDF item) {
				if (hasLessonBeenReceived()) {
					
					if (StringUtils.isEmpty(item.getUrl())) {
						return;
					}

					// local file
					if (isDownload) {
						String trackUrl = mainLogic.filePathToUrl(item.getUrl());
						
						File src = new File(item.getUrl());
						
						// A stored file that holds a JSON error response shows its message instead
						// of being opened.
						String errorMsg = checkResponseInPdfFile(src);
						
						if (StringUtils.isNotEmpty(errorMsg)) {
							showErrorMessage("PDF download", errorMsg, false);
							return;
						}
						
				        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							Ln.e("Open PDF: SD card is not mounted");
							
							hideWaitDialog();
				            showErrorMessage("PDF open error", getResources().getString(R.string.download_no_space), false);
				            return;
				        }
						
						// Calculate name
						String fileName = item.getUrl();
						// Keeps the text after the last separator and adds ".pdf" unless it
						// already ends with it in any case. For example "/a/b/guide" becomes
						// "guide.pdf", while "/a/Notes.PDF" stays "Notes.PDF".
						fileName = fileName.substring(fileName.lastIndexOf(File.separatorChar) + 1, fileName.length());

						if (fileName.toLowerCase().endsWith(".pdf") == false) {
							fileName = fileName + ".pdf";
						}
						
						Ln.i("Open PDF: file name: " + fileName + "; Full: " + item.getUrl());
						
						// The copy goes into a fixed folder under external storage, which mkdirs
						// creates when missing.
						File dirPath = new File(Environment.getExternalStorageDirectory(), "ILL101");
						dirPath.mkdirs();
						
						// Create file
						File dist = new File(dirPath, fileName);
						
						// An existing file of the same name is reused; copyFile's FileOutputStream
						// then truncates and overwrites it.
						if (dist.exists() == false) {
							try {
								// If the file can't be created, the click ends silently after
								// logging.
								if (dist.createNewFile()) {
								} else {
									Ln.e("Open PDF: can't create file");
									return;
								}
							} catch (IOException e) {
								Ln.e(e, "Open PDF: can't create file (I/O): ");
								return;
							}
						}
						
						// Copy
						boolean result = copyFile(src, dist);

						if (!result) {
							return;
						}
						
						// The tracking record uses the file path converted to a URL, and it is
						// written only after the copy succeeds.
						if (StringUtils.isNotEmpty(trackUrl)) {
							Ln.i("Track pdf (local): " + trackUrl);
							EventTrackRecord record = new EventTrackRecord("pdf", mainLogic.getCurrentLesson().getCompletionId(), trackUrl, mainLogic.getJSTTime());
							
							mainLogic.addEventRecord(record);
							mainLogic.sendEventTrackLog();
						}
						
						Uri pdfPath = Uri.fromFile(dist);
						
						Intent intent = new Intent(context, PdfViewActivity.class);
						intent.putExtra("url", pdfPath.getPath());
						
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Ln.w(e, "Open PDF: Can't start PDF activity: ");
							
							showCantStartPDFActivity();
						}
					}
					// remote file
					else {
						showWaitDialog();

						final String startUrl = item.getUrl();

						String baseUrl = startUrl;
						
						// A relative URL is joined to the base URL with "/".
						if (HttpUtils.isUrlFull(baseUrl) == false) {
							baseUrl = mainLogic.getBaseUrl() + "/" + baseUrl;
						}
						
						// Kept separate from baseUrl, so only the request URL carries the key; the
						// encoded second argument is built from baseUrl without it.
						String keyUrl = baseUrl;
						
						// Appends the key unless the URL already has one. A trailing '/' is
						// dropped first, so "…/file/" becomes "…/file?key=K"; a URL that already
						// has a query gets "&key=K" instead.
						if (keyUrl.toLowerCase().contains("?key=") == false) {
							if (keyUrl.endsWith("/")) {
								keyUrl = keyUrl.substring(0, keyUrl.length() - 1);
							}
							keyUrl += (keyUrl.contains("?") ? "&key=" : "?key=") + mainLogic.getKey();
						}
						
						String url = URLEncoder.encode(baseUrl);

						downloadManager.downloadPDFFromUrlToTempFile(keyUrl, url, mainLogic.getBaseUrl(), new DataCallback<String> () {
							@Override
							public void onResult(String filePath) {
								hideWaitDialog();
								
								Ln.i("Download PDF: Downloaded. Opening...");
								
								File pdf = new File(filePath);
								
								String errorMsg = checkResponseInPdfFile(pdf);
								
								if (StringUtils.isNotEmpty(errorMsg)) {
									showErrorMessage("PDF download error", errorMsg, false);
									return;
								}
								
								// The record tracks the URL as the item gave it, not the keyed or
								// base-joined form.
								if (StringUtils.isNotEmpty(startUrl)) {
									Ln.i("Track pdf (remote): " + startUrl);
									EventTrackRecord record = new EventTrackRecord("pdf", mainLogic.getCurrentLesson().getCompletionId(), startUrl, mainLogic.getJSTTime());
									
									mainLogic.addEventRecord(record);
									mainLogic.sendEventTrackLog();
								}
								
								Uri pdfPath = Uri.fromFile(pdf);
								
								Intent intent = new Intent(context, PdfViewActivity.class);
								intent.putExtra("url", pdfPath.getPath());
								
								try {
									startActivity(intent);
								} catch (ActivityNotFoundException e) {
									Ln.e(e, "Download PDF: Can't start PDF activity: ");
									
									showCantStartPDFActivity();
								}
							}
							
							@Override
							public void onTimeout(Exception e) {
								hideWaitDialog();
								
								Ln.e(e, "Download PDF: onTimeout: ");
								showInternetErrorMessage();
							}

							@Override
							public void onServerSiteError(String cause) {
								hideWaitDialog();

								Ln.e("Download PDF: onServerSiteError: " + cause);
								showServerSiteError(false);
							}

							@Override
							public void onParseError() {
								hideWaitDialog();
								
								Ln.e("Download PDF: onParseError");
								showParcerError();
							}
							
							@Override
							public void onError(InnovativeError error) {
								hideWaitDialog();

								Ln.e(error.getException(), "Download PDF: onError: " + error.getErrorMessage());
								showInternetErrorMessage();
							}
							
							@Override
							public void onSDCardError() {
								hideWaitDialog();
								
								Ln.e("Download PDF: onSDCardError");		
						        showErrorMessage("PDF download", getResources().getString(R.string.download_no_space), false);
							}
						 
						});
					}
				}
			}
		});
		
		// The listener stays null unless the category has at least two lessons, and the null value
		// is still set on the list and adapter below.
		SwipeTouchListener swipeListener = null;
		
		if(maxLessonNumber > 1) {
	        swipeListener = new SwipeTouchListener() {
		    	// Starts a new instance for nextNumber with the same category and level extras. It
		    	// looks up whether that lesson is stored to pick its screen type and local flag,
		    	// and slides in from the side that matches the swipe direction before finishing
		    	// this instance.
		    	private void nextLesson(int nextNumber, boolean isLeft) {
	                Intent intent = new Intent(LessonActivity.this, LessonActivity.class);
	                boolean isDownloaded = fileLessonAccessor.isLessonDownloaded(categoryId, nextNumber, mainLogic.getCurrentLanguage());

					if (isDownloaded) {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
					} else {
						intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
					}

	                intent.putExtra("com.innovatiove.extra.lesson.number", nextNumber);
	                intent.putExtra("com.innovatiove.extra.lesson.maxnumber", maxLessonNumber);
	                intent.putExtra("com.innovatiove.extra.categoryName", categoryName);
	                intent.putExtra("com.innovatiove.extra.categoryId", categoryId);
					intent.putExtra("com.innovatiove.extra.levelName", levelName);
					intent.putExtra("com.innovatiove.extra.categoryNumber", categoryNumber);
					intent.putExtra("com.innovatiove.extra.levelNumber", levelNumber);
	                intent.putExtra(INTENT_EXTRA_IS_DOWNLOAD, isDownloaded);
	                
	                startActivity(intent);

					if (isLeft) {
	    		        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
					} else {
						overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
					}

		            finish();
		    	}
				
		        @Override
		        public void onSwipeLeft(float diff) {		        	
		            // Moves forward and wraps past the end: with maxLessonNumber 5, a left swipe
		            // on lesson 5 opens lesson 1.
		            int nextNumber = (lessonNumber + 1);
		            
		            if (nextNumber > maxLessonNumber) {
		                nextNumber = 1;
		            }
		            
		            nextLesson(nextNumber, true);
		        }

		        @Override
		        public void onSwipeRight(float diff) {		            
		            // Moves back and wraps below 1: with maxLessonNumber 5, a right swipe on
		            // lesson 1 opens lesson 5.
		            int nextNumber = (lessonNumber - 1);
		            
		            if (nextNumber < 1) {
		                nextNumber = maxLessonNumber;
		            }
		            
		            nextLesson(nextNumber, false);
		        }
	        };
	          
		}
		
		lessonList.setOnTouchListener(swipeListener);		
		lessonDetailsAdapter.setSwipeCallbackListener(swipeListener);		
	    lessonList.setAdapter(lessonDetailsAdapter);

	}

	/**
	 * Both branches run the same success steps in the same order: store the lesson in the model,
	 * take its completion flag from the local record, make it current, mark it received, then post
	 * the title and description updates. needUpdateList is set so the next initList call builds an
	 * adapter for the new lesson.
	 */
	private void initModels(final int categoryId, final int lessonNumber) {
		if (isDownload) {
			mainLogic.getSavedLessonDetails(new DataCallback<LessonDetails> () {
				@Override
				public void onResult(final LessonDetails lessonDetails) {
					hideWaitDialog();
						
					// The model is updated before the flag is set, so a handler that passes the
					// flag check finds this lesson as current.
					mainLogic.setLockedInModel(lessonDetails);
					lessonDetails.setLessonCompleted(mainLogic.checkLessonCompletion(lessonDetails.getLessonId()));
					mainLogic.setCurrentLesson(lessonDetails);
					setLessonHasBeenReceived(true);

					handler.post(new Runnable() {
		                @Override
		                public void run() {
		                	// The description is wrapped in the dark HTML template and loaded with
		                	// the base URL, so relative links and images resolve against the
		                	// server.
		                	String htmlData = htmlStyle.replace("%@", lessonDetails.getDescription());
		                    descriptionWebView.loadDataWithBaseURL(mainLogic.getBaseUrl(), htmlData, "text/html", "utf-8",  mainLogic.getBaseUrl());

		                    lessonTitle.setText(lessonDetails.getLessonNumber() + ". " + lessonDetails.getTitle());
							categoryTitle.setText(categoryName);
		                    lessonTitle.setSelected(true);
							categoryTitle.setSelected(true);

		                    initDownloadButton();
						}
					});
					
					needUpdateList = true;
					mainLogic.updatePlayerState();
				}
				
				// A stored lesson that times out or fails to load shows a local error, is deleted,
				// and the activity closes. Server, parse and storage errors only dismiss the wait
				// dialog or show a message.
				@Override
				public void onTimeout(Exception e) {
					Ln.e(e, "onTimeout: ");
					hideWaitDialog();
					
					showLocalErrorMessage();

					fileLessonAccessor.deleteLesson(categoryId, lessonNumber, mainLogic.getCurrentLanguage());
					finish();
				}
				
				@Override
				public void onServerSiteError(String cause) {
					Ln.e("onServerSiteError: " + cause);
					hideWaitDialog();
					
					showServerSiteError(false);
				}
				
				@Override
				public void onError(InnovativeError error) {
					Ln.e(error.getException(), "onError: " + error.getErrorMessage());
					hideWaitDialog();
					
					showLocalErrorMessage();
					fileLessonAccessor.deleteLesson(categoryId, lessonNumber, mainLogic.getCurrentLanguage());
					finish();
				}
				
				@Override
				public void onParseError() {
					Ln.e("onParseError");
					hideWaitDialog();
					
					showParcerError();
				}
				
				@Override
				public void onSDCardError() {
					Ln.e("onSDCardError");
					hideWaitDialog();
				}
			}, lessonNumber, categoryId, mainLogic.getCurrentLanguage());
		} else {
			showWaitDialog();
			mainLogic.getLessonDetails(new DataCallback<LessonDetails> () {
				@Override
				public void onResult(final LessonDetails lessonDetails) {
					hideWaitDialog();
					
					// Only the network branch updates the current subscription.
					mainLogic.setCurrentSubscription(lessonDetails.getSubscription());
					mainLogic.setLockedInModel(lessonDetails);
					lessonDetails.setLessonCompleted(mainLogic.checkLessonCompletion(lessonDetails.getLessonId()));
					mainLogic.setCurrentLesson(lessonDetails);
					setLessonHasBeenReceived(true);

					handler.post(new Runnable() {
		                @Override
		                public void run() {
		                	
		                	String htmlData = htmlStyle.replace("%@", lessonDetails.getDescription());
		                    descriptionWebView.loadDataWithBaseURL(mainLogic.getBaseUrl(), htmlData, "text/html", "utf-8",  mainLogic.getBaseUrl());

		                    lessonTitle.setText(lessonDetails.getLessonNumber() + ". " + lessonDetails.getTitle());
							categoryTitle.setText(categoryName);
		                    lessonTitle.setSelected(true);
							categoryTitle.setSelected(true);

		                    initDownloadButton();
						}
					});

					needUpdateList = true;
					mainLogic.updatePlayerState();
				}
				
				@Override
				public void onTimeout(Exception e) {
					Ln.e(e, "onTimeout: ");
					hideWaitDialog();
					
					showInternetErrorMessage();
				}
				
				@Override
				public void onServerSiteError(String cause) {
					Ln.e("onServerSiteError: " + cause);
					hideWaitDialog();
					
					showServerSiteError(false);
				}
				
				@Override
				public void onError(InnovativeError error) {
					Ln.e(error.getException(), "onError: " + error.getErrorMessage());
					hideWaitDialog();
					
					showInternetErrorMessage();
				}
				
				@Override
				public void onParseError() {
					Ln.e("onParseError");
					hideWaitDialog();
					
					showParcerError();
				}
				
				@Override
				public void onSDCardError() {
					Ln.e("onSDCardError");
					hideWaitDialog();
				}
			}, lessonNumber, categoryId);
		}
	}
	
	private void registerQueueChangedReceiver() {
		if (queueChangedBroadcastReceiver == null) {
			queueChangedBroadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Refreshes the download button 1000 ms after each queue-change broadcast.
					handler.postDelayed(new Runnable() {
	                    @Override
	                    public void run() {
							initDownloadButton();
	                    }
	                }, 1000);
				}
			};		
		
			this.registerReceiver(queueChangedBroadcastReceiver, new IntentFilter("com.telnezo.jp.queueChanged"));
		}
	}

	/**
	 * Shows one of three states. While downloading, the button can't be clicked and the progress
	 * bar is visible. A stored lesson offers deletion behind a confirm dialog; any other lesson
	 * offers queueing.
	 */
	private void initDownloadButton() {
		if (hasLessonBeenReceived() && downloadManager.isDownloading(mainLogic.getCurrentLesson(), mainLogic.getBaseUrl(), mainLogic.getCurrentLanguage())) {
			buttonDownload.setImageResource(R.drawable.button_downloading);
			
			buttonDownload.setClickable(false);    
			downloadStatusProgressBar.setVisibility(View.VISIBLE);
		} else {
			buttonDownload.setClickable(true);    
			
	    	if (hasLessonBeenReceived() && fileLessonAccessor.isLessonDownloaded(categoryId, lessonNumber, mainLogic.getCurrentLanguage())) {
	    		buttonDownload.setImageResource(R.drawable.button_delete_files_normal);
				downloadStatusProgressBar.setVisibility(View.GONE);
	    		
	    		buttonDownload.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	if (hasLessonBeenReceived()) {
							new AlertDialog.Builder(context).setCancelable(true).setMessage("Are you sure you want to remove this lesson?").setPositiveButton("OK", new DialogInterface.OnClickListener() {
				        		public void onClick(DialogInterface dialog, int i) {
				        			showWaitDialog();
				        			
				        			// Once the files are deleted, initLesson finds no stored copy
				        			// and reloads the lesson from the network.
				        			fileLessonAccessor.deleteLesson(categoryId, lessonNumber, mainLogic.getCurrentLanguage());
    								initLesson();
				        		}
				        	}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				        		public void onClick(DialogInterface dialog, int which) {
		                            dialog.cancel();
				        		}
				        	}).show();
		            	}
		            }
		        });

	    		// A lesson that finished downloading while this screen showed the network copy is
	    		// reloaded from storage; afterwards isDownload is true, so this call is not
	    		// repeated.
	    		if (!isDownload) {
    				initLesson();
	    		}
	    	} else {
	    		buttonDownload.setImageResource(R.drawable.button_download_normal);
				downloadStatusProgressBar.setVisibility(View.GONE);
	    		
	    		buttonDownload.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	if (hasLessonBeenReceived()) {
		            		// Bundles the current lesson with the category name and id, the base
		            		// URL, the language, the level name and the sort numbers for the
		            		// download queue, then redraws the button so it shows the downloading
		            		// state.
		            		ExtendedLessonDetails extendedLesson = new ExtendedLessonDetails(mainLogic.getCurrentLesson(), categoryName, categoryId, mainLogic.getBaseUrl(), mainLogic.getCurrentLanguage());
		            		extendedLesson.setLevelName(levelName);
		            		extendedLesson.setLevelSortNumber(levelNumber);
		        	        extendedLesson.setCategorySortNumber(categoryNumber);
		        	        
		        	        downloadManager.addToQueue(extendedLesson);
		            		
		            		initDownloadButton();
		            	}
		            }
		        });
	    	}
		}
	}
	
	/**
	 * Copies in 1 KB chunks until read returns -1. It returns false after logging any I/O error,
	 * and try-with-resources closes both streams.
	 */
	private static boolean copyFile(File src, File dist){
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dist)) {

            byte[] buf = new byte[1024];
            int len;
            
            while ((len = in.read(buf)) >= 0) {
                out.write(buf, 0, len);
            }
        } catch (FileNotFoundException ex){
        	Ln.e(ex, "copyFile: ");
            return false;
        } catch (IOException ex){
        	Ln.e(ex, "copyFile: ");
            return false;
        }
        
        return true;
        
    }
	
	private boolean hasSwipeHintShown() {
	    return context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean(SWIPE_HINT_SHOWN, false);
	}
	
	private void setSwipeHintShown() {
	    SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
	    editor.putBoolean(SWIPE_HINT_SHOWN, true);
	    editor.commit();
	}
	 
    /**
     * A tap anywhere on the hint dismisses it; the window background is transparent, so only the
     * inflated layout is visible.
     */
    private void showSwipeHint() {
    	RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.swipe_hint, null);
    	
    	layout.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        if (swipeDialog != null) {
		        	swipeDialog.dismiss();
		        	swipeDialog = null;
		        }
		    }
		});
    	
		swipeDialog = new Dialog(context);
		swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		swipeDialog.setContentView(layout);
		swipeDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		swipeDialog.show();
	}
    
    /**
     * return null - if no error, else - error message
     */
    private String checkResponseInPdfFile(File pdf) {
    	// Skips leading bytes up to 32 (spaces and control bytes). The first other byte decides:
    	// anything but '{' counts as a real file, so a file starting with "%PDF" (37) returns
    	// null. An empty file also returns null.
    	Ln.v("checkResponseInPdfFile...");
    	
		RandomAccessFile file = null;
    	try {
			file = new RandomAccessFile(pdf, "r");

			while (true) {
				int b = file.read();
				
				if (b < 0) {
					return null;
				}
				
				if ((b < 0) || (b > 32)) {
					if (b != '{') {
						return null;
					} else {
						break;
					}
				}
			}
			
			// Rewinds so the JSON text is read from the very start.
			file.seek(0);

			StringBuilder builder = new StringBuilder();

			String line = null;
			do {
				line = file.readLine();

				builder.append(line);
			} while (line != null);

			JSONObject json = new JSONObject(builder.toString());
		
			// Returns the first entry of the "errors" array; a body without that array raises
			// JSONException, which returns null, so the file is opened as a PDF.
			JSONArray errors = json.getJSONArray("errors");
			
			String error = errors.getString(0);
			
			return error;
		} catch (JSONException e) {
			Ln.e(e, "checkResponseInPdfFile: JSON error: ");
			
			return null;
		} catch (IOException e) {
			Ln.e(e, "checkResponseInPdfFile: I/O error: ");
			
			return null;
		} finally {
			// The file is closed on every path, including early returns and exceptions.
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					Ln.e(e, "checkResponseInPdfFile: I/O error: ");
					
					return null;
				}
			}
		}
    }
}
