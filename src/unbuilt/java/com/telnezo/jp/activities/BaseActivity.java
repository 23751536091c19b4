/*
 * Shared base for the app's screens, tracking each one by a type string carried in its launch
 * intent. On create it initialises MainLogic and registers logout and player-state receivers, and
 * on each resume and pause it binds and unbinds AudioPlayerService, trading Messenger messages
 * that stop, restart and advance a persistent timer. startActivity and onActivityResult route
 * navigation so that an already open section is reached by finishing screens with negative result
 * codes instead of stacking a duplicate. An activityClosed flag under syncObject decides whether
 * posted dialogs appear or are deferred. It also syncs the word bank and coordinates parallel
 * purchase confirmations.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvazo.utils.LogCollectorUI;
import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.InnovativeApplication;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.media.AudioPlayerService;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.utils.DownloadManager;
import com.telnezo.jp.utils.SubscriptionIdUtils;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Inventory;

import roboguice.activity.RoboFragmentActivity;
import roboguice.util.Ln;

/**
 * Subclasses get their screen type from the TYPE_ACTIVITY_PARAMETER extra of their launch intent.
 * While an activity with a type lives, from onCreate to onDestroy, MainLogic counts it under that
 * type, and those counts drive startActivity routing and the Back key check in onKeyUp.
 */
public class BaseActivity extends RoboFragmentActivity {
    /**
     * Result codes a screen finishes with to reach another section; getResult maps each type
     * string to one of them. All are negative, and onActivityResult treats any negative result
     * code as a request to keep finishing until the screen whose own code matches receives it.
     */
    public static final int RESULT_CODE_HOME = -11220001;
    public static final int RESULT_CODE_LESSONS = -11220002;
    public static final int RESULT_CODE_MY_LIBRARY = -11220003;
    public static final int RESULT_CODE_DOWNLOADS = -11220004;
    public static final int RESULT_CODE_SETTINGS = -11220005;
    public static final int RESULT_CODE_MY_TEACHER = -11220006;
    public static final int RESULT_CODE_WORDBANK = -11220007;

    /**
     * Screen type values stored under TYPE_ACTIVITY_PARAMETER. OTHER is handled apart:
     * startActivity launches it without routing, getResult maps it to 0, and the logout receiver
     * never finishes a screen of that type.
     */
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_HOME = "com.telnezo.jp.typeOfActivity.Home";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_BROWSE = "com.telnezo.jp.typeOfActivity.Browse";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_WORDBANK = "com.telnezo.jp.typeOfActivity.WordBank";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_MY_LIBRARY = "com.telnezo.jp.typeOfActivity.MyLibrary";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_DOWNLOAD = "com.telnezo.jp.typeOfActivity.Downloads";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_SETTINGS = "com.telnezo.jp.typeOfActivity.Settings";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_OTHER = "com.telnezo.jp.typeOfActivity.Other";
    public static final String PREFERENCES_TYPE_OF_ACTIVITY_MY_TEACHER = "com.telnezo.jp.typeOfActivity.MyTeacher";

    public static final String TYPE_ACTIVITY_PARAMETER = "com.telnezo.jp.typeOfActivity";
    /**
     * Optional extra on the logout broadcast naming one screen type that should stay open;
     * logout() sends the broadcast without it, so there no typed screen except OTHER is spared.
     */
    public static final String LOGOUT_BROADCAST_PARAMETER = "com.telnezo.jp.logoutBroadcast.Param";
    public static final String LOGOUT_BROADCAST_NAME = "com.telnezo.jp.logoutBroadcast";

    /**
     * Outcome codes that ConfirmPurchaseThread passes to OnConfirmPurchaseFinishCallback.onFinish,
     * one for each DataCallback branch.
     */
    public final int PURCHASE_CONFIRM_SUCCESS = 1;
    public final int PURCHASE_CONFIRM_TIME_OUT = 2;
    public final int PURCHASE_CONFIRM_ERROR = 3;
    public final int PURCHASE_CONFIRM_SERVER_ERROR = 4;
    public final int PURCHASE_CONFIRM_PARSE_ERROR = 5;
    public final int PURCHASE_CONFIRM_SDCARD_ERROR = 6;

    @Inject
    protected LogCollectorUI logCollectorUI;

    @Inject
    protected MainLogic mainLogic;

    /**
     * Read once from the launch intent in onCreate; null when the extra is missing, and then no
     * open-activity count is changed and the logout receiver still finishes this screen.
     */
    private String typeOfActivity;

    /**
     * Created on the first showWaitDialog and reused for every later show, so its title and
     * message are set only once.
     */
    private ProgressDialog progressDialog;

    /**
     * True from onPause until the next onResume. It is read and written only inside syncObject
     * blocks, and the dialog helpers check it so that work posted from other threads does not show
     * dialogs while the activity is paused.
     */
    private boolean activityClosed;

