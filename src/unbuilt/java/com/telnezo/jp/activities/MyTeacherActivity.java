/*
 * Shows a web-based teacher page to users whose premium+ subscription is active and an upgrade
 * panel to everyone else, and lets the user record a short voice message, play it back and send
 * it. onStart builds a fresh WebView and loads the teacher URL; onStop releases it along with any
 * recorder or player, so each visible period gets its own WebView. The voice panel is a four-state
 * machine (ready, recording, playing, paused) driven by one start button. setVoiceMode switches
 * the views and mCurrentVoiceMode together, while mRecordFile holds the single cache file shared
 * by recorder, player, sender and delete. Timer text and seek bar are refreshed every 500 ms by
 * self-reposting runnables on the injected handler until their started flag is cleared.
 */
package com.telnezo.jp.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

/**
 * My Teacher activity.
 */
public class MyTeacherActivity extends BaseActivity
{
	/**
	 * Formats elapsed times held as a Date and shows only minutes and seconds, so 75 s becomes
	 * "01:15" and 3725 s wraps to "02:05" because the hours are dropped.
	 */
	private static final SimpleDateFormat dfMinSec = new SimpleDateFormat("mm:ss");

	static
	{
		// durations are formatted as dates, so the local zone offset must not shift them
		dfMinSec.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	@InjectView(R.id.top_bar_text)
	private TextView topBarText;

	@InjectView(R.id.back_button)
	private ImageView backButton;
	
	@InjectView(R.id.top_bar_recorder)
	private ImageView recorderButton;
	
	@InjectView(R.id.bottom_bar_layout)
	private LinearLayout bottomBarLayout;

	@InjectView(R.id.teacher_web_view_layout)
	private RelativeLayout webViewLayout;
	
	@InjectView(R.id.teacher_plus_layout)
	private LinearLayout upgradeLayout;

	@InjectView(R.id.teacher_upgrade_now)
	private Button upgradeButton;
	
	@InjectView(R.id.teacher_progress_bar)
	private ProgressBar progressBar;
	
/*===========================================================
    start recording/playing panel views
===========================================================*/
	
	@InjectView(R.id.teacher_voice_panel)
	private RelativeLayout rlVoicePanel;
	
	@InjectView(R.id.teacher_voice_start_button)
	private ImageView ivVoiceStart;
	
	@InjectView(R.id.teacher_voice_start_hint)
	private TextView tvStartHint;
	
	@InjectView(R.id.teacher_voice_attach)
	private TextView tvVoiceAttach;

	@InjectView(R.id.teacher_voice_delete)
	private TextView tvVoiceDelete;
	
	@InjectView(R.id.teacher_voice_record_timer)
	private TextView tvRecordTimer;

	@InjectView(R.id.teacher_voice_play_timer)
	private TextView tvPlayTimer;
	
	@InjectView(R.id.teacher_voice_seekbar)
	private SeekBar playerSeekBar;
	
	/**
	 * Lower-case marker searched for in lower-cased external links to decide whether they point at
	 * a PDF.
	 */
	private final String URL_PDF_TYPE = ".pdf";
	/**
	 * Prefix that wraps an external PDF link in an embedded online viewer;
	 * shouldOverrideUrlLoading prepends it unless the link already starts with it.
	 */
	private final String URL_OPEN_PDF = "https://docs.google.com/gview?embedded=true&url=";
	
	/**
	 * Name and extension of the one temporary recording kept in the app cache directory; every new
	 * recording reuses and overwrites this path.
	 */
	private final String VOICE_TEMP_FILE_NAME = "MyVoice";
	private final String VOICE_TEMP_FILE_EXT = ".3gp";

	/**
	 * Voice panel states; setVoiceMode is the only place that changes mCurrentVoiceMode, and the
	 * start button's click handler picks its action from it.
	 */
	private final int VOICE_MODE_READY = 0;
	private final int VOICE_MODE_RECORDING = 1;
	private final int VOICE_MODE_PLAYING = 2;
	private final int VOICE_MODE_PAUSED = 3;
	
	private WebView webView = null;

	/**
	 * Set when back navigates inside the WebView; onPageStarted resets it for pages on the teacher
	 * host.
	 */
	private boolean mPageBack = false;
	/**
	 * When true, the next onPageFinished clears WebView history so back cannot return to pages
	 * loaded before it; set on each load of the teacher URL and for pages on the teacher host.
	 */
	private boolean mClearHistory = false;

	/**
	 * Teacher start URL built in onStart; reused after a successful send to reload a fresh
	 * WebView.
	 */
	private String mMyTeacherUrl = "";
	/**
	 * Host used to tell teacher pages from external links and to decide which HTTP auth requests
	 * proceed; while it is empty, the host checks in onPageStarted and onReceivedHttpAuthRequest
	 * never match.
	 */
	private String mMyTeacherHost = "";
	
	private int mCurrentVoiceMode = VOICE_MODE_READY;

	/**
	 * Non-null only between startRecording and stopRecording; it is released before the reference
	 * is dropped.
	 */
	private MediaRecorder mVoiceRecorder = null;
	/**
	 * Created by startPlaying and released by stopPlaying; pausing keeps it alive so PAUSED can
	 * resume it with start().
	 */
	private MediaPlayer mVoicePlayer = null;
	private String mRecordFile = "";
	/**
	 * Wall-clock start of the current recording in milliseconds, the base for the record timer.
	 */
	private long mRecordStartTime = 0;
	/**
	 * The started flags are read by handler runnables as well as UI code, so they are accessed
	 * only through the synchronized getters and setters below; clearing a flag is what ends the
	 * matching timer loop.
	 */
	private boolean mRecordStarted = false;
	private boolean mPlayingStarted = false;

	/**
	 * True while a recording is being uploaded; blocks a second attach until a callback in
	 * sendVoiceAudio clears it.
	 */
	private boolean mIsAttaching = false;
	
	/**
	 * Reposted by updateRecordTimer itself, forming a 500 ms loop that lasts while recording is
	 * flagged as started.
	 */
	private final Runnable updateRecordTimerRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			updateRecordTimer();
		}
	};
	
	/**
	 * Reposted by updatePlayTimer itself, forming a 500 ms loop that lasts while playback is
	 * flagged as started.
	 */
	private final Runnable updatePlayTimerRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			updatePlayTimer();
		}
	};
	
	@Inject private HttpUtils httpUtils;
	@Inject private Context context;
	/**
	 * Handler that runs both timer loops and their UI updates.
	 */
	@Inject private Handler handler;

