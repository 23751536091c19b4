/*
 * Plays a video through the native SDL and ffplay libraries, with Java supplying the player
 * controls, the GL surface, the audio track and every byte of video data. onCreate checks the
 * intent's address and wires up the controls. onStart calls startVideoPlay, which adds a new
 * SDLSurface; that surface's first surfaceChanged starts a thread that runs nativeInit until
 * playback ends. While that thread runs, native code calls back the static methods for the GL
 * context, buffer swaps and audio, and the instance methods for progress, the replay bar,
 * readVideoBuffer and seekVideoBuffer. Reads go through a circular buffer, which is filled from a
 * RandomAccessFile for local videos or from an HTTP POST stream, with Range headers and retries,
 * for remote ones.
 */
package com.telnezo.jp.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.utils.CircularByteBuffer;
import com.telnezo.jp.utils.DownloadManager;
import com.telnezo.jp.utils.PoolingHttpClientConnectionManagerHolder;
import com.obvefen.obvefen101.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPostHC4;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.LaxRedirectStrategy;

import roboguice.activity.RoboFragmentActivity;
import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class SDLActivity extends RoboFragmentActivity {

	@Inject
	protected MainLogic mainLogic;
	@Inject
	protected DownloadManager downloadManager;
	/**
	 * Supplies the pooled connection manager behind every client that getHttpClient builds.
	 */
	@Inject
	private PoolingHttpClientConnectionManagerHolder connectionManagerHolder;	

	// Player UI
	@InjectView(R.id.videoSurface)
	private RelativeLayout surfaceLayout;
	/**
	 * Holds the whole control overlay; showControls, hideControls and the surface tap toggle its
	 * visibility.
	 */
	@InjectView(R.id.videoControllerMain)
	private RelativeLayout videoPlayerUI;
	@InjectView(R.id.videoProgressCircle)
	private ProgressBar playerProgressCircle;
	
	@InjectView(R.id.videoTitleLayout)
	private RelativeLayout videoTitleLayout;
	@InjectView(R.id.playerTopBar)
	private RelativeLayout playerTopBar;
	@InjectView(R.id.playerBackButton)
	private Button playerBackButton;
	@InjectView(R.id.videoTitle)
	private TextView videoTitle;
	@InjectView(R.id.playerLessonName)
	private TextView playerLessonName;
	@InjectView(R.id.playerAudioName)
	private TextView playerAudioName;
	
	/**
	 * Hidden during playback and shown by showReplayBarRunnable in place of the top and bottom
	 * bars.
	 */
	@InjectView(R.id.playerReplayBar)
	private LinearLayout playerReplayBar;
	@InjectView(R.id.playerReplayButton)
	private Button playerReplayButton;
	
	@InjectView(R.id.playerBottomBar)
	private RelativeLayout playerBottomBar;	
	@InjectView(R.id.playerPlayButton)
	private LinearLayout playerPlayButton;
	@InjectView(R.id.playerPlayButtonImage)
	private ImageView playerPlayButtonImage;
	@InjectView(R.id.playerCurrentTime)
	private TextView playerCurrentTime;	
	@InjectView(R.id.playerProgressBar)
	private SeekBar playerProgressBar;
	@InjectView(R.id.playerAllTime)
	private TextView playerAllTime;
	@InjectView(R.id.playerFullscreenButton)
	private LinearLayout playerFullscreenButton;
	@InjectView(R.id.playerFullscreenButtonImage)
	private ImageView playerFullscreenButtonImage;
	
	
	/**
	 * INTENT_URI is required and must be non-blank after trimming, or onCreate finishes the
	 * activity; INTENT_LOCAL picks file or HTTP reading; INTENT_NAME is optional and falls back to
	 * extractName.
	 */
	public static final String INTENT_URI = "com.telnezo.jp.vuri";
	public static final String INTENT_LOCAL = "com.telnezo.jp.vlocal";
	public static final String INTENT_NAME = "com.telnezo.jp.vname";
	
	private final String STATE_POSITION = "com.telnezo.jp.vposition";
	private final String STATE_FULLSCREEN = "com.telnezo.jp.vfullscreen";	
		
	/**
	 * The SeekBar maximum, so a progress value maps to a fraction of the video: progress 500 sends
	 * 500 / 999 ≈ 0.5005 to nativeSetPosition.
	 */
	private final int PLAYER_PROGRESS_BAR = 999;

	/**
	 * The starting length of mVideoBuffer; loadVideoData replaces the array with a larger one when
	 * native code asks for more bytes per read.
	 */
	private final int VIDEO_BUFFER_START_SIZE = 32 * 1024; 		// 32 kB
	private final int DOWNLOAD_STEP_SIZE = 1 * 1024; 			// 1 kB
	
	//
	// Static members:
	//
	
	// Main components
	private static SDLActivity mActivity = null;

	// Video
	private static SDLSurface mSurface;

	// Audio
	private static boolean openGLopened = false;
	/**
	 * Created by audioStartThread and interrupted and joined by audioQuit.
	 */
	private static Thread mAudioThread = null;
	/**
	 * Created in audioInit, fed by the audioWrite methods, paused or resumed by the play button,
	 * and released and set to null in audioQuit.
	 */
	private static AudioTrack mAudioTrack;
	/**
	 * The sample array handed to native code by audioInit: a short[] for 16-bit audio and a byte[]
	 * for 8-bit audio.
	 */
	private static Object buf;

	// Native libraries for SDL and ffplay
	static {
		// Runs once, when the class is loaded, so the native methods declared below are bound
		// before any activity code calls them.
		System.loadLibrary("SDL");
		System.loadLibrary("inn_ffplay");
	}
	/**
	 * The Message.arg1 value that commandHandler treats as a request to change the title.
	 */
	static int COMMAND_CHANGE_TITLE = 1;

	//
	//
	//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Ln.v("SDL - onCreate()");

		// Native code calls setActivityTitle without an instance, so the static reference is how
		// it reaches this activity.
		mActivity = this;

		// No title bar (to save space for video)
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Inflate the layout (access to all members placed in the callback method)
		setContentView(R.layout.video_activity);

		// Get input from last activity
		Intent inputIntent = getIntent();
		// finish() does not end onCreate, so every early exit also returns before the views get
		// wired.
		if (inputIntent == null)
		{
			finish();
			return;
		}

		// Get data
		mVideoAddress = inputIntent.getStringExtra(INTENT_URI);
		mIsLocalVideo = inputIntent.getBooleanExtra(INTENT_LOCAL, false);
		mVideoName = inputIntent.getStringExtra(INTENT_NAME);

		// Check for the video address
		if (mVideoAddress == null)
		{
			// A missing address cannot be played, so the activity closes at once and shows no
			// error dialog.
			finish();
			return;
		}
		
		// Remove whitespaces
		mVideoAddress = mVideoAddress.trim();		

		// Check for the video address - nonempty
		if (mVideoAddress.length() == 0)
		{
			// An address of only spaces, such as "   ", trims to "" and is rejected here too.
			finish();
			return;
		}
		Ln.v("Video address = " + mVideoAddress);
		Ln.v("Local video? - " + mIsLocalVideo);
		// A missing display name comes from the address, for example "dir/clip.mp4" gives
		// "clip.mp4".
		if (mVideoName == null)
			mVideoName = extractName(mVideoAddress);
		videoTitle.setText(mVideoName);
		
		//
		// UI -
		//
		
		playerProgressBar.setMax(PLAYER_PROGRESS_BAR);
		// Seeking happens only when the finger lifts. Returning true consumes that event, while
		// returning false for the down and move events leaves the SeekBar to handle the drag
		// itself.
		playerProgressBar.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			@SuppressLint("ClickableViewAccessibility") public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					showControls();
					// For example, progress 333 becomes 333 / 999 ≈ 0.333, the fraction of the
					// video passed to the native seek.
					double position = 1.0 * playerProgressBar.getProgress() / (double) PLAYER_PROGRESS_BAR;
					nativeSetPosition(position);
					return true;
				}
				return false;
			}
		});
			
		// Play / Pause button on click
		playerPlayButton.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		    	showControls();
		    	// isPlaying still holds the state before this click, so a playing video gets the
		    	// play icon, which shows what the next click will do.
		    	if (isPlaying)
		    	{
					try
					{ playerPlayButtonImage.setImageResource(R.drawable.btn_player_play); }
					catch (Exception e)
					{ Ln.e(e, "Play button on click: "); }		    		
		    	}
		    	else
		    	{
					try
					{ playerPlayButtonImage.setImageResource(R.drawable.btn_player_pause); }
					catch (Exception e)
					{ Ln.e(e, "Pause button on click: "); }
		    	}
		    	try
		    	{
			    	// The static field is read once, so the null check and the pause or play call
			    	// act on the same track even if audioQuit clears the field on another thread.
			    	AudioTrack track = mAudioTrack;
			    	if (track != null)
			    	{
				    	if (isPlaying)
				    		track.pause();
				    	else
				    		track.play();
			    	}
			    } catch (IllegalStateException e)
				{ Ln.e(e, "SDL video: playerPlayButton, isPlaying was " + isPlaying + ": "); }
		    	// The Java flag and the native pause state are kept in step only because both
		    	// toggle on every click.
		    	isPlaying = !isPlaying;
		    	nativeTogglePause();
		    }
		});
		
		// Toggle-fullscreen on click
		playerFullscreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				showControls();
				// The image shows minus while fullscreen is on; isFullscreen starts true.
				if (isFullscreen)
				{
					try
					{ playerFullscreenButtonImage.setImageResource(android.R.drawable.btn_plus); }
					catch (Exception e)
					{ Ln.e(e, "Toggle-fullscreen-off button on click: "); }
				}
				else
				{
					try
					{ playerFullscreenButtonImage.setImageResource(android.R.drawable.btn_minus); }
					catch (Exception e)
					{ Ln.e(e, "Toggle-fullscreen-on button on click: "); }
				}
				
				// The flag also goes to nativeFFplayInit on the next start, so a replay keeps the
				// chosen mode.
				isFullscreen = ! isFullscreen;
				nativeToggleFullscreen();
			}
		});
		
		// Replay button on click
		playerReplayButton.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v)
		    {
				// The old surface is removed before startVideoPlay adds a new one; otherwise the
				// layout would hold two SDLSurface views.
				surfaceLayout.removeAllViews();
		        startVideoPlay();
		    }
		});
		
		// Back button on click
		playerBackButton.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v)
		    {
				Ln.v("SDL - Finish: Replay-Back button");
			    finish();
		    }
		});
		
		// Surface on click
		surfaceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the video hides the controls when they are showing and shows them, with
				// a fresh hide countdown, when they are not.
				if (videoPlayerUI.getVisibility() == View.VISIBLE)
				{
					hideControls();
				}
				else
				{
					showControls();
				}
			}
		});

		//
		// Initialize members
		//
		mVideoCurrentPosition = 0;
		// -1 means the length is unknown; seekVideoBuffer returns this value for a size query.
		mVideoLength = -1;
		mRAF = null;
		// Starts the circular buffer's stored range at the current position, 0 here.
		mCircBuffer.clear((int) mVideoCurrentPosition);
	}

	// Events
	@Override
	protected void onStart() {		
		super.onStart();
		
		Ln.v("SDL - onStart()");
		
		// Every start plays from the beginning, because startVideoPlay sets the position back to 0
		// and onStop tears the player down.
		startVideoPlay();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Ln.v("SDL - onResume()");
		
		// mainLogic decides on each resume whether the screen stays on during playback.
		if (mainLogic.shouldKeepScreenOn())
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onPause() {

		Ln.v("SDL - onPause()");

		super.onPause();
	}
	
	@Override
	protected void onStop() {
		
		Ln.v("SDL - onStop()");
		
        // Called directly, with an unused null holder, so that nativeQuit runs and the SDL thread
        // is joined before stopDataReading closes the source that thread reads through
        // readVideoBuffer.
        mSurface.surfaceDestroyed(null);
		surfaceLayout.removeAllViews();
		
		stopDataReading();
		
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {

		Ln.v("SDL - onDestroy()");
		
		super.onDestroy();		
	}
	
	// Log the new orientation on configuration change
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			Ln.v("New display orientation: Landscape");
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			Ln.v("New display orientation: Portrait");
		}
	}
	
	//
	// UI:
	//
	
	private Timer mHideControlsTimer = null;
	/**
	 * Controls hide 5000 ms after the last showControls call.
	 */
	private final int TIME_TO_HIDE_CONTROLS = 5 * 1000;

	/**
	 * Cancels any pending hide, shows the overlay and starts a new 5-second Timer. The Timer fires
	 * on its own thread, so the hide is posted back to the UI thread with runOnUiThread.
	 */
	private void showControls()
	{
		if (mHideControlsTimer != null)
		{
			mHideControlsTimer.cancel();
			mHideControlsTimer = null;
		}
		videoPlayerUI.setVisibility(View.VISIBLE);
		videoPlayerUI.bringToFront();
		mHideControlsTimer = new Timer();
		mHideControlsTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run() {
						videoPlayerUI.setVisibility(View.INVISIBLE);				
					}					
				});
			}
		}, TIME_TO_HIDE_CONTROLS);
	}
	/**
	 * Cancels the pending timer as well, so an earlier countdown cannot fire after the controls
	 * are hidden by hand.
	 */
	private void hideControls()
	{
		if (mHideControlsTimer != null)
		{
			mHideControlsTimer.cancel();
			mHideControlsTimer = null;
		}		
		videoPlayerUI.setVisibility(View.INVISIBLE);
	}
	
	//
	//
	//

	// Utils:
	
    private String extractName(String address)
    {
    	// Find the name of the video in the address
    	int si = address.lastIndexOf("/");
    	// For example "clip.mp4" has no slash and is returned as is, "dir/" ends with one and is
    	// also returned whole, and "a/b/c.avi" gives "c.avi".
    	if (si < 0 || si == address.length() - 1)		// no "/" or address ends with "/"
    		return address;								// then call the video by the address itself
    	return address.substring(si + 1);				// otherwise name is after the last "/"
    }
	
	/**
	 * Passes a command to commandHandler, which belongs to the thread that built this activity, so
	 * a call from the SDL thread still has its view change run on the UI thread.
	 */
	private void sendCommand(int command, Object data)
	{
		Message msg = commandHandler.obtainMessage();
		msg.arg1 = command;
		msg.obj = data;
		commandHandler.sendMessage(msg);
	}

	/**
	 * Shows whole minutes without wrapping into hours: 125 gives "02:05" and 3725 gives "62:05".
	 */
	private String secondsToString(long pTime)
	{
		return String.format("%02d:%02d", pTime / 60L, pTime % 60L);
	} 
	
	// Handle the message from the other thread
	Handler commandHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.arg1 == COMMAND_CHANGE_TITLE)
			{
				videoTitle.setText((String) msg.obj);
			}
		}
	};
	
	/**
	 * Only the first error since the last startVideoPlay shows a dialog. While mErrorOccurred is
	 * set, readVideoBuffer returns null and seekVideoBuffer returns -1, which stops native reads.
	 * The dialog cannot be cancelled, and OK finishes the activity.
	 */
	private void errorMessage(final String pMessage)
	{
		if (mErrorOccurred) return;
		mErrorOccurred = true;
		
		Ln.v("SDLActivity: errorMessage MSG: " + pMessage);
		
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(SDLActivity.this);
				builder.setMessage(pMessage).setCancelable(false)
		   			.setPositiveButton("OK", new DialogInterface.OnClickListener()
		   		{
		           public void onClick(DialogInterface dialog, int id)
		           {
		                 dialog.dismiss();
		 				Ln.e("SDL - Finish: Error");
		                 finish();
		           }
		    	});
		        builder.show();
			}			
		});
	}	
	
	/**
	 * Resets playback state and shows the wait spinner. It closes any open source, so the next
	 * read opens a new one, and adds a fresh surface. The SDL thread itself starts later, in
	 * surfaceChanged.
	 */
	private void startVideoPlay()
	{
		// Cleared so createGLContext sets up EGL again on the new surface.
		openGLopened = false;
		lastResultCode = 0;
		mErrorOccurred = false;
		
		playerReplayBar.setVisibility(View.INVISIBLE);
		videoTitleLayout.setVisibility(View.VISIBLE);
		playerTopBar.setVisibility(View.VISIBLE);
		playerBottomBar.setVisibility(View.VISIBLE);
		setWaitState(true);
		
		if (playerProgressBar.getMax() != PLAYER_PROGRESS_BAR)
		{
			playerProgressBar.setMax(PLAYER_PROGRESS_BAR);
			playerProgressBar.setProgress(0);
		}
		playerCurrentTime.setText("00:00");
		playerAllTime.setText("00:00");
		
		isPlaying = true;
		mVideoCurrentPosition = 0;
		mVideoLength = -1;
		mEoF = false;
		lastProgressTime = -1;
		mCircBuffer.clear((int) mVideoCurrentPosition);
		// With nothing open, the next loadVideoData finds no source and calls resetDataReading at
		// position 0.
		stopDataReading();
		
		// Create the surface; the SDL thread is started when the surface changes
		mSurface = new SDLSurface(this);
		surfaceLayout.addView(mSurface);
		mSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);
		
		videoPlayerUI.bringToFront();
		showControls();
	}

	/**
	 * Written by SDLMain on the SDL thread with the code that nativeInit returned.
	 */
	private int lastResultCode = 0;

	// Classes:
	
	private class SDLMain implements Runnable {

	    // All possible non-zero return codes of the main method exit
	    public static final int
	    	EXIT_ERROR_NO_VIDEO_MODE = -100,
	    	EXIT_ERROR_ALLOC_PICTURE = -101,
	    	EXIT_ERROR_VIDEO_RESIZE = -102,
	    	EXIT_ERROR_NO_INPUT_FILE = -103,
	    	EXIT_ERROR_SDL_INIT = -104,
	    	EXIT_ERROR_LOCK_MANAGER = -105,
	    	EXIT_ERROR_STREAM_OPEN = -106,
	    	EXIT_ERROR_NO_FORMAT = -107,
	    	EXIT_ERROR_NO_MEMORY = -108,	    	
	    	EXIT_ERROR_SEEK = -109,
	    	EXIT_ERROR_OPTION_NOT_FOUND = -110,
	    	EXIT_ERROR_NO_STREAM = -111,
	    	EXIT_ERROR_COPY_PACKET = -112,
	    	EXIT_OK = 0;
	    
	    /**
	     * Runs on the SDL thread: it sets the fullscreen mode, then blocks in nativeInit until the
	     * native main loop ends. The returned code is mapped to one of three messages, and a code
	     * outside the listed constants shows no dialog.
	     */
	    @Override
	    public void run() {
			
			// Runs SDL_main()	    	
			nativeFFplayInit(isFullscreen ? 1 : 0);
			// getArguments passes a single empty-string argument.
			lastResultCode = nativeInit(getArguments());
			Ln.v("SDL thread ended with code: " + lastResultCode);
			
			switch (lastResultCode)
			{
			// No input:
		    case EXIT_ERROR_NO_INPUT_FILE:
		    case EXIT_ERROR_SDL_INIT:
		    case EXIT_ERROR_LOCK_MANAGER:
		    case EXIT_ERROR_STREAM_OPEN:
		    case EXIT_ERROR_NO_MEMORY:
		    case EXIT_ERROR_NO_VIDEO_MODE:
		    case EXIT_ERROR_OPTION_NOT_FOUND:
		    case EXIT_ERROR_NO_STREAM:
		    	// This runs off the UI thread, which errorMessage allows for by posting its dialog
		    	// with runOnUiThread.
		    	errorMessage(getResources().getString(R.string.video_result_no_input));
		    	break;

		    // Bad input:
		    case EXIT_ERROR_NO_FORMAT:
		    	errorMessage(getResources().getString(R.string.video_result_no_format));
		    	break;

		    // Bad video:
		    case EXIT_ERROR_COPY_PACKET:
		    case EXIT_ERROR_SEEK:
		    case EXIT_ERROR_VIDEO_RESIZE:
		    case EXIT_ERROR_ALLOC_PICTURE:
		    	errorMessage(getResources().getString(R.string.video_result_bad_read));
		    	break;

		    // No error:
		    case EXIT_OK:
		    	break;	// Do nothing
			}
	    }
	}

    /**
     * A SurfaceView whose holder callbacks start and stop the native thread, and which owns the
     * EGL display, context and surface that native rendering draws into.
     */
    private class SDLSurface extends SurfaceView implements SurfaceHolder.Callback {

    	/**
    	 * Non-null while the native main loop runs; it is started at most once per surface and
    	 * cleared after the join.
    	 */
    	private Thread mSDLThread = null;
		private EGLContext mEGLContext;
		private EGLSurface mEGLSurface;
		private EGLDisplay mEGLDisplay;

        /**
         * Registers itself for its own holder callbacks and takes focus when created.
         */
        public SDLSurface(Context context) {
            super(context);
            getHolder().addCallback(this);
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }

        /**
         * Drawing is done by native code through EGL, so the view paints nothing itself.
         */
        @Override
        public void onDraw(Canvas canvas) {}

        @Override
		public void surfaceCreated(SurfaceHolder holder) {
        	Ln.v("SDL surfaceCreated");
        }

        /**
         * Called by the system and also directly from onStop. nativeQuit asks the native loop to
         * stop, and the join then blocks the caller until nativeInit returns. Clearing mSDLThread
         * means a second call does not join again.
         */
        @Override
		public void surfaceDestroyed(SurfaceHolder holder) {
        	Ln.v("SDL surfaceDestroyed");

        	isPlaying = false;
        	nativeQuit();

        	if (mSDLThread != null) {
        		Ln.v("Start waiting for SDL thread to finish");
        		try {
        			mSDLThread.join();
        		} catch (Exception e) {
        			Ln.e(e, "Problem stopping thread: ");
        		}
        		mSDLThread = null;
        		Ln.v("Finished waiting for SDL thread");
        	}
        	setWaitState(false);
        }

        /**
         * Maps the Android pixel format to an SDL format code, keeping the RGB565 default for A_8,
         * L_8, LA_88 and unknown formats. The size and format reach native code before the thread
         * starts, so nativeInit sees the first size.
         */
        @Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        	Ln.v("SDL surfaceChanged(format: "+ format +"; size: " + width + " x " + height + ")");
    		int sdlFormat = 0x85151002; // SDL_PIXELFORMAT_RGB565 by default
    		switch (format) {
    		case PixelFormat.RGB_565:
    			Ln.v("SDL pixel format RGB_565");
    			break;
    		case PixelFormat.RGB_332:
    			Ln.v("SDL pixel format RGB_332");
    			sdlFormat = 0x84110801; // SDL_PIXELFORMAT_RGB332
    			break;
    		case PixelFormat.RGBA_4444:
    			Ln.v("SDL pixel format RGBA_4444");
    			sdlFormat = 0x85421002; // SDL_PIXELFORMAT_RGBA4444
    			break;
    		case PixelFormat.RGBA_5551:
    			Ln.v("SDL pixel format RGBA_5551");
    			sdlFormat = 0x85441002; // SDL_PIXELFORMAT_RGBA5551
    			break;
    		case PixelFormat.RGBA_8888:
    			Ln.v("SDL pixel format RGBA_8888");
    			sdlFormat = 0x86462004; // SDL_PIXELFORMAT_RGBA8888
    			break;
    		case PixelFormat.RGBX_8888:
    			Ln.v("SDL pixel format RGBX_8888");
    			sdlFormat = 0x86262004; // SDL_PIXELFORMAT_RGBX8888
    			break;
    		case PixelFormat.RGB_888:
    			Ln.v("SDL pixel format RGB_888");
    			sdlFormat = 0x86161804; // SDL_PIXELFORMAT_RGB888
    			break;
    		case PixelFormat.A_8:
    			Ln.v("SDL pixel format A_8");
    			break;
    		case PixelFormat.L_8:
    			Ln.v("SDL pixel format L_8");
    			break;
    		case PixelFormat.LA_88:
    			Ln.v("SDL pixel format LA_88");
    			break;
    		default:
    			Ln.v("SDL pixel format unknown: "+ format);
    			break;
    		}
    		onNativeResize(width, height, sdlFormat);

    		// Later size or format changes only call onNativeResize; the running thread keeps
    		// going.
    		if (mSDLThread == null) {
    			mSDLThread = new Thread(new SDLMain(), "SDLThread");
    			mSDLThread.start();
    		}
        }

        
    	/**
    	 * Runs the EGL setup in order: get the display, initialize it, choose one config with the
    	 * wanted renderable type, create a context and a window surface on this view, then make
    	 * them current. Any failing step logs and returns false before the fields are set; on
    	 * success the handles are kept for flipEGL.
    	 */
    	public boolean initEGL(int majorVersion, int minorVersion) {
    		Ln.v("Starting up OpenGL ES " + majorVersion + "." + minorVersion + " ...");

    		try {
    			EGL10 egl = (EGL10)EGLContext.getEGL();

    			EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    			Ln.v("initEGL: eglGetDisplay = " + dpy);
    			if (dpy == EGL10.EGL_NO_DISPLAY) {
    				Ln.e("Error: eglGetDisplay() failed: " + egl.eglGetError());
    				return false;
    			}

    			int[] version = new int[2];
    			boolean eglInit = egl.eglInitialize(dpy, version);
    			Ln.v("initEGL: eglInitialize = " + eglInit);
    			if (!eglInit) {
    				Ln.e("Error: eglInitialize() failed: " + egl.eglGetError());
    				return false;
    			}

    			// Major version 2 or above keeps 4, 1 gives 1, and 0 or less gives 0; initEGL(1,
    			// 1) therefore asks for 1.
    			int renderableType = 4; // EGL_OPENGL_ES2_BIT
    			if (majorVersion < 2) {
    				if (majorVersion == 1) {
    					renderableType = 1; // EGL_OPENGL_ES_BIT
    				} else {
    					renderableType = 0;
    				}
    			}
    			int[] configSpec = {
    				EGL10.EGL_RENDERABLE_TYPE, renderableType,
    				EGL10.EGL_NONE
    			};
    			// Asks for at most one matching config; num_config[0] of 0 means none matched.
    			EGLConfig[] configs = new EGLConfig[1];
    			int[] num_config = new int[1];
    			boolean eglChoose = egl.eglChooseConfig(dpy, configSpec, configs, 1, num_config);
    			Ln.v("initEGL: eglChooseConfig = " + eglChoose);
    			if (!eglChoose || num_config[0] == 0) {
    				Ln.e("Error: eglChooseConfig() failed: " + egl.eglGetError());
    				return false;
    			}

    			EGLConfig config = configs[0];
    			if (config == null) {
    				Ln.e("Error: no config");
    				return false;
    			}

    			EGLContext ctx = egl.eglCreateContext(dpy, config, EGL10.EGL_NO_CONTEXT, null);
    			Ln.v("initEGL: eglCreateContext = " + ctx);
    			if (ctx == EGL10.EGL_NO_CONTEXT) {
    				Ln.e("Error: eglCreateContext() failed: " + egl.eglGetError());
    				return false;
    			}

    			EGLSurface surf = egl.eglCreateWindowSurface(dpy, config, this, null);
    			Ln.v("initEGL: eglCreateWindowSurface = " + surf);
    			if (surf == EGL10.EGL_NO_SURFACE || surf == null) {
    				Ln.e("Error: eglCreateWindowSurface() failed: " + egl.eglGetError());
    				return false;
    			}

    			// Binds the context and surface to the calling thread, which is the thread that
    			// native code used to call createGLContext.
    			boolean eglMakeCur = egl.eglMakeCurrent(dpy, surf, surf, ctx);
    			Ln.v("initEGL: eglMakeCurrent = " + eglMakeCur);
    			if (!eglMakeCur) {
    				Ln.e("Error: eglMakeCurrent() failed: " + egl.eglGetError());
    				return false;
    			}
    			mEGLContext = ctx;
    			mEGLDisplay = dpy;
    			mEGLSurface = surf;
    		} catch (Exception e) {
    			Ln.e(e, "initEGL: ");
    			return false;
    		}
    		Ln.v("Successful init EGL");		

    		return true;
    	}

    	/**
    	 * Waits for native and GL drawing to finish, then swaps buffers on the stored display and
    	 * surface. Exceptions are only logged, so the native render loop keeps going.
    	 */
    	public void flipEGL() {
    		try {
    			EGL10 egl = (EGL10)EGLContext.getEGL();

    			egl.eglWaitNative(EGL10.EGL_CORE_NATIVE_ENGINE, null);

    			egl.eglWaitGL();

    			egl.eglSwapBuffers(mEGLDisplay, mEGLSurface);


    		} catch(Exception e) {
    			Ln.e(e, "flipEGL: ");
    		}
    	}
    }

    
    /**
     * This method is called by SDL using JNI.
     */
    public static void setActivityTitle(String title)
    {
    	Ln.v("setActivityTitle(\"" + title + "\")");
    	// The native thread cannot touch views, so the title goes through commandHandler to the UI
    	// thread.
    	mActivity.sendCommand(COMMAND_CHANGE_TITLE, title);
    }

    /**
     * This method is called by SDL using JNI.
     */
    public static boolean createGLContext(int majorVersion, int minorVersion)
    {
    	Ln.v("createGLContext(" + majorVersion + "." +minorVersion + "), already opened = " + openGLopened);
    	// EGL is set up once per playback, since startVideoPlay clears openGLopened. It always
    	// asks initEGL for version 1.1; the requested versions are only logged. Later calls return
    	// true without a new setup.
    	if (!openGLopened)
    	{
    		openGLopened = mSurface.initEGL(1, 1);
    		return openGLopened;
    	}
    	return true;
    }

    /**
     * This method is called by SDL using JNI.
     */
    public static void flipBuffers() {
        // Swaps the current surface's buffers through its stored EGL handles.
        mSurface.flipEGL();
    }

    /**
     * This method is called by SDL using JNI.
     */
    public static Object audioInit(int sampleRate, boolean is16Bit, boolean isStereo, int desiredFrames)
    {
    	Ln.v("SDL audio: at audioInit() now");
    	int channelConfig = isStereo ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;
		int audioFormat = is16Bit ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
		// Bytes per frame: stereo 16-bit gives 2 × 2 = 4, and mono 8-bit gives 1.
		int frameSize = (isStereo ? 2 : 1) * (is16Bit ? 2 : 1);

		Ln.v("SDL audio: wanted " + (isStereo ? "stereo" : "mono") + " " + (is16Bit ? "16-bit" : "8-bit") + " " + ((float)sampleRate / 1000) + "kHz, " + desiredFrames + " frames buffer");

		// Use at least the minimum buffer size required by the platform
		desiredFrames = Math.max(desiredFrames, (AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat) + frameSize - 1) / frameSize);

		// The buffer is given in bytes, and the frame count above is the platform minimum rounded
		// up to whole frames. A minimum of 7000 bytes with 4-byte frames gives (7000 + 3) / 4 =
		// 1750 frames, so a request for 1024 frames becomes 1750 frames, or 7000 bytes.
		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
				channelConfig, audioFormat, desiredFrames * frameSize, AudioTrack.MODE_STREAM);

		Ln.v("SDL audio: got " +
					((mAudioTrack.getChannelCount() >= 2) ? "stereo" : "mono") + " " +
					((mAudioTrack.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT) ? "16-bit" : "8-bit") + " " +
					((float)mAudioTrack.getSampleRate() / 1000) + "kHz, " +  desiredFrames + " frames buffer");

		// Sized in samples, frames times channels: 1750 stereo frames give 3500 entries, shorts
		// for 16-bit and bytes for 8-bit.
		if (is16Bit) {
			short[] buffer = new short[desiredFrames * (isStereo ? 2 : 1)];
			buf = buffer;
		} else {
			byte[] buffer = new byte[desiredFrames * (isStereo ? 2 : 1)];
			buf = buffer;
		}
		return buf;
    }

	/**
     * This method is called by SDL using JNI.
     */
    public static void audioStartThread() {
		// The new thread starts the track, then hands control to nativeRunAudioThread, which feeds
		// samples through the audioWrite methods until audioQuit interrupts it.
		mAudioThread = new Thread(new Runnable() {
				@Override
				public void run() {
					Ln.v("SDL audio: at audioThread now");
					mAudioTrack.play();
					nativeRunAudioThread();
            	}
			});
		Ln.v("SDL audio: starting audioThread...");
		try {
			mAudioThread.setPriority(Thread.MAX_PRIORITY);
			mAudioThread.setName("SDLAudio");
		} catch (SecurityException e) {
			Ln.e(e, "SDL audio: Can't change name of thread to \"SDLAudio\": ");
		}
		mAudioThread.start();
    }

    /**
     * This method is called by SDL using JNI.
     */
    public static void audioWriteShortBuffer(short[] buffer) {
		if (buffer == null) {
			Ln.e("SDL audio: audioWriteShortBuffer: buffer is null");
			return;
		}
			
		// write can accept fewer samples than offered, so the loop moves i forward by each result
		// until the whole array is written. A result of 0 tries again, a negative result stops the
		// loop, and an interrupt from audioQuit ends it early.
		for (int i = 0; i < buffer.length; ) {
			if (Thread.interrupted()) return;
			int result = mAudioTrack.write(buffer, i, buffer.length - i);
			if (result > 0) {
				i += result;
			} else if (result < 0) {
				Ln.e("SDL audio: error return from write (short)");
				return;
			}
		}
    }


    /**
     * This method is called by SDL using JNI.
     */
    public static void audioWriteByteBuffer(byte[] buffer) {
		if (buffer == null) {
			Ln.e("SDL audio: audioWriteByteBuffer: buffer is null");
			return;
		}
			
		// Works like the short version: partial writes move forward, 0 retries, a negative result
		// or an interrupt ends the loop.
		for (int i = 0; i < buffer.length; ) {
			if (Thread.interrupted()) return;
			int result = mAudioTrack.write(buffer, i, buffer.length - i);
			if (result > 0) {
				i += result;
			} else if (result < 0) {
				Ln.e("SDL audio: error return from write (byte)");
				return;
			}
		}
    }

    /**
     * This method is called by SDL using JNI.
     */
    public static void audioQuit() {
		// The thread is interrupted before the join so that a pending write loop returns and the
		// join can finish. The track is then paused, flushed, released and set to null, so the
		// play button skips it and the next audioInit builds a new one.
		if (mAudioThread != null) {
			Ln.v("Start waiting for SDLAudioThread to finish");
			try {
				mAudioThread.interrupt();
			} catch(Exception e) {
				Ln.e(e, "Problem interrupting SDLAudioThread: ");
			}
			try {
				mAudioThread.join();
			} catch(Exception e) {
				Ln.v("Problem stopping SDLAudioThread: " + e);
			}
			mAudioThread = null;
			Ln.v("Finished waiting for SDLAudioThread");
		}

		if (mAudioTrack != null) {
			try {
				mAudioTrack.pause();
			} catch (IllegalStateException e) {
				Ln.e(e, "mAudioTrack.pause exception: ");
			}
			mAudioTrack.flush();
			mAudioTrack.release();
			mAudioTrack = null;
		}
    }

	// Command line arguments for nativeInit()
	private String[] getArguments()
	{
		// Gives nativeInit an argument list holding only an empty string.
		String[] ret = new String[1];
		ret[0] = "";
		return ret;
	}

	//
	//
	//

	private final int SEEK_SET = 0;
	private final int SEEK_CUR = 1;
	private final int SEEK_END = 2;
	/**
	 * The whence values that seekVideoBuffer receives; AVSEEK_SIZE asks for the total size instead
	 * of moving the position.
	 */
	private final int AVSEEK_SIZE = 0x10000;

	/**
	 * These instance methods act on this activity, while the static ones below are called through
	 * the class.
	 */
	public native void nativeFFplayInit(int isFullscreen);
	public native void nativeTogglePause();
	public native void nativeToggleFullscreen();
	public native int nativeIsFullScreen();
	public native void nativeSetPosition(double pos);

	public static native int nativeInit(String[] cmdline);
	public static native void nativeQuit();
	public static native void nativeRunAudioThread();

	public static native void onNativeResize(int x, int y, int format);
	public static native void onNativeKeyDown(int keycode);
	public static native void onNativeKeyUp(int keycode);
	public static native void onNativeTouch(int touchDevId, float x, float y, float p);
	public static native void onNativeAccel(float x, float y, float z);		
	
	// Time:
	
	private double mVideoTime = 0.0;
	/**
	 * The time fields are written on the native thread and read by the UI runnable, so every
	 * access goes through these synchronized methods.
	 */
	private long mVideoTotalTime = 0L;
	private synchronized double getVideoTime() { return mVideoTime; }
	private synchronized long getVideoTotalTime() { return mVideoTotalTime; }
	/**
	 * Clamps the values: a negative time becomes 0.0, and a total below 1, such as 0, becomes 1.
	 */
	private synchronized void setShowVideoTime(double newTime, long newTotalTime)
	{
		mVideoTime = newTime;
		if (mVideoTime < 0.0) mVideoTime = 0.0;
		mVideoTotalTime = newTotalTime;
		if (mVideoTotalTime < 1L) mVideoTotalTime = 1L;		
	}
			
	/**
	 * The last whole second shown; -1 forces the first update to draw.
	 */
	private long lastProgressTime = -1;
	/**
	 * Always redraws the total time, but moves the current time and the bar only when the whole
	 * second changes and the time is not NaN. At 30 s of 120 s the bar gets 999 × 30 / 120 = 249
	 * with long division. The spinner is hidden on every run.
	 */
	private Runnable updateProgressRunnable = new Runnable()
	{
		public void run()
		{
			// Update the video progress bar:
			double timeDouble =  getVideoTime();
			long curTime = (long) timeDouble;
			long totalTime = getVideoTotalTime();
			playerAllTime.setText(secondsToString(totalTime));
			if (!Double.isNaN(timeDouble) && curTime >= 0 && curTime != lastProgressTime)
			{
				playerCurrentTime.setText(secondsToString(curTime));
				long shortValue = 0;
				if (totalTime != 0)
				{
					shortValue = (PLAYER_PROGRESS_BAR * curTime) / totalTime;
				}
				lastProgressTime = curTime;
				playerProgressBar.setProgress((int) shortValue);
			}
			playerProgressCircle.setVisibility(View.GONE);
		}
	};
	/**
	 * Stops the auto-hide timer so the replay bar stays up, and shows the overlay with only the
	 * replay bar visible.
	 */
	private Runnable showReplayBarRunnable = new Runnable()
	{
		public void run()
		{
			Ln.i("showReplayBar()");
			isPlaying = false;
			if (mHideControlsTimer != null)
			{
				mHideControlsTimer.cancel();
				mHideControlsTimer = null;
			}			
			surfaceLayout.setVisibility(View.GONE);
			videoPlayerUI.setVisibility(View.VISIBLE);			
			videoTitleLayout.setVisibility(View.INVISIBLE);
			playerTopBar.setVisibility(View.INVISIBLE);
			playerBottomBar.setVisibility(View.INVISIBLE);
			playerReplayBar.setVisibility(View.VISIBLE);
			surfaceLayout.setVisibility(View.VISIBLE);		
		}		
	};
	
	/**
	 * Posts to the UI thread, so the native thread can show or hide the spinner directly.
	 */
	private void setWaitState(final boolean pState)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (pState)
				{
					playerProgressCircle.setVisibility(View.VISIBLE);
					playerProgressCircle.bringToFront();
				}
				else
				{
					playerProgressCircle.setVisibility(View.GONE);
				}					
			}		
		});
	}
	
	// This method is called by SDL using JNI:
	/**
	 * Sets time for progress track
	 * @param pTime - current time
	 * @param pTotalTime - total time
	 */
	public void updateVideoProgress(double pTime, long pTotalTime)
	{
		setShowVideoTime(pTime, pTotalTime);
		
		// Update the UI in the UI thread:
		runOnUiThread(updateProgressRunnable);
		setWaitState(false);
	}
	
	// This method is called by SDL using JNI:
	public void showReplayBar()
	{
		// Update the UI in the UI thread:
		runOnUiThread(showReplayBarRunnable);
	}
	
	// This method is called by SDL using JNI:
	public void notifyAboutStart(long pMaxTime)
	{
		// Records the total length with the current time at 0 and hides the spinner.
		setShowVideoTime(0, pMaxTime);
		setWaitState(false);
	}	
	
	// Playing:
	
	private int mCountOfRepeat = 0;

	private boolean isPlaying = false;
	/**
	 * Starts true and is passed to nativeFFplayInit as 1 or 0.
	 */
	private boolean isFullscreen = true;
	
	private boolean mErrorOccurred = false;
	
	private long mVideoCurrentPosition = 0;		// Position of next block to read (after seeking)
	private long mVideoFilePos = 0;				// Position where stream of data after circular buffer is currently open
	/**
	 * Used both as the staging area for file or network reads before they are copied into the
	 * circular buffer and as the array returned to native code; loadVideoData grows it but never
	 * shrinks it.
	 */
	private byte[] mVideoBuffer = new byte[VIDEO_BUFFER_START_SIZE];
	/**
	 * Holds up to 1,048,576 recent stream bytes, addressed by absolute stream position cast to
	 * int.
	 */
	private CircularByteBuffer mCircBuffer = new CircularByteBuffer(1048576);
	
	/**
	 * The number of valid bytes in mVideoBuffer after the last load, or -1 after end of stream or
	 * an abort; native code reads it through getReadBytesCount.
	 */
	private int mBytesRead = 0;
	
	// Local:
	private boolean mIsLocalVideo = false;
	/**
	 * Null whenever no local file is open; loadVideoData treats null as a reason to reopen.
	 */
	private RandomAccessFile mRAF = null;
	// Remote:	
	private String mVideoAddress = "";
	private String mVideoName = "";		
	private long mVideoLength = -1;
	/**
	 * Set by readVideoData when a read yields no bytes; the next loadVideoData then closes the
	 * source and reports the end.
	 */
	private boolean mEoF = false;
	private InputStream mDownloadInputStream = null;
    private CloseableHttpResponse mHttpResponse = null;	
	private boolean mAbortRead = false;
	
	/**
	 * Checked in the read loops and cleared at the start of each readVideoBuffer call.
	 */
	private synchronized boolean isAbortRead() { return mAbortRead; }
	private synchronized void setAbortRead(boolean pAbortRead)
	{ mAbortRead = pAbortRead; }
	
	/**
	 * Closes the current source. For a local file it closes the RandomAccessFile. For a remote
	 * video it drops the stream, closes the response on a separate thread so the caller does not
	 * wait, and gives back one connection count. Calling it with nothing open does nothing.
	 */
	private void stopDataReading()
	{
		if (mIsLocalVideo)
		{
			if (mRAF != null)
			{
				try
				{
					mRAF.close();
				}
				catch (IOException e)
				{
					Ln.e(e, "RAF file closing error: ");
				}
				mRAF = null;
			}
		}
		else
		{
			if (mDownloadInputStream != null)
			{
				mDownloadInputStream = null;
			}
	        if (mHttpResponse != null)
	        {
	    		// A final local is needed for the anonymous thread, and it still points at the
	    		// response after the field is cleared below.
	    		final CloseableHttpResponse httpResponseF = mHttpResponse;
	    		Thread pEntThread = new Thread()
				{
					@Override
					public void run()
					{
		    	        if (httpResponseF != null)
		    	        {
		    	        	try
		    	        	{
					        	Ln.v("Video: closing httpResponse...");
		    	        		httpResponseF.close();
					        	Ln.v("Video: httpResponse closed.");
		    	        	}
			    			catch (IOException e)
			    			{ Ln.e(e, "Video: HttpResponse closing error: ");	}
		    	        }
					}	
				};
				try
				{
					pEntThread.setName("StopVideoData");
				} catch (SecurityException e)
				{ Ln.e(e, "Video: Can't change name of thread to \"StopVideoData\": ");	}				
				pEntThread.start();	    	        
	
				mHttpResponse = null;
	    	    // Balances the plusCountOfConnection made in getHttpClient for the response being
	    	    // closed.
	    	    mainLogic.minusCountOfConnection("Video download");
	        }
		}
	}
	
    /**
     * A 60-second socket timeout shows up as a SocketTimeoutException from execute or read, which
     * the retry branches catch.
     */
    public RequestConfig getRequestConfig()
    {
        return RequestConfig.custom()
                .setSocketTimeout(60000)
                .setConnectTimeout(60000)
                .setRedirectsEnabled(true)
                .build();
    }
	
	/**
	 * Builds a new client over the shared pool each time. LaxRedirectStrategy lets the POST follow
	 * redirects. The connection count is raised here and must be lowered through stopDataReading,
	 * or through the catch around execute if no response arrives.
	 */
	public CloseableHttpClient getHttpClient(String pTag)
	{
		CloseableHttpClient ret = HttpClientBuilder.create()
				.setConnectionManager(connectionManagerHolder.getConnectionManager())
				.setDefaultRequestConfig(getRequestConfig())
				.setRedirectStrategy(new LaxRedirectStrategy())
				.build();
	    mainLogic.plusCountOfConnection(pTag);
		return ret;
	}

	/**
	 * Reopens the source at mVideoCurrentPosition and anchors both mVideoFilePos and the circular
	 * buffer there. It returns false after showing an error; for remote videos, failures retry by
	 * calling itself until the attempt limit is reached.
	 */
	private boolean resetDataReading()
	{
		//
		// Local
		//
	
		if (mIsLocalVideo)
    	{
			Ln.v("resetDataReading - Local - Reopening...");
			
			stopDataReading();
			
			setWaitState(true);
			
			// Open file
		    File videoFile = new File(mVideoAddress);
			try
			{
				mRAF = new RandomAccessFile(videoFile, "r");
			}
			catch (FileNotFoundException e1)
			{
				mRAF = null;
				Ln.e("resetDataReading - Local - File not found");
				errorMessage(getResources().getString(R.string.no_video_file));
				return false;
			}
			try
			{
				mVideoLength = (int) mRAF.length();
			}
			catch (IOException e)
			{
				stopDataReading();
				Ln.e("resetDataReading - Local - Can't get size: ", e);
				errorMessage(getResources().getString(R.string.video_file_error));
				return false;
			}
			// A position of 0 needs no seek, since a newly opened file already starts there.
			if (mVideoCurrentPosition > 0)
			{
				try
				{
					mRAF.seek(mVideoCurrentPosition);
				}
				catch (IOException e)
				{
					stopDataReading();
					Ln.e(e, "resetDataReading - Local - Can't seek the file: ");
					errorMessage(getResources().getString(R.string.video_file_error));
					return false;
				}
			}
			// The file pointer and the buffer's end now match, so the position check in
			// readVideoData passes.
			mVideoFilePos = mVideoCurrentPosition;
			mEoF = false;
			mCircBuffer.clear((int) mVideoCurrentPosition);
			return true;
    	}
    	
    	//
    	// Remote
    	//

    	Ln.v("resetDataReading - Remote - Reopening...");
    	
        try
        {
        	// Counts attempts since readVideoBuffer set the counter to 0. With a limit of 3, the
        	// third failure finds 3 < 3 false and shows the error; if isRepeatNeeded is false, no
        	// failure is retried.
        	mCountOfRepeat ++;
        	Ln.v("resetDataReading - Remote - Connection try " + mCountOfRepeat + " of " + mainLogic.getCountOfRepeat());

        	stopDataReading();
        	
        	setWaitState(true);
    		
     		// Gives the final URL and whether a login is needed; if it is, the login pair is sent
     		// as the POST form body.
     		Pair<String, Boolean> responseData = downloadManager.getLoginRedirectedUrl(mVideoAddress, mainLogic.getBaseUrl());
     		String responseUrl = responseData.first;
     		boolean passwordNeeded = (boolean) responseData.second;
     		List<? extends NameValuePair> loginPair = null;
     		if (passwordNeeded)
     			loginPair = downloadManager.getLoginPair();   		
     		
            Ln.v("resetDataReading - Remote - Download: URL = " + responseUrl);
        	Ln.v("resetDataReading - Remote - Started, position = " + mVideoCurrentPosition);

    	    CloseableHttpClient httpClient = getHttpClient("Video download");	    
    	    HttpPostHC4 httpPost = new HttpPostHC4(responseUrl);
    	    httpPost.setConfig(getRequestConfig());
    	    
            httpPost.addHeader("Cache-Control", "no-cache");
         
            // Resumes from the current position, for example "bytes=5000-" at position 5000.
            if (mVideoCurrentPosition > 0)
            	httpPost.addHeader("Range", "bytes=" + mVideoCurrentPosition + "-");
         
            if (passwordNeeded)
            {
    	        HttpEntity httpEntity = new UrlEncodedFormEntity(loginPair, "UTF-8");
    	        httpPost.setEntity(httpEntity);
            }
            
            try
            {
            	mHttpResponse = httpClient.execute(httpPost);
            }
            catch (Exception e)
            {
            	// No response to drop later, so the count from getHttpClient is released here.
            	mainLogic.minusCountOfConnection("Video download");
            	throw e;
            }
         
            int responseCode = mHttpResponse.getStatusLine().getStatusCode();
            Ln.v("resetDataReading - Remote - POST (login/video): response: " + mHttpResponse.getStatusLine());

			Header headerContentType = mHttpResponse.getFirstHeader("Content-Type");
            // This check runs before the status code, so any response whose Content-Type lacks
            // "video", an error page included, ends as a wrong-login error and is never retried.
            boolean passwordWrong = (headerContentType == null) || !headerContentType.getValue().toLowerCase().contains("video");
            if (passwordWrong)
            {
            	Ln.e("resetDataReading - Remote - Wrong login");
            	errorMessage(getResources().getString(R.string.video_download_wrong_login));
				return false;
			}
            else if (responseCode >= 400)
            {
            	// The retry goes through the whole request again, including the login redirect
            	// lookup.
            	if (mainLogic.isRepeatNeeded() && mCountOfRepeat < mainLogic.getCountOfRepeat())
            	{
            		// Repeat totally on request error
            		Ln.e("resetDataReading - Remote - Bad response code = " + responseCode);
            		return resetDataReading();
            	}
            	else
            	{
            		// No more attempts to restore connection
                	Ln.e("resetDataReading - Remote - Response code = " + responseCode + " and no retries");
                	errorMessage(getResources().getString(R.string.video_download_error));
            		return false;
            	}
	        }
			else
   		 	{
    			// The -1 passed as the fallback covers a missing or unreadable header. A length of
    			// 0 or less resets the length to unknown. Otherwise only the first known length is
    			// kept: after a full response of 10,000,000 bytes, a later range response of
    			// 6,000,000 leaves it at 10,000,000.
    			Header headerContentLength = mHttpResponse.getFirstHeader("Content-Length");
    			int contentLength = -1;
    			if (headerContentLength != null)
    				contentLength = StringUtils.strToIntDef(headerContentLength.getValue(), -1);
    			
    			if (contentLength <= 0)
    				mVideoLength = -1;
    			else if (mVideoLength < 0)
    				mVideoLength = contentLength; 
    			
            	// readVideoData reads this stream until the next reset or stopDataReading.
            	mDownloadInputStream = mHttpResponse.getEntity().getContent();

    			mVideoFilePos = mVideoCurrentPosition;
    			mEoF = false;
    			mCircBuffer.clear((int) mVideoCurrentPosition);
    			return true;
   		 	}
        }
        catch (SocketTimeoutException e)
        {
        	// Force to dispose:
			stopDataReading();
			
        	// stopDataReading has just closed the failed response, so the retry starts with
        	// nothing open.
        	if (mainLogic.isRepeatNeeded() && mCountOfRepeat < mainLogic.getCountOfRepeat())
        	{
        		// Repeat totally on request error
        		Ln.e(e, "resetDataReading - Remote - Socket timeout. Retry... ");
        		return resetDataReading();
        	}        	
        	else
    		{
    			// No more attempts to restore connection
            	Ln.e(e, "resetDataReading - Remote - Exit (SocketTimeoutException & no retries): ");
            	errorMessage(getResources().getString(R.string.video_download_timeout));
    			return false;
    		}
        	
        }
        catch (Exception e)
        {
        	// Force to dispose:
			stopDataReading();        	
        	
        	if (mainLogic.isRepeatNeeded() && mCountOfRepeat < mainLogic.getCountOfRepeat())
        	{
        		// Repeat totally on request error
        		Ln.e(e, "resetDataReading - Remote - Exception. Retry... ");
        		return resetDataReading();
        	}        	
        	else
    		{
    			// No more attempts to restore connection
            	Ln.e(e, "resetDataReading - Remote - Exit (Exception & no retries): ");
            	errorMessage(getResources().getString(R.string.video_download_error));
    			return false;
    		}
        }
    }
	
	/**
	 * Reads up to pBytesToRead bytes into mVideoBuffer from pBufferPos on, then adds them to the
	 * circular buffer. If the file pointer is not at the buffer's end, the source is reopened
	 * first. It returns true at end of stream, with mEoF set, and false on any error.
	 */
	private boolean readVideoData(int pBytesToRead, int pBufferPos)
	{
		boolean success = false;
		int totalRead = 0;
		mEoF = false;

		//
		// Check read data stream, ensure right position
		//
		
		if (mVideoFilePos != mCircBuffer.getValueMax())
		{
			Ln.e("readVideoData: Wrong file pointer: " + mVideoFilePos + " != " + mCircBuffer.getValueMax());
			// Reopen the data source at the current position
			if (resetDataReading() == false)
			{
				return false;
			}
		}			
		
		//
		// Copy required buffer
		//
		
		int nextToRead = pBytesToRead;
		// Short reads are normal, so the loop keeps going until the requested count is reached,
		// the stream ends or an abort is flagged.
		while (nextToRead > 0 && !isAbortRead())
		{
			int bytesRead = 0;
			
			//
			// Read
			//
			if (mIsLocalVideo)
			{
				try
				{
					// Each pass writes after the bytes already read, at pBufferPos + totalRead.
					bytesRead = mRAF.read(mVideoBuffer, pBufferPos + totalRead, nextToRead);
				}
				catch (IOException e)
				{
					stopDataReading();
					Ln.e(e, "readVideoData - Local - Read file error: ");
					errorMessage(getResources().getString(R.string.video_file_error));
					return false;
				}
			}
			else
			{
				try
				{
					bytesRead = mDownloadInputStream.read(mVideoBuffer, pBufferPos + totalRead, nextToRead);
				}
				catch (SocketTimeoutException e)
				{
					// Force to dispose:
					stopDataReading();  

					if (mainLogic.isRepeatNeeded() && mCountOfRepeat < mainLogic.getCountOfRepeat())
					{
						Ln.e(e, "readVideoData - Remote - Socket timeout. Retry... ");
						if (resetDataReading() == false)
							return false;
						// After a reset, the whole request starts again with the same arguments;
						// bytes read before the failure are dropped, because the reset clears the
						// buffer at mVideoCurrentPosition.
						return readVideoData(pBytesToRead, pBufferPos); 		
					}
					else
					{
						// No more attempts to restore connection
						Ln.e(e, "readVideoData - Remote - Exit (SocketTimeoutException & no retries): ");
						errorMessage(getResources().getString(R.string.video_download_timeout));
		    			return false;
					}
				}
				catch (Exception e)
				{
					// Force to dispose:
					stopDataReading();

					if (mainLogic.isRepeatNeeded() && mCountOfRepeat < mainLogic.getCountOfRepeat())
					{
						Ln.e(e, "readVideoData - Remote - Exception. Retry... ");
						if (resetDataReading() == false)
							return false;
						return readVideoData(pBytesToRead, pBufferPos);
					}        	
					else
					{
						// No more attempts to restore connection
						Ln.e(e, "readVideoData - Remote - Exit (Exception & no retries): ");
						errorMessage(getResources().getString(R.string.video_download_error));						
						return false;
					}
				}
			}

			//
			// Check result
			//
			
			if (bytesRead >= 0)
			{
				// No error
				totalRead += bytesRead;
				// A read of 0 bytes changes nothing and the loop simply tries again.
				nextToRead -= bytesRead;
				mVideoFilePos += bytesRead;
			}
			else
			{
				// End of stream: keep what was read so far
				if (totalRead <= 0)
				{
					// End of stream with nothing read marks this call as EoF; 20,000 bytes
					// followed by -1 keeps the 20,000.
					totalRead = -1;
				}
				
				break;
			}
		}
		
		// Copy read buffer into circular buffer			
		if (totalRead > 0)
		{
			// A write result of 0 or less is treated as a full buffer, and the bytes are not kept.
			if (mCircBuffer.write(mVideoBuffer, pBufferPos, totalRead) <= 0)
			{
				Ln.e("readVideoData: Circular buffer is full! Trying to write " + totalRead + " bytes from buffer (" + mVideoBuffer.length + ")");
				return false;
			}
			success = true;
		}
		else
		{
			// Nothing was read, either because the stream ended or because an abort came first, so
			// EoF is set and true is returned, which lets the caller stop its block loop.
			mEoF = true;
			Ln.v("readVideoData: EoF read.");
			return true;
		}
		
		return success;
	}
	
	/**
	 * Serves a native request at mVideoCurrentPosition in one of three ways. Bytes already in the
	 * circular buffer are copied directly. A position just past the buffer end is reached by
	 * reading forward. Anything else reopens the source at that position. Afterwards the requested
	 * bytes are copied out and the position moves forward by the number copied.
	 */
	private boolean loadVideoData(boolean pForceReset, int pBytesToRead)
	{
		//
		// Check errors
		//
		
		if (isAbortRead())
		{
			stopDataReading();
			this.mBytesRead = -1;
			return false;
		}
		
		//
		// Check finish
		//
		
		if (mEoF)
		{
			Ln.v("loadVideoData: EoF");
			stopDataReading();
			this.mBytesRead = -1;
			return false;
		}
		
		//
		// Resize buffer if required
		//		
		
		if (mVideoBuffer.length < pBytesToRead)
		{
			mVideoBuffer = new byte[pBytesToRead];
		}
		
		//
		// Copy or read data, as required
		//
		
		// Read from file, if first op or seek pos out of the current circular buffer page
		// Read next buffer, if send pos out of buffer
		boolean resetConnection = false;
		// A closed source forces the reset path below, as on the first read after startVideoPlay.
		boolean fileIsOpen = (mIsLocalVideo ? mRAF != null : mDownloadInputStream != null);
		int countToRead = 1;
		
		// Next buffer: read ...
		if (!pForceReset && fileIsOpen)
		{
			if (mCircBuffer.valueIn((int) mVideoCurrentPosition))
			{
				// Copy required buffer
				if (mCircBuffer.canReadCountValue(pBytesToRead, (int) mVideoCurrentPosition) == pBytesToRead)
				{						
					// Full hit: every requested byte was already buffered, so there is no I/O.
					if (mCircBuffer.readFromPosValue(mVideoBuffer, 0, pBytesToRead, (int) mVideoCurrentPosition) == pBytesToRead)
					{
						this.mBytesRead = pBytesToRead;	// count of read bytes
						mVideoCurrentPosition += pBytesToRead;
						return true;
					}
					else
					{
						// Send pos in buffer, but previous data not copied yet
						countToRead = 1;
					}
				}
			}
			else
			{
				if ((int) mVideoCurrentPosition != mCircBuffer.getValueMax())
				{
					// Catching up by reading forward avoids a reopen for small jumps. With the
					// buffer end at 100,000, blocks of 32,768 and position 150,000, which is below
					// 165,536, it reads (50,000 / 32,768) + 2 = 3 blocks, up to 198,304. A
					// position of 170,000, or one before the buffer start, reopens the source
					// instead.
					if (mCircBuffer.getValueMax() < mVideoCurrentPosition &&
							mVideoCurrentPosition < mCircBuffer.getValueMax() + 2 * pBytesToRead)
					{		
						// Re-read from OLD pos to NEW pos, read all blocks in between to synchronize read-data position
						countToRead = (int) ((mVideoCurrentPosition - mCircBuffer.getValueMax()) / pBytesToRead) + 2;
					}
					else
					{
						resetConnection = true;					
						// Read from pos in file as stream
						countToRead = 1;
					}
				}
				else
				{
					// Read next buffer
					countToRead = 1;
				}
			}
		}
		else
		{
			resetConnection = true;
			countToRead = 1;
		}
		
		// A reset places both the file pointer and the buffer at mVideoCurrentPosition, so the
		// reads below start at the requested byte.
		if (resetConnection)
		{
			if (resetDataReading() == false)
			{
				return false;
			}
		}
		
		// Read from file the current buffer (local or remote) (and next to fill if EoF)
		while (countToRead-- > 0)
		{
			// Each pass adds one block to the circular buffer; the loop stops early once EoF is
			// reached.
			if (!readVideoData(pBytesToRead, 0))
				return false;
			if (mEoF)
				break;
		}
		
		// Copy required buffer
		if (mVideoCurrentPosition >= mCircBuffer.getValueMin() && mCircBuffer.getValueMax() > mVideoCurrentPosition)
		{
			// Near the end this can return fewer bytes than asked: with 10,000 bytes left, native
			// code gets 10,000 through mBytesRead.
			int wereRead = mCircBuffer.readFromPosValue(mVideoBuffer, 0, pBytesToRead, (int) mVideoCurrentPosition);
			if (wereRead < 0)
			{
				Ln.e("loadVideoData: Can't read from Circular buffer after copying into it from file! " + wereRead + " < " + pBytesToRead);
				return false;					
			}
			this.mBytesRead = wereRead;	// count of read bytes
			mVideoCurrentPosition += wereRead;
			return true;
		}

		// Reached, for example, when EoF left the position at or past the buffer end;
		// readVideoBuffer then returns null without changing mBytesRead.
		Ln.e("loadVideoData: Pos is not in Circular buffer after reading! " + mVideoCurrentPosition + " not in " + mCircBuffer.getValueMin() + " - " + mCircBuffer.getValueMax());
		return false;
	}	
	
	// Call by NDK
	public byte[] readVideoBuffer(int pBytesToRead)
	{
		// After an error, null tells native code that no more data is coming.
		if (mErrorOccurred) return null;
		
		// Reset error flag for this step
		setAbortRead(false);
		// Resetting the count here makes the retry limit apply to each native request separately.
		mCountOfRepeat = 0;
		
		// Load required data into the buffer
		if (loadVideoData(false, pBytesToRead) == false)
			return null;
		
		// Returns the shared array, which the next call reuses; native code must take the valid
		// length from getReadBytesCount.
		return mBytesRead < 0 ? null : mVideoBuffer;
	}
	
	// Call by NDK
	public int getReadBytesCount()
	{
		// The count from the last readVideoBuffer call: the bytes copied, or -1 after end of
		// stream or an abort.
		return mBytesRead;
	}
	
	// Call by NDK
	public long seekVideoBuffer(long pSeekTo, int pMode)
	{
		long result = -1;
		// After an error every seek fails with -1.
		if (mErrorOccurred) return result = -1;
		
		// Only the target position changes here and no I/O happens; the next readVideoBuffer
		// decides whether to copy, catch up or reopen. CUR at 1000 with 500 gives 1500, and END
		// with length 10,000 and -100 gives 9900.
		if (pMode != AVSEEK_SIZE)
		{
			switch (pMode)
			{
			case SEEK_SET: // Seek from beginning of file
				Ln.i("Seek, SET: " + mVideoCurrentPosition + " -> " + pSeekTo + " : " + (pSeekTo - mVideoCurrentPosition));
				result = pSeekTo;
				break;
			case SEEK_CUR: // Seek from current position
				result = mVideoCurrentPosition + pSeekTo;
				Ln.i("Seek, CUR: " + mVideoCurrentPosition + " + " + pSeekTo + " -> " + result);
				break;
			case SEEK_END: // Seek from end
				result = mVideoLength + pSeekTo;
				Ln.i("Seek, END: " + mVideoLength + " - " + pSeekTo + " -> " + result);
				break;
			default:
				Ln.e("Seek: wrong 'whence' parameter: " + pMode);
				return -1;
			}
			mVideoCurrentPosition = result;
		}
		else
		{
			// Return size
			result = mVideoLength;
			// -1 when the length is unknown, as for a remote response without a usable
			// Content-Length.
			Ln.i("Seek, SIZE: size = " + result);
		}
		
		return result; 
	}
	
}