    /**
     * Set by subclasses; when non-null it gets onStart forwarded and its receiver unregistered in
     * onDestroy.
     */
    protected TabBarController tabBarController = null;
    /**
     * Both receivers are created lazily by their getters and registered in onCreate; the fields
     * keep the instances so onDestroy can unregister the same objects.
     */
    private BroadcastReceiver logoutBroadcastReceiver = null;
    private BroadcastReceiver audioBroadcastReceiver = null;
    @Inject
    private Context context;

    /**
     * Billing checkout set by subclasses; when present, onActivityResult offers every result to it
     * before any navigation handling.
     */
    protected ActivityCheckout checkout = null;
    protected Inventory inventory = null;

    @Inject
    protected DownloadManager downloadManager;

    /**
     * Lock shared by the lifecycle methods and the runnables posted to handler, so a runnable sees
     * a consistent activityClosed value while it decides to show or skip a dialog.
     */
    private Object syncObject = new Object();

    protected boolean isMainActivity = false;

    /**
     * Looked up by initTopPanelPlayButton; it stays null on screens that never call it, and the
     * audio receiver then leaves the top bar untouched.
     */
    private ImageView topBarPlayButton;

    /**
     * Injected handler that the dialog helpers post to, so they may be called from background
     * threads; delayed posts give a paused activity one second to resume.
     */
    @Inject
    private Handler handler;

    @Inject
    private FileLessonAccessor fileLessonAccessor;

    @Inject
    private Logger logger;

    /**
     * Number of purchase confirmations still running. setConfirmThreadCounter sets it and
     * decreaseConfirmThreadCounter counts it down; all access goes through methods synchronized on
     * this activity.
     */
    private int confirmThreadCounter = 0;
    /**
     * Messages gathered from parallel confirmations and joined into one text by
     * makeTextFromConfirmMessagesList; only the synchronized helpers touch it.
     */
    private ArrayList<String> confirmMessagesList = new ArrayList<String>();

    protected RelativeLayout topBarLayout = null;

    @Inject
    private AudioPlayerIntentActions actions;

    // Messenger Class For Binding
    private Messenger mAudioService = null;
    /**
     * True only while the connection is live; onPause checks it before sending and resets it after
     * unbinding.
     */
    private boolean mAudioServiceBound = false;

    // Class For Communicating With AudioService
    private final ServiceConnection mAudioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // Wraps the service's binder so Message objects can be sent to the service's handler.
            mAudioService = new Messenger(service);
            mAudioServiceBound = true;
            Ln.v("Audio service bound.");
            // As soon as the service is bound to, stop its timer.
            Message msg = Message.obtain(null, 2);
            // replyTo gives the service a Messenger to answer on; its replies arrive in
            // ResponseHandler, which advances the persistent timer in MainLogic.
            msg.replyTo = new Messenger(new ResponseHandler());
            try {
                Ln.v("BaseActivity: onServiceConnected: stopping audio timer.");
                mAudioService.send(msg);
            } catch (RemoteException e) {
                // There is nothing special we need to do if the service has crashed.
                Ln.e(e, "BaseActivity: onServiceConnected: no target handler: ");
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // Called only when the service connection is lost unexpectedly, not after
            // unbindService; clearing both fields makes onPause skip the send.
            mAudioService = null;
            mAudioServiceBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logCollectorUI.setContext(this);

        Ln.i("download cache data = %s", Environment.getDownloadCacheDirectory().toString());
        mainLogic.loadLanguages();
        mainLogic.initPersistentTimer();
        mainLogic.initWordBankLog();
        mainLogic.initEventTrackLog();
        mainLogic.initDatabase();

        setOrientation();

        // The counter raised here is lowered in onDestroy from the same extra, so each typed
        // screen counts once while it exists; startActivity reads these counts to learn whether a
        // section is already open.
        typeOfActivity = getIntent().getStringExtra(TYPE_ACTIVITY_PARAMETER);

        if (typeOfActivity != null) {
            mainLogic.increaseCountOfOpenedActivities(typeOfActivity);
        }

        // Both receivers stay registered until onDestroy, so a paused screen that is still on the
        // back stack also reacts to logout and player-state broadcasts.
        registerLogoutReceiver();

        registerAudioReceiver();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (tabBarController != null) {
            tabBarController.onStart();

        }
    }

