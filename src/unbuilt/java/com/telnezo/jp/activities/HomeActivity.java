/*
 * Drives the home screen. onCreate wires the buttons to the lesson list, library, teacher and
 * language-chooser screens, builds the subscription bar from mainLogic's subscription type and
 * status, and sets up the tab bar. It also registers a receiver that pauses or toggles playback on
 * headset and audio-route broadcasts, at most once across instances, using a flag kept in
 * mainLogic. onResume refreshes the language icon and may offer a rating prompt. onDestroy sends
 * persistent time, releases that receiver, stops playback and clears temporary log files. Both
 * ways of signing out, the button and a result from the language chooser, go through logout(),
 * which starts LoginActivity and sends a logout broadcast.
 */
package com.telnezo.jp.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.media.RemoteControlReceiver;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class HomeActivity extends BaseActivity {

    /**
     * Divisor for the start count in onResume. The prompt is offered when the count modulo this
     * equals 2, that is on starts 2, 5, 8 and so on.
     */
    private static final int NUMBER_OF_STARTS_FOR_RATE = 3;

    /**
     * Injected context used here for system services and resources; onDestroy also builds the
     * media-button ComponentName from it.
     */
    @Inject
    private Context context;

    /**
     * Built lazily by getBluetoothBroadcastReceiver and non-null only in the instance that
     * registered it, which is how onDestroy knows whether to unregister.
     */
    private BroadcastReceiver bluetoothBroadcastReceiver;

    /**
     * Action and category used by isScreenReaderActive to find installed spoken-feedback
     * accessibility services.
     */
    private final String SCREENREADER_INTENT_ACTION = "android.accessibilityservice.AccessibilityService";

    private final String SCREENREADER_INTENT_CATEGORY = "android.accessibilityservice.category.FEEDBACK_SPOKEN";

    @InjectView(R.id.choose_language_panel_home) private LinearLayout chooseLanguagePanel;
    @InjectView(R.id.top_bar_text) private TextView topBarText;
    @InjectView(R.id.language_chooser_icon_home) private ImageView languageChooserIcon;

    @InjectView(R.id.signout_button) private ImageView signoutButton;
    @InjectView(R.id.browse_button) private ImageView browseLessonsButton;
    @InjectView(R.id.newest_button) private ImageView newestButton;
    @InjectView(R.id.mylibrary_button) private ImageView myLibraryButton;
    @InjectView(R.id.myteacher_button) private ImageView myTeacherButton;
    @InjectView(R.id.bottom_bar_layout) private LinearLayout bottomBarLayout;
    @InjectView(R.id.icon_type_of_account) private ImageView typeOfAccountImage;
    @InjectView(R.id.upgrade_account_title) private TextView upgradeAccountTitle;
    @InjectView(R.id.upgrade_account_bar) private RelativeLayout upgradeAccountBar;

    @InjectView(R.id.line_divider) private LinearLayout lineDivider;

    /**
     * Set only when this instance registers the receiver; onDestroy treats non-null as the cue to
     * unregister the media-button component.
     */
    private AudioManager audioManager;

    private String subscriptionStatus;

    private String subscriptionType;

    /**
     * Limits the rating dialog to one showing per activity instance, since onResume runs every
     * time the user comes back to this screen.
     */
    private boolean rateMeShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        rateMeShown = false;
        // Also called in onResume, so the top panel play button is set up again on each return.
        super.initTopPanelPlayButton();

        // Probed once per creation and not on resume, so a screen reader turned on while this
        // screen lives is not seen until the screen is created again.
        mainLogic.setScreenReaderActive(isScreenReaderActive());

        // Registration is tracked in mainLogic rather than in this instance, so a later
        // HomeActivity skips it while the registering one lives; audioManager and
        // bluetoothBroadcastReceiver are then left null here, and onDestroy unregisters only what
        // this instance registered, and clears the flag.
        if (!mainLogic.isBluetoothReceiverRegistered()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction("com.innovative.bluetooth.intent");
            // Registers the lazily built receiver. Its three branches match the three actions
            // added to the filter, one to one.
            registerReceiver(getBluetoothBroadcastReceiver(), filter);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mainLogic.registerBluetoothReceiver();
        }

        // Uses the injected upgrade bar, account icon and divider views, so it must run after
        // setContentView.
        initUpgradeBar();

        // Set up sign out button
        signoutButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Sign out asks for confirmation first: OK runs logout() and Cancel only dismisses
                // the dialog.
                new AlertDialog.Builder(HomeActivity.this).setMessage("Are you sure you want to sign out")
                        .setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                logout();
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
            }
        });

        browseLessonsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(HomeActivity.this, LessonsListActivity.class);
                // Browse and Newest both open LessonsListActivity in Browse mode; Newest also
                // passes a tab bar name of Newest.
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
                startActivity(i);
            }
        });

        // Set up newest lessons button
        newestButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(HomeActivity.this, LessonsListActivity.class);
                i.putExtra("com.telnezo.jp.intent.tabBarName", "Newest");
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
                startActivity(i);
            }
        });

        myLibraryButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(HomeActivity.this, MyLibraryActivity.class);
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
                startActivity(i);
            }
        });

        myTeacherButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(HomeActivity.this, MyTeacherActivity.class);
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyTeacher");
                startActivity(i);
            }
        });

        topBarText.setText(mainLogic.getNameOfCurrentLanguage());

        chooseLanguagePanel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(HomeActivity.this, ChooseLanguageActivity.class);
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                // Request code 233 is matched in onActivityResult, where a result code of 232 from
                // the chooser signs the user out.
                startActivityForResult(i, 233);
            }
        });
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.home_root);
        // Built only after setContentView, since it is handed the home_root layout looked up just
        // above, along with HomeActivity.class.
        tabBarController = new TabBarController(this, new Handler(), rootLayout, HomeActivity.class);
        tabBarController.init();

        Ln.i("Sub-Type: " + mainLogic.getSubscriptionType() + "; Sub-Status: " + mainLogic.getSubscriptionStatus()
                + "; Member: " + mainLogic.getMemberId());
    }

    /* (non-Javadoc)
     * @see com.telnezo.jp.activities.BaseActivity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Only the pair 233 and 232 triggers logout; every result, including that one, still
        // reaches the base class afterwards.
        if (requestCode == 233 && responseCode == 232) {
            logout();
        }
        super.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * Returns true if any installed spoken-feedback service reports itself on. A reader counts as
     * on when its status provider returns 1, or, failing that, when one of its services is
     * running. With no such service installed it returns false.
     */
    private boolean isScreenReaderActive() {
        boolean screenReaderON = false;
        Intent screenReaderIntent = new Intent(SCREENREADER_INTENT_ACTION);
        screenReaderIntent.addCategory(SCREENREADER_INTENT_CATEGORY);
        // Empty when no spoken-feedback service is installed; the loop below is then skipped and
        // the result stays false.
        final List<ResolveInfo> screenReaders = this.getPackageManager().queryIntentServices(screenReaderIntent, 0);

        // Do we have a screen reader active
        final ContentResolver cr = this.getContentResolver();

        // Create a list of the currently running services. Can't get enabled state
        // for Talks
        List<String> mRunningServices = new ArrayList<String>();
        final ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Gathered once up front as package names, so the fallback for each reader below is a
        // plain list lookup.
        final List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            mRunningServices.add(runningServiceInfo.service.getPackageName());
        }

        for (final ResolveInfo screenReader : screenReaders) {
            // Each reader is asked through a content provider whose authority is its package name
            // followed by .providers.StatusProvider.
            final Uri screenReaderProviderUri = Uri.parse("content://" + screenReader.serviceInfo.packageName
                    + ".providers.StatusProvider");
            final Cursor screenReaderState = cr.query(screenReaderProviderUri, null, null, null, null);

            if (screenReaderState != null && screenReaderState.moveToFirst()) { // Screen reader provides
                                                                                // status information
                final int state = screenReaderState.getInt(0);
                screenReaderState.close();
                // Column 0 of the first row must equal 1 for the reader to count as on; any other
                // value counts as off.
                screenReaderON = state == 1;
            }
            else { // We were unable to query state so look at the list of running services
                if (screenReaderState != null) {
                    screenReaderState.close();
                }
                // Used when there is no provider or no row. The reader counts as on if any running
                // service belongs to its package.
                screenReaderON = mRunningServices.contains(screenReader.serviceInfo.packageName);
            }
            if (screenReaderON) {
                // Stops at the first reader found on, so a later reader can't turn the result back
                // to false.
                break;
            }
        }

        return screenReaderON;
    }

    /**
     * Clears the session in mainLogic, then opens LoginActivity, then sends the logout broadcast,
     * in that order.
     */
    private void logout() {
        mainLogic.logout();
        Intent i = new Intent();
        i.setClass(HomeActivity.this, LoginActivity.class);
        i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");

        startActivity(i);

        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction("com.telnezo.jp.logoutBroadcast");
        // Sent with no extras after LoginActivity is started; any receiver registered for this
        // action gets it.
        sendBroadcast(intentBroadcast);
    }

    /**
     * Creates the receiver on first call and returns the same instance after that, so registering
     * and unregistering use one object.
     */
    private BroadcastReceiver getBluetoothBroadcastReceiver() {
        if (bluetoothBroadcastReceiver == null) {
            bluetoothBroadcastReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                        Ln.i("Bluetooth receiver: ACTION_HEADSET_PLUG");
                        // The platform sends state 0 for unplugged and 1 for plugged, and -1 is
                        // the default when the extra is missing. Only 0 pauses; 1 and -1 do
                        // nothing.
                        int state = intent.getIntExtra("state", -1);
                        switch (state) {
                            case 0:
                                mainLogic.pausePlay();
                        }
                    }
                    else if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                        Ln.i("Bluetooth receiver: ACTION_AUDIO_BECOMING_NOISY");
                        // Sent when audio is about to fall back to the speaker, for example when a
                        // headset is pulled out, so playback is paused.
                        mainLogic.pausePlay();
                    }
                    else if (intent.getAction().equals("com.innovative.bluetooth.intent")) {
                        Ln.i("Bluetooth receiver: BLUETOOTH_BROADCAST_INTENT");
                        // This custom action toggles between play and pause instead of only
                        // pausing.
                        mainLogic.switchPlayingState();
                    }
                }
            };
        }
        return bluetoothBroadcastReceiver;
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.initTopPanelPlayButton();

        // The icon is refreshed only when the current language differs from the none_language
        // string; otherwise the previous image stays as it was.
        if (!mainLogic.getCurrentLanguage().equals(context.getResources().getString(R.string.none_language))) {
            languageChooserIcon.setImageBitmap(mainLogic.getIconForLanguage());
        }

        // The prompt is offered only when no capture warning is showing, it hasn't been shown in
        // this instance and the app isn't marked rated. For example, a start count of 5 gives 5 %
        // 3 = 2 and shows it, while 6 gives 0 and doesn't.
        if (!logCollectorUI.showCaptureWarning() && !rateMeShown && !mainLogic.isAlreadyRated()) {
            if ((mainLogic.getNumberOfStarts() % NUMBER_OF_STARTS_FOR_RATE) == 2) {
                showRateMe();
            }
        }

    }

    @Override
    protected void onDestroy() {
        Ln.v("Destroying HomeActivity...");
        // Persistent time is sent only when the key is non-empty; with an empty key the call is
        // skipped and an error is logged.
        if (StringUtils.isNotEmpty(mainLogic.getKey())) {
            mainLogic.sendAgainPersistentTime(true);
        }
        else {
            Ln.e("HomeActivity.onDestroy: empty key!");
        }
        // Non-null only in the instance that registered the receiver, so a HomeActivity that
        // skipped registration leaves the shared registration and the flag alone.
        if (bluetoothBroadcastReceiver != null) {
            unregisterReceiver(bluetoothBroadcastReceiver);
            bluetoothBroadcastReceiver = null;
            mainLogic.unregisterBluetoothReceiver();
        }

        if (audioManager != null) {
            // Uses the same non-null audioManager cue, so only the registering instance runs this.
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(context, RemoteControlReceiver.class));
        }

        // Playback is stopped on every destroy, whether or not this instance did the registering.
        mainLogic.stopPlay();
        logCollectorUI.clearTempFiles();
        super.onDestroy();

    }

    /**
     * Shows a three-button dialog. Yes and Don't ask me again both mark the app rated, which stops
     * onResume from offering it again; Remind me later leaves that flag unset.
     */
    private void showRateMe() {
        Ln.v("showRateMe MSG");

        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.title_for_rate_me)
                .setMessage(R.string.message_for_rate_me).setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainLogic.setAlreadyRated(true);
                        // When isBuildForAmazon() is true the url_for_rate_me_kindle_fire resource
                        // is opened; otherwise url_for_rate_me is.
                        String titleForRateMeUrl = mainLogic.isBuildForAmazon() ? getResources().getString(
                                R.string.url_for_rate_me_kindle_fire) : getResources().getString(
                                R.string.url_for_rate_me);
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(titleForRateMeUrl));
                        startActivity(intent);
                    }
                }).setNegativeButton("Remind me later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Leaves the rated flag unset, so onResume can offer the prompt again on a
                        // later qualifying start in a new instance.
                        dialog.cancel();
                    }
                }).setNeutralButton("Don't ask me again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Marks the app rated without opening any page.
                        mainLogic.setAlreadyRated(true);
                        dialog.cancel();
                    }
                }).create();

        alertDialog.show();
        // Set once the dialog is showing, so later onResume calls in this instance don't stack
        // another dialog.
        rateMeShown = true;
        // AlertDialog creates its buttons only when shown, so these heights are set after show();
        // the neutral button keeps its default layout.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).getLayoutParams().height = LinearLayout.LayoutParams.FILL_PARENT;
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getLayoutParams().height = LinearLayout.LayoutParams.FILL_PARENT;
    }

    /**
     * Picks the bar's text, icon, colour and click target from subscription type and status.
     * Active basic or free accounts get an upgrade link, and expired basic, premium, premium+,
     * mobile or free accounts get a yellow bar with an expired icon. All other cases collapse the
     * bar and the divider.
     */
    private void initUpgradeBar() {
        // The type is lowercased before matching, but the status is compared exactly, so only a
        // lowercase active or expired status matches a branch.
        subscriptionType = mainLogic.getSubscriptionType().toLowerCase();
        subscriptionStatus = mainLogic.getSubscriptionStatus();
        String upgradeAccountText = null;
        // Active basic account: default colours, with the upgrade text in bold on a second line.
        if (subscriptionType.equals("basic") && subscriptionStatus.equals("active")) {

            upgradeAccountText = getResources().getString(R.string.basic_account) + "<br>" + "<b>"
                    + getResources().getString(R.string.upgrade_account_text) + "</b>";
            upgradeAccountTitle.setText(Html.fromHtml(upgradeAccountText));
            upgradeAccountBar.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(HomeActivity.this, UpgradeAccountActivity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(i);
                }
            });
        }
        else if ((subscriptionType.equals("basic") || subscriptionType.equals("premium")
                || subscriptionType.equals("premium+") || subscriptionType.equals("mobile"))
                && subscriptionStatus.equals("expired")) {
            upgradeAccountBar.setBackgroundColor(Color.YELLOW);
            typeOfAccountImage.setImageResource(R.drawable.icon_expired);
            upgradeAccountText = "<b>" + getResources().getString(R.string.expired_account) + "</b><br>"
                    + "<b><font color=red>" + getResources().getString(R.string.subscribe_account_text)
                    + "</font></b>";
            upgradeAccountTitle.setText(Html.fromHtml(upgradeAccountText));

            upgradeAccountBar.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(HomeActivity.this, UpgradeAccountActivity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(i);
                }
            });
        }
        else if (subscriptionType.equals("free") && subscriptionStatus.equals("expired")) {
            upgradeAccountBar.setBackgroundColor(Color.YELLOW);
            typeOfAccountImage.setImageResource(R.drawable.icon_expired);
            upgradeAccountText = "<b>" + getResources().getString(R.string.expired_free_account) + "</b><br>"
                    + "<b><font color=red>" + getResources().getString(R.string.subscribe_account_text)
                    + "</font></b>";
            upgradeAccountTitle.setText(Html.fromHtml(upgradeAccountText));

            upgradeAccountBar.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(HomeActivity.this, UpgradeAccountActivity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(i);
                }
            });

        }
        else if (subscriptionType.equals("free") && subscriptionStatus.equals("active")) {
            upgradeAccountText = getResources().getString(R.string.active_free_account) + "<br>" + "<b>"
                    + getResources().getString(R.string.upgrade_account_text) + "</b>";
            typeOfAccountImage.setImageResource(R.drawable.icon_active_trial);
            upgradeAccountTitle.setText(Html.fromHtml(upgradeAccountText));
            upgradeAccountBar.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(HomeActivity.this, UpgradeAccountActivity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(i);
                }
            });

        }
        else if (subscriptionType.equals("lifetime")) {
            upgradeAccountBar.getLayoutParams().height = 0;
            upgradeAccountBar.invalidate();
            lineDivider.getLayoutParams().height = 0;
            lineDivider.invalidate();
        }
        else {
            upgradeAccountBar.getLayoutParams().height = 0;
            upgradeAccountBar.invalidate();
            lineDivider.getLayoutParams().height = 0;
            lineDivider.invalidate();
        }

        // Applied after every branch, so on these builds the bar is gone and unclickable whatever
        // the subscription.
        if (mainLogic.isBuildForAmazon()) {
            upgradeAccountBar.setOnClickListener(null);
            upgradeAccountBar.setVisibility(View.GONE);
        }
    }
}