/*===========================================================
    Activity life cycle
===========================================================*/

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_teacher_activity);

		super.initTopPanelPlayButton();
		
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.my_teacher_root);
	    // The tab bar is built on the root layout; it is made unclickable while the voice panel is
	    // open and clickable again when the panel closes.
	    tabBarController = new TabBarController(this, new Handler(), layout, MyTeacherActivity.class);
	    tabBarController.init();

	    topBarText.setText(getResources().getString(R.string.my_teacher_header_title));

	    backButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				MyTeacherActivity.this.finish();
			}
		});

	    // Toggles the voice panel. Opening it requires a microphone, checked in the package
	    // manager's feature list; without one a dialog explains why and the panel stays hidden.
	    recorderButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (rlVoicePanel.getVisibility() == View.VISIBLE)
				{
					rlVoicePanel.setVisibility(View.GONE);
					tabBarController.makeClickable(true);
				}
				else
				{
					PackageManager packageManager = getPackageManager();
					if ((packageManager == null) || !packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE))
					{
						showCustomOkMessage("Recorder error"
								, getResources().getString(R.string.voice_no_mic)
								, new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										dialog.dismiss();
									}
								});
						return;
					}
					
					rlVoicePanel.setVisibility(View.VISIBLE);
					tabBarController.makeClickable(false);
				}
			}
		});

	    // One button drives the whole voice state machine: READY starts a recording, RECORDING
	    // stops it into PAUSED, PLAYING pauses, and PAUSED starts or resumes playback.
	    ivVoiceStart.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (mCurrentVoiceMode)
				{
					case VOICE_MODE_READY:
						// getTempFileName deletes any earlier recording at the same path, so a new
						// recording always starts on a new file.
						mRecordFile = getTempFileName();
						Ln.v("mRecordFile = " + mRecordFile);
						if (StringUtils.isEmpty(mRecordFile))
							break;
						
						if (!startRecording(mRecordFile))
						{
							Ln.e("Can't start voice recording!");
							// Clearing the path keeps later delete and send calls from using a
							// file that was never written.
							mRecordFile = "";
							break;
						}
						
						setVoiceMode(VOICE_MODE_RECORDING);
						break;

					case VOICE_MODE_RECORDING:
						stopRecording();
						// Before anything is played, the play timer shows the full length as a
						// countdown taken from the last record timer text, e.g. "01:15" becomes
						// "-01:15".
						tvPlayTimer.setText("-" + tvRecordTimer.getText());
						playerSeekBar.setProgress(0);

						setVoiceMode(VOICE_MODE_PAUSED);
						break;

					case VOICE_MODE_PLAYING:
						// Pausing needs a live player; without one the tap does nothing.
						if (!getPlayingStarted())
							break;
						
						mVoicePlayer.pause();
						setVoiceMode(VOICE_MODE_PAUSED);
						break;

					case VOICE_MODE_PAUSED:
						// No started player means this is the first play after recording, so a new
						// player is opened on the file; otherwise the paused player resumes, and
						// after playback has completed start() plays from the beginning.
						if (!getPlayingStarted())
						{
							if (!startPlaying(mRecordFile))
							{
								Ln.e("Can't play recorded file!");
								// If the file cannot be played, the panel falls back to READY so a
								// new recording can be made.
								setVoiceMode(VOICE_MODE_READY);
								break;
							}
						}
						else
						{
							mVoicePlayer.start();
						}
						
						setVoiceMode(VOICE_MODE_PLAYING);
						break;
				}
			}
		});

	    // Delete asks for confirmation first, then stops any playback, removes the file and resets
	    // the panel to READY.
	    tvVoiceDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Ln.v("MyTeacherActivity: onCreate: confirm delete");

				new AlertDialog.Builder(context)
				.setTitle(R.string.voice_delete_title)
				.setCancelable(true)
				.setMessage(getResources().getString(R.string.voice_delete_message))
				.setPositiveButton(R.string.delete_selected, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						Ln.v("MyTeacherActivity: onCreate: delete: deleteting...");
						stopPlaying();
						deleteRecordedFile();
						setVoiceMode(VOICE_MODE_READY);
					}
				})
				.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						Ln.v("MyTeacherActivity: onCreate: delete: canceled");
					}
				})
				.show();
			}
		});

	    // Attach refuses to start while an upload is already running, or when there is no WebView
	    // to refresh afterwards.
	    tvVoiceAttach.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (getIsAttaching())
				{
					Ln.e("MyTeacherActivity: onCreate: attach audio: Already attaching!");
					return;
				}
				
				if (webView == null)
				{
					Ln.e("MyTeacherActivity: onCreate: attach audio: No WebView!");
					return;
				}

				Ln.v("MyTeacherActivity: onCreate: attach audio");

				new AlertDialog.Builder(context)
				.setTitle(R.string.voice_attach_title)
				.setCancelable(true)
				.setMessage(getResources().getString(R.string.voice_attach_message))
				.setPositiveButton(R.string.voice_send, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						Ln.v("MyTeacherActivity: onCreate: attach: attaching...");

						// The attaching flag is set before the upload starts, so repeated taps are
						// rejected until a callback in sendVoiceAudio clears it; playback is
						// stopped first.
						setIsAttaching(true);
						stopPlaying();
						showWaitDialog();
						sendVoiceAudio();

					}
				})
				.setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						Ln.v("MyTeacherActivity: onCreate: attach: canceled");
					}
				})
				.show();
			}
		});

	    // Seeking is applied when the finger lifts: the 0-100 progress is scaled to the duration,
	    // e.g. progress 40 of a 12000 ms clip seeks to 4800 ms, and the player is left paused
	    // there. Returning true consumes the lift; with no started player the event falls through
	    // to the seek bar.
	    playerSeekBar.setOnTouchListener(new View.OnTouchListener()
		{
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if ((event.getAction() == MotionEvent.ACTION_UP) && getPlayingStarted())
				{
					int progress = playerSeekBar.getProgress();
					int duration = mVoicePlayer.getDuration();
					int newPosition = (int)(progress * duration / 100.0);
					Ln.v("MyTeacher: voice player: seek to " + newPosition + " / " + duration);
					mVoicePlayer.seekTo(newPosition);
					mVoicePlayer.pause();
					setVoiceMode(VOICE_MODE_PAUSED);
					return true;
				}
					
				return false;
			}
		});

	    // Opens the upgrade screen, tagging it with the caller-type extra, and closes this
	    // activity.
	    upgradeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				intent.setClass(MyTeacherActivity.this, UpgradeAccountActivity.class);
				intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
				startActivity(intent);
				MyTeacherActivity.this.finish();
			}
		});
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// Only an active premium+ subscription gets the teacher page; both strings are compared
		// without regard to case.
		if (mainLogic.getSubscriptionType().equalsIgnoreCase("premium+")
				&& mainLogic.getSubscriptionStatus().equalsIgnoreCase("active"))
		{
			upgradeLayout.setVisibility(View.INVISIBLE);

			createAndAddWebView();

			// Arms a history clear for the first finished page, so pages passed through before it
			// are dropped from the back stack.
			mClearHistory = true;
			// The URL is a string resource formatted with the lower-cased current language name
			// and the user's key.
			mMyTeacherUrl = getResources().getString(R.string.url_my_teacher_new
					, mainLogic.getNameOfCurrentLanguage().toLowerCase()
					, mainLogic.getKey());

			Ln.v("MyTeacher NEW Url = " + mMyTeacherUrl);

			webView.loadUrl(mMyTeacherUrl);
		}
		else
		{
			// A WebView left from an earlier visit is destroyed when the subscription no longer
			// qualifies.
			removeWebView();
			upgradeLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onStop()
	{
		// Recorder, player and WebView are all released when the activity stops; onStart rebuilds
		// the WebView, while the recorded file stays on disk.
		stopRecording();
		stopPlaying();
		
		removeWebView();

		super.onStop();
	}
	
	@Override
	public void onBackPressed()
	{
		// Back first walks the WebView's history and leaves the activity only when none is left.
		if (webView != null && webView.canGoBack())
		{
			mPageBack = true;
			webView.goBack();
		}
		else
		{
			super.onBackPressed();
		}
	}

/*===========================================================
    WebView
===========================================================*/

	private void createAndAddWebView()
	{
		// A second WebView would stack over the first, so an existing one is torn down before a
		// new one is made.
		if (webView != null)
		{
			Ln.e("MyTeacher: createAndAddWebView: WebView already exists!");
			removeWebView();
		}
		
		webView = new WebView(MyTeacherActivity.this);

		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		webViewLayout.addView(webView, rlParams);

		// A wide viewport with built-in zoom lets wide pages be zoomed; JavaScript is enabled for
		// the loaded pages.
		webView.getSettings().setLoadWithOverviewMode(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// BackWebViewClient handles history clearing, the progress bar, external links, load
		// errors and HTTP auth.
		webView.setWebViewClient(new BackWebViewClient());
	}
	
	private void removeWebView()
	{
		if (webView != null)
		{
			Ln.v("MyTeacher: Removing WebView");
			// Loading is stopped and the view detached from the layout before destroy, and the
			// field is nulled so later null checks treat the WebView as gone.
			webView.stopLoading();
			webView.clearHistory();
			webViewLayout.removeView(webView);
			webView.destroy();
			webView = null;
		}
	}
	
	/**
	 * Ties WebView page events to the activity: it shows the progress bar while a page loads,
	 * clears back history at chosen points, sends links off the teacher host to other apps, closes
	 * the screen after a load error and answers HTTP auth only for the teacher host.
	 */
	private class BackWebViewClient extends WebViewClient 
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);

			Ln.i("MyTeacher PageStarted = " + url);

			progressBar.setVisibility(View.VISIBLE);

			// Any page on the teacher host arms a history clear for when it finishes, and ends a
			// pending back navigation.
			if (StringUtils.isNotEmpty(url)
					&& StringUtils.isNotEmpty(mMyTeacherHost)
					&& url.contains(mMyTeacherHost))
			{
				Ln.v("MyTeacher prepare clearing history");
				mClearHistory = true;
				
				if (mPageBack)
				{
					mPageBack = false;
				}
			}
		}
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			Ln.i("MyTeacher PageFinished = " + url);

			progressBar.setVisibility(View.GONE);

			// The flag is one-shot: it is reset before clearing, so only the page that armed it
			// clears history.
			if (mClearHistory)
			{
				mClearHistory = false;

				Ln.i("MyTeacher History cleared.");
				view.clearHistory();
			}

			// Reaching either chat URL, compared without case, also clears history, so back does
			// not return to the page before the chat.
			if (url.equalsIgnoreCase(getResources().getString(R.string.url_my_teacher_chat_get))
					|| url.equalsIgnoreCase(getResources().getString(R.string.url_my_teacher_chat_post)))
			{
				Ln.i("MyTeacher History cleared (before #chat).");
				view.clearHistory();
			}
		}
		
	    @Override 
	    public boolean shouldOverrideUrlLoading(WebView view, String url)
	    {
			Ln.i("MyTeacher OverrideUrlLoading = " + url);

			// Links that do not contain the teacher host leave the WebView and open through an
			// ACTION_VIEW intent; returning true stops the WebView from loading them, while false
			// lets it load the link itself.
			if (StringUtils.isNotEmpty(url)
					&& !url.contains(mMyTeacherHost))
			{
				String lc_url = url.toLowerCase();
				// PDF links are routed through the viewer prefix, e.g. a link ending in ".pdf"
				// becomes the prefix followed by the original link. The check uses the lower-cased
				// copy so ".PDF" matches too, but the original spelling is what gets appended.
				if (!lc_url.startsWith(URL_OPEN_PDF) && lc_url.contains(URL_PDF_TYPE))
				{
					url = URL_OPEN_PDF + url;
				}

				Ln.i("MyTeacher Open url in Browser = " + url);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				return true;
			}

			return false;
	    }
		
	    @Override 
	    public void onFormResubmission(WebView view, Message dontResend, Message resend)
	    {
			// Handle form resubmission. Resend.
			resend.sendToTarget();
	    }

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			// Any load error shows a dialog whose OK button closes the activity.
			showCustomOkMessage(getResources().getString(R.string.inet_connection_error_title)
								, getResources().getString(R.string.teacher_internet_error)
								, new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										MyTeacherActivity.this.finish();
									}
								});
		}
		
		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
		{
			Ln.v("MyTeacher HOST = " + host);
			Ln.v("MyTeacher REALM = " + realm);

			// Credentials are supplied only when the requesting host equals the teacher host,
			// ignoring case; every other request is cancelled, including all requests while the
			// host is empty.
			if (StringUtils.isNotEmpty(mMyTeacherHost)
					&& host.equalsIgnoreCase(mMyTeacherHost))
			{
				Ln.v("MyTeacher Auth: PROCEED");
				handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
			}
			else
			{
				Ln.v("MyTeacher Auth: CANCEL");
				handler.cancel();
			}
		}
	}
	