    /**
     * activityClosed is cleared first, so dialogs that were deferred for one second while paused
     * can appear if they run after this point.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Ln.v("Resume Activity: " + getClass());

        synchronized (syncObject) {
            activityClosed = false;
        }

        // Bind to AudioPlayerService.
        bindService(new Intent(this, AudioPlayerService.class), mAudioConnection, Context.BIND_AUTO_CREATE);

        // Resume the timer.
        mainLogic.resumePersistentTimer();

        // Turn on Always On Screen if it should stay on
        if (mainLogic.shouldKeepScreenOn()) {
            // The flag is set or cleared on every resume, so a change to the keep-screen-on
            // setting takes effect when a screen comes back to the front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        mainLogic.initDatabase();

        // The download manager gets a new Handler and this activity on each resume, so its
        // callbacks go to the screen now in front; onPause stops it again.
        downloadManager.setHandlerAndContext(new Handler(), this);
        downloadManager.onResume();

        // Only layouts that contain the top bar view get the colour; for others findViewById
        // returns null and nothing is coloured.
        topBarLayout = (RelativeLayout) findViewById(R.id.mainTopBarMainLayout);
        if (topBarLayout != null) {
            topBarLayout.setBackgroundColor(mainLogic.getColorForTopBar());
        }
    }

    /**
     * activityClosed is set before anything else, so any dialog runnable that runs after this
     * point is skipped or deferred.
     */
    @Override
    protected void onPause() {
        synchronized (syncObject) {
            activityClosed = true;
        }

        Ln.v("Pause Activity: " + getClass());

        // Pause the timer.
        mainLogic.pausePersistentTimer();

        // The message is only sent while bound, which is also when mAudioService is non-null;
        // otherwise an error is logged and the unbind below still runs.
        if (mAudioServiceBound) {
            // The current language is lowercased before it goes into the bundle sent to the
            // service.
            String language = mainLogic.getCurrentLanguage().toLowerCase();
            // If a player is running, start the timer back up.
            Message msg = Message.obtain(null, 1);
            Bundle b = new Bundle();
            b.putString("com.telnezo.audio_player_service.save_to", "com.telnezo.jp.persistent_timer_audio");
            b.putString("com.telnezo.audio_player_service.language", language);
            msg.setData(b);
            try {
                Ln.v("BaseActivity: onPause: starting audio timer, if playing.");
                mAudioService.send(msg);
            } catch (RemoteException e) {
                // This means AudioPlayerService has crashed.
                Ln.e(e, "BaseActivity: onPause: no target handler: ");
            }
        } else {
            Ln.e("BaseActivity: onPause: AudioPlayerService has not been bound!");
        }
        // The service is bound on every resume and unbound on every pause. onServiceDisconnected
        // is not called for an explicit unbind, so the flag is cleared here by hand.
        unbindService(mAudioConnection);
        mAudioServiceBound = false;

        downloadManager.onStop();
        super.onPause();
    }

