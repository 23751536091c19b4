/*
 * Builds the settings screen from values held by mainLogic (subscription type and status,
 * vocabulary toggles, login, version, keep-screen-on) and wires each row to an action: upgrade,
 * language switch, sign-out, a two-step password change, support email, subscription management
 * and purchase restore. Several pieces of state are shared across callbacks. activityIsClosed is
 * set in onResume and onPause and is checked before dialogs are shown. newPassword is written by
 * the text watchers and read by the network request and by changePassword. The checkout is started
 * in onCreate and stopped in onDestroy or logout. restorePurchaseFlag is raised by the restore
 * click and consumed by InventoryUpdateListener, which gathers purchased SKUs and confirms each
 * one on its own thread, showing one combined message when the last confirmation finishes.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.InnovativeApplication;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.utils.AutoResizeEditText;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class SettingsActivity extends BaseActivity {
    @InjectView(R.id.vocabulary_divider_1) private LinearLayout vocabularyDivider1;
    @InjectView(R.id.vocabulary_divider_2) private LinearLayout vocabularyDivider2;
    @InjectView(R.id.vocabulary_divider_3) private LinearLayout vocabularyDivider3;

    @InjectView(R.id.bottom_bar_layout) private LinearLayout bottomBarLayout;

    @InjectView(R.id.settings_vocabulary_header) private TextView vocabularyHeader;
    @InjectView(R.id.vocabulary_kana_text) private TextView vocabualaryKanaText;
    @InjectView(R.id.vocabulary_romaji_text) private TextView vocabualaryRomajiText;
    @InjectView(R.id.vocabulary_kana_element) private FrameLayout vocabualaryKanaElement;
    @InjectView(R.id.vocabulary_kana_checkbox) private CheckBox vocabularyKanaCheckbox;
    @InjectView(R.id.vocabulary_romaji_element) private FrameLayout vocabualaryRomajiElement;
    @InjectView(R.id.vocabulary_romaji_checkbox) private CheckBox vocabularyRomajiCheckbox;

    @InjectView(R.id.switch_language_icon) private ImageView switchLanguageIcon;

    @InjectView(R.id.subscription_type_field) private TextView subscriptionTypeField;
    @InjectView(R.id.subscription_status_field) private TextView subscriptionStatusField;

    @InjectView(R.id.version_field) private TextView versionField;

    @InjectView(R.id.keep_screen_on_checkbox) private CheckBox keepScreenOnCheckbox;

    @InjectView(R.id.switch_language_element) private FrameLayout switchLanguageElement;
    @InjectView(R.id.upgrade_element) private FrameLayout upgradeElement;
    @InjectView(R.id.upgrade_element_text) private TextView upgradeElementText;
    @InjectView(R.id.restore_purchase_element) private TextView restorePurchaseElement;
    @InjectView(R.id.manage_subscription_element) private FrameLayout manageSubscription;
    @InjectView(R.id.email_support_element) private TextView emailSupportElement;
    @InjectView(R.id.change_password_element) private TextView changePasswordElement;
    @InjectView(R.id.keep_screen_on_element) private FrameLayout keepScreenOnElement;
    @InjectView(R.id.signout_element) private FrameLayout signoutElement;
    @InjectView(R.id.subscription_status_element) private FrameLayout subscriptionStatusElement;

    @InjectView(R.id.settingsTopPanel) private FrameLayout topBar;

    @InjectView(R.id.signout_field) private TextView signoutField;

    @Inject private Context context;
    @Inject private HttpUtils httpUtils;

    private Handler handler;

    /**
     * Holds the kana label in first and the romaji label in second. An empty string hides that
     * row, and onPause uses the same test to decide which checkbox state to save, so this must be
     * set in onCreate before any pause can happen.
     */
    private Pair<String, String> vocabularyFields;

    /**
     * Holds the last new password that passed the match-and-length check in the second dialog's
     * watchers. It stays empty until both fields agree, and the change request and changePassword
     * both read it.
     */
    private String newPassword = "";
    /**
     * True between onPause and the next onResume. The sign-out click and the posted result dialogs
     * check it so that no dialog is shown while the screen is paused.
     */
    private boolean activityIsClosed;

    private final int SETTINGS_REQUEST_CODE = 53771;
    /**
     * Stays false except between a restore click and the listener's restorePurchases call. While
     * it is true, addProduct collects purchased SKUs instead of only logging them.
     */
    private boolean restorePurchaseFlag = false;

	/**
	 * Fills every row once from mainLogic and attaches all listeners. The checkout is started
	 * last, and the restore row stays disabled until billing reports a supported product.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);

        Ln.i("SettingsActivity.onCreate");

        RelativeLayout rootLayout = (RelativeLayout)findViewById(R.id.settings_root);
        tabBarController = new TabBarController(this, new Handler(), rootLayout, SettingsActivity.class);
        tabBarController.init();

        handler = new Handler();

        // Read once here and reused by onPause. A row's visibility and whether its checkbox is
        // saved both depend on this same pair.
        vocabularyFields = mainLogic.getSettingsVocabularyFields();

        String type = mainLogic.getSubscriptionType();
        if(StringUtils.isEmpty(type))
        {
            type = "Offline mode";
        }
        // Upper-cases only the first character, so "offline mode" becomes "Offline mode".
        // charAt(0) relies on the fallback above having replaced an empty value with a non-empty
        // text.
        type = (type.charAt(0) + "").toUpperCase() + type.substring(1);
        subscriptionTypeField.setText(type);

        String status = mainLogic.getSubscriptionStatus();
        if(StringUtils.isEmpty(status))
        {
            status = "Offline mode";
        }

        status = (status.charAt(0) + "").toUpperCase() + status.substring(1);
        subscriptionStatusField.setText(status);
        // The comparison runs after capitalisation, so a stored "active" or "expired" also
        // matches. Any other status keeps the layout's default background.
        if ("Active".equals(status)) {
            subscriptionStatusElement.setBackgroundColor(0xfff3f9eb);
        } else if ("Expired".equals(status)) {
            subscriptionStatusElement.setBackgroundColor(0xffffe5e5);
        }

        upgradeElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, UpgradeAccountActivity.class);
                intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                startActivity(intent);
            }
        });

        // When both vocabulary labels are empty, the header and the first divider are collapsed to
        // zero height. The rows below are collapsed individually by the next two checks.
        if(vocabularyFields.first.equals("") && vocabularyFields.second.equals("")) {
            vocabularyHeader.getLayoutParams().height = 0;
            vocabularyDivider1.getLayoutParams().height = 0;
        }

        // The kana row shows its label and the saved kana setting only when a label exists.
        // Otherwise the row and its divider collapse, and onPause skips saving this checkbox.
        if(!vocabularyFields.first.equals("")) {
            vocabualaryKanaText.setText(vocabularyFields.first);
            vocabularyKanaCheckbox.setChecked(mainLogic.isKanaEnabled());
        } else {
            vocabualaryKanaElement.getLayoutParams().height = 0;
            vocabularyDivider2.getLayoutParams().height = 0;
        }

        // Same rule for the romaji row: a non-empty second label shows the row with its saved
        // state, and an empty one collapses the row and the third divider.
        if(!vocabularyFields.second.equals("")) {
            vocabualaryRomajiText.setText(vocabularyFields.second);
            vocabularyRomajiCheckbox.setChecked(mainLogic.isRomajiEnabled());
        } else {
            vocabualaryRomajiElement.getLayoutParams().height = 0;
            vocabularyDivider3.getLayoutParams().height = 0;
        }


        // set on click listener on element
        switchLanguageElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start ChooseLanguageActivity
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, ChooseLanguageActivity.class);
                intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                // Request code 233 is matched in onActivityResult. Together with result code 232,
                // it makes returning from the language screen sign the user out.
                startActivityForResult(intent, 233);
            }
        });

        signoutField.setText(mainLogic.getLogin());

        // set onClick listener to signout element
        signoutElement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores taps while the activity is paused. Confirming calls logout, and Cancel
                // only closes the dialog.
                if (!activityIsClosed) {
                    new AlertDialog.Builder(context)
                            .setMessage("Are you sure you want to sign out")
                            .setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    logout();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).show();
                }
            }
        });

        // show dialog for password change
        changePasswordElement.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                // The first dialog's layout is inflated without a parent because
                // AlertDialog.setView attaches it.
                final LinearLayout oldPasswordLayout = (LinearLayout)inflater.inflate(R.layout.change_password_old_password_dialog, null);

                // enter old password
                Ln.v("SettingsActivity: changePasswordElement MSG: enter current password");
                // The first dialog only checks the current password locally against the stored
                // one; no request is made at this step. Its OK handler opens the second dialog,
                // which collects the new password twice and sends it to the server.
                AlertDialog.Builder firstBuilder = new AlertDialog.Builder(context);
                firstBuilder.setTitle("Please enter your current password")
                        .setView(oldPasswordLayout)
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // The second layout is inflated only after the first dialog is
                                // dismissed. This way each password change gets fresh, empty
                                // fields.
                                final LinearLayout newPasswordLayout = (LinearLayout)inflater.inflate(R.layout.change_password_new_password_dialog,null);
                                // enter new password
                                Ln.v("SettingsActivity: changePasswordElement MSG: enter new password");
                                AlertDialog.Builder secondBuilder = new AlertDialog.Builder(context);
                                secondBuilder.setTitle("Please enter new password")
                                        .setView(newPasswordLayout)
                                        .setCancelable(true)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int id) {
                                                // The wait dialog is shown on the main thread before
                                                // the worker thread starts. Each callback that ends
                                                // the request must hide it again, either directly in
                                                // changePassword or through the handler.
                                                showWaitDialog();
                                                Thread thread = new Thread(new Runnable() {
                                                    public void run() {
                                                        // Sends the stored key, the stored current password
                                                        // and the validated newPassword. The callbacks may
                                                        // run off the main thread, which is why every error
                                                        // path posts its UI work to the handler created in
                                                        // onCreate.
                                                        httpUtils.changePassword(mainLogic.getKey(), mainLogic.getPassword(), newPassword, new DataCallback<String>() {
                                                            @Override
                                                            public void onResult(String response) {
                                                                // Success delegates parsing and the result dialogs
                                                                // to changePassword. Only that method updates the
                                                                // stored password.
                                                                changePassword(response);
                                                            }

                                                            @Override
                                                            public void onTimeout(Exception innerException) {
                                                                Ln.e(innerException, "onTimeout: ");
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideWaitDialog();
                                                                        showInternetErrorMessage();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onParseError() {
                                                                Ln.e("onParseError");
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideWaitDialog();
                                                                        showParcerError();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onServerSiteError(String message) {
                                                                Ln.e("onServerSiteError: " + message);
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideWaitDialog();
                                                                        // Passes true to showServerSiteError; the other
                                                                        // failure paths use the internet or parse messages
                                                                        // instead.
                                                                        showServerSiteError(true);
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onError(InnovativeError error) {
                                                                Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideWaitDialog();
                                                                        showInternetErrorMessage();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onSDCardError() {
                                                                // This callback only logs; unlike the others, it
                                                                // posts nothing to the handler.
                                                                Ln.e("onSDCardError");
                                                            }
                                                        });
                                                    }
                                                });
                                                thread.start();
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                // The dialog is built before the check so its buttons and fields
                                // can be looked up below. It is shown only while the activity is
                                // still in the foreground.
                                AlertDialog changePasswordDialog = secondBuilder.create();
                                if(!activityIsClosed) {
                                    changePasswordDialog.show();
                                }

                                final Button button = changePasswordDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                // OK starts unclickable and grey, and only the watchers below can
                                // enable it, so the request cannot be sent before the fields are
                                // valid.
                                button.setClickable(false);
                                button.setTextColor(0xff777777);

                                Button cancelButton = changePasswordDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                cancelButton.setTextColor(0xff0000ff);

                                // Both fields are looked up through the dialog rather than the
                                // inflated layout variable, and both watchers read them.
                                final AutoResizeEditText newPasswordView = (AutoResizeEditText)changePasswordDialog.findViewById(R.id.new_password_field);
                                final AutoResizeEditText passwordConfirmView = (AutoResizeEditText)changePasswordDialog.findViewById(R.id.confirm_password_field);

                                newPasswordView.addTextChangedListener(new TextWatcher() {
                                    public void afterTextChanged(Editable s) {
                                        String newPassword = newPasswordView.getEditableText().toString();
                                        String confirm = passwordConfirmView.getEditableText().toString();;
                                        // A new password is accepted only if it is 4 to 32
                                        // characters long and equals the confirmation. For
                                        // example, "abc" fails on length and "abcd" against "abce"
                                        // fails on equality, while "abcd" twice enables OK and
                                        // stores "abcd" in the activity field.
                                        if(newPassword != null && confirm != null && newPassword.length() > 3 && newPassword.length() < 33 && newPassword.equals(confirm)) {
                                            // Writes the activity's field, not the local variable
                                            // of the same name. The change request later reads
                                            // this field.
                                            SettingsActivity.this.newPassword = newPassword;
                                            button.setClickable(true);
                                            button.setTextColor(0xff0000ff);
                                        } else {
                                            button.setClickable(false);
                                            button.setTextColor(0xff777777);
                                        }
                                    }

                                    public void beforeTextChanged(CharSequence s, int start,
                                                                  int count, int after) {}
                                    public void onTextChanged(CharSequence s, int start,
                                                              int before, int count) {}
                                });

                                // Repeats the same rule for the confirmation field, so editing
                                // either field re-evaluates the pair. The order in which the user
                                // fills them does not matter.
                                passwordConfirmView.addTextChangedListener(new TextWatcher() {
                                    public void afterTextChanged(Editable s) {
                                        String newPassword = newPasswordView.getEditableText().toString();
                                        String confirm = passwordConfirmView.getEditableText().toString();;
                                        if(newPassword != null && confirm != null && newPassword.length() > 3 && newPassword.length() < 33 && newPassword.equals(confirm)) {
                                            SettingsActivity.this.newPassword = newPassword;
                                            button.setClickable(true);
                                            button.setTextColor(0xff0000ff);
                                        } else {
                                            button.setClickable(false);
                                            button.setTextColor(0xff777777);
                                        }
                                    }

                                    public void beforeTextChanged(CharSequence s, int start,
                                                                  int count, int after) {}
                                    public void onTextChanged(CharSequence s, int start,
                                                              int before, int count) {}
                                });
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog oldPasswordDialog;
                oldPasswordDialog = firstBuilder.create();
                // The first dialog is shown before its buttons are fetched, because AlertDialog
                // creates its buttons when it is shown.
                oldPasswordDialog.show();

                final Button button = oldPasswordDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Disabled until the typed text matches the stored password, using the same grey
                // and active colours as the second dialog.
                button.setClickable(false);
                button.setTextColor(0xff777777);

                Button cancelButton = oldPasswordDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                cancelButton.setTextColor(0xff0000ff);

                final AutoResizeEditText oldPasswordView = (AutoResizeEditText) oldPasswordDialog.findViewById(R.id.old_password_field);
                oldPasswordView.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        String oldPassword = s.toString();

                        // Compares against mainLogic.getPassword() on every edit. OK turns
                        // clickable only on an exact match and turns off again as soon as the text
                        // differs.
                        if(oldPassword != null && oldPassword.equals(mainLogic.getPassword())) {
                            button.setClickable(true);
                            button.setTextColor(0xff0000ff);
                        } else {
                            button.setClickable(false);
                            button.setTextColor(0xff777777);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {}
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {}
                });
            }
        });


        versionField.setText(mainLogic.getVersion(this));

        // Does nothing without a checkout. Otherwise it shows the wait dialog, creates the
        // inventory on first use and raises restorePurchaseFlag before loading, so the fresh
        // listener collects purchases rather than only logging them.
        restorePurchaseElement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkout != null) {
                    showWaitDialog();
                    if (inventory == null) inventory = checkout.loadInventory();
                    if (inventory != null) {
                        restorePurchaseFlag = true;
                        inventory.load().whenLoaded(new InventoryUpdateListener());
                    }
                }
            }
        });

        emailSupportElement.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Ln.v("SettingsActivity: emailSupportElement MSG: how can we help you?");
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setTitle(R.string.email_support_title)
                    .setItems(R.array.email_support_items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The address list, the item list and the three subject lines are all
                            // indexed by the chosen item position, so the resource arrays must
                            // line up entry by entry. The subject array has exactly three entries.
                            final String[] supportAddresses = getResources().getStringArray(R.array.email_support_addresses);
                            // The version code and version name both fall back to "?" when the
                            // package lookup fails.
                            String string = "?";
                            String title;
                            try {
                                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                                title = info.versionName;
                                string = Integer.valueOf(info.versionCode).toString();
                            } catch (PackageManager.NameNotFoundException e) {
                                title = "?";
                            }

                            // Each subject format receives the current language, the version name
                            // and the version code, in that order.
                            String emailSubjectLines[] = new String[] {getResources().getString(R.string.email_support_subject1,
                                    mainLogic.getCurrentLanguage(), title, string),
                                    getResources().getString(R.string.email_support_subject2,
                                    mainLogic.getCurrentLanguage(), title, string),
                                    getResources().getString(R.string.email_support_subject3,
                                    mainLogic.getCurrentLanguage(), title, string)};

                            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
                            intent.setType("message/rfc822");
                            intent.setData(Uri.parse("mailto:" + supportAddresses[which]));
                            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubjectLines[which]);
                            // The intent is started only when at least one activity can handle it,
                            // so startActivity never runs without a target. Otherwise an error
                            // dialog names the chosen item and its address.
                            final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
                            if (matches != null && matches.size() > 0) {
                                startActivity(intent);
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                                String errorMessage = getResources().getString(R.string.email_support_error_dialog_message,
                                        getResources().getStringArray(R.array.email_support_items)[which],
                                        supportAddresses[which]);
                                Ln.v("SettingsActivity: emailSupportElement MSG: " + errorMessage);
                                new AlertDialog.Builder(context)
                                .setMessage(errorMessage)
                                .setCancelable(true)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }});
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        manageSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the resource URL with ACTION_VIEW through the injected context.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_manage_subscriptions)));
                context.startActivity(browserIntent);
            }
        });

        // The saved state is applied before the listener is attached, so setting it here does not
        // trigger a save or a window-flag change.
        keepScreenOnCheckbox.setChecked(mainLogic.shouldKeepScreenOn());

        keepScreenOnCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mainLogic.saveKeepScreenOn(isChecked);
                // Persists the choice and applies it to this window at once by adding or clearing
                // FLAG_KEEP_SCREEN_ON.
                if (isChecked) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });


        // Restore stays disabled and grey until the checkout listener reports a product with
        // billing supported.
        enableRestoreButton(false);

        // 1. Get an instance of InnovativeApplication
        final InnovativeApplication application = InnovativeApplication.getInstance();
        // 2. update Product List
        application.updateProductList(mainLogic);

        // 3. Get an instance of ActivityCheckout for start and LoadInventory.
        checkout = application.createActivityCheckout(this);

        // When no checkout can be created, the restore row stays disabled and only an error is
        // logged.
        if (checkout != null) {
            // Start checkout
            checkout.start(new Checkout.Listener() {
                @Override
                public void onReady(@Nonnull BillingRequests requests, @Nonnull String productId, boolean billingSupported) {
                    if (!billingSupported) {
                        Ln.i("Subscription \"" + productId + "\" not supported.");
                    } else {
                        enableRestoreButton(true);
                        Ln.i("Subscription \"" + productId + "\" available.");
                    }
                }
                @Override
                public void onReady(@Nonnull BillingRequests requests) {
                    Ln.i("Checkout inited.");
                }
            });

        } else {
            Ln.e("Can't get activity checkout.");
        }

        // For this build type the upgrade, restore and manage-subscription rows are hidden, and
        // upgrade is also disabled and greyed.
        if(mainLogic.isBuildForAmazon()) {
            upgradeElement.setEnabled(false);
            upgradeElementText.setTextColor(getResources().getColor(android.R.color.darker_gray));
            Ln.i("It is Amazon device.");

            // Hide purchase-related elements for Amazon builds
            upgradeElement.setVisibility(View.GONE);
            restorePurchaseElement.setVisibility(View.GONE);
            manageSubscription.setVisibility(View.GONE);


        } else {
            upgradeElement.setEnabled(true);
            upgradeElementText.setTextColor(getResources().getColor(android.R.color.black));
            Ln.i("It's not Amazon device.");
        }

        // Ensures no restore is pending until the user taps the restore row.
        restorePurchaseFlag = false;
	}

	@Override
	protected void onDestroy() {
        // Stops the checkout and drops both references. logout does the same, so the null check
        // prevents a second stop after signing out.
        if (checkout != null) {
            Ln.i("Stopping checkout.");
            checkout.stop();
            inventory = null;
            checkout = null;
        } else {
            Ln.e("Can't stop checkout.");
        }

        super.onDestroy();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returned from ChooseLanguageActivity after switching language
        if(requestCode == 233 && resultCode == 232) {
            logout();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // handle the response comes from server for change password request
    private void changePassword(String response) {
        hideWaitDialog();

        try {
            JSONObject json = new JSONObject(response);
            JSONObject dataJson = json.getJSONObject("data");
            boolean success = dataJson.optBoolean("success", false);
            if(success) {
                mainLogic.setPassword(newPassword);
                Ln.v("SettingsActivity: changePassword MSG: Success!");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result dialog is skipped if the activity was paused by the time the
                        // posted runnable runs.
                        if(!activityIsClosed) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Success!")
                                    .setMessage("Your password was successully changed")
                                    .setCancelable(true)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });
            }
            else {
                // The message is read from the top-level object, not from "data".
                String message = json.optString("message");
                if(StringUtils.isEmpty(message)) {
                    message = "Unable to change your password :-(.";
                }
                Ln.v("SettingsActivity: changePassword MSG: " + message);
                final String finalMessage = message;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(!activityIsClosed) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Oops!")
                                    .setMessage(finalMessage)
                                    .setCancelable(true)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });

            }
        } catch (JSONException e) {
            Ln.e(e, "changePassword: ");
            showParcerError();
        } catch (WindowManager.BadTokenException e) {
            // nothing to do
        }
    }

    // sign out and show login activity
    private void logout() {
        if (checkout != null) {
            checkout.stop();
            inventory = null;
            checkout = null;
        }

        mainLogic.logout();
        Intent intent = new Intent();
        intent.setClass(SettingsActivity.this, LoginActivity.class);
        intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
        startActivity(intent);
        Intent intentBack = new Intent();
        intentBack.setAction("com.telnezo.jp.logoutBroadcast");
        sendBroadcast(intentBack);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pause flag and refreshes the top-bar colour on every resume, so changes made
        // on the language screen show up on return. The language icon is set only when the current
        // language differs from the "none" resource string.
        activityIsClosed = false;

        topBar.setBackgroundColor(mainLogic.getColorForTopBar());
        if (!mainLogic.getCurrentLanguage().equals(context.getResources().getString(R.string.none_language))) {

            switchLanguageIcon.setImageBitmap(mainLogic.getIconForLanguage());
        }
    }

    @Override
	protected void onPause() {
		// Marks the screen as closed before anything else. Vocabulary checkboxes are saved only
		// for rows with a non-empty label, matching how onCreate showed them.
		activityIsClosed = true;
		super.onPause();
		
		if(!vocabularyFields.first.equals("")) {
			mainLogic.saveKanaEnabled(vocabularyKanaCheckbox.isChecked());
		}
		
		if(!vocabularyFields.second.equals("")) {
			mainLogic.saveRomajiEnabled(vocabularyRomajiCheckbox.isChecked());
		}
	}

    /**
     * Toggles clickability and switches the text between black and dark grey, so the row's look
     * matches its state.
     */
    private void enableRestoreButton(boolean enable) {
        restorePurchaseElement.setEnabled(enable);
        if (enable) {
            restorePurchaseElement.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            restorePurchaseElement.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Confirms one purchase on its own thread. A confirmResult of 1 counts as restored and any
     * other value as not restored. Each finished thread adds a line of the form "title - status",
     * and only when decreaseConfirmThreadCounter returns true is the wait dialog hidden and the
     * combined text shown after the heading message.
     */
    private void restorePurchase(@Nonnull final String productTitle, final String purchaseItem, final String purchaseToken, @Nonnull final String message) {
        new ConfirmPurchaseThread(purchaseItem, purchaseToken, new BaseActivity.OnConfirmPurchaseFinishCallback() {
                public void onFinish(int confirmResult) {
                    String statusMessage;
                    if (confirmResult == 1) {
                        statusMessage = getString(R.string.purchase_restored);
                        Ln.i("Purchase \"" + purchaseItem + "\" confirmed.");
                    } else {
                        statusMessage = getString(R.string.purchase_not_restored);
                        Ln.i("Purchase \"" + purchaseItem + "\" NOT confirmed.");
                    }
                    addMessageToConfirmMessagesList(productTitle + " - " + statusMessage);
                    if (decreaseConfirmThreadCounter()) {
                        hideWaitDialog();
                        showPurchaseMessage(message + makeTextFromConfirmMessagesList());
                    }
                }
        }).start();
    }

    /**
     * A new instance is created for each restore click and receives the loaded inventory. It pairs
     * each collected purchase with its SKU title at the same index in the two lists.
     */
    public class InventoryUpdateListener implements Inventory.Listener {
        private ArrayList<Purchase> purchases;
        private ArrayList<String> purchaseDescs;

        public InventoryUpdateListener() {
            purchases = new ArrayList<>();
            purchaseDescs = new ArrayList<>();
        }

        /**
         * Logs every SKU of the product with a running number starting at 1. While a restore is
         * pending, it also records each SKU found in the PURCHASED state together with its title.
         */
        private void addProduct(Inventory.Product product) {
            int i = 1;
            for (Sku sku : product.getSkus()) {
                Purchase purchase = product.getPurchaseInState(sku, Purchase.State.PURCHASED);
                String itemDesc = "Inventory: " + product.id + ": SKUs: " + i++ + ". SKU = " + sku.id + ", " + sku.description;
                if (purchase != null) {
                    itemDesc += " - purchased. Purchase order id: " + purchase.orderId + ", payload: " + purchase.payload + ", signature: " + purchase.signature;
                } else {
                    itemDesc += " - not purchased";
                }
                Ln.i(itemDesc);
                if (restorePurchaseFlag && purchase != null) {
                    purchases.add(purchase);
                    purchaseDescs.add(sku.title);
                }
            }
        }

        /**
         * Clears the flag first so the same load is not restored twice. With zero purchases it
         * hides the wait dialog and reports that none were found. Otherwise it sets the counter to
         * the purchase count and starts one confirmation per purchase; with two purchases the
         * counter starts at 2 and the message appears after the second confirmation finishes.
         */
        private void restorePurchases() {
            if (restorePurchaseFlag) {
                restorePurchaseFlag = false;
                if (purchases.size() == 0) {
                    hideWaitDialog();
                    showPurchaseMessage(getString(R.string.no_purchases));
                    Ln.i("Restore purchases - no purchases have been made.");
                } else {
                    String message = getString(R.string.title_purchases_restored);
                    setConfirmThreadCounter(purchases.size());
                    clearConfirmMessagesList();
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = purchases.get(i);
                        restorePurchase(purchaseDescs.get(i), purchase.sku, purchase.token, message);
                    }
                }
            }
        }

        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            Ln.i("Inventory loaded.");

            // Both lists are emptied on each load, so a repeated onLoaded call starts again from
            // nothing.
            purchases.clear();
            purchaseDescs.clear();

            boolean isSubsSupported = false;
            Inventory.Product product = null;
            // A lookup that throws, including a null product whose supported field cannot be read,
            // leaves subs marked unsupported.
            try {
                product = products.get("subs");
                isSubsSupported = product.supported;
            } catch (RuntimeException e) {
                product = null;
            }

            boolean isInappSupported = false;
            Inventory.Product inapp = null;
            // Same handling for the in-app product type.
            try {
                inapp = products.get("inapp");
                isInappSupported = inapp.supported;
            } catch (RuntimeException e) {
                inapp = null;
            }

            if (isSubsSupported) {
                addProduct(product);
            } else {
                Ln.i("Inventory: Product \"subs\" is not supported.");
            }

            if (isInappSupported) {
                addProduct(inapp);
            } else {
                Ln.i("Inventory: Product \"inapp\" is not supported.");
            }

            // restorePurchases runs when at least one product type is supported. If neither is,
            // the wait dialog is hidden and a not-supported message is shown instead.
            if (isSubsSupported || isInappSupported) {
                restorePurchases();
            } else {
                hideWaitDialog();
                showPurchaseMessage(getString(R.string.subscription_not_supported));
            }
        }


    };

}
