/*
 * Login screen that sends the typed or stored credentials to mainLogic.login and reacts to the
 * callback result. On success the credentials are saved and HomeActivity replaces this screen. On
 * a timeout, server error, error or parse error, the user still goes to HomeActivity when no
 * network is available, without saving the credentials. Otherwise an alert is shown, and a storage
 * error always gives an alert. Other controls open registration, the language chooser, the
 * forgotten-password web page or a support email. onResume reloads the language-specific logo,
 * icon, background and the stored credentials.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Login;
import com.telnezo.jp.utils.AutoResizeEditText;
import com.obvefen.obvefen101.R;

import java.util.List;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class LoginActivity extends BaseActivity{
    @InjectView(R.id.loginMainLayout)
    private FrameLayout mainLayout;

    @InjectView(R.id.login_field)
    private AutoResizeEditText loginField;

    @InjectView(R.id.password_field)
    private AutoResizeEditText passwordField;

    @InjectView(R.id.login_button)
    private Button loginButton;

    @InjectView(R.id.joinnow_button)
    private Button joinNowButton;

    @InjectView(R.id.logo)
    private ImageView logo;

    @InjectView(R.id.language_chooser_icon)
    private ImageView languageChooserIcon;

    /**
     * When this extra is true, onCreate logs in at once with the stored credentials, before the
     * click listeners are set.
     */
    public static final String AUTO_LOGIN_INTENT = "com.telnezo.jp.loginActivity.autoLogin";

    @Inject
    private Handler handler;

    @InjectView(R.id.forgot_password)
    private TextView forgotPassword;


    @InjectView(R.id.choose_language_panel_container)
    private LinearLayout chooseLanguagePanelContainer;

    /**
     * Appended to mainLogic.getBaseUrl() by plain string concatenation.
     */
    private static String forgottenPasswordUrl="/member/login_new.php";

    @InjectView(R.id.trouble_logging)
    private TextView troubleLogging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_layout);
        passwordField.setTextSize(300.0f);
        if(getIntent().getBooleanExtra(AUTO_LOGIN_INTENT,false)){
            // Auto-login uses mainLogic's saved values, not the fields, which onResume only fills
            // later.
            login(mainLogic.getLogin(),mainLogic.getPassword());
        }
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time and passed on without checks, so empty fields are sent as
                // empty strings.
                final String login=loginField.getText().toString();
                final String password=passwordField.getText().toString();
                login(login, password);
            }
        });
        joinNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectPoduct = new Intent();
                selectPoduct.setClass(LoginActivity.this, RegisterStep1Activity.class);
                // Marks the target as "Other"; a successful login uses "Home" instead.
                selectPoduct.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                startActivity(selectPoduct);
            }
        });
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainLogic.getBaseUrl() + forgottenPasswordUrl));
                startActivity(intent);
            }
        });
        troubleLogging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTroubleEmail();
            }
        });
        chooseLanguagePanelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectPoduct = new Intent();
                selectPoduct.setClass(LoginActivity.this, ChooseLanguageActivity.class);
                selectPoduct.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                startActivity(selectPoduct);
            }
        });
        // Set again in onResume, so a language picked in the chooser shows up on return.
        logo.setImageBitmap(mainLogic.getLogoForLanguage());
        languageChooserIcon.setImageBitmap(mainLogic.getIconForLanguage());
    }

    @Override
    protected void setOrientation() {
        // Lets the screen follow the sensor in every rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logo.setImageBitmap(mainLogic.getLogoForLanguage());
        languageChooserIcon.setImageBitmap(mainLogic.getIconForLanguage());
        // The background color is only set here, so it is refreshed on every return to the screen.
        mainLayout.setBackgroundColor(mainLogic.getColorForLoginScreen());
        // Each resume overwrites whatever was typed with the stored credentials.
        loginField.setText(mainLogic.getLogin());
        passwordField.setText(mainLogic.getPassword());
    }

    private void login(final String login,final String password){
        // The wait dialog opens before the request, and every callback hides it first.
        showWaitDialog();
        mainLogic.login(login, password, new DataCallback<Login>() {
            @Override
            public void onResult(Login object) {
                hideWaitDialog();
                // Saves the values passed into login, not the current field contents, and only on
                // success.
                mainLogic.setLogin(login);
                mainLogic.setPassword(password);
                Intent homePage = new Intent();
                homePage.setClass(LoginActivity.this, HomeActivity.class);
                homePage.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Home");
                startActivity(homePage);
                // Finishing removes the login screen, so back does not return to it.
                finish();
            }

            @Override
            public void onTimeout(Exception ex) {
                hideWaitDialog();
                Ln.e(ex, "onTimeout: ");
                // Offline fallback: with no network the user goes home without saved credentials.
                // Example: a timeout while offline opens HomeActivity; a timeout while online
                // shows the internet error message.
                if (!mainLogic.isNetAvailable()) {
                    Ln.i("Login: onTimeout: No internet");
                    Intent homePage = new Intent();
                    homePage.setClass(LoginActivity.this, HomeActivity.class);
                    homePage.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Home");
                    startActivity(homePage);
                    finish();
                } else {
                    showInternetErrorMessage();
                }
            }
            @Override
            public void onServerSiteError(String message) {
                hideWaitDialog();
                Ln.e("onServerSiteError: "+message);
                if (!mainLogic.isNetAvailable()) {
                    Ln.i("Login: onServerSiteError: No internet");
                    Intent homePage = new Intent();
                    homePage.setClass(LoginActivity.this, HomeActivity.class);
                    homePage.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Home");
                    startActivity(homePage);
                    finish();
                } else {
                    // The server's message is only logged; the user sees a fixed resource string.
                    showAlert(getResources().getString(R.string.login_server_error));
                }
            }
            @Override
            public void onError(InnovativeError error) {
                hideWaitDialog();
                Ln.e(error.getException(), "onError: "+error.getErrorMessage());
                if (!mainLogic.isNetAvailable()) {
                    Ln.i("Login: onError: No internet");
                    Intent homePage = new Intent();
                    homePage.setClass(LoginActivity.this, HomeActivity.class);
                    homePage.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Home");
                    startActivity(homePage);
                    finish();
                } else {
                    // An error while online is reported as an invalid login.
                    showAlert("Please try again.\nInvalid login.");
                }
            }

            @Override
            public void onParseError() {
                hideWaitDialog();
                Ln.e("onParseError");
                if (!mainLogic.isNetAvailable()) {
                    Ln.i("Login: onParseError: No internet");
                    Intent homePage = new Intent();
                    homePage.setClass(LoginActivity.this, HomeActivity.class);
                    homePage.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Home");
                    startActivity(homePage);
                    finish();
                } else {
                    showAlert("An unknown error occurred when connecting to our server. Please try again.");
                }
            }

            @Override
            public void onSDCardError() {
                hideWaitDialog();
                Ln.e("onSDCardError");
                // Unlike the other failures, a storage error has no offline fallback.
                showAlert("A storage card error occurred. Please try again.");
            }
        });
    }

    private void showAlert(final String message) {
        Ln.v("LoginActivity: showAlert MSG: " + message);
        // The dialog is built in a Runnable posted to the injected handler, so it runs on that
        // handler's thread rather than the caller's.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
    }

    private void sendTroubleEmail() {
        final String RECIPIENT = getResources().getString(R.string.report_login_email);
        // Get app version.
        String versionName = "?";
        // Both stay "?" if the package lookup fails, since the exception is ignored.
        String versionCode = "?";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            // versionCode is an int and is turned into a string for the subject format.
            versionCode = Integer.valueOf(pInfo.versionCode).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The subject format resource gets language, versionName and versionCode as its arguments,
        // in that order.
        String subject = getResources().getString(R.string.report_login_subject, mainLogic.getCurrentLanguage(), versionName, versionCode);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:" + RECIPIENT));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Checks for an email handler before startActivity, which would otherwise throw when no
        // activity matches.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

        if (list != null && list.size() > 0) {
            // There is at least one app that can handle the e-mail intent.
            startActivity(intent);
        } else {
            // No app can send e-mail.
            // Show message with email address so the user can send it.
            final String msg = getResources().getString(R.string.report_problem_error_dialog, RECIPIENT);
            // Unlike showAlert, this dialog is shown directly and can be cancelled with back.
            Ln.v("LoginActivity: sendTroubleEmail MSG: " + msg);
            (new AlertDialog.Builder(this))
                    .setMessage(msg)
                    .setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