    /**
     * Releases in reverse what onCreate and subclasses set up: the tab bar receiver, this screen's
     * open-activity count and both broadcast receivers. Android throws IllegalArgumentException
     * for a receiver that is not registered, so each unregister catches it and teardown always
     * reaches super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (tabBarController != null) {
            Ln.i("Unregister TabBar Controller Receiver");
            try {
                tabBarController.unregisterReceiver();
            } catch (IllegalArgumentException e) {
                Ln.e(e, "Unregister TabBar");
            }
        }

        String currentType = getIntent().getStringExtra(TYPE_ACTIVITY_PARAMETER);
        if (currentType != null) {
            mainLogic.decreaseCountOfOpenedActivities(currentType);
        }

        try {
            unregisterReceiver(logoutBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }

        try {
            unregisterReceiver(audioBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Do nothing
        }
        super.onDestroy();
    }

    /**
     * Locks portrait only when the type_of_device string resource equals "phone"; any other value
     * leaves orientation to the manifest and the system.
     */
    protected void setOrientation() {
        String orientation = getResources().getString(R.string.type_of_device);

        // Only set portrait if we are dealing with a phone
        if ("phone".equals(orientation)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // Audio Player Send to bottom bar
    private void registerAudioReceiver() {
        // The local variable holds the same object the getter stores in the field, which is what
        // onDestroy later unregisters.
        BroadcastReceiver audioBroadcastReceiver = getAudioBroadcastReceiver();
        IntentFilter receiverFilter = new IntentFilter("com.telnezo.media.get_all_player_state");
        registerReceiver(audioBroadcastReceiver, receiverFilter);
    }

    private BroadcastReceiver getAudioBroadcastReceiver() {
        if (audioBroadcastReceiver == null) {
            audioBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {
                    String action = intent.getAction();
                    // Each player-state broadcast shows the top bar play button while playing and
                    // hides it otherwise, then replaces the button's click listener with one bound
                    // to this intent, so a click always opens the lesson named in the latest
                    // broadcast.
                    if (action.equals("com.telnezo.media.get_all_player_state")) {
                        boolean isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);

                        if (topBarPlayButton != null) {
                            if (isPlaying) {
                                topBarPlayButton.setVisibility(View.VISIBLE);
                            } else {
                                topBarPlayButton.setVisibility(View.GONE);
                            }
                            topBarPlayButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Marks that a playing lesson is being opened. If
                                    // startActivity has to unwind the back stack instead of
                                    // launching, the flag survives, and onActivityResult in the
                                    // target section's screen opens the lesson.
                                    mainLogic.setOpeningPlayingActivity(true);

                                    // Missing ids in the broadcast fall back to 0.
                                    int categoryId = intent.getIntExtra("com.telnezo.media.category_id", 0);
                                    int lessonNumber = intent.getIntExtra("com.telnezo.media.lesson_id", 0);
                                    String categoryName = intent.getStringExtra("com.telnezo.media.category_name");

                                    startActivity(getIntentForPlayingLesson(categoryName, lessonNumber, categoryId));
                                }
                            });
                        }
                    }
                }
            };
        }
        return audioBroadcastReceiver;
    }

    /**
     * Registered in onCreate for the whole lifetime of the screen, under the action name that
     * logout() broadcasts.
     */
    private void registerLogoutReceiver() {
        IntentFilter receiverFilter = new IntentFilter(LOGOUT_BROADCAST_NAME);
        registerReceiver(getLogoutReceiver(), receiverFilter);
    }

    private BroadcastReceiver getLogoutReceiver() {
        if (logoutBroadcastReceiver == null) {
            logoutBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    String exeptType = intent.getStringExtra(LOGOUT_BROADCAST_PARAMETER);
                    // A screen finishes unless its type is OTHER or equals the broadcast's
                    // exception extra. Example: with the extra set to the Home type, Browse and
                    // Settings screens finish and Home stays; with no extra, as logout() sends,
                    // every screen finishes except OTHER ones, including screens with a null type.
                    if ((exeptType == null || !exeptType.equals(typeOfActivity)) &&
                            !PREFERENCES_TYPE_OF_ACTIVITY_OTHER.equals(typeOfActivity)) {
                        finish();
                    }
                }
            };
        }
        return logoutBroadcastReceiver;
    }

    /**
     * Subclasses call this after setting a layout that holds the top bar play view. The button
     * changes only when a player-state broadcast arrives, so until then it keeps the visibility
     * from its layout.
     */
    protected void initTopPanelPlayButton() {
        topBarPlayButton = (ImageView) findViewById(R.id.topBarPlay);

        mainLogic.updatePlayerState();
    }

    /**
     * Compares the manufacturer string from Build with a fixed name, ignoring case.
     */
    protected boolean isAmazonDevice(){
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    /**
     * Builds and shows the dialog directly, so it must run on the UI thread while the window is
     * valid; showPurchaseMessage is the path that ensures this.
     */
    private void showPurchaseMessageWindow(final String messageInput) {
        Ln.v("showPurchaseMessageWindow MSG: " + messageInput);
        String okLabel = context.getResources().getString(R.string.ok_button);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.title_purchase)
                .setMessage(messageInput)
                .setCancelable(true)
                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create();

        alertDialog.show();
    }

    /**
     * May be called from any thread. If the activity is open, it posts hiding the wait dialog and
     * showing the message. If paused, it retries once after 1000 ms and shows the message only if
     * the activity has resumed by then; otherwise the message is dropped.
     */
    protected void showPurchaseMessage(final String messageInput) {
        synchronized (syncObject) {
            if (!activityClosed) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitDialogWindow();

                        showPurchaseMessageWindow(messageInput);
                    }
                });
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (syncObject) {
                            if (!activityClosed) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                showPurchaseMessageWindow(messageInput);
                            }
                        }
                    }
                }, 1000); // wait when activity will be ready
            }
        }
    }

    /**
     * The screen type depends on whether the lesson's files exist for the current language: a
     * downloaded lesson opens as a My Library screen, otherwise as Browse. That type then decides
     * in startActivity which section the lesson is attached to, and the flag tells LessonActivity
     * which case applies.
     */
    private Intent getIntentForPlayingLesson(final String categoryName, final int lessonNumber, final int categoryId) {
        boolean isLessonDownloaded = fileLessonAccessor.isLessonDownloaded(
                categoryId, lessonNumber, mainLogic.getCurrentLanguage());

        Intent intent = new Intent();
        intent.setClass(context, LessonActivity.class);
        if (isLessonDownloaded) {
            intent.putExtra(TYPE_ACTIVITY_PARAMETER, PREFERENCES_TYPE_OF_ACTIVITY_MY_LIBRARY);
        } else {
            intent.putExtra(TYPE_ACTIVITY_PARAMETER, PREFERENCES_TYPE_OF_ACTIVITY_BROWSE);
        }

        intent.putExtra("com.innovatiove.extra.categoryName", categoryName);
        intent.putExtra("com.innovatiove.extra.lesson.number", lessonNumber);
        intent.putExtra("com.innovatiove.extra.categoryId", categoryId);
        intent.putExtra("com.telnezo.jp.isLessonDownloaded", isLessonDownloaded);
        return intent;
    }

    // Create debugMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (InnovativeApplication.DEBUG_LOG) {
            getMenuInflater().inflate(R.menu.debug_menu, menu);

            MenuItem item = menu.getItem(0);
            logCollectorUI.setupMenuText(item);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super is always called, but when DEBUG_LOG is on its result is replaced by the log
        // collector's answer.
        boolean menuItemResult = super.onOptionsItemSelected(item);
        if (InnovativeApplication.DEBUG_LOG) {
            menuItemResult = logCollectorUI.onOptionsItemSelected(item);
        }
        return menuItemResult;
    }

    /**
     * Posted and skipped entirely if the activity is paused when it runs. Unlike the other error
     * dialogs, OK finishes this screen.
     */
    protected void showParcerError() {
        Ln.v("showParserError MSG");

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        String okLabel = context.getResources().getString(R.string.ok_button);
                        AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle(R.string.parcer_error_title)
                                .setMessage(R.string.parcer_error_message)
                                .setCancelable(true)
                                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                })
                                .create();

                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Same posted pattern as the other error dialogs; OK only cancels the dialog and the screen
     * stays open.
     */
    protected void showCantStartPDFActivity() {
        Ln.v("showCantStartPDFActivity MSG");

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        String okLabel = context.getResources().getString(R.string.ok_button);
                        AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle(R.string.cant_start_pdf_error_title)
                                .setMessage(R.string.cant_start_pdf_error_message)
                                .setCancelable(true)
                                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create();

                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * needLogout picks both the message text and the OK action: true logs out, starting the login
     * screen and broadcasting logout, while false only finishes this screen. The text is resolved
     * on the calling thread before posting.
     */
    protected void showServerSiteError(final boolean needLogout) {
        String messageText;
        if (needLogout) {
            messageText = context.getResources().getString(R.string.server_site_error_message);
        } else {
            messageText = context.getResources().getString(R.string.server_site_error_message_light);
        }

        Ln.v("showServerSiteError MSG: " + messageText);

        final String message = messageText;

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        String okLabel = context.getResources().getString(R.string.ok_button);
                        AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle(R.string.server_site_error_title)
                                .setMessage(message)
                                .setCancelable(true)
                                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (needLogout) {
                                            logout();
                                        } else {
                                            finish();
                                        }
                                    }
                                })
                                .create();

                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Posted and skipped if the activity is paused when it runs; OK only closes the dialog.
     */
    protected void showInternetErrorMessage() {
        Ln.v("showInternetErrorMessage MSG");
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        String okLabel = context.getResources().getString(R.string.ok_button);
                        AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle(R.string.inet_connection_error_title)
                                .setMessage(R.string.inet_connection_error_message)
                                .setCancelable(true)
                                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create();

                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Title and message are shown as given. onOkClick may be null, and the OK button then just
     * dismisses the dialog, as AlertDialog does by default.
     */
    protected void showCustomOkMessage(final String title, final String message, final DialogInterface.OnClickListener onOkClick) {
        Ln.v("showCustomOkMessage MSG: " + title + " - " + message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        String okLabel = context.getResources().getString(R.string.ok_button);
                        AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle(title)
                                .setMessage(message)
                                .setCancelable(true)
                                .setPositiveButton(okLabel, onOkClick)
                                .create();

                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Uses fixed English text rather than string resources; OK only closes the dialog.
     */
    protected void showLocalErrorMessage() {
        Ln.v("showLocalErrorMessage MSG");
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle("Error!")
                                .setMessage("Error while loading lesson's data from disc. Lesson's data will removed from disc. You need to download it again.")
                                .setCancelable(true)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create();

                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Posted, so background threads may call it. Because the dialog is cancelable, the user can
     * dismiss it before hideWaitDialog runs, and a later show reuses the same instance.
     */
    protected void showWaitDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (!activityClosed) {
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(BaseActivity.this);
                            progressDialog.setCancelable(true);
                            progressDialog.setTitle(context.getResources().getString(R.string.progress_dialog_title));
                            progressDialog.setMessage(context.getResources().getString(R.string.progress_dialog_text));
                        }
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Must run on the UI thread. A null dialog means showWaitDialog never ran, so there is nothing
     * to hide.
     */
    private void hideWaitDialogWindow() {
        synchronized (syncObject) {
            if (!activityClosed) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Same pattern as showPurchaseMessage: open means hide on the next handler turn, paused means
     * one retry after 1000 ms, and if still paused then the dialog is left as it is.
     */
    protected void hideWaitDialog() {
        synchronized (syncObject) {
            if (!activityClosed) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitDialogWindow();
                    }
                });
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (syncObject) {
                            if (!activityClosed) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }
                }, 1000); // wait when activity will be ready
            }
        }
    }

    /**
     * The order matters. MainLogic clears its state, then the login screen starts with the OTHER
     * type, so startActivity launches it directly and the logout receiver spares it. Only then is
     * logout broadcast, so every other typed screen, this one included, finishes.
     */
    private void logout() {
        mainLogic.logout();

        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra(TYPE_ACTIVITY_PARAMETER, PREFERENCES_TYPE_OF_ACTIVITY_OTHER);
        startActivity(intent);

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(LOGOUT_BROADCAST_NAME);
        sendBroadcast(broadcastIntent);
    }

    /**
     * Routes launches by type. No type, or OTHER, starts normally. The same type as this screen,
     * or a type with no open screen, starts for result with request code 0, so a child that
     * finishes reports back here. A type already open elsewhere does not launch at all: this
     * screen finishes with that type's negative result code.
     */
    @Override
    public void startActivity(Intent intent) {
        String typeOfActivity = intent.getStringExtra(TYPE_ACTIVITY_PARAMETER);

        if (!StringUtils.isEmpty(typeOfActivity)) {
            if (typeOfActivity.equals(PREFERENCES_TYPE_OF_ACTIVITY_OTHER)) {
                super.startActivity(intent);
            } else {
                String currentType = getIntent().getStringExtra(TYPE_ACTIVITY_PARAMETER);
                if (typeOfActivity.equals(currentType)) {
                    // Launching a new screen already shows the section asked for, so the
                    // playing-lesson flag from the top bar button is cleared and no later
                    // onActivityResult opens the lesson a second time.
                    mainLogic.setOpeningPlayingActivity(false);
                    super.startActivityForResult(intent, 0);
                } else {
                    int countOfOpenedActivities = mainLogic.getCountOfOpenedActivities(typeOfActivity);
                    if (countOfOpenedActivities == 0) {
                        mainLogic.setOpeningPlayingActivity(false);
                        super.startActivityForResult(intent, 0);
                    } else {
                        // Example: from a Browse screen, asking for the Home type while one Home
                        // screen is open (count 1) finishes Browse with RESULT_CODE_HOME, and
                        // onActivityResult in each screen below passes it on until the Home screen
                        // gets it. The intent's other extras are not used in this case.
                        int requestCode = getResult(typeOfActivity);
                        setResult(requestCode);
                        finish();
                    }
                }
            }
        } else {
            super.startActivity(intent);
        }
    }

    /**
     * Reports the queue size of the shared download manager.
     */
    public int getCountOfDownloads() {
        return downloadManager.getQueueSize();
    }

    /**
     * The checkout sees the result first; if it consumes it, flag becomes false and no unwinding
     * happens. A negative result code other than this screen's own is passed on by finishing with
     * the same code. Example: a screen with no type gets 0 from getResult, which never equals a
     * negative code, so it always passes such a code on. When the code matches or is not passed
     * on, a pending playing lesson is opened with super.startActivity, which skips the type
     * routing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean flag = true;
        if (checkout != null) {
            flag = !checkout.onActivityResult(requestCode, resultCode, data);
        }

        if (flag && resultCode < 0
                && resultCode != getResult(getIntent().getStringExtra(TYPE_ACTIVITY_PARAMETER))) {
            setResult(resultCode);
            finish();
        } else if (mainLogic.isOpeningPlayingActivity()) {
            mainLogic.setOpeningPlayingActivity(false);
            super.startActivity(getIntentForPlayingLesson(mainLogic.getPlayingCategoryName(),
                    mainLogic.getPlayingLessonData(),
                    mainLogic.getPlayingCategoryId()));
        }
    }

    /**
     * Null, OTHER and unknown type strings all give 0, which never equals one of the negative
     * codes.
     */
    private int getResult(String typeOfActivity) {
        if (PREFERENCES_TYPE_OF_ACTIVITY_HOME.equals(typeOfActivity)) {
            return RESULT_CODE_HOME;
        } else if (PREFERENCES_TYPE_OF_ACTIVITY_BROWSE.equals(typeOfActivity)) {
            return RESULT_CODE_LESSONS;
        } else if (PREFERENCES_TYPE_OF_ACTIVITY_WORDBANK.equals(typeOfActivity)) {
            return RESULT_CODE_WORDBANK;
        } else if (PREFERENCES_TYPE_OF_ACTIVITY_MY_LIBRARY.equals(typeOfActivity)) {
            return RESULT_CODE_MY_LIBRARY;
        } else if (PREFERENCES_TYPE_OF_ACTIVITY_MY_TEACHER.equals(typeOfActivity)) {
            return RESULT_CODE_MY_TEACHER;
        } else if (PREFERENCES_TYPE_OF_ACTIVITY_DOWNLOAD.equals(typeOfActivity)) {
            return RESULT_CODE_DOWNLOADS;
        } else if (PREFERENCES_TYPE_OF_ACTIVITY_SETTINGS.equals(typeOfActivity)) {
            return RESULT_CODE_SETTINGS;
        } else {
            return 0;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When MainLogic counts at most one open typed screen in total, Back finishes this
            // screen directly and reports the key as handled; otherwise default handling applies.
            if (mainLogic.getTotalCountOfOpenedActivities() <= 1) {
                finish();
                return true;
            } else {
                return super.onKeyUp(keyCode, event);
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Focus is requested first because the input method opens for the focused view; SHOW_IMPLICIT
     * marks the request as not made explicitly by the user.
     */
    protected void openKeyboard(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void closeKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Sets the window's soft input mode instead of hiding input for one view, so it applies to
     * this window as focus changes later.
     */
    protected void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Upload only: every callback branch just logs and hides the wait dialog, so the returned
     * state is ignored and offline mode is not touched. It passes false as the last argument,
     * where sendAndGetWordBank passes true.
     */
    protected void sendWBLog() {
        Ln.i("Sending WordBankLog to server.");

        showWaitDialog();

        mainLogic.sendWordBankLog(new DataCallback<WordBankState>() {
            public void onResult(WordBankState wbeData) {
                Ln.i("WordBankLog sent.");
                hideWaitDialog();
            }

            public void onTimeout(Exception e) {
                Ln.e(e, "onTimeout: ");
                hideWaitDialog();
            }

            public void onServerSiteError(String msg) {
                Ln.e("onServerSiteError: " + msg);
                hideWaitDialog();
            }

            public void onParseError() {
                Ln.e("onParseError");
                hideWaitDialog();
            }

            public void onError(InnovativeError error) {
                Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                hideWaitDialog();
            }

            public void onSDCardError() {
                Ln.e("onSDCardError");
                hideWaitDialog();
            }
        }, false);
    }

    /**
     * Calls the server when no state is cached or when onlyIfExpired is true; otherwise it hands
     * the cached state to the callback at once, on the caller's thread.
     */
    protected void sendAndGetWordBank(boolean onlyIfExpired, final GetWBCallback callback) {
        Ln.i("Sending WordBankLog and getting WordBankState.");

        if (mainLogic.getWordBankState() == null || onlyIfExpired) {
            showWaitDialog();

            mainLogic.sendWordBankLog(new DataCallback<WordBankState>() {
                // Every callback branch ends here, and every failure passes null. Null switches to
                // offline mode and falls back to the saved state, or to a new empty WordBankState
                // if none was saved; a real result switches offline mode off and is saved. The
                // callback then runs on the UI thread with the final state and its isEmpty value.
                private void setData(WordBankState wbeData) {
                    if (wbeData == null) {
                        setWordBankOffline(true);

                        wbeData = mainLogic.loadWBState();
                        if (wbeData == null) {
                            wbeData = new WordBankState();
                        }
                    } else {
                        setWordBankOffline(false);

                        mainLogic.saveWBState(wbeData);
                    }
                    hideWaitDialog();

                    mainLogic.setWordBankState(wbeData);

                    final WordBankState wbData = wbeData;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            boolean isEmpty = wbData.isEmpty();
                            callback.onResult(wbData, isEmpty);
                        }
                    });
                }

                public void onResult(WordBankState wbeData) {
                    Ln.i("WordBankLog sent and WordBankState has been received.");
                    setData(wbeData);
                }

                public void onTimeout(Exception e) {
                    Ln.e(e, "onTimeout: ");
                    setData(null);
                }

                public void onServerSiteError(String msg) {
                    Ln.e("onServerSiteError: " + msg);
                    setData(null);
                }

                public void onParseError() {
                    Ln.e("onParseError");
                    setData(null);
                }

                public void onError(InnovativeError error) {
                    Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                    setData(null);
                }

                public void onSDCardError() {
                    Ln.e("onSDCardError");
                    setData(null);
                }
            }, true);
        } else {
            WordBankState state = mainLogic.getWordBankState();
            callback.onResult(state, state.isEmpty());
        }
    }

    /**
     * Acts only when the mode actually changes, so repeated failures show the offline notice once,
     * and returning online shows nothing.
     */
    private void setWordBankOffline(boolean offline) {
        if (mainLogic.isWordBankOffline() != offline) {
            mainLogic.setWordBankOfflineMode(offline);
            if (offline) {
                showCustomOkMessage("", getResources().getString(R.string.wb_offline), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * isEmpty is computed from the state before the call, so callers need not check it themselves.
     */
    public interface GetWBCallback {
        void onResult(WordBankState state, boolean isEmpty);
    }

    /**
     * Each product-id getter passes the current language to SubscriptionIdUtils, so the ids follow
     * the language selected in MainLogic.
     */
    protected String getMobileProductId(){
        return SubscriptionIdUtils.getMobileSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getBasicProductId(){
        return SubscriptionIdUtils.getBasicSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getPremiumProductId(){
        return SubscriptionIdUtils.getPremiumSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getPremiumPlusProductId(){
        return SubscriptionIdUtils.getPremiumPlusSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getYearMobileProductId(){
        return SubscriptionIdUtils.getYearMobileSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getYearBasicProductId(){
        return SubscriptionIdUtils.getYearBasicSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getYearPremiumProductId(){
        return SubscriptionIdUtils.getYearPremiumSubscriptionId(mainLogic.getCurrentLanguage());
    }

    protected String getLifeMobileProductId(){
        return SubscriptionIdUtils.getLifeMobileSubscriptionId(mainLogic.getCurrentLanguage());
    }

    // for simultaneous confirm purchase
    protected synchronized void setConfirmThreadCounter(int count) {
        if (count >= 0) {
            confirmThreadCounter = count;
        }
    }

    // for simultaneous confirm purchase
    protected synchronized boolean decreaseConfirmThreadCounter() {
        if (confirmThreadCounter > 0) {
            confirmThreadCounter--;
        }

        if (confirmThreadCounter != 0) {
            return false;
        } else {
            return true;
        }
    }

    // for simultaneous confirm purchase
    protected synchronized void clearConfirmMessagesList() {
        confirmMessagesList.clear();
    }

    // for simultaneous confirm purchase
    protected synchronized void addMessageToConfirmMessagesList(String message) {
        confirmMessagesList.add(message);
    }

    // for simultaneous confirm purchase
    protected synchronized String makeTextFromConfirmMessagesList() {
        String result = "";
        for (String item : confirmMessagesList) {
            result += "\n" + item;
        }
        return result;
    }

    /**
     * state is one of the PURCHASE_CONFIRM_ codes declared above.
     */
    public interface OnConfirmPurchaseFinishCallback {
        public void onFinish(int state);
    }

    // for simultaneous confirm purchase
    public class ConfirmPurchaseThread extends Thread {
        private String itemId = "";
        private String purchaseToken = "";
        private OnConfirmPurchaseFinishCallback callback = null;

        public ConfirmPurchaseThread(String itemId, String purchaseToken,
                                     OnConfirmPurchaseFinishCallback callbackInput) {
            this.itemId = itemId;
            this.purchaseToken = purchaseToken;
            this.callback = callbackInput;
        }

        @Override
        public void run() {

            // mainLogic.getKey() is read when the thread runs, not when it is built.
            mainLogic.confirmSubscriptionPurchase(mainLogic.getKey(), itemId,
                    purchaseToken, new DataCallback<String>() {

                private void addMessage(int state) {
                    if (callback != null) {
                        callback.onFinish(state);
                    }
                }

                @Override
                public void onResult(String data) {
                    Ln.i("Confirm Subscription: Success", data);
                    addMessage(PURCHASE_CONFIRM_SUCCESS);
                }

                @Override
                public void onTimeout(Exception e) {
                    Ln.e(e, "Confirm Subscription: Time Out");
                    addMessage(PURCHASE_CONFIRM_TIME_OUT);
                }

                @Override
                public void onError(InnovativeError e) {
                    Ln.e(e.getException(),
                            "Confirm Subscription: Error: " + e.getErrorMessage());
                    addMessage(PURCHASE_CONFIRM_ERROR);
                }

                @Override
                public void onServerSiteError(String error) {
                    Ln.e("Confirm Subscription: Server Error", error);
                    addMessage(PURCHASE_CONFIRM_SERVER_ERROR);
                }

                public void onParseError() {
                    Ln.e("Confirm Subscription: Parce Error");
                    addMessage(PURCHASE_CONFIRM_PARSE_ERROR);
                }

                public void onSDCardError() {
                    Ln.e("Confirm Subscription: SDCard Error");
                    addMessage(PURCHASE_CONFIRM_SDCARD_ERROR);
                }

            });
        }
    }

    /**
     * Created in onServiceConnected, which runs on the main thread, so this handler uses the main
     * looper and the timer update runs there.
     */
    private class ResponseHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            //create action depends on message
            switch (msg.what) {
                case 3:
                    // When timer says to advance, get the amount by which to advance and save the data.
                    long incrementValue = msg.getData().getLong("com.telnezo.audio_player_service.time", 0);
                    Ln.v("BaseActivity: ResponseHandler: got message with time = " + incrementValue + ", advancing timer...");
                    mainLogic.advancePersistentTimer(incrementValue);
                    break;
                default:
                    // Other message codes go to Handler's default handling, which does nothing.
                    super.handleMessage(msg);
            }
        }
    }
}