/*===========================================================
    Cookie storage for WebView
===========================================================*/
	
	private class MyCookieManager
	{
		/**
		 * Key of the merged cookie string in the shared preferences file named after the app.
		 */
		private final String PREF_COOKIES = "com.telnezo.jp.myteacher.cookies";

		/**
		 * Sets up the cookie sync manager for this activity and turns on cookie acceptance in the
		 * process-wide CookieManager.
		 */
		public MyCookieManager()
		{
			CookieSyncManager.createInstance(MyTeacherActivity.this);
			CookieManager.getInstance().setAcceptCookie(true);
		}

		/**
		 * Merges the cookies the WebView holds for url into the stored set, with current values
		 * replacing stored ones of the same name, and writes the result back. Example: stored
		 * "a=1; b=2" and current "b=3" give a=1 and b=3, joined in map order.
		 */
		public void saveCookies(String url)
		{
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);

			//convert cookies String to HashMap...

			String urlCookies = cookieManager.getCookie(url);
			HashMap<String, String> hmCurCookies = cookieStringToMap(urlCookies);

			Ln.d("MyTeacher Cookies Get:");
			for (Map.Entry<String, String> entry : hmCurCookies.entrySet())
			{
				Ln.d("MyTeacher Cookies - " + entry.getKey() + " = " + entry.getValue());
			}
			Ln.d("MyTeacher Cookies Url: " + urlCookies);

			//load previously saved cookies...

			String savedCookies = getCookiesFromPrefs();
			HashMap<String, String> hmOldCookies = cookieStringToMap(savedCookies);

			//merge in new cookies...

			for (Map.Entry<String, String> entry : hmCurCookies.entrySet())
				hmOldCookies.put(entry.getKey(), entry.getValue());

		    Ln.d("MyTeacher Cookies Merged:");
		    for (Map.Entry<String, String> entry : hmOldCookies.entrySet())
		    {
		    	Ln.d("MyTeacher Cookies - " + entry.getKey() + " = " + entry.getValue());
		    }

			//convert cookies HashMap back to String...

			String newCookies = mapToCookieString(hmOldCookies);
			Ln.d("MyTeacher Cookies New: " + newCookies);
			
			//save result cookies...

			saveCookiesToPrefs(newCookies);
		}
		
		/**
		 * Hands the stored cookie string to CookieManager for url, then logs what it reports for
		 * that url.
		 */
		public void passCookies(Context context, String url)
		{
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);

			//load previously saved cookies...

			String savedCookies = getCookiesFromPrefs();

		    Ln.d("MyTeacher Cookies Pass-Set:");
			for (Map.Entry<String, String> entry : cookieStringToMap(savedCookies).entrySet())
		    {
		    	Ln.d("MyTeacher Cookies - " + entry.getKey() + " = " + entry.getValue());
		    }
		    Ln.d("MyTeacher Cookies Pref: " + savedCookies);

		    //pass saved cookies to owner's domain

		    cookieManager.setCookie(url, savedCookies );

		    Ln.d("MyTeacher Cookies Pass-Get:");
		    String newCookies = cookieManager.getCookie(url);
			for (Map.Entry<String, String> entry : cookieStringToMap(newCookies).entrySet())
			{
				Ln.d("MyTeacher Cookies - " + entry.getKey() + " = " + entry.getValue());
			}
			Ln.d("MyTeacher Cookies Passed: " + newCookies);
		}
		
		/**
		 * Splits a header-style cookie string on ";" and splits each trimmed part at its first
		 * "=", so "a=1; b=2=3; c; =x" yields a to 1 and b to "2=3", dropping c and the part with
		 * an empty name. A repeated name keeps its last value; null or empty input gives an empty
		 * map.
		 */
		private HashMap<String, String> cookieStringToMap(String cookies)
		{
			HashMap<String, String> hmCookies = new HashMap<String, String>();
			
			if ((cookies == null) || cookies.isEmpty())
				return hmCookies;
				
			String[] tokens1 = cookies.split(";");
			for (String token1 : tokens1)
			{
				String partial = token1.trim();
				int index = partial.indexOf('=');
				if (index >= 0)
				{
					String key = partial.substring(0, index);
					String val = partial.substring(index + 1);
					if (key.length() > 0)
						hmCookies.put(key, val);
				}
			}
			
			return hmCookies;
		}
		
		/**
		 * Joins pairs as "name=value" separated by "; ", the inverse of cookieStringToMap; the
		 * order follows HashMap iteration, not insertion. Null or empty input returns "".
		 */
		private String mapToCookieString(HashMap<String, String> map)
		{
			if ((map == null) || map.isEmpty())
				return "";

			StringBuffer cookies = new StringBuffer();
		    boolean isFirst = true;
		    
			for (Map.Entry<String, String> entry : map.entrySet())
			{
				String prefix = "; ";
				if (isFirst)
				{
					prefix = "";
					isFirst = false;
				}
	    		cookies.append(prefix + entry.getKey() + "=" + entry.getValue());
			}
		    
		    return cookies.toString();
		}

		/**
		 * Reads the stored cookie string from private preferences, or "" when nothing has been
		 * saved.
		 */
		private String getCookiesFromPrefs()
		{
			return getSharedPreferences(getResources().getString(R.string.app_name), 0).getString(PREF_COOKIES, "");
		}

		private void saveCookiesToPrefs(String cookies)
		{
			// An empty result never overwrites what is stored.
			if ((cookies == null) || cookies.isEmpty())
				return;

			SharedPreferences.Editor ed = getSharedPreferences(getResources().getString(R.string.app_name), 0).edit();
			ed.putString(PREF_COOKIES, cookies);
			ed.commit();
		}
	}

