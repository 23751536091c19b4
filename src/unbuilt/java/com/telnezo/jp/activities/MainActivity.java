/*
 * Launch screen that either forwards a signed-in user to the home screen or shows the sign-up
 * slider with login, registration and language choices. onCreate logs device details, records a
 * start through mainLogic and builds the slider, then branches on whether both a stored key and a
 * login exist. With both present it fetches the current subscription and opens HomeActivity on
 * every callback outcome. Otherwise it wires the buttons and, on first run, asks for a language
 * through a result request that onActivityResult handles. onResume and onPause start and cancel
 * the slider timer as a pair, and onResume also applies the chosen language's colour, logo and
 * icon.
 */
package com.telnezo.jp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.slider.MainSlider;
import com.telnezo.jp.slider.SliderItem;
import com.telnezo.jp.slider.SliderItemFactory;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class MainActivity extends BaseActivity {

    @InjectView(R.id.mainActivityMainLayout)
    private FrameLayout mainLayout;

    @InjectView(R.id.slider_layout)
    private LinearLayout sliderLayout;

    @InjectView(R.id.choose_language_panel_container)
    private LinearLayout chooseLanguagePanelContainer;

    @InjectView(R.id.language_chooser_icon)
    private ImageView languageChooserIcon;

    @Inject
    private MainSlider mainSlider;

    @Inject
    private Context context;

    @InjectView(R.id.logo)
    private ImageView logo;

    @InjectView(R.id.login_text)
    private TextView loginTextView;

    @InjectView(R.id.joinnow_button)
    private Button joinNowButton;

    private ArrayList<SliderItem> arrayOfSliderItems = new ArrayList<SliderItem>();

    /**
     * Whether onResume shows the log-capture warning; only the signed-in path in onCreate clears
     * it, so a user forwarded to HomeActivity never sees the warning here.
     */
    private boolean showLogCapMessage = true;

    /**
     * Request code for the first-run language picker; onActivityResult matches on it so that only
     * this request can close the screen.
     */
    private static final int SELECT_LANG_REQUEST_CODE = 332;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        // Clears any capture warning left from before; onResume shows it again only while
        // showLogCapMessage stays true.
        logCollectorUI.clearCaptureWarning();

        Ln.i("device = \"" + mainLogic.getDeviceString() + "\"");
        Ln.i("Japan Standard Time: " + mainLogic.getJSTTime());
        // Masking with SCREENLAYOUT_SIZE_MASK keeps only the size-class bits of screenLayout, so
        // the log shows a small integer such as 3 for a large screen rather than the whole bit
        // field.
        Ln.i("Screen Layout = " + (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK));

        mainLogic.sendEventTrackLog();
        mainLogic.resetPersistentTimer();
        mainLogic.saveTimeStampInPrefs(0);

        isMainActivity = true;
        mainLogic.increaseNumberOfStarts();
        mainLogic.setWordBankState(null);
        mainLogic.clearCountOfOpenedActivities();

        // The slider is built before the branch, so it exists on both the signed-in and the
        // signed-out path.
        initSlider();

        // Reset on each creation; both the stored key and the login must be non-empty to count as
        // signed in, and if either is missing the sign-up branch runs.
        showLogCapMessage = true;
        if (StringUtils.isNotEmpty(mainLogic.getKey()) && StringUtils.isNotEmpty(mainLogic.getLogin())) {
            showLogCapMessage = false;
            showWaitDialog();
            // Every outcome, success or any kind of failure, ends in openHome, so a signed-in user
            // always reaches HomeActivity; only onResult stores a subscription, so this code
            // leaves the stored one unchanged on failures.
            mainLogic.getCurrentSubscription(new DataCallback<Subscription>() {

                // Hides the wait dialog shown before the request, opens HomeActivity tagged with
                // the Home activity type, and finishes this screen so Back does not return to it.
                private void openHome() {
                    hideWaitDialog();
                    Intent i = new Intent();
                    i.setClass(MainActivity.this, HomeActivity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Home");
                    startActivity(i);
                    finish();
                }

                @Override
                public void onResult(Subscription res) {
                    mainLogic.setCurrentSubscription(res);
                    openHome();
                }

                @Override
                public void onError(InnovativeError error) {
                    Ln.e(error.getException(), "MainActivity.getSubscription: onError: " + error.getErrorMessage());
                    openHome();
                }

                @Override
                public void onTimeout(Exception e) {
                    Ln.e(e, "MainActivity.getSubscription: onTimeout: ");
                    openHome();
                }

                @Override
                public void onServerSiteError(String message) {
                    Ln.e("MainActivity.getSubscription: onServerSiteError(" + message + ")");
                    openHome();
                }

                @Override
                public void onParseError() {
                    Ln.e("MainActivity.getSubscription: onParseError");
                    openHome();
                }

                @Override
                public void onSDCardError() {
                    Ln.e("MainActivity.getSubscription: onSDCardError");
                    openHome();
                }
            });
        }
        else {
            // Login replaces this screen because finish follows startActivity, while Join now
            // below leaves it on the back stack.
            loginTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent i = new Intent();
                    i.setClass(MainActivity.this, LoginActivity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(i);
                    finish();
                }
            });

            joinNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent i = new Intent();
                    i.setClass(MainActivity.this, RegisterStep1Activity.class);
                    i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                    startActivity(i);
                }
            });

        // Set only on the signed-out path; this picker is started without a result request, so
        // returning from it never reaches the finishing check in onActivityResult.
        chooseLanguagePanelContainer.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(MainActivity.this, ChooseLanguageActivity.class);
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                startActivity(i);
            }
        });

            // if current language is not set - automatically open language switch for first time user
            if (mainLogic.getCurrentLanguage().equals(context.getString(R.string.none_language))) {
                // Started for a result with SELECT_LANG_REQUEST_CODE so that onActivityResult can
                // close this screen when the picker does not return the expected code.
                Intent i = new Intent();
                i.setClass(this, ChooseLanguageActivity.class);
                i.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                startActivityForResult(i, SELECT_LANG_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first-run language request is checked: any result code other than 232,
        // including RESULT_CANCELED from Back, finishes this screen.
        if (requestCode == SELECT_LANG_REQUEST_CODE && resultCode != 232) {
            this.finish();
        }
    }

    /**
     * Fills arrayOfSliderItems, passes it to a new SliderItemFactory, gives that factory to the
     * injected mainSlider and adds the resulting view to sliderLayout; it must run after
     * setContentView so that the injected views exist.
     */
    private void initSlider() {
        initArrayOfSliderItems();
        SliderItemFactory sliderItemFactory = new SliderItemFactory();
        sliderItemFactory.initSliderFactory(context, arrayOfSliderItems);
        mainSlider.initFactory(sliderItemFactory);
        sliderLayout.addView(mainSlider.getSlider(true, 4, false));
    }

    /**
     * Appends four text-and-image pages in display order without clearing the list first;
     * initSlider calls it once per onCreate.
     */
    private void initArrayOfSliderItems() {
        SliderItem sliderItem = new SliderItem();
        sliderItem.setText(context.getResources().getString(R.string.sign_up_slider_text_1));
        sliderItem.setImage(context.getResources().getDrawable(R.drawable.start_slider_1));
        arrayOfSliderItems.add(sliderItem);

        sliderItem = new SliderItem();
        sliderItem.setText(context.getResources().getString(R.string.sign_up_slider_text_2));
        sliderItem.setImage(context.getResources().getDrawable(R.drawable.start_slider_2));
        arrayOfSliderItems.add(sliderItem);

        sliderItem = new SliderItem();
        sliderItem.setText(context.getResources().getString(R.string.sign_up_slider_text_3));
        sliderItem.setImage(context.getResources().getDrawable(R.drawable.start_slider_3));
        arrayOfSliderItems.add(sliderItem);

        sliderItem = new SliderItem();
        sliderItem.setText(context.getResources().getString(R.string.sign_up_slider_text_4));
        sliderItem.setImage(context.getResources().getDrawable(R.drawable.start_slider_4));
        arrayOfSliderItems.add(sliderItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer runs only while the screen is in the foreground; onPause cancels it.
        mainSlider.startSliderTimer();

        // While no language is chosen, the layout's default colour, logo and icon stay; once the
        // picker returns and this screen resumes, the language-specific ones replace them.
        if (!mainLogic.getCurrentLanguage().equals(context.getResources().getString(R.string.none_language))) {
            mainLayout.setBackgroundColor(mainLogic.getColorForLoginScreen());
            logo.setImageBitmap(mainLogic.getLogoForLanguage());
            languageChooserIcon.setImageBitmap(mainLogic.getIconForLanguage());
        }

        if (showLogCapMessage) {
            logCollectorUI.showCaptureWarning();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainSlider.cancelSliderTimer();
    }

    @Override
    protected void onDestroy() {
        // Clears the log collector's temporary files before the base class tears the activity
        // down.
        logCollectorUI.clearTempFiles();
        super.onDestroy();
    }
}