/*===========================================================
    Voice recording/playing
===========================================================*/

	private void sendVoiceAudio()
	{
		// Uploads the recorded file through mainLogic; the callbacks post their view changes with
		// runOnUiThread.
		mainLogic.sendVoiceRecord(mRecordFile, new DataCallback<String>()
		{
			@Override
			public void onResult(String result)
			{
				Ln.v("MyTeacher: send voice record: Success. Result = " + result);
				
				// On success the attaching flag and wait dialog are cleared and the file is
				// deleted. The panel is then reset and closed, the tab bar re-enabled, and a new
				// WebView loads the teacher URL with history clearing armed.
				setIsAttaching(false);
				hideWaitDialog();
				deleteRecordedFile();

				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						setVoiceMode(VOICE_MODE_READY);

						rlVoicePanel.setVisibility(View.GONE);
						tabBarController.makeClickable(true);

						Toast.makeText(context, getResources().getString(R.string.voice_send_success), Toast.LENGTH_LONG).show();

						Ln.v("MyTeacher: refreshing webView after sending...");

						removeWebView();
						createAndAddWebView();

						mClearHistory = true;
						webView.loadUrl(mMyTeacherUrl);
					}
				});
			}

			@Override
			public void onError(InnovativeError error)
			{
				Ln.e("onError: " + error.getErrorMessage());
				errMsg(getResources().getString(R.string.voice_send_error));
			}

			@Override
			public void onTimeout(Exception e)
			{
				errMsg(getResources().getString(R.string.voice_send_error));
			}

			@Override
			public void onSDCardError()
			{
				errMsg(getResources().getString(R.string.voice_send_error));
			}

			@Override
			public void onServerSiteError(String userError)
			{
				errMsg(getResources().getString(R.string.voice_send_error));
			}

			@Override
			public void onParseError()
			{
				errMsg(getResources().getString(R.string.voice_send_error));
			}

			// Every failure path ends here: the upload flag and wait dialog are cleared and the
			// panel returns to PAUSED with the file kept, so the user can still play it, retry or
			// delete it.
			public void errMsg(final String msg)
			{
				Ln.e("MyTeacher: send voice record error: " + msg);

				setIsAttaching(false);
				hideWaitDialog();
				
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						setVoiceMode(VOICE_MODE_PAUSED);
					}
				});

				showCustomOkMessage("Sending record error"
						, msg
						, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						});

			}
		});
	}

	/**
	 * Sets the start button image and shows delete and attach only once a recording exists
	 * (PLAYING or PAUSED). READY shows the hint, RECORDING the record timer, and PLAYING or PAUSED
	 * the play timer with the seek bar; the mode is then stored. An unknown mode changes nothing.
	 */
	private void setVoiceMode(int mode)
	{
		switch (mode)
		{
			case VOICE_MODE_READY:
				ivVoiceStart.setImageDrawable(getResources().getDrawable(R.drawable.voice_start));

				tvVoiceDelete.setVisibility(View.GONE);
				tvVoiceAttach.setVisibility(View.GONE);
				
				tvStartHint.setVisibility(View.VISIBLE);
				tvRecordTimer.setVisibility(View.GONE);
				tvPlayTimer.setVisibility(View.GONE);
				playerSeekBar.setVisibility(View.GONE);
				
				mCurrentVoiceMode = VOICE_MODE_READY;
				
				break;

			case VOICE_MODE_RECORDING:
				ivVoiceStart.setImageDrawable(getResources().getDrawable(R.drawable.voice_stop));

				tvVoiceDelete.setVisibility(View.GONE);
				tvVoiceAttach.setVisibility(View.GONE);
				
				tvStartHint.setVisibility(View.GONE);
				tvRecordTimer.setVisibility(View.VISIBLE);
				tvPlayTimer.setVisibility(View.GONE);
				playerSeekBar.setVisibility(View.GONE);
				
				mCurrentVoiceMode = VOICE_MODE_RECORDING;
				
				break;

			case VOICE_MODE_PLAYING:
				ivVoiceStart.setImageDrawable(getResources().getDrawable(R.drawable.voice_pause));

				tvVoiceDelete.setVisibility(View.VISIBLE);
				tvVoiceAttach.setVisibility(View.VISIBLE);
				
				tvStartHint.setVisibility(View.GONE);
				tvRecordTimer.setVisibility(View.GONE);
				tvPlayTimer.setVisibility(View.VISIBLE);
				playerSeekBar.setVisibility(View.VISIBLE);
				
				mCurrentVoiceMode = VOICE_MODE_PLAYING;
				
				break;

			case VOICE_MODE_PAUSED:
				ivVoiceStart.setImageDrawable(getResources().getDrawable(R.drawable.voice_play));
				
				tvVoiceDelete.setVisibility(View.VISIBLE);
				tvVoiceAttach.setVisibility(View.VISIBLE);
				
				tvStartHint.setVisibility(View.GONE);
				tvRecordTimer.setVisibility(View.GONE);
				tvPlayTimer.setVisibility(View.VISIBLE);
				playerSeekBar.setVisibility(View.VISIBLE);
				
				mCurrentVoiceMode = VOICE_MODE_PAUSED;
				
				break;
		}
	}

	/**
	 * Always the same cache path; an existing file there is deleted so the recorder starts on a
	 * new file.
	 */
	private String getTempFileName()
	{
		File cacheDir = context.getCacheDir();
		File recordFile = new File(cacheDir, VOICE_TEMP_FILE_NAME + VOICE_TEMP_FILE_EXT);

		if (recordFile.exists())
			recordFile.delete();

		return recordFile.getAbsolutePath();
	}

	private synchronized boolean getRecordStarted()
	{
		return mRecordStarted;
	}

	private synchronized void setRecordStarted(boolean value)
	{
		mRecordStarted = value;
	}
	
	/**
	 * Each pass posts a UI update, then reposts itself after 500 ms; clearing the started flag
	 * ends the loop. The posted update checks the flag again because it may run after recording
	 * has stopped.
	 */
	private void updateRecordTimer()
	{
		if (!getRecordStarted())
			return;
		
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!getRecordStarted())
					return;
	
				long msec = System.currentTimeMillis();
				// Elapsed time is cut to whole seconds before formatting, e.g. 61500 ms gives 61 s
				// and shows "01:01".
				long deltaSeconds = (msec - mRecordStartTime) / 1000;
				Date timeDate = new Date(deltaSeconds * 1000);
				tvRecordTimer.setText(dfMinSec.format(timeDate));
			}
		});
		
		handler.postDelayed(updateRecordTimerRunnable, 500);
	}
	
	/**
	 * Returns false, keeping no recorder, when prepare fails; on success it takes the start time
	 * and begins the timer loop.
	 */
	private boolean startRecording(String fileName)
	{
		Ln.v("MyTeacher: start voice recording (" + fileName + ")");

		//clean up previous record session if exists...
		if (mVoiceRecorder != null)
		{
			// A recorder left from an earlier session is stopped and released first.
			stopRecording();
		}

		mVoiceRecorder = new MediaRecorder();

		// MediaRecorder needs source, output format, output file and encoder set before prepare,
		// with the encoder set after the format; AMR narrowband in a 3GPP container matches the
		// .3gp file name.
		mVoiceRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mVoiceRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mVoiceRecorder.setOutputFile(fileName);
		mVoiceRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		try
		{
			mVoiceRecorder.prepare();
		}
		catch (IOException e)
		{
			Ln.e(e, "MyTeacher: startRecording(" + fileName + ") error: ");
			mVoiceRecorder.release();
			mVoiceRecorder = null;
			return false;
		}
		
		mVoiceRecorder.start();

		setRecordStarted(true);		
		mRecordStartTime = System.currentTimeMillis();
		updateRecordTimer();
		
		return true;
	}

	private void stopRecording()
	{
		Ln.v("MyTeacher: stopping voice recording...");

		// The flag is cleared first so the timer loop stops even when no recorder exists.
		setRecordStarted(false);

		if (mVoiceRecorder != null)
		{
			try
			{
				// stop() throws a RuntimeException when no valid audio was captured, for example
				// right after start; it is caught so the recorder is still released.
				mVoiceRecorder.stop();
			}
			catch (RuntimeException e)
			{
				Ln.e(e, "MyTeacher: stopRecording error: ");
			}
			mVoiceRecorder.release();
			mVoiceRecorder = null;
			
			Ln.v("MyTeacher: voice recording stopped");
		}
	}

	/**
	 * Removes the recording if it exists and always clears the path, so a later send or play
	 * cannot reuse it.
	 */
	private void deleteRecordedFile()
	{
		if (StringUtils.isNotEmpty(mRecordFile))
		{
			File tempFile = new File(mRecordFile);
			if (tempFile.exists())
			{
				Ln.v("MyTeacher: deleting recorded file.");
				tempFile.delete();
			}
		}

		mRecordFile = "";
	}
	
	private synchronized boolean getPlayingStarted()
	{
		return mPlayingStarted;
	}

	private synchronized void setPlayingStarted(boolean value)
	{
		mPlayingStarted = value;
	}

	/**
	 * Same 500 ms loop as the record timer, driven by the playing flag.
	 */
	private void updatePlayTimer()
	{
		if (!getPlayingStarted())
			return;

		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!getPlayingStarted())
					return;

				int curPosition = mVoicePlayer.getCurrentPosition();
				int maxPosition = mVoicePlayer.getDuration();
				// The timer counts down what is left and the seek bar shows the percentage played,
				// e.g. position 3000 of 12000 ms shows "-00:09" with progress 25; at or past the
				// end it shows "-00:00".
				int delta = maxPosition - curPosition;
				String playTime = "-00:00";
				if (delta > 0)
				{
					Date timeDate = new Date(delta);
					playTime = "-" + dfMinSec.format(timeDate);
				}
				int progress = (int)(100.0 * curPosition / maxPosition);

				Ln.v("POS: " + curPosition + " / " + maxPosition + ": time = " + delta + ": " + playTime + ", pro = " + progress);
				
				tvPlayTimer.setText(playTime);
				playerSeekBar.setProgress(progress);
			}
		});

		handler.postDelayed(updatePlayTimerRunnable, 500);
	}

	/**
	 * Opens the file by descriptor, prepares synchronously and starts, then sets the started flag
	 * and begins the timer loop; returns false when the file is missing or reading it fails.
	 */
	private boolean startPlaying(String fileName)
	{
		Ln.v("MyTeacher: start playing recorded file (" + fileName + ")");

		//clean up previous playing session if exists...
		if (mVoicePlayer != null)
		{
			// Any earlier player is stopped and released first.
			stopPlaying();
		}

		mVoicePlayer = new MediaPlayer();
		try
		{
			File recordedFile = new File(fileName);
			if (!recordedFile.exists())
			{
				Ln.e("MyTeacher: Record file doesn't exists");
				return false;
			}
			FileInputStream fileInStream = new FileInputStream(recordedFile);
			mVoicePlayer.setDataSource(fileInStream.getFD());
			fileInStream.close();

			// At the end of playback the bar is filled and the panel switches to PAUSED; the
			// started flag stays set, so the next tap resumes this same player.
			mVoicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer player)
				{
					playerSeekBar.setProgress(100);
					setVoiceMode(VOICE_MODE_PAUSED);
				}
			});
			
			mVoicePlayer.prepare();
		}
		catch (IOException e)
		{
			Ln.e(e, "MyTeacher: startPlaying(" + fileName + ") error: ");
			return false;
		}
		
		mVoicePlayer.start();

		setPlayingStarted(true);		
		updatePlayTimer();

		return true;
	}

	/**
	 * Clears the started flag first so the timer loop ends, then stops and releases any player;
	 * with no player only the flag changes.
	 */
	private void stopPlaying()
	{
		Ln.v("MyTeacher: stopping playing recorded file...");

		setPlayingStarted(false);

		if (mVoicePlayer != null)
		{
			mVoicePlayer.stop();
			mVoicePlayer.release();
			mVoicePlayer = null;

			Ln.v("MyTeacher: playing recorded file stopped");
		}
	}
	
	/**
	 * Synchronized like the other flags, since the attach handler reads it and the upload
	 * callbacks write it.
	 */
	private synchronized boolean getIsAttaching()
	{
		return mIsAttaching;
	}
	
	private synchronized void setIsAttaching(boolean value)
	{
		mIsAttaching = value;
	}
}
